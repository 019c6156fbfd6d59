/*
 * Tests the points mall, goods search and details, order confirmation and payment with the trade
 * password, delivery address entry and the orders hub against the seeded backend. Helpers at the
 * top wait for a list to reach an exact item count, return a bound row, find a view by its text
 * and drain the main looper. confirm, keypad, typePassword and press drive the order and payment
 * screens, and orders switches the hub to one of its radio tabs and waits for that tab's rows. The
 * tests depend on seeded sku, item and order ids such as 301, 311 and 901, and on call order, for
 * example pressing payNow before typePassword so that the password popup is showing.
 */
package com.lanvinor.zhyg.jobs;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.Integral;
import com.lanvinor.zhyg.model.bean.IntegralChangeBean;
import com.lanvinor.zhyg.model.bean.RowBean;
import com.lanvinor.zhyg.model.bean.ServiceOrderBean;
import com.lanvinor.zhyg.view.ui.activity.Ac_EditAddress;
import com.lanvinor.zhyg.view.ui.activity.Ac_GoodsDetail;
import com.lanvinor.zhyg.view.ui.activity.Ac_IntegralChange_Order_detail_pay;
import com.lanvinor.zhyg.view.ui.activity.Ac_Integral_Change_Order_Details;
import com.lanvinor.zhyg.view.ui.activity.Ac_Login;
import com.lanvinor.zhyg.view.ui.activity.Ac_Main;
import com.lanvinor.zhyg.view.ui.activity.Ac_My_Order;
import com.lanvinor.zhyg.view.ui.activity.Ac_PayResult_Service;
import com.lanvinor.zhyg.view.ui.activity.Ac_Seach_Service;
import com.lanvinor.zhyg.view.ui.activity.Ac_ServiceSort;
import com.lanvinor.zhyg.view.ui.activity.Ac_SureOrder;
import com.lanvinor.zhyg.view.ui.activity.Ac_service_order_details;
import com.lanvinor.zhyg.view.ui.adapter.TabFragAdapter;
import com.lanvinor.zhyg.view.weidget.city.WheelView;
import com.lanvinor.zhyg.view.weidget.pay.PopEnterPassword;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points mall, its orders and the orders hub. */
public class MallJobsTest extends JobHarness {

    /**
     * Waits for an exact item count rather than a minimum, so it can also wait for an empty result
     * (count 0), which an "at least one" check could not express.
     */
    static RecyclerView list(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        waitUntil("a list of " + count, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /**
     * The holder for a position exists only after the layout requested by scrolling has run on the
     * main looper, so the lookup is retried inside waitUntil; the row's itemView is returned so
     * callers can click it or read its child views.
     */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitUntil("row " + position, () -> (holder[0] = rv.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    /**
     * Returns the first view whose text contains the given text (the platform match ignores case);
     * when nothing matches, get(0) throws IndexOutOfBoundsException.
     */
    static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Runs only the tasks already due, without moving the looper clock forward; press advances the
     * clock when delayed tasks matter.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The mall tab shows the categories as tabs, a category its items, a price range the sorted list. */
    @Test
    public void mallTabShowsCategoriesItemsAndPriceRanges() {
        Ac_Main main = launch(Ac_Main.class, new Intent().putExtra("position", 2));
        View mall = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        TabLayout tabs = mall.findViewById(R.id.tab);
        // The four seeded categories become tabs; only the labels of the first two are checked.
        waitUntil("categories", () -> tabs.getTabCount() == 4);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("保养", tabs.getTabAt(1).getText().toString());
        // ll_type opens the category list, and clicking its row 1 must select tab 1, which ties
        // the list to the tabs.
        mall.findViewById(R.id.ll_type).performClick();
        row(list(mall, R.id.recycleview, 4), 1).performClick();
        assertEquals(1, tabs.getSelectedTabPosition());
        ViewPager pager = mall.findViewById(R.id.viewpager);
        // The page view comes from the fragment that getItem(1) returns, so the check relies on
        // that call handing back the page the pager holds.
        View page = ((TabFragAdapter) pager.getAdapter()).getItem(1).getView();
        row(list(page, R.id.recyclerView, 2), 0).performClick();
        assertEquals(301L, ((RowBean) nextStarted(main).getSerializableExtra("rowBean")).getSkuId());

        // select opens the price menu and tv1 picks the first range; its Integral has priceMin
        // "0", and the sort screen titles it 1000积分以下.
        mall.findViewById(R.id.select).performClick();
        mall.findViewById(R.id.tv1).performClick();
        Intent sortIntent = nextStarted(main);
        assertEquals("0", ((Integral) sortIntent.getSerializableExtra("value")).getPriceMin());
        Ac_ServiceSort sort = launch(Ac_ServiceSort.class, sortIntent);
        assertEquals("1000积分以下", text(sort, R.id.title));
        list(sort.getWindow().getDecorView(), R.id.recyclerView, 4);
        click(sort, R.id.select);
        click(sort, R.id.tv2);
        assertEquals("1000-5000积分", text(sort, R.id.title));
        // The 1000-5000 range has no seeded goods, so the list must settle at zero items.
        list(sort.getWindow().getDecorView(), R.id.recyclerView, 0);
        // Coming from Frag_Mine without a value extra, the sort screen still shows the first range
        // and its four items.
        Ac_ServiceSort fromMine = launch(Ac_ServiceSort.class, new Intent().putExtra("from", "Frag_Mine"));
        assertEquals("1000积分以下", text(fromMine, R.id.title));
        list(fromMine.getWindow().getDecorView(), R.id.recyclerView, 4);
    }

    /** The mall's service-card banner opens the member's unpaid order for that card. */
    @Test
    public void mallServiceCardBannerOpensCardOrder() {
        login();
        Ac_Main main = launch(Ac_Main.class, new Intent().putExtra("position", 2));
        ViewGroup banner = main.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        waitUntil("banners", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        // Every child is clicked instead of locating the one shown, so several banners may start
        // activities; the wait below drains started intents until one targets
        // Ac_service_order_details.
        pages.setCurrentItem(3, false);
        idle();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
        }
        Intent[] card = new Intent[1];
        waitUntil("the card order", () -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(Ac_service_order_details.class.getName())) {
                card[0] = next;
            }
            return card[0] != null;
        });
        ServiceOrderBean order = (ServiceOrderBean) card[0].getSerializableExtra("ServiceOrderBean");
        assertEquals(8L, order.getCardId());
        assertEquals(0, order.getCarOrderStatus());
    }

    /** A search lists the matching goods or the empty view, and a match opens its details. */
    @Test
    public void searchGoods() {
        Ac_Seach_Service screen = launch(Ac_Seach_Service.class);
        View root = screen.getWindow().getDecorView();
        EditText search = screen.findViewById(R.id.search);
        search.setText("洗车");
        // Fires the search as the keyboard's search key would; there is no search button to click.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The query 洗车 matches exactly one goods item, sku 311.
        row(list(root, R.id.recyclerView, 1), 0).performClick();
        assertEquals(311L, ((RowBean) nextStarted(screen).getSerializableExtra("rowBean")).getSkuId());
        assertEquals(View.GONE, screen.findViewById(R.id.noValue).getVisibility());
        search.setText("没有这种商品");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        list(root, R.id.recyclerView, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noValue).getVisibility());
        click(screen, R.id.cancle);
        assertTrue(screen.isFinishing());
    }

    /** Goods details; a spec and a quantity lead to the order confirmation, which bounces a guest to login; exchange needs login. */
    @Test
    public void goodsDetailsSpecAndQuantity() {
        RowBean row = new RowBean();
        row.setSkuId(301);
        Ac_GoodsDetail screen = launch(Ac_GoodsDetail.class, new Intent().putExtra("rowBean", row));
        // Details load asynchronously, so the test waits on the price text before reading the base
        // points of 199.00.
        waitUntil("details", () -> text(screen, R.id.price).equals("市场参考价: ¥ 260.00"));
        assertEquals("199.00", text(screen, R.id.integral));
        View[] pop = new View[1];
        waitUntil("specs", () -> {
            // The click is repeated inside the wait because the spec popup may open before the
            // specs arrive. Each try opens a new popup, pop[0] keeps the latest, and the wait ends
            // once its spec view has four children.
            click(screen, R.id.model);
            pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            return ((ViewGroup) pop[0].findViewById(R.id.shoppingSelectView)).getChildCount() == 4;
        });
        TextView points = pop[0].findViewById(R.id.integral_pop);
        // Each spec choice changes the price, first to 219 for 5L and then to 229 with 美孚, and
        // each change is waited for before the next click.
        withText(pop[0], "5L").performClick();
        waitUntil("5L price", () -> points.getText().toString().equals("219消费积分"));
        withText(pop[0], "美孚").performClick();
        waitUntil("5L 美孚 price", () -> points.getText().toString().equals("229消费积分"));
        // add raises the quantity from 1 to 2, so the bottom total is 2 × 229 = 458.00.
        pop[0].findViewById(R.id.add).performClick();
        assertEquals("458.00", ((TextView) pop[0].findViewById(R.id.integral_bottom)).getText().toString());
        pop[0].findViewById(R.id.sure).performClick();
        Intent order = nextStarted(screen);
        assertEquals(Ac_SureOrder.class.getName(), order.getComponent().getClassName());
        // The chosen spec combination maps to sku 304 of item 30, and the count travels as the
        // string "2".
        assertEquals(304L, order.getLongExtra("skuId", 0));
        assertEquals("2", order.getStringExtra("count"));
        assertEquals(30L, order.getLongExtra("itemId", 0));
        // Without login, both the confirmation screen and the exchange button lead to Ac_Login.
        assertEquals(Ac_Login.class.getName(), nextStarted(launch(Ac_SureOrder.class, order)).getComponent().getClassName());
        click(screen, R.id.exchange);
        assertEquals(Ac_Login.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    /**
     * Launches the confirmation screen with the same extras the details screen sends, count as a
     * string. It waits until the count view reads "x" plus count, for example "x2", which marks
     * the summary as loaded. Callers must log in first, or the screen redirects to login.
     */
    static Ac_SureOrder confirm(long skuId, String count, long itemId) {
        Ac_SureOrder screen = launch(Ac_SureOrder.class, new Intent()
                .putExtra("skuId", skuId).putExtra("count", count).putExtra("itemId", itemId));
        waitUntil("the order summary", () -> text(screen, R.id.count).equals("x" + count));
        return screen;
    }

    /**
     * Presses del six times to clear any digits left from an earlier attempt, then clicks the key
     * tagged with each character. Only digits can be typed, and at most six count.
     */
    static void typePassword(String password) {
        PopupWindow keypad = keypad();
        for (int i = 0; i < 6; i++) {
            keypad.getContentView().findViewWithTag("del").performClick();
        }
        for (char c : password.toCharArray()) {
            keypad.getContentView().findViewWithTag(String.valueOf(c)).performClick();
        }
    }

    /** A points order is confirmed and paid with the trade password; a wrong password shows the failure. */
    @Test
    public void confirmAndPayPointsOrder() {
        login();
        // Sku 311 of item 31 with count 2 totals 78.00 points and has free delivery.
        Ac_SureOrder order = confirm(311, "2", 31);
        assertEquals("精致洗车", text(order, R.id.title));
        assertEquals("78.00", text(order, R.id.bottom_integral));
        assertEquals("免运费", text(order, R.id.fee));
        click(order, R.id.payNow);
        // No confirm button is pressed: after the sixth digit the screen starts the result screen
        // by itself, which follow waits for.
        typePassword(TRADE_PASSWORD);
        Ac_PayResult_Service result = follow(order, Ac_PayResult_Service.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.paySuccess).getVisibility());
        // The result screen lists two goods, and the first opens its details screen.
        row(list(result.getWindow().getDecorView(), R.id.recyclerView, 2), 0).performClick();
        assertEquals(Ac_GoodsDetail.class.getName(), nextStarted(result).getComponent().getClassName());

        Ac_SureOrder again = confirm(311, "1", 31);
        click(again, R.id.payNow);
        // A second order paid with a wrong password must land on the failure panel, which shows
        // the backend's message.
        typePassword("111111");
        Ac_PayResult_Service failed = follow(again, Ac_PayResult_Service.class);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.payFail).getVisibility());
        assertEquals("交易失败 : 交易密码错误", text(failed, R.id.failYhy));
    }

    /**
     * Checks that the button is enabled, so a disabled button fails the test instead of ignoring
     * the click. It then advances the looper clock by three seconds, so tasks posted with a delay
     * up to then also run before the next step.
     */
    static void press(Activity screen, int id) {
        assertTrue(screen.findViewById(id).isEnabled());
        click(screen, id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Adding a delivery address checks its fields in order, takes the region from the wheel and is offered for the order. */
    @Test
    public void addDeliveryAddress() {
        login();
        Ac_SureOrder order = confirm(321, "1", 32);
        click(order, R.id.addAddress);
        Intent add = nextStarted(order);
        Ac_EditAddress screen = launch(Ac_EditAddress.class, add);
        // Each pass fills one more field, presses next and expects the toast for the first field
        // still missing. Pass 0 has nothing filled, pass 1 has the name, pass 2 adds the phone but
        // cancels the region popup so the region stays empty, and pass 3 sets the wheels so only
        // the street is missing.
        String[] checks = {"请填写收货人姓名", "请核对您的手机号码", "请选择省市区", "请填写详细地址"};
        for (int i = 0; i < checks.length; i++) {
            if (i == 1) type(screen, R.id.name, "王五");
            if (i == 2) {
                type(screen, R.id.phone, "13900000002");
                click(screen, R.id.ll_address);
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cancle).performClick();
            }
            if (i == 3) {
                click(screen, R.id.ll_address);
                View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
                ((WheelView) wheels.findViewById(R.id.province)).setCurrentItem(1);
                ((WheelView) wheels.findViewById(R.id.district)).setCurrentItem(2);
                wheels.findViewById(R.id.sure).performClick();
                // Province index 1 and district index 2 on the wheels produce this region text,
                // with commas between the parts.
                assertEquals("上海市,上海市,浦东新区", text(screen, R.id.tv_address));
            }
            press(screen, R.id.next);
            waitForToast(checks[i]);
        }
        type(screen, R.id.detailAddress, "世纪大道100号");
        press(screen, R.id.next);
        waitForToast("添加地址成功");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // Robolectric does not return the result to the calling screen, so it is delivered by hand
        // with the original request intent.
        shadowOf(order).receiveResult(add, Activity.RESULT_OK, null);
        waitUntil("the address panel", () -> order.findViewById(R.id.address_ll).getVisibility() == View.VISIBLE);
        // The new address is row 0 of the order's address list. Choosing it fills the panel, where
        // the region parts are joined without commas and followed by the street.
        row(order.findViewById(R.id.recyclerView), 0).performClick();
        assertEquals("收货人 : 王五", text(order, R.id.name));
        assertEquals("上海市上海市浦东新区世纪大道100号", text(order, R.id.detailAddress));
    }

    /**
     * Accepts only a PopEnterPassword that is showing, since another popup, such as the spec or
     * region picker, could also be the latest. The wait covers the keypad appearing after an
     * asynchronous step.
     */
    static PopupWindow keypad() {
        PopupWindow[] keypad = new PopupWindow[1];
        waitUntil("the keypad", () -> (keypad[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow())
                instanceof PopEnterPassword && keypad[0].isShowing());
        return keypad[0];
    }

    /**
     * Clicks the radio button for a tab, then waits for that tab's list to hold at least one row.
     */
    static RecyclerView orders(Ac_My_Order hub, int radio, int list) {
        click(hub, radio);
        RecyclerView rows = hub.findViewById(list);
        waitUntil("orders", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    /** A pending points order is paid from its row in the orders hub, which then shows it paid. */
    @Test
    public void payPendingPointsOrderFromOrders() {
        login();
        Ac_SureOrder order = confirm(331, "2", 33);
        click(order, R.id.payNow);
        // Dismissing the keypad without typing leaves the order of sku 331 unpaid, so the hub
        // lists it as 待支付.
        keypad().dismiss();
        Ac_My_Order hub = launch(Ac_My_Order.class);
        RecyclerView rows = orders(hub, R.id.btn_integral_exchange, R.id.rcv_integral);
        assertEquals("待支付", ((TextView) row(rows, 0).findViewById(R.id.tv_state)).getText().toString());
        row(rows, 0).findViewById(R.id.ll_details).performClick();
        Ac_IntegralChange_Order_detail_pay pay = follow(hub, Ac_IntegralChange_Order_detail_pay.class);
        assertEquals("x2", text(pay, R.id.tv_integrla_mum));
        // The pay screen shows count x2 with a total of 178.00 points.
        assertEquals("178.00", text(pay, R.id.tv_integrlachange_pay_bottom_integral));
        click(pay, R.id.tv_integrla_payNow);
        typePassword(TRADE_PASSWORD);
        Ac_PayResult_Service result = follow(pay, Ac_PayResult_Service.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.paySuccess).getVisibility());
        assertTrue(pay.isFinishing());
        // The hub launched earlier updates the row without another click. The row is looked up
        // again on each check because reloading can rebind or replace the holder.
        waitUntil("the paid row", () -> ((TextView) row(rows, 0).findViewById(R.id.tv_state)).getText().toString().equals("待发货"));
    }

    /** A shipped points order shows its details and copies its waybill number. */
    @Test
    public void shippedPointsOrderDetailsCopyWaybill() {
        login();
        Ac_My_Order hub = launch(Ac_My_Order.class);
        RecyclerView rows = orders(hub, R.id.btn_integral_exchange, R.id.rcv_integral);
        Intent details = null;
        // Clicks rows in order and reads each started intent until the bean's order id is 901. If
        // no row has that id, row times out past the end of the list and fails the test.
        for (int i = 0; details == null; i++) {
            row(rows, i).findViewById(R.id.ll_details).performClick();
            Intent next = nextStarted(hub);
            if (((IntegralChangeBean) next.getSerializableExtra("integralChangeBean")).getOrderId() == 901) details = next;
        }
        // A shipped order opens Ac_Integral_Change_Order_Details, not the pay screen used for a
        // pending order.
        assertEquals(Ac_Integral_Change_Order_Details.class.getName(), details.getComponent().getClassName());
        Ac_Integral_Change_Order_Details screen = launch(Ac_Integral_Change_Order_Details.class, details);
        assertEquals("待收货", text(screen, R.id.tv_title_details));
        click(screen, R.id.tv_fz);
        waitForToast("已复制到粘贴板");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1000000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The orders hub's radio buttons and pager follow each other, and each refresh broadcast reloads its page. */
    @Test
    public void ordersHubPagesAndRefreshes() {
        login();
        Ac_My_Order hub = launch(Ac_My_Order.class);
        assertEquals("我的订单", text(hub, R.id.tv_title));
        ViewPager pager = hub.findViewById(R.id.vp_order);
        RadioGroup radios = hub.findViewById(R.id.radioGroup_order);
        int[] buttons = {R.id.btn_buy_car, R.id.btn_service_card, R.id.btn_integral_exchange};
        int[] lists = {R.id.rcv_buy_car, R.id.rcv_service_order, R.id.rcv_integral};
        String[] actions = {"refreshOrder", "serviceCardPay", "integralPay"};
        // The loop visits the tabs from last to first and checks that the pager follows the radio
        // button each time.
        for (int i = 2; i >= 0; i--) {
            RecyclerView rows = orders(hub, buttons[i], lists[i]);
            assertEquals(i, pager.getCurrentItem());
            int[] reloads = new int[1];
            // The observer is registered only after the list has loaded, so only a reload caused
            // by the broadcast raises the counter.
            rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    reloads[0]++;
                }
            });
            // Each action string is paired with the page at the same index, and only that page's
            // list is expected to reload.
            hub.sendBroadcast(new Intent(actions[i]));
            waitUntil(actions[i], () -> reloads[0] > 0);
        }
        // The other direction: a pager change must check the matching radio button and recolor the
        // labels, orange for the selected one and dark grey for the others.
        pager.setCurrentItem(1);
        idle();
        assertEquals(R.id.btn_service_card, radios.getCheckedRadioButtonId());
        assertEquals(0xFFFF6600, ((RadioButton) hub.findViewById(R.id.btn_service_card)).getCurrentTextColor());
        assertEquals(0xFF333333, ((RadioButton) hub.findViewById(R.id.btn_buy_car)).getCurrentTextColor());
    }
}
