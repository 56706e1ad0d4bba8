/*
 * Robolectric tests over the help-centre and feedback screens, with the backend lifecycle and
 * per-test resets inherited from AccountPageTestBase and the waiting, tapping and login helpers
 * taken from AccountScreensTest. Each screen is built directly with Robolectric, and the intents
 * it starts are taken from the shadow application to decide the next screen to build. tapText
 * finds visible text and clicks its nearest clickable ancestor, after the clock has moved past the
 * repeat-click guard that forgetLastTap resets. Results are checked in the backend's store and hit
 * counts.
 */
package com.lorderen.app.donghu.ui.account;

import static com.lorderen.app.donghu.ui.account.AccountScreensTest.await;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.logIn;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.nextStarted;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.shows;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.tap;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.toast;
import static com.lorderen.app.donghu.ui.account.AccountScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.ui.servicecenter.faq.CommonQuestionActivity;
import com.lorderen.app.donghu.ui.servicecenter.faq.CommonQuestionDetailActivity;
import com.lorderen.app.donghu.ui.servicecenter.faq.HelperCenterActivity;
import com.lorderen.app.donghu.ui.servicecenter.feedback.CommonResultActivity;
import com.lorderen.app.donghu.ui.servicecenter.feedback.FeedBackActivity;
import com.lorderen.app.donghu.ui.servicecenter.feedback.FeedBackHistoryListActivity;
import com.lorderen.app.donghu.ui.servicecenter.feedback.FeedbackQuestionTypeActivity;
import com.lorderen.app.donghu.ui.servicecenter.feedback.FeedbackRecordDetailActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The help centre (call, questions) and feedback (submit with type and pictures, history, reply) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest extends AccountPageTestBase {

    /** The app's repeat-click guard keeps one time for all views, and each test's clock starts anew. */
    static void forgetLastTap() throws Exception {
        // The field is static, so setLong gets a null target. Zero makes any later tap look far
        // enough from the last one not to count as a repeat.
        java.lang.reflect.Field last = Class.forName("com.lorderen.lib.mvvmhelper.ext.ClickExtKt").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** A person's tap on the row, tab or item that shows this text (its nearest clickable holder). */
    static void tapText(Activity activity, String text) throws Exception {
        // A one-element array lets the lambda hand its find result out. await keeps searching
        // until the text shows up, and fails the test if it never does.
        View[] found = new View[1];
        await(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // Advances the main-looper clock by 600 ms so this click lies past the repeat guard
        // measured from the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        v.performClick();
    }

    /**
     * Depth-first, returning the first shown TextView whose text matches exactly. contentEquals
     * compares against any CharSequence, so styled text still matches. Hidden views are skipped,
     * but their children are still searched.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        // The instanceof test in the loop condition ends the recursion at leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    @Test
    public void helpCentreDialsTheHotlineAndOpensAnAnswer() throws Exception {
        // The hotline row opens a dialog, and its call item is found in the latest dialog once the
        // 600 ms idle has let it show.
        Activity help = Robolectric.buildActivity(HelperCenterActivity.class).setup().get();
        tap(help, R.id.helper_phone_view);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ShadowDialog.getLatestDialog().findViewById(R.id.item_call_phone).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Uri.decode turns the encoded data string back into the plain number with spaces before
        // comparing.
        assertEquals("tel:4000 000 000", android.net.Uri.decode(dial.getDataString()));

        Activity questions = Robolectric.buildActivity(CommonQuestionActivity.class).setup().get();
        tapText(questions, "如何申请退款？");
        // nextStarted only checks the started class. The detail screen is then built afresh,
        // without that intent.
        assertEquals(CommonQuestionDetailActivity.class.getName(), nextStarted());
        Activity detail = Robolectric.buildActivity(CommonQuestionDetailActivity.class).setup().get();
        // On the detail screen, tapping the question text makes the answer text appear, and await
        // waits for it.
        tapText(detail, "如何申请退款？");
        await(() -> shows(detail, "申请退款”并填写原因"));
    }

    @Test
    public void feedbackWithTypeAndPicturesSubmittedEmptyRefused() throws Exception {
        logIn("13800000001");
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Submitting with an empty description is refused on the device: a toast appears and the
        // submit path gets no hit.
        tap(form, R.id.submitBtn);
        await(() -> "请描述您遇到的问题".equals(toast()));
        assertEquals(0, AccountScreensTest.backend.hits("digital-base-server/user/feedback/submit-problem"));

        // Empties the application's started-activity queue before the type picker is opened.
        shadowOf(app).clearNextStartedActivities();
        tap(form, R.id.feedbackQuestionTypeRL);
        Intent pick = shadowOf(form).getNextStartedActivity();
        // The type screen is built from the form's own request intent. One tap on a category and
        // one on a subcategory are enough for it to finish.
        Activity types = Robolectric.buildActivity(FeedbackQuestionTypeActivity.class, pick).setup().get();
        tapText(types, "乘车问题");
        tapText(types, "扣费问题");
        assertTrue(types.isFinishing());
        // Robolectric does not route results between activities built one by one, so the result is
        // handed back by hand with the original request intent.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        // The form shows the category and the subcategory joined by a hyphen.
        assertEquals("乘车问题-扣费问题", ((TextView) form.findViewById(R.id.selectQuestionTypeTv)).getText().toString());

        // A small temporary file serves as the chosen picture; its bytes only need to exist for
        // the upload to read.
        java.io.File picture = java.io.File.createTempFile("ticket", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{4, 5, 6});
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        // Calls the picker's result callback directly with a mutable list holding the one media
        // item.
        new FeedBackActivity.PicturesChosen(form).onResult(new java.util.ArrayList<>(java.util.List.of(media)));
        type(form, R.id.feedbackEt, "乘车后扣了两次费用");
        // Clears the queue again so that nextStarted sees the screen started by the submit, not
        // one left over from the type pick.
        shadowOf(app).clearNextStartedActivities();
        tap(form, R.id.submitBtn);
        assertEquals(CommonResultActivity.class.getName(), nextStarted());
        // The new feedback is expected as the last entry of the store's feedbacks array.
        JsonObject saved = last(AccountScreensTest.backend.store.userCenter.getAsJsonArray("feedbacks"));
        assertEquals("乘车后扣了两次费用", saved.get("problemDetail").getAsString());
        assertEquals("扣费问题", saved.get("problemSubclassName").getAsString());
        // The saved picture field holds an upload path, so the picture was uploaded and its
        // address stored with the feedback.
        assertTrue(saved.get("problemImg").getAsString().contains("/files/upload/"));
    }

    /**
     * Throws on an empty array, because the index becomes -1.
     */
    private static JsonObject last(com.google.gson.JsonArray list) {
        return list.get(list.size() - 1).getAsJsonObject();
    }

    @Test
    public void historyShowsReplyStatusAndTheDetailItsReply() throws Exception {
        logIn("13800000001");
        Activity history = Robolectric.buildActivity(FeedBackHistoryListActivity.class).setup().get();
        // Waits until the history list has loaded and shows a replied tag.
        await(() -> shows(history, "[已回复]"));
        shadowOf(app).clearNextStartedActivities();
        tapText(history, "乘车码无法刷新");
        Intent[] next = new Intent[1];
        // The queue was cleared just before the tap, so the first intent found is the one the
        // tapped record started.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Building the detail screen from that intent gives it the record; the reply and the
        // joined type label must both appear.
        Activity detail = Robolectric.buildActivity(FeedbackRecordDetailActivity.class, next[0]).setup().get();
        await(() -> shows(detail, "已修复，请更新后再试"));
        assertTrue(shows(detail, "乘车问题 - 乘车码"));
    }
}
