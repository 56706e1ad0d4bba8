/*
 * Drives the home screen's life page, its four article tabs, the shopping page and a coupon
 * write-off against one local Backend shared by the whole class. The backend's address reaches
 * NetHttpClient through a system property. Each UI test adds a fragment to the bare
 * FilterBarTest.HostActivity. It then polls with HomeJobsTest.await until the server's rows reach
 * the adapters, and checks titles, visible texts or the activity started. setUp and close clear
 * the cached preference instances, the shared loading dialog and the no-repeat tap time, so
 * nothing one test leaves behind changes the next.
 */
package com.lorderen.app.donghu.ui.main.home;

import static com.lorderen.app.donghu.ui.main.home.HomeJobsTest.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorderen.app.donghu.Logins;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.api.NetHttpClient;
import com.lorderen.app.donghu.ext.DialogXExtKtKt;
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources;
import com.lorderen.app.donghu.model.response.AriticleResponse;
import com.lorderen.app.donghu.model.response.InformationContentRspData;
import com.lorderen.app.donghu.ui.main.home.life.HotNewsFragment;
import com.lorderen.app.donghu.ui.main.home.life.InfluencerMarkFragment;
import com.lorderen.app.donghu.ui.main.home.life.RecordXuzhouFragment;
import com.lorderen.app.donghu.ui.main.home.life.SpecialActivitiesFragment;
import com.lorderen.app.donghu.ui.main.home.news.NewsH5Activity;
import com.lorderen.app.donghu.ui.near.custom.FilterBarTest;
import com.lorderen.app.donghu.viewmodel.MainViewModel;
import com.lorderen.backend.Backend;
import com.lorderen.trackbase.location2.SpUtils;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The native home's life and shop pages (no menu opens them; they work when started) and the calls with no screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeLifeJobsTest {
    /**
     * Static because it is started once in startBackend and shared by every test; each test reads
     * the same seeded data.
     */
    private static Backend backend;
    private ActivityController<FilterBarTest.HostActivity> host;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The titles, counts and prices asserted below are those this backend serves with the
        // default seed.
        backend = Backend.start(0, Backend.DEFAULT_SEED);
        System.setProperty(NetHttpClient.BASE_URL_SETTING, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        // Clearing the property keeps later test classes from picking up the address of a backend
        // that is now stopped.
        System.clearProperty(NetHttpClient.BASE_URL_SETTING);
    }

    @Before
    public void setUp() throws Exception {
        // Drops cached preference instances so a test starts without values another test stored.
        SpUtils.instances.clear();
        DialogXExtKtKt.setLoadingDialog(null);
        // The no-repeat tap time is a static field reached by reflection; resetting it to 0 keeps
        // a tap in this test from being ignored as too soon after a tap in an earlier one.
        java.lang.reflect.Field last = Class.forName("com.lorderen.lib.mvvmhelper.ext.ClickExtKt").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // setup() takes the host through create, start and resume, so fragments added by show are
        // attached to a resumed activity.
        host = Robolectric.buildActivity(FilterBarTest.HostActivity.class).setup();
    }

    @After
    public void close() throws Exception {
        host.pause().stop().destroy();
        // Waits at most 100 rounds of 20 ms of main-looper time plus a 10 ms sleep for a pending
        // request to dismiss the shared loading dialog. The dialog is then cleared anyway, even if
        // the wait ran out.
        for (int i = 0; i < 100 && DialogXExtKtKt.getLoadingDialog() != null; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        DialogXExtKtKt.setLoadingDialog(null);
        SpUtils.instances.clear();
    }

    private View show(Fragment page) {
        // commitNow attaches the fragment synchronously, so requireView has a view to return
        // instead of throwing.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.requireView();
    }

    private static List<Object> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        // Returns an empty list while the list has no adapter, so await conditions can poll before
        // the page has set one; the adapter is assumed to be a BaseQuickAdapter.
        return rv.getAdapter() == null ? List.of() : new ArrayList<>(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData());
    }

    private static List<String> texts(View v, List<String> out) {
        // Only shown text views count, collected depth-first in child order; the tab titles and
        // product rows below are compared in that order.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void lifeTabsAreTheColumnsCategoriesAndEachLoadsItsContents() throws Exception {
        View root = show(HomeLifeFragment.Companion.create());
        ViewPager pager = root.findViewById(R.id.view_pager);
        // The pager first has no adapter; the three tabs appear once the categories have loaded.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals(List.of("美食", "玩乐", "住宿"), texts(root.findViewById(R.id.magic_indicator), new ArrayList<>()));

        // the first tab's first page: ten of the eleven food contents
        await(() -> page(pager, 0) != null && rows(page(pager, 0)).size() == 10);
        // The first page holds ten rows; the first is the first food content the backend returns.
        assertEquals("热干面老字号推荐", ((InformationContentRspData) rows(page(pager, 0)).get(0)).getTitle());

        // a tap on the second title shows its own list
        List<View> titles = new ArrayList<>();
        // textViews collects every title regardless of visibility, so index 1 is the second tab's
        // title as long as each title is one TextView.
        textViews(root.findViewById(R.id.magic_indicator), titles);
        titles.get(1).performClick();
        // The click must both move the pager to page 1 and let that page load its two rows before
        // the check passes.
        await(() -> pager.getCurrentItem() == 1 && page(pager, 1) != null && rows(page(pager, 1)).size() == 2);
        assertEquals("东湖磨山游玩", ((InformationContentRspData) rows(page(pager, 1)).get(0)).getTitle());

        // a tap on a content opens it
        RecyclerView list = page(pager, 1);
        // The view holder exists because the pager has laid out the page; a row not yet laid out
        // would give null here.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The row opens NewsH5Activity from the host activity, read as the host's next started
        // activity.
        assertEquals(NewsH5Activity.class.getName(),
                org.robolectric.Shadows.shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** the text of the app's last toast (shown in a view of its own) */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        List<View> views = new ArrayList<>();
        if (toast != null && toast.getView() != null) textViews(toast.getView(), views);
        // Falls back to ShadowToast's text when the toast has no view or its view holds no text
        // view.
        return views.isEmpty() ? ShadowToast.getTextOfLatestToast() : ((TextView) views.get(0)).getText().toString();
    }

    /** every text view under v */
    private static void textViews(View v, List<View> out) {
        if (v instanceof TextView) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textViews(((ViewGroup) v).getChildAt(i), out);
    }

    /** the list of the pager's page at index, once its view is made */
    private static RecyclerView page(ViewPager pager, int index) {
        // Returns null until the fragment at that index has made its view, which is why every
        // await condition checks for null before reading rows.
        View v = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        return v == null ? null : v.findViewById(R.id.rv_list_view);
    }

    @Test
    public void eachArticleTabLoadsTheFirstPageOfArticles() throws Exception {
        // Each tab is added, checked and removed in turn, so only one article tab is ever attached
        // to the host.
        for (Fragment tab : List.of(HotNewsFragment.Companion.newInstance(), InfluencerMarkFragment.Companion.newInstance(),
                RecordXuzhouFragment.Companion.newInstance(), SpecialActivitiesFragment.Companion.newInstance())) {
            View root = show(tab);
            // Each of the four tabs loads a first page of ten articles, and the first article is
            // the same for all of them.
            await(() -> rows(root.findViewById(R.id.rv_list_view)).size() == 10);
            assertEquals("如何开通乘车码？", ((AriticleResponse) rows(root.findViewById(R.id.rv_list_view)).get(0)).getTitle());
            // Removing the tab before the next loop keeps the next tab's list from sitting on top
            // of this one.
            host.get().getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        }
    }

    @Test
    public void shoppingMallShowsTheShopBoothsBannerIconsAndPricedProducts() throws Exception {
        View root = show(HomeShoppingMallFragment.Companion.newInstance());
        // Waits until all three parts have loaded: three products, four icons and one banner
        // booth.
        await(() -> rows(root.findViewById(R.id.product_list)).size() == 3 && rows(root.findViewById(R.id.icon_list)).size() == 4
                && ((BannerViewPager<?>) root.findViewById(R.id.bannerviewpager)).getData().size() == 1);
        assertEquals("年货节", ((BoothResourceRspDataBoothResources) ((BannerViewPager<?>) root.findViewById(R.id.bannerviewpager)).getData().get(0)).getName());
        RecyclerView products = root.findViewById(R.id.product_list);
        List<String> shown = texts(products, new ArrayList<>());
        // Each product row shows its price before its name; the third product shows "¥-" in place
        // of a price.
        assertEquals(List.of("¥59.90", "洪湖莲藕礼盒", "¥88.00", "东湖樱花伴手礼", "¥-", "热干面礼包"), shown);
    }

    @Test
    public void aCouponIsWrittenOffOnce() throws Exception {
        // Logs the phone number in against the backend first.
        Logins.bySms(backend, "13800000001");

        MainViewModel vm = new MainViewModel();
        List<String> errors = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every error the view model reports lands in
        // the list.
        vm.getLoadingChange().getShowError().observeForever(status -> errors.add(status.getErrorMessage()));
        // The first write-off of the code succeeds and is reported as a toast, not as an error.
        vm.writeOffOrder("QX2026001");
        await(() -> "核销成功".equals(toast()));
        // the same code a second time is refused
        vm.writeOffOrder("QX2026001");
        // The second write-off of the same code comes back as exactly one error with the server's
        // message.
        await(() -> errors.size() == 1);
        assertEquals("该券码已核销", errors.get(0));
    }
}
