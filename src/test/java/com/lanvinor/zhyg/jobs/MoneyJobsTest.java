/*
 * Drives the cash, red-points, white-points and consumption-points screens, top-up, withdrawal,
 * commissions and bank-card binding end to end under Robolectric, signing in before every test.
 * Each test launches a screen, waits with waitUntil for data to load, clicks views, and then
 * either follows the next activity or reads the Intent it started. Robolectric does not hand
 * results between activities by itself, so results are passed back through receiveResult. Popups
 * such as the payment choices and the trade-password keypad are found as the application's latest
 * PopupWindow, and the shared helpers (bindCard, choosePayment, choice, pickPayment,
 * enterPassword, allinpayReturns) are package-visible so other tests can reuse them.
 */
package com.lanvinor.zhyg.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allinpay.appayassistex.APPayResultActivity;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.view.ui.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash and points accounts, top-up, withdrawal, commissions and the bank card. */
public class MoneyJobsTest extends JobHarness {

    /**
     * Runs before each test, so every test starts with a signed-in session.
     */
    @Before
    public void signIn() {
        login();
    }

    /** Cash account shows balance and records, filters them and opens a record's details. */
    @Test
    public void cashAccountFiltersRecordsAndShowsDetails() {
        // The account screen is opened directly with the entranceType extra set to 2, as the other
        // points screens below are.
        Ac_MyCash_Account screen = launch(Ac_MyCash_Account.class, new Intent().putExtra("entranceType", 2));
        RecyclerView list = screen.findViewById(R.id.rcv_cash_account_down);
        // Records load asynchronously, so the test polls; rows() reports 0 until the adapter
        // exists.
        waitUntil("records", () -> rows(list) > 0);
        // The balance text must parse as a double, or this throws NumberFormatException, and it
        // must be positive.
        assertTrue(Double.parseDouble(text(screen, R.id.myAllMoney)) > 0);
        click(screen, R.id.rl_screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_cash_account_screen).getVisibility());
        click(screen, R.id.ll_expend);
        // allAmounts is true on an empty list, so rows() > 0 is checked first.
        waitUntil("expenses only", () -> rows(list) > 0 && allAmounts(list, "-"));
        // The filter panel is opened again before the income choice is made.
        click(screen, R.id.rl_screen);
        click(screen, R.id.ll_income);
        waitUntil("income only", () -> rows(list) > 0 && allAmounts(list, "+"));
        // The amount is read from the list before the click, so it can be compared with the
        // details screen, which shows it without the leading "+" (see the check further down).
        String amount = rowText(list, 0, R.id.tv_cash_account_money);
        clickRow(list, 0);
        Ac_Payment_Details details = follow(screen, Ac_Payment_Details.class);
        assertEquals("入账金额", text(details, R.id.tv_title_detail));
        assertEquals(amount, "+" + text(details, R.id.tv_money_detail));
        assertEquals("充值", text(details, R.id.tv_beizhu_detail));
    }

    /** Top-up: blank amount check; the Alipay, Allinpay (result 1356) and UnionPay stand-ins answer unpaid. */
    @Test
    public void topUpChecksAmountAndReportsPaymentResults() {
        bindCard();
        login();
        Ac_MyCash_Account account = launch(Ac_MyCash_Account.class, new Intent().putExtra("entranceType", 2));
        click(account, R.id.ll_pay);
        Ac_pay pay = follow(account, Ac_pay.class);
        // Submitting with no amount must produce the blank-amount toast before anything else is
        // checked.
        click(pay, R.id.btn_pay_next);
        waitForToast("请输入充值金额");
        type(pay, R.id.et_pay_money, "100");
        click(pay, R.id.btn_pay_next);
        // With the payment method the screen starts with, a 100 top-up ends in the plain failure
        // toast.
        waitForToast("支付失败");
        // Opens the method popup from payType, picks the row and confirms it; the label then shows
        // the chosen method.
        choosePayment(pay, R.id.payType, R.id.ll_tl1);
        assertEquals("通联", text(pay, R.id.tv_pay));
        click(pay, R.id.btn_pay_next);
        // The screen has started the payment activity; its result is handed back so the screen
        // reports the outcome.
        allinpayReturns(pay);
        waitForToast("支付失败！");
        choosePayment(pay, R.id.payType, R.id.ll_yl);
        assertEquals("银联", text(pay, R.id.tv_pay));
        // Picking a method and then closing the popup with iv_close must not change the current
        // choice.
        click(pay, R.id.payType);
        choice(R.id.ll_tl1).performClick();
        popup().getContentView().findViewById(R.id.iv_close).performClick();
        click(pay, R.id.payType);
        // choice() only waits for the row and does not click it, so confirming submits with
        // nothing selected and the screen answers with the "choose a method" toast.
        choice(R.id.ll_tl1);
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
        waitForToast("请选择支付方式");
        // After both aborted attempts the label still shows the earlier choice.
        assertEquals("银联", text(pay, R.id.tv_pay));
        click(pay, R.id.btn_pay_next);
        enterPassword(TRADE_PASSWORD);
        waitForToast("银联支付未完成");
        // An unfinished payment leaves the top-up screen open.
        assertFalse(pay.isFinishing());
    }

    /** Withdraw cash: checks in order, bank card picked from Ac_Bank, fee preview, trade password, result. */
    @Test
    public void withdrawCashToBoundCard() {
        // Makes sure a card exists; bindCard returns at once when one is already shown.
        bindCard();
        Ac_MyCash_Account account = launch(Ac_MyCash_Account.class, new Intent().putExtra("entranceType", 2));
        settle();
        click(account, R.id.withdraw_cash);
        Ac_WithdrawCash screen = follow(account, Ac_WithdrawCash.class);
        type(screen, R.id.withdraw_money, "150");
        click(screen, R.id.btn_next_step);
        // Without a card, the card check comes before any amount check.
        waitForToast("请选择您的提现银行卡");
        click(screen, R.id.select_bank_first);
        Intent pick = nextStarted(screen);
        // In this flow the bank list is started with type 1; the service-card flow starts it with
        // 2.
        assertEquals(1, pick.getIntExtra("type", 0));
        Ac_Bank bank = openBank(pick);
        click(bank, R.id.bank);
        // The bank screen's result intent is delivered to the withdrawal screen by hand, which
        // fills in the bank name and the last four digits.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(bank).getResultIntent());
        assertEquals("招商银行", text(screen, R.id.bank_name));
        assertEquals("尾号 4321", text(screen, R.id.bank_number));
        type(screen, R.id.withdraw_money, ".");
        click(screen, R.id.btn_next_step);
        // A bare "." produces no keypad popup.
        assertFalse(popup() != null && popup().isShowing());
        // The balance is the string extra the account screen passed on when it started this
        // screen.
        double balance = Double.parseDouble(screen.getIntent().getStringExtra("myAllMoney"));
        // Pairs of an amount and its expected toast. The last amount keeps the balance's integer
        // part and adds .999: a balance of 320.5 gives "320.999", just above it.
        for (String[] c : new String[][]{{"50", "提现金额大于100元才能提现"}, {"0", "您输入的金额必须大于0.03"},
                {"99999999", "提现金额不足!"}, {(long) balance + ".999", "提现金额不足!"}}) {
            // The last two cases share one message, so the toast record is cleared, or the wait
            // could match the previous toast.
            ShadowToast.reset();
            type(screen, R.id.withdraw_money, c[0]);
            click(screen, R.id.btn_next_step);
            waitForToast(c[1]);
        }
        type(screen, R.id.withdraw_money, "150");
        // Advances the main-looper clock 1.8 s so delayed work posted after typing can run before
        // the preview is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        // A 150 withdrawal minus the fixed 2.0 fee per transaction gives ¥148.0.
        waitUntil("fee preview", () -> text(screen, R.id.fact_money).equals("¥148.0"));
        assertEquals("2.0/笔 该手续费为银行收取", text(screen, R.id.poundage));
        click(screen, R.id.btn_next_step);
        enterPassword(TRADE_PASSWORD);
        // The password is taken, and the result screen shows the net amount and the card's last
        // digits.
        Ac_WithdrawCash_Result done = follow(screen, Ac_WithdrawCash_Result.class);
        assertEquals("148.0元", text(done, R.id.withdraw_money));
        assertEquals("4321", text(done, R.id.bank_number));
        // The exact double comparison checks that the gross 150, not the net 148, left the
        // reloaded balance.
        waitUntil("balance reloaded", () -> Double.parseDouble(text(account, R.id.myAllMoney)) == balance - 150);
    }

    /** Red points records, help page, conversion checks, wrong then right trade password, result. */
    @Test
    public void convertRedPointsToCash() {
        Ac_Red_Integration red = launch(Ac_Red_Integration.class, new Intent().putExtra("entranceType", 2));
        RecyclerView list = red.findViewById(R.id.rcv_cash_account_down);
        waitUntil("records", () -> rows(list) > 0);
        click(red, R.id.redHelp);
        // The help page counts as shown when its WebView last loaded a URL ending in
        // static/hjf-Help.html.
        assertPage(follow(red, Ac_Red_Integration_Help.class), "hjf-Help.html");
        click(red, R.id.withdraw_cash);
        Ac_Red_Integration_withdrawDeposit screen = follow(red, Ac_Red_Integration_withdrawDeposit.class);
        // The points balance is captured so the deduction can be checked after the conversion.
        String before = text(screen, R.id.red_points);
        // Both an empty entry and a bare "." count as below the 10-point minimum.
        for (String small : new String[]{"", "."}) {
            ShadowToast.reset();
            type(screen, R.id.withdraw_money, small);
            click(screen, R.id.btn_next_step);
            waitForToast("转现积分必须大于10");
        }
        // One amount far over the balance and one just over it, built the same way as in the
        // withdrawal test.
        for (String over : new String[]{"99999999", (long) Double.parseDouble(before) + ".999"}) {
            ShadowToast.reset();
            type(screen, R.id.withdraw_money, over);
            click(screen, R.id.btn_next_step);
            waitForToast("红积分转现数量不足");
        }
        type(screen, R.id.withdraw_money, "20");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        // Converting 20 points with a 1.6 fee gives 20 − 1.6 = ¥18.4.
        waitUntil("fee preview", () -> text(screen, R.id.actualAmount).equals("¥18.4"));
        assertEquals("手续费：¥1.6  该手续费为平台收取", text(screen, R.id.revenueAmount));
        click(screen, R.id.btn_next_step);
        // A wrong password first. enterPassword clears up to six digits before typing, so the
        // second entry starts from an empty pad.
        enterPassword("111111");
        waitForToast("交易密码错误");
        enterPassword(TRADE_PASSWORD);
        follow(screen, Ac_Red_Cash_Result.class);
        // Compared with a 0.001 tolerance, because the balance goes through double arithmetic.
        assertEquals(Double.parseDouble(before) - 20, Double.parseDouble(text(screen, R.id.red_points)), 0.001);
        // The new conversion record is expected at the top of the list, at row 0.
        waitUntil("conversion listed", () -> rowText(list, 0, R.id.tv_cash_account_title).equals("红积分转现金"));
    }

    /** White points records, help page and its "go buy a car" jump to the car tab. */
    @Test
    public void whitePointsHelpLeadsToCars() {
        Ac_White_Integration white = launch(Ac_White_Integration.class, new Intent().putExtra("entranceType", 2));
        RecyclerView list = white.findViewById(R.id.rcv_cash_account_down);
        waitUntil("records", () -> rows(list) > 0);
        // The first white-points record is expected to be a return record.
        assertEquals("白积分返还", rowText(list, 0, R.id.tv_cash_account_title));
        click(white, R.id.points);
        Ac_White_Integration_Help help = follow(white, Ac_White_Integration_Help.class);
        assertPage(help, "bjf-Help.html");
        click(help, R.id.go_buy_car);
        // The help page's button starts the main screen with position 1; launching Ac_Main with
        // that intent must select the car tab.
        Intent main = nextStarted(help);
        assertEquals(1, main.getIntExtra("position", 0));
        assertTrue(launch(Ac_Main.class, main).findViewById(R.id.tab_car).isSelected());
    }

    /** Consumption points records and help page with its two exits. */
    @Test
    public void bonusPointsHelpLinks() {
        Ac_BonusPoints bonus = launch(Ac_BonusPoints.class, new Intent().putExtra("entranceType", 2));
        RecyclerView list = bonus.findViewById(R.id.rcv_cash_account_down);
        waitUntil("records", () -> rows(list) > 0);
        click(bonus, R.id.points);
        Ac_BonusPoints_Help help = follow(bonus, Ac_BonusPoints_Help.class);
        assertPage(help, "xfjf-Help.html");
        click(help, R.id.go_buy_car);
        // From this help page the same kind of button opens Ac_Service_Card with position 1, while
        // go_submit_invoice opens Ac_Invite.
        assertEquals(1, follow(help, Ac_Service_Card.class).getIntent().getIntExtra("position", 0));
        click(help, R.id.go_submit_invoice);
        follow(help, Ac_Invite.class);
    }

    /** Funds overview: four accounts in the gallery; the selected account's records; record details. */
    @Test
    public void fundsOverviewShowsSelectedAccountRecords() {
        Ac_Cash_Account screen = launch(Ac_Cash_Account.class);
        Gallery gallery = screen.findViewById(R.id.gallery_cash);
        RecyclerView list = screen.findViewById(R.id.rcv_cash_account_down);
        // The gallery first shows the white-points account; moving the selection one step left
        // brings the cash account.
        showsAccount(gallery, list, "白积分账户");
        gallery.setSelection(gallery.getSelectedItemPosition() - 1);
        showsAccount(gallery, list, "现金账户");
        clickRow(list, 0);
        follow(screen, Ac_Payment_Details.class);
    }

    /**
     * Polls until three things hold: the list has rows, the selected gallery card is labelled with
     * the given account, and row 0's balance equals "余额: " plus the card's total with the "￥ "
     * prefix removed. For example, a total of "￥ 120.00" expects "余额: 120.00".
     */
    private static void showsAccount(Gallery gallery, RecyclerView list, String account) {
        waitUntil(account, () -> rows(list) > 0 && account.equals(((TextView) gallery.getSelectedView()
                .findViewById(R.id.tv_account_type)).getText().toString()) && rowText(list, 0, R.id.tv_cash_account_balance)
                .equals("余额: " + ((TextView) gallery.getSelectedView().findViewById(R.id.tv_all_money)).getText().toString().replace("￥ ", "")));
    }

    /** My commissions list. */
    @Test
    public void commissionsListed() {
        Ac_My_Commission screen = launch(Ac_My_Commission.class);
        RecyclerView list = screen.findViewById(R.id.rcv_my_commission);
        // Passes once at least one commission row has loaded.
        waitUntil("commissions", () -> rows(list) > 0);
    }

    /** Bind a bank card (checks in order), see it, open its details and delete it. */
    @Test
    public void bindViewAndDeleteBankCard() {
        Ac_Bank bank = openBank(new Intent());
        // A card left over from an earlier run is removed first, so the add button is shown.
        if (bank.findViewById(R.id.bank).getVisibility() == View.VISIBLE) {
            deleteCard(bank);
        }
        click(bank, R.id.add);
        Intent form = nextStarted(bank);
        // The started form intent is launched by hand; the same intent is later used to deliver
        // the form's result.
        Ac_BindBank bind = launch(Ac_BindBank.class, form);
        assertEquals(PHONE, text(bind, R.id.phone));
        // Each step is a toast expected on submit, a field id name and the value typed after it. A
        // null toast types without submitting. The first ID number fails its check and is
        // replaced; the short phone number is then rejected on the next submit and corrected.
        String[][] steps = {{"请选择银行", "bankType", "招商银行"}, {"请输入银行卡号", "bankId", "6225880012344321"},
                {"请输入开户行", "zhihang", "杭州分行"}, {"请填写姓名", "name", "张三"},
                {"请填写身份证号码", "shenfenzheng", "330106199001010011"},
                {"请核对您的身份证号", "shenfenzheng", "330106199001010018"}, {null, "phone", "12345"},
                {"请核对您的手机号码", "phone", PHONE}};
        for (String[] step : steps) {
            if (step[0] != null) {
                click(bind, R.id.submit);
                waitForToast(step[0]);
            }
            // Field ids are resolved by name through getIdentifier, so each name must exist as an
            // id resource.
            type(bind, bind.getResources().getIdentifier(step[1], "id", bind.getPackageName()), step[2]);
        }
        // The card number is shown in groups of four separated by spaces.
        assertEquals("6225 8800 1234 4321", text(bind, R.id.bankId));
        click(bind, R.id.submit);
        waitUntil("bound", bind::isFinishing);
        // Only the result code is passed back, with no data; the bank list reloads and shows the
        // card.
        shadowOf(bank).receiveResult(form, shadowOf(bind).getResultCode(), null);
        waitUntil("card shown", () -> bank.findViewById(R.id.bank).getVisibility() == View.VISIBLE);
        assertEquals("招商银行", text(bank, R.id.bankName));
        assertEquals("尾号 4321   储蓄卡", text(bank, R.id.info));
        deleteCard(bank);
    }

    /**
     * Launches the bank list and lets pending work settle so its card or add button is current.
     */
    private static Ac_Bank openBank(Intent intent) {
        Ac_Bank bank = launch(Ac_Bank.class, intent);
        settle();
        return bank;
    }

    /**
     * Requires a shown card. It opens the card's details, checks that the bank name matches,
     * deletes the card and waits for the details screen to finish. It then passes the result code
     * back and waits until the add button replaces the card.
     */
    private static void deleteCard(Ac_Bank bank) {
        click(bank, R.id.bank);
        Intent open = nextStarted(bank);
        Ac_BankDetail detail = launch(Ac_BankDetail.class, open);
        assertEquals(text(bank, R.id.bankName), text(detail, R.id.bankName));
        click(detail, R.id.delete);
        waitUntil("deleted", detail::isFinishing);
        shadowOf(bank).receiveResult(open, shadowOf(detail).getResultCode(), null);
        waitUntil("add shown", () -> bank.findViewById(R.id.add).getVisibility() == View.VISIBLE);
    }

    /**
     * The phone field is left as the form fills it in. No result is passed back to the bank list,
     * so callers open fresh screens afterwards.
     */
    static void bindCard() {
        Ac_Bank bank = openBank(new Intent());
        if (bank.findViewById(R.id.bank).getVisibility() == View.VISIBLE) {
            return;
        }
        click(bank, R.id.add);
        Ac_BindBank bind = follow(bank, Ac_BindBank.class);
        type(bind, R.id.bankType, "招商银行");
        type(bind, R.id.bankId, "6225880012344321");
        type(bind, R.id.zhihang, "杭州分行");
        type(bind, R.id.name, "张三");
        type(bind, R.id.shenfenzheng, "330106199001010018");
        click(bind, R.id.submit);
        waitUntil("bound", bind::isFinishing);
    }

    /**
     * Returns 0 before an adapter is set, so pollers can call it from the start.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Measures and lays the list out in a fixed 1080×5000 box on every call, so rows are bound.
     * Only positions that fit in that height have a view holder.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Reads every adapter position through rowText; the result is true when the list is empty.
     */
    private static boolean allAmounts(RecyclerView list, String sign) {
        for (int i = 0; i < rows(list); i++) {
            if (!rowText(list, i, R.id.tv_cash_account_money).startsWith(sign)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clicks the row's ll_cash_account_details child when the row has one, else the whole row. It
     * then idles the looper so the click's work runs.
     */
    private static void clickRow(RecyclerView list, int position) {
        View item = row(list, position);
        View target = item.findViewById(R.id.ll_cash_account_details);
        (target != null ? target : item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The latest popup can be null or an earlier one already dismissed, so callers check
     * isShowing.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void choosePayment(Activity screen, int opener, int row) {
        click(screen, opener);
        pickPayment(row);
    }

    /**
     * Waits until a showing popup contains the row, then returns the row without clicking it.
     */
    static View choice(int row) {
        waitUntil("payment choices", () -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(row) != null);
        return popup().getContentView().findViewById(row);
    }

    static void pickPayment(int row) {
        View choice = choice(row);
        // A hidden or disabled method fails here instead of being clicked to no effect.
        assertTrue(choice.getVisibility() == View.VISIBLE && choice.isEnabled());
        choice.performClick();
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keys are found by their tags. Six "del" presses clear any digits left from an earlier try,
     * and each character must have a key tagged with it.
     */
    static void enterPassword(String digits) {
        waitUntil("keypad", () -> popup() != null && popup().isShowing() && popup().getContentView().findViewWithTag("del") != null);
        View pad = popup().getContentView();
        for (int i = 0; i < 6; i++) {
            pad.findViewWithTag("del").performClick();
        }
        for (char c : digits.toCharArray()) {
            pad.findViewWithTag(String.valueOf(c)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the intent the screen started, runs APPayResultActivity with it and returns its result
     * code and data to the screen.
     */
    static void allinpayReturns(Activity screen) {
        Intent sdk = nextStarted(screen);
        APPayResultActivity result = launch(APPayResultActivity.class, sdk);
        shadowOf(screen).receiveResult(sdk, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
    }

    private static void assertPage(Activity screen, String page) {
        WebView web = screen.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("static/" + page));
    }
}
