/*
 * Exercises the account screens end to end against the harness's backend. Each test launches
 * activities, types into fields, taps views, and checks toasts, started intents, stored
 * preferences and direct member API answers. Screens here are not linked to each other. A test
 * launches each next screen itself from the intent the previous one started, and relays results by
 * hand with receiveResult. The validation tests rely on each tap reporting only the first rule
 * that fails, which is why their tables are ordered.
 */
package com.lanvinor.zhyg.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.PopupWindow;

import cn.jpush.android.api.JPushInterface;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.RegisterBean;
import com.lanvinor.zhyg.view.ui.activity.Ac_ForgrtPwd;
import com.lanvinor.zhyg.view.ui.activity.Ac_Login;
import com.lanvinor.zhyg.view.ui.activity.Ac_Main;
import com.lanvinor.zhyg.view.ui.activity.Ac_Regist;
import com.lanvinor.zhyg.view.ui.activity.Ac_ResetPwd;
import com.lanvinor.zhyg.view.ui.activity.Ac_ResetTradPwd;
import com.lanvinor.zhyg.view.ui.activity.Ac_SafeCenter;
import com.lanvinor.zhyg.view.ui.activity.Ac_Set;
import com.lanvinor.zhyg.view.ui.activity.Ac_Set_TradePwd;
import com.lanvinor.zhyg.view.ui.activity.Ac_Webview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in, recover passwords, security centre, log out, session expiry. */
public class AccountJobsTest extends JobHarness {
    /** Taps "send code", waits for the countdown and returns the code the backend sent to the phone. */
    private static String sendCode(Activity screen, String phone) {
        // The tv_code text turning into digits followed by s marks the running countdown. Only
        // then is the code read from the server, by phone number.
        click(screen, R.id.send_code);
        waitUntil("countdown", () -> text(screen, R.id.tv_code).matches("\\d+s"));
        return server.smsCode(phone);
    }

    private static void clickIn(Fragment fragment, int id) {
        // The fragment's view must already exist, so the tab that holds it has to be selected
        // first; otherwise getView() is null.
        fragment.getView().findViewById(id).performClick();
    }

    private static void assertStarted(Activity from, Class<?> type) {
        // Compares only the component class name, not extras or flags.
        assertEquals(type.getName(), nextStarted(from).getComponent().getClassName());
    }

    /** Register with the SMS code, choose a region, set the trade password; back on login the phone is filled in. */
    @Test
    public void registerAndSetTradePassword() throws IOException {
        String phone = newPhone();
        ActivityController<Ac_Login> loginCtl = Robolectric.buildActivity(Ac_Login.class).setup();
        click(loginCtl.get(), R.id.tv_register);
        Ac_Regist reg = follow(loginCtl.get(), Ac_Regist.class);
        type(reg, R.id.nickname, "新会员");
        type(reg, R.id.phone, phone);
        type(reg, R.id.pwd, "abc12345");
        type(reg, R.id.code, sendCode(reg, phone));
        click(reg, R.id.ll_address);
        // The city chooser is a popup window rather than an activity, so it is taken from the
        // application shadow and confirmed with its default selection. The address text must then
        // hold three comma-separated parts.
        PopupWindow city = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        city.getContentView().findViewById(R.id.sure).performClick();
        assertTrue(text(reg, R.id.tv_address).matches("[^,]+,[^,]+,[^,]+"));
        click(reg, R.id.next);
        Intent toTrade = nextStarted(reg);
        assertEquals(phone, ((RegisterBean) toTrade.getSerializableExtra("registerBean")).getMobilePhone());
        Ac_Set_TradePwd trade = launch(Ac_Set_TradePwd.class, toTrade);
        type(trade, R.id.pwd, "246810");
        type(trade, R.id.rpwd, "246810");
        click(trade, R.id.submit);
        waitForToast("注册成功");
        assertTrue(trade.isFinishing());
        // Hands the trade screen's result code back to the register screen by hand, and that
        // result is what finishes the register screen.
        shadowOf(reg).receiveResult(toTrade, shadowOf(trade).getResultCode(), null);
        assertTrue(reg.isFinishing());
        // Cycling the login controller through pause, stop, restart, start and resume runs its
        // restart path. That is when the registered phone has to appear in the phone field.
        loginCtl.pause().stop().restart().start().resume();
        assertEquals(phone, text(loginCtl.get(), R.id.phone));
        type(loginCtl.get(), R.id.pwd, "abc12345");
        click(loginCtl.get(), R.id.login);
        waitForToast("登录成功");
        // The member API is called directly with the new credentials. A code of 1 from
        // checkTradePassword is the proof that the trade password was stored.
        memberApi("login", "mobilePhone", phone, "password", "abc12345");
        assertEquals(1, memberApi("checkTradePassword", "tradePassword", "246810").getIntValue("code"));
    }

    /** Rules: registration form checks in order, agreement, and the trade-password step. */
    @Test
    public void registerFormChecks() {
        Ac_Regist reg = launch(Ac_Regist.class);
        click(reg, R.id.send_code);
        assertEquals("请输入您的的手机号码", ShadowToast.getTextOfLatestToast());
        // Fields accumulate across steps, so each toast names the first rule that still fails. A
        // one-character nickname breaks the 2-15 rule; 张三 passes, so the phone check comes next.
        // After a valid password, the never-sent code 000000 is refused by the server.
        String[][] steps = {{"nickname", "张", "用户名 2-15位汉字、数字或字母"}, {"nickname", "张三", "请核对您的手机号码"},
                {"phone", "12800000000", "请核对您的手机号码"}, {"phone", newPhone(), "请输入短信验证码"},
                {"code", "000000", "密码 6-16位数字或字母"}, {"pwd", "abc12345", "验证码已失效，请重新获取"}};
        for (String[] s : steps) {
            // Field ids are looked up by their resource names, so the table can name each field as
            // text.
            type(reg, reg.getResources().getIdentifier(s[0], "id", reg.getPackageName()), s[1]);
            click(reg, R.id.next);
            waitForToast(s[2]);
        }
        // Flipping the switch withdraws agreement, and the next tap is refused for that reason.
        click(reg, R.id.mineswitch);
        click(reg, R.id.next);
        assertEquals("您未同意网络服务条款", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.agreement);
        Ac_Webview terms = follow(reg, Ac_Webview.class);
        assertEquals("注册协议", text(terms, R.id.tv_title));
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("static/zcxy.html"));
        // An empty RegisterBean is enough, because both refusals below happen before any request.
        Intent intent = new Intent().putExtra("registerBean", new RegisterBean());
        Ac_Set_TradePwd trade = launch(Ac_Set_TradePwd.class, intent);
        type(trade, R.id.pwd, "123456");
        type(trade, R.id.rpwd, "123457");
        click(trade, R.id.submit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(trade, R.id.pwd, "12345");
        type(trade, R.id.rpwd, "12345");
        click(trade, R.id.submit);
        assertEquals("密码 6位数字", ShadowToast.getTextOfLatestToast());
    }

    /** The member logs in; the member is kept, the login is announced and the screen closes. */
    @Test
    public void logIn() {
        Ac_Login screen = launch(Ac_Login.class);
        type(screen, R.id.phone, PHONE);
        type(screen, R.id.pwd, PASSWORD);
        click(screen, R.id.login);
        waitForToast("登录成功");
        assertTrue(UserPref.getIsLogin());
        assertEquals(PHONE, UserPref.getUser().getMobilePhone());
        assertNotNull(UserPref.getMember());
        // At login the push alias is set to the member id, written as a string.
        assertEquals(String.valueOf(UserPref.getUser().getMemberId()), JPushInterface.getAlias());
        assertTrue(screen.isFinishing());
        // The login broadcast is searched for among every intent the application has sent.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "loginSuccess".equals(i.getAction())));
    }

    /** Rules: login checks in order, then the server's answer to a wrong password. */
    @Test
    public void logInChecks() {
        Ac_Login screen = launch(Ac_Login.class);
        // Each row sets both fields. The rows cover an empty phone, an empty password, a phone
        // number the format rejects and a password shorter than 6. The last row is a well-formed
        // wrong password that only the server can refuse.
        String[][] steps = {{"", "", "请输入手机号码"}, {PHONE, "", "请输入密码"}, {"12800000000", "x", "请核对您的手机号码"},
                {PHONE, "12345", "密码 6-16位数字或字母"}, {PHONE, "wrong123", "账号或密码错误"}};
        for (String[] s : steps) {
            type(screen, R.id.phone, s[0]);
            type(screen, R.id.pwd, s[1]);
            click(screen, R.id.login);
            waitForToast(s[2]);
        }
        // None of the refusals may leave a stored login behind.
        assertFalse(UserPref.getIsLogin());
    }

    /** Forgotten login password: SMS code, new password, then the new password logs in. */
    @Test
    public void recoverLoginPassword() throws IOException {
        String phone = newMember();
        Ac_Login login = launch(Ac_Login.class);
        click(login, R.id.tv_forgrt_pwd);
        Intent toForgot = nextStarted(login);
        // The login screen marks the request with from = 1; the default 0 given here would mean
        // the extra is missing.
        assertEquals(1, toForgot.getIntExtra("from", 0));
        Ac_ForgrtPwd forgot = launch(Ac_ForgrtPwd.class, toForgot);
        type(forgot, R.id.phone, phone);
        click(forgot, R.id.next);
        // Tapping next before a code is typed is refused on the screen itself.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.code, sendCode(forgot, phone));
        click(forgot, R.id.next);
        Intent toReset = nextStarted(forgot);
        Ac_ResetPwd reset = launch(Ac_ResetPwd.class, toReset);
        type(reset, R.id.pwd, "newpass99");
        type(reset, R.id.rpwd, "newpass9");
        click(reset, R.id.complete);
        assertEquals("两次面密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.rpwd, "newpass99");
        click(reset, R.id.complete);
        waitForToast("重置成功");
        // After a reset the screen starts the login screen. The results relayed back up the chain
        // then finish all three screens.
        assertStarted(reset, Ac_Login.class);
        shadowOf(forgot).receiveResult(toReset, shadowOf(reset).getResultCode(), null);
        shadowOf(login).receiveResult(toForgot, shadowOf(forgot).getResultCode(), null);
        assertTrue(reset.isFinishing() && forgot.isFinishing() && login.isFinishing());
        // Proves the new password works by logging in with it.
        login(phone, "newpass99");
    }

    /** Reset the trade password by SMS code; the backend then accepts the new one. */
    @Test
    public void resetTradePassword() throws IOException {
        String phone = newMember();
        login(phone, "abc12345");
        Ac_ResetTradPwd screen = launch(Ac_ResetTradPwd.class);
        // The phone is masked as its first three digits, four stars and the digits from index 7
        // on. For an 11-digit number, that keeps the last four.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(screen, R.id.phone));
        type(screen, R.id.code, sendCode(screen, phone));
        type(screen, R.id.tradPwd, "654321");
        type(screen, R.id.sureTradPwd, "654320");
        click(screen, R.id.submit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.sureTradPwd, "654321");
        click(screen, R.id.submit);
        waitForToast("重置成功");
        assertTrue(screen.isFinishing());
        // Logs in through the member API first, so the check that follows runs in that member's
        // session.
        memberApi("login", "mobilePhone", phone, "password", "abc12345");
        assertEquals(1, memberApi("checkTradePassword", "tradePassword", "654321").getIntValue("code"));
    }

    /** Security centre from the Mine tab: masked phone, change login password (masked number), trade password. */
    @Test
    public void securityCentre() {
        login();
        Ac_Main main = launch(Ac_Main.class);
        click(main, R.id.tab_mine);
        // The Mine tab's fragment is found by the tag tab3 once that tab is selected.
        clickIn(main.getSupportFragmentManager().findFragmentByTag("tab3"), R.id.safeCenter);
        Ac_SafeCenter safe = follow(main, Ac_SafeCenter.class);
        assertEquals("138****0000", text(safe, R.id.tv_phone));
        click(safe, R.id.loginPwd);
        Ac_ForgrtPwd change = follow(safe, Ac_ForgrtPwd.class);
        assertEquals("修改登录密码", text(change, R.id.tv_title));
        assertEquals("138****0000", text(change, R.id.phone));
        assertNotNull(sendCode(change, PHONE));
        // Advancing the main looper clock by 61 seconds lets the send-code countdown run out, so a
        // second code can be requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNotNull(sendCode(change, PHONE));
        click(safe, R.id.tradPwd);
        assertStarted(safe, Ac_ResetTradPwd.class);
    }

    /** Log out from Settings; every screen closes, login is needed and reopens the main screen. */
    @Test
    public void logOut() {
        login();
        Ac_Main main = launch(Ac_Main.class);
        click(main, R.id.tab_mine);
        clickIn(main.getSupportFragmentManager().findFragmentByTag("tab3"), R.id.sysset);
        Ac_Set set = follow(main, Ac_Set.class);
        click(set, R.id.logout);
        // Logout asks for confirmation in an alert dialog, and its positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("注销成功");
        Intent toLogin = nextStarted(set);
        // from = loginout marks the login screen as opened by a logout; logging in from it starts
        // the main screen again.
        assertEquals("loginout", toLogin.getStringExtra("from"));
        assertTrue(main.isFinishing() && set.isFinishing());
        assertFalse(UserPref.getIsLogin());
        assertNull(UserPref.getUser());
        assertNull(JPushInterface.getAlias());
        Ac_Login again = launch(Ac_Login.class, toLogin);
        type(again, R.id.phone, PHONE);
        type(again, R.id.pwd, PASSWORD);
        click(again, R.id.login);
        waitForToast("登录成功");
        assertStarted(again, Ac_Main.class);
    }

    /** A stored login whose session the server no longer knows bounces to Ac_Login on the next [auth] call. */
    @Test
    public void expiredSessionBouncesToLogin() {
        // Sets a login flag with no session the server knows. The main screen's first
        // authenticated call then has to undo it.
        UserPref.setIsLogin(true);
        Ac_Main main = launch(Ac_Main.class);
        waitUntil("logged out", () -> !UserPref.getIsLogin());
        // Logout also resets the stored ad code to 0.
        assertEquals("0", UserPref.getAdCode());
        assertStarted(main, Ac_Login.class);
    }
}
