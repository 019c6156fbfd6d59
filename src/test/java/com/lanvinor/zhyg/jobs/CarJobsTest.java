/*
 * Drives the car browsing, store choice, visit booking and car payment screens against the
 * harness's backend, whose car list holds four cars. The helpers share one pattern: open a screen,
 * wait for its data, lay out lists or popups so their rows exist, then find a row by the text of
 * one view. Popups are read as the application shadow's latest popup window, so each step reads
 * its popup before another one opens. Screens are linked by hand: the started intent is launched,
 * and results are relayed with receiveResult.
 */
package com.lanvinor.zhyg.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.view.ui.activity.Ac_CitySelecter;
import com.lanvinor.zhyg.view.ui.activity.Ac_Login;
import com.lanvinor.zhyg.view.ui.activity.Ac_MakeUp_Difference;
import com.lanvinor.zhyg.view.ui.activity.Ac_Main;
import com.lanvinor.zhyg.view.ui.activity.Ac_My_Order;
import com.lanvinor.zhyg.view.ui.activity.Ac_My_Order_Result;
import com.lanvinor.zhyg.view.ui.activity.Ac_OfflinePay;
import com.lanvinor.zhyg.view.ui.activity.Ac_OrderCar;
import com.lanvinor.zhyg.view.ui.activity.Ac_OrderCarPay;
import com.lanvinor.zhyg.view.ui.activity.Ac_OrderCarPay_Result;
import com.lanvinor.zhyg.view.ui.activity.Ac_Order_Pay_Result;
import com.lanvinor.zhyg.view.ui.activity.Ac_Pay_Success;
import com.lanvinor.zhyg.view.ui.activity.Ac_Payment_Voucher;
import com.lanvinor.zhyg.view.ui.activity.Ac_Select_Store;
import com.lanvinor.zhyg.view.ui.activity.Ac_SubscribeList;
import com.lanvinor.zhyg.view.ui.activity.Ac_WisDomCarDetail;
import com.lanvinor.zhyg.view.ui.activity.Ac_WisdomCarList;
import com.lanvinor.zhyg.view.weidget.city.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Cars, stores, store visits and car orders. */
public class CarJobsTest extends JobHarness {

    /** Choosing a brand in the cars tab opens the car list with that brand's cars. */
    @Test
    public void brandOpensCarListOfThatBrand() {
        Ac_Main cars = carsTab();
        click(cars, R.id.rl_brand);
        // The brand popup lists four brands, and tapping 丰田 filters the list down to that brand's
        // single car.
        RecyclerView brands = popup().findViewById(R.id.brand_recyclerView);
        assertEquals(4, brands.getAdapter().getItemCount());
        rowWith(brands, R.id.brand_name, "丰田").performClick();
        Ac_WisdomCarList list = follow(cars, Ac_WisdomCarList.class);
        assertEquals("丰田", text(list, R.id.tv_brand));
        assertEquals("[丰田凯美瑞]", names(list));
    }

    /** Screening by car type counts and lists the matches; sorting lists cars by price. */
    @Test
    public void screeningAndSortOpenFilteredLists() {
        Ac_Main cars = carsTab();
        click(cars, R.id.rl_screening);
        View screening = popup();
        // The screening popup is given time to settle before a type row is tapped.
        settle();
        rowWith(screening.findViewById(R.id.models_recyclerView), R.id.models_name, "SUV").performClick();
        // The match count arrives after the tap, so the test waits for its label instead of
        // reading it at once.
        waitUntil("count", () -> "查看1条车源".equals(((TextView) screening.findViewById(R.id.screen_ok_context)).getText().toString()));
        screening.findViewById(R.id.screen_ok).performClick();
        Ac_WisdomCarList suv = follow(cars, Ac_WisdomCarList.class);
        assertEquals("SUV", text(suv, R.id.tv_screening));
        assertEquals("[比亚迪唐DM]", names(suv));
        suv.finish();
        click(cars, R.id.rl_screening);
        // The screening filter is reset and its popup dismissed, so the sorted list that follows
        // is not limited to SUVs.
        popup().findViewById(R.id.screen_reset).performClick();
        latestPopup().dismiss();
        click(cars, R.id.rl_sorting);
        popup().findViewById(R.id.linearLayout_low_high).performClick();
        Ac_WisdomCarList sorted = follow(cars, Ac_WisdomCarList.class);
        assertEquals("从低到高", text(sorted, R.id.tv_sorting));
        // Low to high puts all four cars in ascending price order.
        assertEquals("[大众朗逸, 大众途安L, 丰田凯美瑞, 比亚迪唐DM]", names(sorted));
    }

    /** Searching by keyword lists the matching cars; a blank keyword is refused. */
    @Test
    public void searchCarsByKeyword() {
        Ac_Main cars = carsTab();
        click(cars, R.id.search_car);
        Ac_WisdomCarList search = follow(cars, Ac_WisdomCarList.class);
        EditText box = search.findViewById(R.id.search_start);
        // The editor action is sent straight to the box, as the keyboard's search key would send
        // it. An empty box is refused with a toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast("请输入您要查询的车名称");
        box.setText("凯美瑞");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("[丰田凯美瑞]", names(search));
    }

    /** Car details show info, colours, specs, pictures and the store nearest to the phone. */
    @Test
    public void carDetailsShowInfoPicturesAndNearestStore() {
        Ac_WisDomCarDetail detail = detail(1);
        assertEquals("紧凑汽车", text(detail, R.id.carType));
        assertEquals("6挡手自一体", text(detail, R.id.gear));
        assertEquals("白", text(detail, R.id.colourNames));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.figuration_recyclerView)).getAdapter().getItemCount());
        rowWith(detail.findViewById(R.id.specsRecyclerView), R.id.specs_name, "定速巡航").performClick();
        // Tapping a spec row opens a popup web view whose content is loaded from data rather than
        // from a URL.
        WebView spec = popup().findViewById(R.id.pop_webView);
        assertTrue(shadowOf(spec).getLastLoadDataWithBaseURL().data.contains("保持设定车速"));
        // The banner's first child is its ViewPager. The pictures arrive later, so the pager
        // adapter is polled until it holds two.
        ViewPager pics = (ViewPager) ((ConvenientBanner<?>) detail.findViewById(R.id.wisdomcar_banner)).getChildAt(0);
        waitUntil("pictures", () -> pics.getAdapter() != null && pics.getAdapter().getCount() == 2);
        // With the phone placed by detail(), the nearest store's address and phone fill the store
        // block.
        assertEquals("杭州市滨江区江南大道2号", text(detail, R.id.address));
        assertEquals("0571-88000002", text(detail, R.id.contactMobile));
    }

    /** All stores, then a city's stores, and the chosen store replaces the nearest one. */
    @Test
    public void chooseStoreByCity() {
        Ac_WisDomCarDetail detail = detail(1);
        click(detail, R.id.allShop);
        Intent toStores = nextStarted(detail);
        Ac_Select_Store stores = launch(Ac_Select_Store.class, toStores);
        waitUntil("stores", () -> "共3家门店".equals(text(stores, R.id.storeCount)));
        click(stores, R.id.select_address);
        Intent toCities = nextStarted(stores);
        Ac_CitySelecter cities = launch(Ac_CitySelecter.class, toCities);
        ListView cityList = cities.findViewById(R.id.city_list);
        // The city list is scanned by item value, and the matching position is clicked through the
        // ListView, as a tap on that row would do.
        for (int i = 0; i < cityList.getCount(); i++) {
            if ("上海市".equals(cityList.getItemAtPosition(i))) {
                cityList.performItemClick(null, i, i);
            }
        }
        // Results go back by hand: first from the city list to the store list, then from the store
        // list to the car details.
        shadowOf(stores).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        waitUntil("Shanghai stores", () -> "共1家门店".equals(text(stores, R.id.storeCount)));
        // Tapping a store's select area finishes the store list with that store as its result.
        rowWith(stores.findViewById(R.id.rv), R.id.storeName, "浦东店").findViewById(R.id.layout_ivSelect).performClick();
        assertTrue(stores.isFinishing());
        shadowOf(detail).receiveResult(toStores, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        assertEquals("浦东店", text(detail, R.id.storeName));
        // No map app is installed in the test environment, so the map button ends in a toast.
        click(detail, R.id.check_map);
        waitForToast("抱歉,您手机里未安装高德或百度地图应用");
    }

    /** Booking a store visit opens the result, and my appointments list the booking. */
    @Test
    public void bookStoreVisitAndSeeIt() {
        login();
        Ac_WisDomCarDetail detail = detail(1);
        click(detail, R.id.order_car);
        Ac_OrderCar order = follow(detail, Ac_OrderCar.class);
        assertEquals("滨江店", text(order, R.id.storeName));
        type(order, R.id.name, "李雷");
        type(order, R.id.phone, "13900000002");
        // pickDate with 0 keeps the year wheel where it opened.
        pickDate(order, 0);
        click(order, R.id.ok_order);
        Ac_My_Order_Result result = follow(order, Ac_My_Order_Result.class);
        click(result, R.id.subscribe_list);
        Ac_SubscribeList list = follow(result, Ac_SubscribeList.class);
        // The booking is found in the appointments list by today's date, in yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("appointments", () -> rows.getAdapter().getItemCount() > 0);
        View row = rowWith(rows, R.id.reservationTime, today);
        assertEquals("滨江店", ((TextView) row.findViewById(R.id.storeName)).getText().toString());
    }

    /** The booking form checks its fields in order before it asks for a store. */
    @Test
    public void bookingChecksFieldsInOrder() {
        // Only the car id is set; the fields are refused one by one before any store is asked for.
        WisdomCarBean car = new WisdomCarBean();
        car.setCarId(1);
        Ac_OrderCar order = launch(Ac_OrderCar.class, new Intent().putExtra("wisdomCarBean", car));
        click(order, R.id.ok_order);
        waitForToast("请输入您的姓名");
        type(order, R.id.name, "李雷");
        click(order, R.id.ok_order);
        waitForToast("请输入您的手机号码");
        type(order, R.id.phone, "1390000");
        click(order, R.id.ok_order);
        waitForToast("请输入您正确的手机号码");
        type(order, R.id.phone, "13900000002");
        click(order, R.id.ok_order);
        waitForToast("请您选择到店时间");
        // Moving the year back one gives a time in the past, which is refused. Going back to the
        // current year passes, leaving only the missing store.
        pickDate(order, 1);
        click(order, R.id.ok_order);
        waitForToast("您选择的时间需当前时间之后");
        pickDate(order, 0);
        click(order, R.id.ok_order);
        waitForToast("请您选择要预约的门店");
    }

    /** A car deposit paid from the balance with the trade password gives a deposit coupon. */
    @Test
    public void payDepositFromBalance() {
        login();
        Ac_WisDomCarDetail detail = detail(4);
        click(detail, R.id.offline_pay);
        Ac_OrderCarPay pay = follow(detail, Ac_OrderCarPay.class);
        choosePayment(pay, R.id.ll_yue);
        // The keypad popup takes the trade password that confirms a balance payment.
        keypad(TRADE_PASSWORD);
        Ac_OrderCarPay_Result result = follow(pay, Ac_OrderCarPay_Result.class);
        assertEquals("支付成功", text(result, R.id.result));
        waitUntil("coupon", () -> "5000.00元定金券".equals(text(result, R.id.coups_money)));
        // The coupon number is three groups of four digits, separated by two spaces.
        assertTrue(text(result, R.id.coups_number).matches("\\d{4}  \\d{4}  \\d{4}"));
    }

    /** Login gate, no pay method, a wrong trade password, and Alipay answering unpaid. */
    @Test
    public void depositPaymentRefusals() {
        Ac_WisDomCarDetail detail = detail(4);
        click(detail, R.id.offline_pay);
        // Without a login, the pay button only starts the login screen.
        assertEquals(Ac_Login.class.getName(), nextStarted(detail).getComponent().getClassName());
        login();
        click(detail, R.id.offline_pay);
        Ac_OrderCarPay pay = follow(detail, Ac_OrderCarPay.class);
        click(pay, R.id.tv_now_pay);
        View methods = popup();
        // Confirming before any method is chosen is refused.
        methods.findViewById(R.id.tv_sure).performClick();
        waitForToast("请选择支付方式");
        methods.findViewById(R.id.ll_yue).performClick();
        methods.findViewById(R.id.tv_sure).performClick();
        keypad("000000");
        waitForToast("交易密码错误");
        // The keypad popup is closed before the next method is chosen.
        latestPopup().dismiss();
        choosePayment(pay, R.id.ll_zfb);
        waitForToast("支付失败");
        // No result screen is started after the failed payments.
        assertTrue(shadowOf(pay).getNextStartedActivity() == null);
    }

    /**
     * For a new member: Allinpay after a cancelled Alipay registers the member and signs the car order;
     * 银联 with a bind id goes to the UnionPay gateway, not the balance.
     */
    @Test
    public void payDepositByAllinpayOrUnionPay() throws IOException {
        String phone = newMember();
        login(phone, "abc12345");
        Ac_WisDomCarDetail detail = detail(4);
        click(detail, R.id.offline_pay);
        Ac_OrderCarPay pay = follow(detail, Ac_OrderCarPay.class);
        choosePayment(pay, R.id.ll_zfb);
        waitForToast("支付失败");
        // After the first method answers unpaid, the ll_tl1 row is chosen and the flow is handed
        // to MoneyJobsTest.allinpayReturns.
        choosePayment(pay, R.id.ll_tl1);
        MoneyJobsTest.allinpayReturns(pay);
        waitForToast("支付失败！");
        login(phone, "abc12345"); // the stored user now has the bind id that the Allinpay registration gave
        choosePayment(pay, R.id.ll_yl);
        keypad(TRADE_PASSWORD);
        // The ll_yl row asks for the trade password, then reports its payment as unfinished, and
        // no result screen opens.
        waitForToast("银联支付未完成");
        assertTrue(shadowOf(pay).getNextStartedActivity() == null);
    }

    /** Uploading the purchase invoice of a car order puts it under review. */
    @Test
    public void uploadPurchaseInvoice() throws Exception {
        login();
        Ac_My_Order orders = myOrders();
        // The order row's buy area opens the screen for the order's state; for this car that is
        // the voucher upload.
        orderRow(orders, "比亚迪唐DM").findViewById(R.id.ll_buy_car).performClick();
        Ac_Payment_Voucher voucher = follow(orders, Ac_Payment_Voucher.class);
        assertEquals("上传购车发票", text(voucher, R.id.tv_jfpz_title));
        click(voucher, R.id.btn_hs);
        // Submitting with no picture is refused.
        waitForToast("请上传凭证");
        click(voucher, R.id.iv_voucher_pic);
        pickPhoto(voucher, 60, 40);
        click(voucher, R.id.btn_hs);
        waitUntil("under review", () -> "发票审核中，需要1-3个工作日".equals(text(voucher, R.id.btn_hs)));
    }

    /** A price difference by 银联 goes to the UnionPay gateway; from the balance it is paid. */
    @Test
    public void payPriceDifference() {
        login();
        // A card is bound between two logins, so the session the order screens use is one made
        // after the binding.
        MoneyJobsTest.bindCard();
        login();
        Ac_My_Order orders = myOrders();
        orderRow(orders, "大众朗逸").findViewById(R.id.ll_buy_car).performClick();
        Ac_MakeUp_Difference diff = follow(orders, Ac_MakeUp_Difference.class);
        // The difference amount is loaded after the screen opens, so its label is polled.
        waitUntil("difference", () -> "补差价 ¥ 1200.00".equals(text(diff, R.id.fdcj)));
        choosePayment(diff, R.id.ll_yl);
        keypad(TRADE_PASSWORD);
        waitForToast("银联支付未完成");
        // The same screen stays open after the unfinished payment and can be paid again from the
        // balance.
        choosePayment(diff, R.id.ll_yue);
        keypad(TRADE_PASSWORD);
        Ac_Order_Pay_Result result = follow(diff, Ac_Order_Pay_Result.class);
        assertEquals("支付成功", text(result, R.id.result));
    }

    /** A paid deposit order shows its state; its refund request moves it to refund review. */
    @Test
    public void followOrderAndRequestRefund() {
        login();
        Ac_My_Order orders = myOrders();
        orderRow(orders, "丰田凯美瑞").findViewById(R.id.ll_buy_car).performClick();
        Ac_Pay_Success paid = follow(orders, Ac_Pay_Success.class);
        assertEquals("定金已支付(待审核)", text(paid, R.id.tv_details));
        waitUntil("order details", () -> "￥ 8000.00".equals(text(paid, R.id.tv_pzgcdj)));
        orderRow(orders, "丰田凯美瑞").findViewById(R.id.tv_buy_car_tk).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitForToast("退款申请已提交");
        // Once the list reloads, that row's refund button is gone, and opening the order shows the
        // refund review state.
        waitUntil("list reloaded", () -> orderRow(orders, "丰田凯美瑞").findViewById(R.id.tv_buy_car_tk).getVisibility() == View.GONE);
        orderRow(orders, "丰田凯美瑞").findViewById(R.id.ll_buy_car).performClick();
        assertEquals("退款审核", text(follow(orders, Ac_Pay_Success.class), R.id.tv_details));
    }

    /** The offline order confirmation creates the car order and opens its deposit voucher upload, which sends the voucher. */
    @Test
    public void offlineOrderOpensDepositVoucher() throws Exception {
        login();
        Ac_WisDomCarDetail detail = detail(4);
        click(detail, R.id.offline_pay);
        Intent shown = nextStarted(detail);
        // A fresh intent carries only the car and store extras, taken from the intent the details
        // screen started.
        Ac_OfflinePay offline = launch(Ac_OfflinePay.class, new Intent()
                .putExtra("WisdomCarBean", shown.getSerializableExtra("WisdomCarBean"))
                .putExtra("storeBean", shown.getSerializableExtra("storeBean")));
        assertEquals("20181.4T280TSI 自动舒雅版", text(offline, R.id.detail_name));
        click(offline, R.id.tv_now_pay);
        Ac_Payment_Voucher voucher = follow(offline, Ac_Payment_Voucher.class);
        // The voucher screen is opened with flag 1, and the offline screen finishes.
        assertEquals("1", voucher.getIntent().getStringExtra("flag"));
        assertTrue(offline.isFinishing());
        waitUntil("order details", () -> "购车发票价 138000.00 x ".equals(text(voucher, R.id.gcfbj_x)));
        click(voucher, R.id.iv_voucher_pic);
        pickPhoto(voucher, 60, 40);
        click(voucher, R.id.btn_hs);
        // Sending the voucher sets RESULT_OK on the voucher screen.
        waitUntil("voucher sent", () -> shadowOf(voucher).getResultCode() == Activity.RESULT_OK);
    }

    private static Ac_Main carsTab() {
        // position 1 opens the main screen on its cars tab. The wait covers both the four-car list
        // and the brand list cached in the BrandBean preferences.
        Ac_Main main = launch(Ac_Main.class, new Intent().putExtra("position", 1));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitUntil("cars and brands", () -> list.getAdapter().getItemCount() == 4
                && RuntimeEnvironment.getApplication().getSharedPreferences("BrandBean", 0).contains("BrandBean"));
        return main;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View popup() {
        // Polls until the most recent popup window is showing, then lays out its content so its
        // child views can be found and clicked.
        waitUntil("a popup", () -> latestPopup() != null && latestPopup().isShowing());
        View content = latestPopup().getContentView();
        HomeJobsTest.layout(content);
        return content;
    }

    private static View rowWith(RecyclerView list, int id, String text) {
        HomeJobsTest.layout(list);
        // Only rows that are currently laid out as children are scanned, so the wanted row must
        // fit inside the laid-out list.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // fail throws, so the null return is never reached.
        fail("no row " + text);
        return null;
    }

    private static String names(Ac_WisdomCarList list) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("car list", () -> rows.getAdapter().getItemCount() > 0);
        HomeJobsTest.layout(rows);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.brandName)).getText().toString());
        }
        // Returns the visible brand names in list order, in the form [a, b].
        return names.toString();
    }

    /** Opens a car's details the way a list row does, with the phone near the 滨江 store. */
    private static Ac_WisDomCarDetail detail(long carId) {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted and a last known GPS position is set, so the screen can
        // pick the store nearest to that point.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2);
        here.setLongitude(120.2);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        WisdomCarBean car = new WisdomCarBean();
        car.setCarId(carId);
        Ac_WisDomCarDetail detail = launch(Ac_WisDomCarDetail.class, new Intent().putExtra("WisdomCarBean", car));
        // Waits for both the car info and the nearest store, 滨江店, before returning.
        waitUntil("car details and store", () -> text(detail, R.id.carType).length() > 0 && "滨江店".equals(text(detail, R.id.storeName)));
        return detail;
    }

    private static void pickDate(Ac_OrderCar order, int yearsBack) {
        click(order, R.id.time);
        View picker = popup();
        WheelView year = picker.findViewById(R.id.year);
        // yearsBack shifts the year wheel from where it opened: 0 leaves it there and 1 moves it
        // one item back.
        year.setCurrentItem(year.getCurrentItem() - yearsBack);
        picker.findViewById(R.id.sure_time).performClick();
    }

    /** Waits out the pay button's 1.5 s lock, then picks a method in the pay popup. */
    private static void choosePayment(Activity pay, int row) {
        // Advancing the main looper clock by 1.5 s lets the pay button's lock run out before the
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MoneyJobsTest.choosePayment(pay, R.id.tv_now_pay, row);
    }

    private static void keypad(String password) {
        // The key tagged 1 is awaited as the sign that the keypad is in place. Each character is
        // then tapped through the view whose tag equals it.
        waitUntil("keypad", () -> latestPopup().getContentView().findViewWithTag("1") != null);
        View keys = latestPopup().getContentView();
        for (char c : password.toCharArray()) {
            keys.findViewWithTag(String.valueOf(c)).performClick();
        }
    }

    private static Ac_My_Order myOrders() {
        Ac_My_Order orders = launch(Ac_My_Order.class);
        RecyclerView rows = orders.findViewById(R.id.rcv_buy_car);
        // The adapter is null-checked before its count is read, because it may not be set yet when
        // the screen opens.
        waitUntil("car orders", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return orders;
    }

    private static View orderRow(Activity orders, String car) {
        // Order rows are told apart by the car name shown in brandName1.
        return rowWith(orders.findViewById(R.id.rcv_buy_car), R.id.brandName1, car);
    }
}
