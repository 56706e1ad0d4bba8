/*
 * Robolectric tests over the native home fragments and the news screens, run against a Backend
 * started once per class. Fragments are added to a FilterBarTest.HostActivity that is built anew
 * for each test, after the cached preferences and the shared loading dialog have been reset. close
 * tears the host down, waits briefly for the loading dialog before forcing it to null, and resets
 * the click time. await and rows poll the looper and read RecyclerView adapter data, so the tests
 * can wait for loaded lists and check the adapter's objects. Logins.bySms logs users in outside
 * the screens.
 */
package com.lorderen.app.donghu.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorderen.app.donghu.Logins;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.ext.DialogXExtKtKt;
import com.lorderen.app.donghu.model.data.SceneBean;
import com.lorderen.app.donghu.model.response.InformationContentRspData;
import com.lorderen.app.donghu.ui.login.activity.LoginActivity;
import com.lorderen.app.donghu.ui.main.home.news.NewsCommentActivity;
import com.lorderen.app.donghu.ui.main.home.news.NewsH5Activity;
import com.lorderen.app.donghu.ui.near.custom.FilterBarTest;
import com.lorderen.app.donghu.ui.old.OldHomeFragment;
import com.lorderen.backend.Backend;
import com.lorderen.trackbase.location2.SpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The native home (no menu opens it; it works when started) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static Backend backend;
    /**
     * Built in setUp and destroyed in close, so each test gets its own host activity.
     */
    private ActivityController<FilterBarTest.HostActivity> host;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    @Before
    public void setUp() {
        SpUtils.instances.clear();
        // no loading dialog yet, as a fresh app (an earlier test's page may have left the shared one behind)
        DialogXExtKtKt.setLoadingDialog(null);
        host = Robolectric.buildActivity(FilterBarTest.HostActivity.class).setup();
    }

    /** Requests still answering close the shared loading dialog; the no-repeat click time outlives the test's clock. */
    @After
    public void close() throws Exception {
        // Takes the host down first, then waits up to 100 rounds of 20 ms of looper clock plus a
        // 10 ms sleep for the loading dialog to close.
        host.pause().stop().destroy();
        // The loop ends early once the loading dialog has closed.
        for (int i = 0; i < 100 && DialogXExtKtKt.getLoadingDialog() != null; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Forced to null whether or not the dialog closed in time.
        DialogXExtKtKt.setLoadingDialog(null);
        SpUtils.instances.clear();
        // Resets the static repeat-click time, which would otherwise carry into the next test.
        java.lang.reflect.Field last = Class.forName("com.lorderen.lib.mvvmhelper.ext.ClickExtKt").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /**
     * Up to 500 rounds of 20 ms of looper clock plus a 10 ms sleep. The final assertion checks the
     * condition once more.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<Object> rows(View list) {
        // Accepts either the RecyclerView itself or a container holding one with the recyclerView
        // id.
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : list.findViewById(R.id.recyclerView);
        // An empty list while there is no adapter yet. Otherwise a copy of the adapter's data,
        // which must come from a BaseQuickAdapter or the cast fails.
        return rv.getAdapter() == null ? List.of() : new ArrayList<>(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData());
    }

    @Test
    public void recommendShowsTheUsersServicesAndNotesAndALikeCounts() throws Exception {
        Logins.bySms(backend, "13800000001");
        HomeRecommendFragment home = HomeRecommendFragment.Companion.create();
        // commitNow attaches the fragment at once, so requireView works on the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View root = home.requireView();
        // Waits until both the notes list and the service grid have loaded.
        await(() -> rows(root.findViewById(R.id.travelsView)).size() == 2 && rows(root.findViewById(R.id.functionRv)).size() == 3);

        // the user's chosen services first, then "more"
        List<String> services = new ArrayList<>();
        for (Object o : rows(root.findViewById(R.id.functionRv))) services.add(((SceneBean) o).getName());
        // The third entry has a null name. Its label is set on the item view, as the next check
        // shows.
        assertEquals(java.util.Arrays.asList("充电", "乘车码", null), services);
        RecyclerView grid = root.findViewById(R.id.functionRv);
        // The third cell's view shows its own label, although its data entry has no name.
        assertEquals("更多服务", ((TextView) grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemTv)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.banner).getVisibility());

        RecyclerView notes = root.findViewById(R.id.travelsView).findViewById(R.id.recyclerView);
        InformationContentRspData first = (InformationContentRspData) rows(notes).get(0);
        assertEquals("东湖绿道骑行攻略", first.getTitle());
        notes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_like).performClick();
        // The like updates the very object held in the adapter data, so polling that object is
        // enough.
        await(first::getHasLiked);
        // The like count moves from its seeded value to 13, and the row's text shows the same
        // number.
        assertEquals(13, first.getLikeNumber());
        assertEquals("13", ((TextView) notes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like_count)).getText().toString());
        // collecting works the same way
        notes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_collect).performClick();
        await(first::getHasCollected);
        assertEquals("4", ((TextView) notes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_collect_count)).getText().toString());

        // a tap on the note opens it
        notes.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsH5Activity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aNewsCommentNeedsALoginAndGoesToReview() throws Exception {
        InformationContentRspData info = new InformationContentRspData();
        info.setId("IN01");
        info.setCommentNumber(1);
        // The item is passed under the itemInfo extra; its comment count of 1 shows in the comment
        // label.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsH5Activity.class).putExtra("itemInfo", info);
        ActivityController<NewsH5Activity> newsScreen = Robolectric.buildActivity(NewsH5Activity.class, open).setup();
        NewsH5Activity news = newsScreen.get();
        // The label is built from the comment count carried in the extra.
        assertEquals("评论(1)", ((TextView) news.findViewById(R.id.tv_comment)).getText().toString());
        news.findViewById(R.id.ly_comment).performClick();
        Intent comments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsCommentActivity.class.getName(), comments.getComponent().getClassName());

        ActivityController<NewsCommentActivity> listScreen = Robolectric.buildActivity(NewsCommentActivity.class, comments).setup();
        NewsCommentActivity list = listScreen.get();
        RecyclerView rv = list.findViewById(R.id.selectCommentRv);
        await(() -> rows(rv).size() == 1);
        // Moves past the repeat-click guard before the first tap on the comment button.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        list.findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a login, the comment button starts the login screen instead of opening the
        // input.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Logs in outside the screens, then taps again after another 600 ms so the tap is not
        // taken as a repeat.
        Logins.bySms(backend, "13800000003");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        list.findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = list.getWindow().getDecorView();
        // The comment input is looked up in the list screen's own window.
        await(() -> dialog.findViewById(R.id.edt_commit) != null);
        ((EditText) dialog.findViewById(R.id.edt_commit)).setText("风景很美");
        dialog.findViewById(R.id.btn_send).performClick();
        // One submit, and at least two list queries: the first load and one more after the submit.
        await(() -> backend.hits("digital-base-server/information/submit-column-category-content-comment") == 1
                && backend.hits("digital-base-server/information/query-list-column-category-content-comment") >= 2);
        // waiting for review: the list still holds the one published comment
        assertEquals(1, rows(rv).size());
        // Both screens are destroyed here, since close only tears down the host.
        listScreen.pause().stop().destroy();
        newsScreen.pause().stop().destroy();
    }

    @Test
    public void oldModeHomeShowsTheCareBannerAndTheUsersServicesInLargeCells() throws Exception {
        Logins.bySms(backend, "13800000001");
        OldHomeFragment old = OldHomeFragment.Companion.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, old).commitNow();
        View root = old.requireView();
        // In this mode the user's services and the more cell make four cells, in the order
        // asserted below.
        await(() -> rows(root.findViewById(R.id.function_list)).size() == 4);
        List<String> cells = new ArrayList<>();
        for (Object o : rows(root.findViewById(R.id.function_list))) cells.add(((SceneBean) o).getName());
        assertEquals(List.of("充电", "乘车码", "设置", "更多服务"), cells);
        // The banner pager holds exactly one item once loaded.
        await(() -> ((com.zhpan.bannerview.BannerViewPager<?>) root.findViewById(R.id.bannerviewpager)).getData().size() == 1);
    }
}
