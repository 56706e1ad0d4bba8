/*
 * Robolectric tests of screens built on BaseActivity. RealNameInfoActivity covers the title bar
 * and bound user data, the loading dialog around an rxHttpRequest, and the click debounce.
 * RetryActivity covers the empty, error and success state layouts and the retry callback. setUp
 * saves a verified user before any screen is built, so RealNameInfoActivity can fill its fields at
 * creation.
 */
package com.lorderen.app.donghu.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.databinding.ActivityRealNameInfoBinding;
import com.lorderen.app.donghu.ext.DialogXExtKtKt;
import com.lorderen.app.donghu.model.data.UserInfo;
import com.lorderen.app.donghu.ui.login.activity.RealNameInfoActivity;
import com.lorderen.lib.mvvmhelper.base.BaseViewModel;
import com.lorderen.lib.mvvmhelper.ext.ClickExtKt;
import com.lorderen.lib.mvvmhelper.ext.NetCallbackExtKt;
import com.lorderen.trackbase.link.LoginManager;
import com.lorderen.trackbase.location2.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** Screens on the app's base (BaseActivity over the mvvmhelper base): title bar, loading, state layouts, clicks. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen on the base that counts the retries its state layouts report. */
    public static class RetryActivity extends BaseActivity<BaseViewModel, ActivityRealNameInfoBinding> {
        /**
         * Counts onLoadRetry calls. initView stays empty so that everything on screen comes from
         * the base class and the binding.
         */
        int retries;

        @Override
        public void initView(Bundle savedInstanceState) {
        }

        @Override
        public void onLoadRetry() {
            retries++;
        }
    }

    @Before
    public void setUp() {
        // what the app's start does: the application for the utils and the key-value store
        Utils.init(RuntimeEnvironment.getApplication());
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        // a fresh start has no loading dialog; an earlier test's page may have left its one behind
        DialogXExtKtKt.setLoadingDialog(null);
        // a signed-in user whose real name was verified
        UserInfo user = new UserInfo();
        user.fullName = "张三";
        user.identityCard = "110101199001011234";
        LoginManager.saveUser(user);
    }

    @Test
    public void realNameInfoOpensWithItsLayoutAndTitleBar() {
        // setup() takes the activity through create, start and resume, so the title bar is shown
        // and the binding is filled before the checks.
        RealNameInfoActivity activity = Robolectric.buildActivity(RealNameInfoActivity.class).setup().get();
        TitleBar titleBar = activity.getTitleBar();
        assertTrue(titleBar.isShown());
        // The title is read from the bar's left title, which is where this screen shows it.
        assertEquals("实名信息", titleBar.getLeftTitle().toString());
        assertEquals("张三", activity.mBinding.tvName.getText().toString());
        assertEquals("110101199001011234", activity.mBinding.tvIdCard.getText().toString());
    }

    @Test
    public void loadingStateShowsAndHidesTheLoadingDialog() {
        RealNameInfoActivity activity = Robolectric.buildActivity(RealNameInfoActivity.class).setup().get();
        // A deferred with no parent job keeps the request suspended until the test completes it,
        // holding the screen in its loading state for as long as the checks need.
        CompletableDeferred<Unit> answer = CompletableDeferredKt.CompletableDeferred(null);
        NetCallbackExtKt.rxHttpRequest(activity.mViewModel, request -> {
            request.setOnRequest((scope, continuation) -> answer.await(continuation));
            request.setLoadingType(1);
            request.setLoadingMessage("加载中...");
            return Unit.INSTANCE;
        });
        // Idling the main looper lets the request start and the dialog appear with the message set
        // above.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("加载中...", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());

        // Completing the deferred ends the request, and the next idle runs the dismissal.
        answer.complete(Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stateLayoutsShowWhenSetAndRetryCallsBack() {
        RetryActivity activity = Robolectric.buildActivity(RetryActivity.class).setup().get();
        View content = activity.mBinding.getRoot();

        activity.showEmptyUi("暂无数据");
        // After each state change, the state view shown is read as child 1 of the load layout.
        View empty = activity.uiStatusManger.getLoadLayout().getChildAt(1);
        assertEquals("暂无数据", ((TextView) empty.findViewById(R.id.tv_state_title)).getText().toString());
        // The empty state hides its finish button, and the bound content stops being shown.
        assertEquals(View.GONE, empty.findViewById(R.id.btn_finish).getVisibility());
        assertFalse(content.isShown());

        activity.showErrorUi("网络错误");
        View error = activity.uiStatusManger.getLoadLayout().getChildAt(1);
        assertEquals("网络错误", ((TextView) error.findViewById(R.id.tv_state_title)).getText().toString());
        // Clicking the error state's reload button reaches onLoadRetry exactly once.
        error.findViewById(R.id.btn_reload).performClick();
        assertEquals(1, activity.retries);

        // Showing success brings the bound content back into view.
        activity.showSuccessUi();
        assertTrue(content.isShown());
    }

    @Test
    public void secondTapInsideTheDebounceWindowDoesNotFire() {
        RealNameInfoActivity activity = Robolectric.buildActivity(RealNameInfoActivity.class).setup().get();
        View view = activity.mBinding.tvName;
        // A one-element array lets the lambda change the count, since Java lambdas capture only
        // effectively final locals.
        int[] taps = {0};
        // Returning Unit.INSTANCE satisfies the Kotlin function type the listener expects.
        ClickExtKt.setOnClickNoRepeat(new View[]{view}, 500L, v -> {
            taps[0]++;
            return Unit.INSTANCE;
        });

        view.performClick();
        // Both taps happen at the same clock time, so the second falls inside the 500 ms window
        // and is dropped.
        view.performClick();
        assertEquals(1, taps[0]);

        // Advancing the looper clock by 600 ms passes the 500 ms window, so the next tap counts
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        assertEquals(2, taps[0]);
    }
}
