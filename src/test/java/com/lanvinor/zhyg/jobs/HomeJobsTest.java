/*
 * Tests the launcher, the main screen's four tab fragments, the home banners and the 车友说 list
 * against the backend that JobHarness starts. Each test launches a screen, lets the main looper
 * run until lists filled from the network reach the expected size, then clicks and checks the
 * intents the screen starts. assertShownTab checks which one of the tags tab0 to tab3 is visible.
 * layout and clickPage give views a fixed 1080 by 4000 size so that child views get positions and
 * can be clicked.
 */
package com.lanvinor.zhyg.jobs;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.view.ui.activity.Ac_BannerClick;
import com.lanvinor.zhyg.view.ui.activity.Ac_Chooseuway_details;
import com.lanvinor.zhyg.view.ui.activity.Ac_Login;
import com.lanvinor.zhyg.view.ui.activity.Ac_Main;
import com.lanvinor.zhyg.view.ui.activity.Ac_Start;
import com.lanvinor.zhyg.view.ui.activity.Ac_WisDomCarDetail;
import com.lanvinor.zhyg.view.ui.activity.Ac_service_order_details;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The start, the home tab and its banners and articles, and the main screen's tabs. */
public class HomeJobsTest extends JobHarness {

    /** The app starts push, the launcher opens the main screen and the home tab fills from the backend. */
    @Test
    public void launcherOpensMainWithHomeListsLoaded() {
        // Checked before any screen is launched, so the push setup must come from application
        // startup and not from a screen.
        assertTrue(JPushInterface.isInited());
        Ac_Start start = launch(Ac_Start.class);
        Ac_Main main = follow(start, Ac_Main.class);
        RecyclerView cars = main.findViewById(R.id.rcv_home);
        // Filling happens only after the response is posted to the main looper, so checking the
        // count right after follow would still see an empty list.
        waitUntil("home cars", () -> cars.getAdapter() != null && cars.getAdapter().getItemCount() > 0);
    }

    /** Ac_Main: position 1 and 2 (also through onNewIntent) select the cars and mall tabs; Mine waits for login. */
    @Test
    public void positionSelectsTabsAndMineNeedsLogin() throws Exception {
        // The controller is kept so that a later intent can be delivered through onNewIntent to
        // this same instance.
        ActivityController<Ac_Main> controller = Robolectric.buildActivity(Ac_Main.class,
                new Intent().putExtra("position", 1)).setup();
        Ac_Main main = controller.get();
        assertShownTab(main, 1);
        click(main, R.id.tab_home);
        assertShownTab(main, 0);
        // The button only becomes visible once the home data has arrived, so clicking it earlier
        // would do nothing.
        waitUntil("mall section", () -> main.findViewById(R.id.btn_more_change).getVisibility() == View.VISIBLE);
        click(main, R.id.btn_more_change);
        Intent more = nextStarted(main);
        assertEquals(2, more.getIntExtra("position", 0));
        // The started intent is not launched as a new activity: because Ac_Main is singleTask, the
        // system would hand it to the running instance, which controller.newIntent reproduces on
        // the next line.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(more.getComponent(), 0).launchMode);
        controller.newIntent(more);
        assertShownTab(main, 2);
        click(main, R.id.tab_mine);
        // A guest tapping Mine starts the login screen instead of switching tabs, and the next
        // check shows the mall tab stays selected.
        assertEquals(Ac_Login.class.getName(), nextStarted(main).getComponent().getClassName());
        assertShownTab(main, 2);
        // No further click follows, so tab3 must become visible purely as a result of logging in
        // on the separate login screen.
        login();
        waitUntil("mine tab after login", () -> !main.getSupportFragmentManager().findFragmentByTag("tab3").isHidden());
    }

    /** Banners open HTML content, a web page, a car deep link and a service card (type 5). */
    @Test
    public void bannersOpenTheirTargets() {
        login();
        Ac_Main main = launch(Ac_Main.class);
        ConvenientBanner<?> banner = main.findViewById(R.id.home_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Five pages are expected from the seeded banners; pages are then clicked out of order,
        // one per kind of target.
        waitUntil("banner pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);

        clickPage(pager, 4);
        Ac_BannerClick html = follow(main, Ac_BannerClick.class);
        assertEquals("详情", text(html, R.id.tv_title));
        assertTrue(shadowOf((WebView) html.findViewById(R.id.webView_choo)).getLastLoadDataWithBaseURL().data.contains("新春购车节"));
        clickPage(pager, 3);
        Ac_BannerClick web = follow(main, Ac_BannerClick.class);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView_choo)).getLastLoadedUrl().endsWith("/static/car.html"));
        // Only the intent extras are checked here, so the car detail screen itself is never
        // launched.
        clickPage(pager, 0);
        Intent car = nextStarted(main);
        assertEquals(Ac_WisDomCarDetail.class.getName(), car.getComponent().getClassName());
        assertEquals(1, ((WisdomCarBean) car.getSerializableExtra("WisdomCarBean")).getCarId());
        clickPage(pager, 2);
        Ac_service_order_details card = follow(main, Ac_service_order_details.class);
        assertEquals("洗车年卡", text(card, R.id.tv_service_card_title2));
    }

    /** A 车友说 item opens its article, as HTML or as a web page. */
    @Test
    public void chooseuwayItemOpensArticle() {
        Ac_Main main = launch(Ac_Main.class);
        RecyclerView list = main.findViewById(R.id.rcv_home_change);
        waitUntil("车友说", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The list creates its child views only after a measure and layout pass, so without this
        // getChildAt(0) returns null.
        layout(list);
        list.getChildAt(0).findViewById(R.id.iv_change).performClick();
        Ac_Chooseuway_details html = follow(main, Ac_Chooseuway_details.class);
        assertEquals("车友说详情", text(html, R.id.tv_title));
        assertTrue(shadowOf((WebView) html.findViewById(R.id.webView_choo)).getLastLoadDataWithBaseURL().data.contains("朗逸开了一年"));
        list.getChildAt(1).findViewById(R.id.iv_change).performClick();
        Ac_Chooseuway_details web = follow(main, Ac_Chooseuway_details.class);
        assertEquals("https://www.example.com/", shadowOf((WebView) web.findViewById(R.id.webView_choo)).getLastLoadedUrl());
    }

    /**
     * Idles the main looper first so pending fragment transactions are committed, then requires
     * exactly the tab'th fragment to be shown; for tab 2 this means tab0, tab1 and tab3 are
     * hidden. A missing tag makes findFragmentByTag return null and the check throw.
     */
    private static void assertShownTab(Ac_Main main, int tab) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 4; i++) {
            assertEquals("tab" + i + " hidden", i != tab, main.getSupportFragmentManager().findFragmentByTag("tab" + i).isHidden());
        }
    }

    /**
     * Measures exactly 1080 by 4000 and lays the view out at the origin, giving pagers and lists a
     * size so their children get positions.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /**
     * Jumps to the page without animation, with a layout before and after so the pager's children
     * and scroll offset match the new item. The page on screen is the child whose left edge equals
     * scrollX, so the loop scans the children the pager keeps and clicks that one.
     */
    private static void clickPage(ViewPager pager, int page) {
        layout(pager);
        pager.setCurrentItem(page, false);
        layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no child lines up with the scroll position, meaning the page was not laid
        // out.
        fail("no banner page " + page);
    }
}
