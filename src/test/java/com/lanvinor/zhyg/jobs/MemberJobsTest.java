/*
 * Drives the membership, partner-application and shop-application flows end to end on Robolectric
 * through the harness helpers. Each test starts an activity, clicks views, follows the activity
 * that starts next, and waits for toasts or view states. A sign-in runs before every test. The
 * name-ascending order fixes which test runs first, so later tests may see the member level and
 * applications that earlier ones left on the backend. becomeMember switches the Alipay result and
 * the gateway to paid only for its own purchase, then restores the unpaid defaults that the
 * failure paths in buyMembership and partnerApplication expect.
 */
package com.lanvinor.zhyg.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ToggleButton;

import com.alipay.sdk.app.PayTask;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.view.ui.activity.*;
import com.lanvinor.zhyg.view.ui.fragment.Frag_Mine;
import com.lanvinor.zhyg.view.weidget.pay.PasswordView;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import static com.lanvinor.zhyg.jobs.MoneyJobsTest.allinpayReturns;
import static com.lanvinor.zhyg.jobs.MoneyJobsTest.choice;
import static com.lanvinor.zhyg.jobs.MoneyJobsTest.pickPayment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership, partner application, shop application, agreement pages, payment result. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MemberJobsTest extends JobHarness {

    @Before
    public void signIn() {
        // Runs before each test so UserPref holds a member that the screens and the assertions can
        // read.
        login();
    }

    /** Tab 3 "upgrade" → buy membership: Allinpay (registers first) answers unpaid; paid through Alipay (set paid by the test) → success; level 2. */
    @Test
    public void buyMembership() {
        Ac_Main main = launch(Ac_Main.class);
        Frag_Mine mine = mineTab(main);
        // A fresh member starts at level 1, and the purchase below should raise it to 2.
        assertEquals(1, UserPref.getMember().getMemberLevelId());
        mine.getView().findViewById(R.id.upTo).performClick();
        Ac_PayMember tl = follow(main, Ac_PayMember.class);
        click(tl, R.id.paynow);
        // Allinpay is the ll_tl1 choice, and allinpayReturns hands control back to the pay screen,
        // which reports the failure toast because the gateway is still unpaid.
        pickPayment(R.id.ll_tl1);
        allinpayReturns(tl);
        waitForToast("支付失败！");
        // The Allinpay attempt binds the account first, so the bind id is non-empty even though
        // the payment failed.
        assertTrue(UserPref.getMember().getIsBindId().length() > 0);
        Ac_Order_Pay_Result result = becomeMember(main, mine);
        assertEquals("支付成功", text(result, R.id.result));
        // Level 2 must also reveal the open-shop entry, which shopApplication later clicks.
        waitUntil("level 2", () -> UserPref.getMember().getMemberLevelId() == 2
                && mine.getView().findViewById(R.id.kaidian).getVisibility() == View.VISIBLE);
    }

    /** Partner application: invoice upload (yes), declared car price (no), agreement and signing, pay, offline voucher. */
    @Test
    public void partnerApplication() throws IOException {
        Ac_White_Integration_Help help = launch(Ac_White_Integration_Help.class);
        click(help, R.id.go_submit_invoice);
        Ac_ApplayPartner chooser = follow(help, Ac_ApplayPartner.class);
        click(chooser, R.id.yes);
        Ac_ApplayPartnerYes yes = follow(chooser, Ac_ApplayPartnerYes.class);
        click(yes, R.id.submit);
        // Submitting before an image is picked is rejected with the upload-invoice toast.
        waitForToast("请上传发票");
        click(yes, R.id.img);
        // pickPhoto supplies a 60 by 40 image as the chosen invoice.
        pickPhoto(yes, 60, 40);
        click(yes, R.id.submit);
        waitUntil("audit step", () -> yes.findViewById(R.id.audit).getVisibility() == View.VISIBLE);
        // With an invoice on file, the help screen skips the yes/no chooser and opens the yes
        // screen at its agreement step.
        click(help, R.id.go_submit_invoice);
        Ac_ApplayPartnerYes again = follow(help, Ac_ApplayPartnerYes.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.aggrement).getVisibility());
        click(again, R.id.back_first);
        Ac_ApplayPartner back = follow(again, Ac_ApplayPartner.class);
        click(back, R.id.no);
        Ac_ApplayPartnerNo no = follow(back, Ac_ApplayPartnerNo.class);
        // Each pair is a typed price and the toast it must raise: an empty price, then 999, which
        // is below the 1000 minimum.
        for (String[] c : new String[][]{{"", "请输入价格"}, {"999", "车价不能小于1000或大于1000万"}}) {
            type(no, R.id.et_price, c[0]);
            click(no, R.id.next);
            waitForToast(c[1]);
        }
        type(no, R.id.et_price, "50000");
        click(no, R.id.next);
        waitUntil("agreement step", () -> no.findViewById(R.id.aggrement).getVisibility() == View.VISIBLE);
        assertTrue(shadowOf((WebView) no.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("hhrxy.html"));
        click(no, R.id.agree);
        // A 50000 price should give a 5000.00 payment, a tenth of the declared price, while the
        // naked-car line echoes 50000.00.
        waitUntil("pay step", () -> text(no, R.id.money_bottom).equals("5000.00元"));
        assertEquals("50000.00元", text(no, R.id.nakedCar));
        click(no, R.id.paynow);
        // The balance option must be selectable before any choice is made.
        assertTrue(choice(R.id.ll_yue).isEnabled());
        // Alipay fails here because this test leaves the Alipay result and the gateway unpaid.
        pickPayment(R.id.ll_zfb);
        waitForToast("支付失败");
        click(no, R.id.paynow);
        pickPayment(R.id.ll_yue);
        ((PasswordView) choice(R.id.pwd_view)).getForgrtPassword().performClick();
        // Choosing balance shows a password view, and its forgot-password link must start the
        // trade-password reset screen.
        assertEquals(Ac_ResetTradPwd.class.getName(), nextStarted(no).getComponent().getClassName());
        click(no, R.id.paynow);
        // The offline choice leads to the voucher upload screen rather than to a payment result.
        pickPayment(R.id.ll_xx);
        Ac_partnerPingZheng voucher = follow(no, Ac_partnerPingZheng.class);
        click(voucher, R.id.submit);
        waitForToast("请上传凭证");
        click(voucher, R.id.iv_image);
        pickPhoto(voucher, 60, 40);
        click(voucher, R.id.submit);
        waitUntil("voucher in review", () -> text(voucher, R.id.tv_state_pv).equals("凭证审核中，需要1-3个工作日"));
        // The voucher screen sets RESULT_OK once the upload is accepted.
        assertEquals(Activity.RESULT_OK, shadowOf(voucher).getResultCode());
        // Reopening from help now lands directly on the voucher screen, whose submit button shows
        // the review message.
        click(help, R.id.go_submit_invoice);
        assertEquals("凭证审核中，需要1-3个工作日", text(follow(help, Ac_partnerPingZheng.class), R.id.submit));
    }

    /** Tab 3 "open a shop" (member level 2): checks in order, shop property, agreements, submit → in review. */
    @Test
    public void shopApplication() {
        Ac_Main main = launch(Ac_Main.class);
        Frag_Mine mine = mineTab(main);
        // Tests run in name order, so buyMembership has normally upgraded the member already; this
        // branch upgrades only a member still at level 1.
        if (UserPref.getMember().getMemberLevelId() == 1) {
            becomeMember(main, mine);
            waitUntil("level 2", () -> UserPref.getMember().getMemberLevelId() == 2);
        }
        mine.getView().findViewById(R.id.kaidian).performClick();
        Ac_Apply_Shop shop = follow(main, Ac_Apply_Shop.class);
        // The phone field is prefilled with the login number, so it is cleared to make the phone
        // check fire.
        assertEquals(PHONE, text(shop, R.id.et_apply_phone));
        type(shop, R.id.et_apply_phone, "");
        ((ToggleButton) shop.findViewById(R.id.TooBtn_open)).setChecked(false);
        // Each step holds the toast expected for the first empty field, that field's id name, and
        // the value typed to pass it; the agreement toggle was switched off, so the last check is
        // the agreement.
        String[][] steps = {{"请输入姓名", "et_apply_name", "诚信车品"}, {"请输入手机号", "et_apply_phone", PHONE},
                {"请输入经营范围", "et_business_scope", "汽车用品"}};
        for (String[] step : steps) {
            click(shop, R.id.tv_apply);
            waitForToast(step[0]);
            // The steps hold view ids as names, so each id is resolved at runtime through
            // getIdentifier.
            type(shop, shop.getResources().getIdentifier(step[1], "id", shop.getPackageName()), step[2]);
        }
        click(shop, R.id.tv_apply);
        waitForToast("您未同意协议");
        ((ToggleButton) shop.findViewById(R.id.TooBtn_open)).setChecked(true);
        click(shop, R.id.ll_shop_property);
        // The property screen is started for a result, so its intent is launched by hand, and its
        // result code and data are fed back to the shop screen, which should then show 个人.
        Intent pick = nextStarted(shop);
        Ac_Shop_Property property = launch(Ac_Shop_Property.class, pick);
        click(property, R.id.ll_gr);
        shadowOf(shop).receiveResult(pick, shadowOf(property).getResultCode(), shadowOf(property).getResultIntent());
        assertEquals("个人", text(shop, R.id.tv_property));
        click(shop, R.id.tv_xieyi);
        // The two agreement links open the web page with from values 3 and 5, the rzxy and shxy
        // entries checked in agreementPagesLoad.
        assertEquals(3, nextStarted(shop).getIntExtra("from", 0));
        click(shop, R.id.tv_xieyi1);
        assertEquals(5, nextStarted(shop).getIntExtra("from", 0));
        click(shop, R.id.tv_apply);
        waitForToast("申请成功");
        assertTrue(shop.isFinishing());
        // A seller flag of 2 marks the application as under review, and clicking the shop entry
        // again then only shows the review toast.
        waitUntil("in review", () -> UserPref.getMember().getIsSeller() == 2);
        mine.getView().findViewById(R.id.kaidian).performClick();
        waitForToast("您的信息正在审核中");
    }

    /** Agreement and intro pages load for every "from" value the app sends. */
    @Test
    public void agreementPagesLoad() throws IOException {
        Ac_Webview intro = launch(Ac_Webview.class, new Intent().putExtra("from", 1));
        WebView introView = intro.findViewById(R.id.webView);
        // A from value of 1 loads inline HTML through loadDataWithBaseURL rather than a URL, so it
        // is checked by its content.
        waitUntil("shop intro", () -> shadowOf(introView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(introView).getLastLoadDataWithBaseURL().data.contains("开店"));
        // Indexed by from; the empty entries at 0, 1 and 4 are never read because the loop uses
        // only 2, 3, 5, 6 and 7, so for example from 6 expects imageUrl plus gcfpxy.html.
        String[] pages = {"", "", "zcxy.html", "rzxy.html", "", "shxy.html", "gcfpxy.html", "jfpzxy.html"};
        for (int from : new int[]{2, 3, 5, 6, 7}) {
            Ac_Webview page = launch(Ac_Webview.class, new Intent().putExtra("from", from));
            String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            assertEquals(UrlConstants.imageUrl + pages[from], url);
            // Each page must also exist on the server, checked by a real HTTP request that returns
            // 200.
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }
    }

    /** The payment result screen shows success, or the failure message and data, and closes. */
    @Test
    public void paymentResultTexts() {
        BaseBean failed = new BaseBean();
        // Code 0 makes the result screen take its failure branch.
        failed.setCode(0);
        failed.setMsg("余额不足");
        failed.setData("请充值");
        Ac_Order_Pay_Result result = launch(Ac_Order_Pay_Result.class, new Intent().putExtra("baseBean", failed));
        // The failure text is the prefix, then msg, two spaces, then data.
        assertEquals("支付失败：余额不足  请充值", text(result, R.id.result));
        click(result, R.id.close);
        assertTrue(result.isFinishing());
    }

    /**
     * Opens the mine tab and returns its fragment, found by the tag tab3, once its view exists and
     * the name line shows the member ID.
     */
    private static Frag_Mine mineTab(Ac_Main main) {
        click(main, R.id.tab_mine);
        Frag_Mine mine = (Frag_Mine) main.getSupportFragmentManager().findFragmentByTag("tab3");
        waitUntil("member centre", () -> mine.getView() != null && text(main, R.id.name).contains("ID : "));
        return mine;
    }

    /**
     * Buys membership through Alipay with both the Alipay result and the gateway forced to paid,
     * and returns the result screen. The price must read 398.00 before paying. The finally block
     * restores 6001 and the unpaid gateway even if a step throws, so later steps and tests keep
     * the failing defaults.
     */
    private static Ac_Order_Pay_Result becomeMember(Ac_Main main, Frag_Mine mine) {
        mine.getView().findViewById(R.id.upTo).performClick();
        Ac_PayMember pay = follow(main, Ac_PayMember.class);
        waitUntil("price", () -> text(pay, R.id.money_top).equals("¥398.00"));
        PayTask.testResultStatus = "9000";
        server.setGatewayPaid(true);
        try {
            click(pay, R.id.paynow);
            pickPayment(R.id.ll_zfb);
            return follow(pay, Ac_Order_Pay_Result.class);
        } finally {
            PayTask.testResultStatus = "6001";
            server.setGatewayPaid(false);
        }
    }
}
