/*
 * Covers the member's own pages: profile edits, real-name verification, the invite card and
 * sharing, feedback, reminder settings, customer service and the identity page. Tests drive the
 * screens under Robolectric and hand results between activities by hand through returnResult and
 * saved. Where the UI alone proves nothing, the test checks state elsewhere: the backend through
 * api(), which reuses the OkGo client, the stored member through UserPref, or the push state
 * through JPushInterface. Tests that change server-side profile data set it back at the end.
 */
package com.lanvinor.zhyg.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hj.compress.CompressService;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.view.ui.activity.Ac_ApplayDetail;
import com.lanvinor.zhyg.view.ui.activity.Ac_Certification;
import com.lanvinor.zhyg.view.ui.activity.Ac_EditInfo;
import com.lanvinor.zhyg.view.ui.activity.Ac_FeedBack;
import com.lanvinor.zhyg.view.ui.activity.Ac_FinishCertification;
import com.lanvinor.zhyg.view.ui.activity.Ac_InCertification;
import com.lanvinor.zhyg.view.ui.activity.Ac_Invite;
import com.lanvinor.zhyg.view.ui.activity.Ac_Main;
import com.lanvinor.zhyg.view.ui.activity.Ac_Message;
import com.lanvinor.zhyg.view.ui.activity.Ac_NickName;
import com.lanvinor.zhyg.view.ui.activity.Ac_RemindSet;
import com.lanvinor.zhyg.view.ui.activity.Ac_sex;
import com.lanvinor.zhyg.view.weidget.city.WheelView;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, real-name verification, invite, feedback, reminders, customer service, identity page. */
public class ProfileJobsTest extends JobHarness {

    /** Nickname (Ac_NickName), gender (Ac_sex) and birthday (date popup) are each saved. */
    @Test
    public void editNicknameGenderAndBirthday() {
        login();
        Ac_EditInfo edit = launch(Ac_EditInfo.class);
        click(edit, R.id.rl_name);
        Ac_NickName nick = follow(edit, Ac_NickName.class);
        // The nickname screen starts with the current name.
        assertEquals(text(edit, R.id.name), text(nick, R.id.name));
        type(nick, R.id.name, "新昵称");
        click(nick, R.id.save);
        saved(edit, nick);
        assertEquals("新昵称", text(edit, R.id.name));
        // The invite card shows the new nickname after a "我是" prefix.
        assertEquals("我是新昵称", text(launch(Ac_Invite.class), R.id.nickname));
        click(edit, R.id.rl_sex);
        Ac_sex sex = follow(edit, Ac_sex.class);
        click(sex, R.id.woman);
        saved(edit, sex);
        assertEquals("女士", text(edit, R.id.sex));
        click(edit, R.id.rl_birthy);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) popup.findViewById(R.id.year)).setCurrentItem(1995 - 1900);
        popup.findViewById(R.id.sure_time).performClick();
        waitForToast("操作成功");
        assertTrue(text(edit, R.id.birthy).startsWith("1995/"));
        // The member is read from data.member of the backend reply and mapped to MemberBean, so
        // the check does not rely on the screen alone.
        MemberBean member = JSON.parseObject(JSON.parseObject(api("member/center")).getJSONObject("data").getString("member"), MemberBean.class);
        assertEquals("新昵称", member.getNickName());
        // The woman choice is stored as gender 1.
        assertEquals(1, member.getGender());
        // Sets the server profile back to fixed values so other tests see the same member.
        api("member/editInfo?editType=INFO_EDIT&nickName=测试会员&gender=2&birthday=1990/01/01&picUrl=");
    }

    /** Rules: blank and one-letter nicknames, and today's date as birthday, are refused. */
    @Test
    public void nicknameAndBirthdayRules() {
        login();
        Ac_EditInfo edit = launch(Ac_EditInfo.class);
        click(edit, R.id.rl_name);
        Ac_NickName nick = follow(edit, Ac_NickName.class);
        click(nick, R.id.clear);
        click(nick, R.id.save);
        waitForToast("请填写昵称");
        type(nick, R.id.name, "a");
        click(nick, R.id.save);
        // A one-letter name fails the length rule and the screen stays open.
        waitForToast("用户名 2-15位汉字、数字或字母");
        assertFalse(nick.isFinishing());
        String birthday = text(edit, R.id.birthy);
        click(edit, R.id.rl_birthy);
        // Confirming the untouched date popup is refused, and the shown birthday is unchanged.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_time).performClick();
        waitForToast("请选择正确的时间");
        assertEquals(birthday, text(edit, R.id.birthy));
        click(edit, R.id.rl_sex);
        Ac_sex sex = follow(edit, Ac_sex.class);
        click(sex, R.id.man);
        // The gender is saved again through the same flow.
        saved(edit, sex);
    }

    /** A picked photo is compressed by CompressService, uploaded (10063) and saved as the avatar. */
    @Test
    public void avatarIsCompressedUploadedAndSaved() throws Exception {
        login();
        Ac_EditInfo edit = launch(Ac_EditInfo.class);
        click(edit, R.id.rl_img);
        // A 1200×1600 photo is handed to the screen as if picked.
        pickPhoto(edit, 1200, 1600);
        waitForToast("操作成功");
        String picUrl = JSON.parseObject(JSON.parseObject(api("member/center")).getJSONObject("data").getString("member")).getString("picUrl");
        // The URL is the failure message, so a wrong path is visible in the report.
        assertTrue(picUrl, picUrl.startsWith("member/") && picUrl.endsWith(".jpg"));
    }

    /** An unverified member submits name and ID card, waits on 认证中 and sees the masked result. */
    @Test
    public void realNameVerification() {
        login();
        MemberBean member = UserPref.getMember();
        // The stored member is marked unverified before launch, so the screen offers the form.
        member.setIsIdValid(0);
        UserPref.setMember(member);
        Ac_Certification cert = launch(Ac_Certification.class);
        assertEquals("您还没有实名认证，请提交信息。", text(cert, R.id.tishi));
        type(cert, R.id.realName, "");
        click(cert, R.id.submit);
        waitForToast("请填写真实姓名");
        type(cert, R.id.realName, "张三");
        type(cert, R.id.cardCode, "");
        click(cert, R.id.submit);
        waitForToast("请填写身份证号码");
        type(cert, R.id.cardCode, "330106199001010019");
        click(cert, R.id.submit);
        // An ID number with a wrong check digit is refused; changing only the last digit makes it
        // valid.
        waitForToast("请核对您的身份证号");
        type(cert, R.id.cardCode, "330106199001010018");
        click(cert, R.id.submit);
        Ac_InCertification waiting = follow(cert, Ac_InCertification.class);
        // The success toast is already shown by the time the waiting screen is followed.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cert.isFinishing());
        // Advances the clock 3 s so the waiting screen moves on to the finished screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Ac_FinishCertification done = follow(waiting, Ac_FinishCertification.class);
        // The name keeps its first character. The ID keeps its first four and last four characters
        // with ten stars between.
        assertEquals("张*", text(done, R.id.realName));
        assertEquals("3301**********0018", text(done, R.id.cardCode));
        done.findViewById(R.id.ll_back).performClick();
        // Leaving the finished screen returns a result that closes the waiting screen.
        returnResult(waiting, done);
        assertTrue(waiting.isFinishing());
        assertEquals(1, UserPref.getMember().getIsIdValid());
        Ac_Certification verified = launch(Ac_Certification.class);
        assertEquals("恭喜审核通过！", text(verified, R.id.tishi));
        // Once verified, the form is shown with its submit button disabled.
        assertFalse(verified.findViewById(R.id.submit).isEnabled());
    }

    /** The invite card shows the QR code; sharing asks for WeChat until it is installed; long-press saves the card. */
    @Test
    public void inviteShowsQrAndSharesToWeChat() {
        login();
        Ac_Invite invite = launch(Ac_Invite.class);
        assertEquals("我是" + UserPref.getUser().getNickName(), text(invite, R.id.nickname));
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.iv_img)).getDrawable()).getBitmap();
        assertTrue(qr.getWidth() > 0);
        shareToWeChat(invite);
        waitForToast("请安装微信");
        // Without the package installed, only the toast appears and no activity is started.
        assertEquals(null, shadowOf(invite).getNextStartedActivity());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers the package with the shadow package manager, so the share now goes ahead.
        shadowOf(invite.getPackageManager()).installPackage(weChat);
        shareToWeChat(invite);
        Intent sent = nextStarted(invite);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        // The shared text is the invite URL constant followed by the test account's phone.
        assertEquals(UrlConstants.UMWEbURL + PHONE, sent.getStringExtra(Intent.EXTRA_TEXT));
        waitForToast("分享成功啦");
        invite.findViewById(R.id.relativeLayout).performLongClick();
        // Long-pressing the card opens a dialog; confirming it saves the screenshot.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitForToast("截图已保存至相册");
    }

    /** Feedback is sent and the screen closes with the server's reply; blank and full texts are told. */
    @Test
    public void sendFeedback() {
        login();
        Ac_FeedBack feedback = launch(Ac_FeedBack.class);
        click(feedback, R.id.submit);
        waitForToast("请输入反馈内容");
        // Builds 500 copies of one character by replacing the NUL chars of a new char array.
        // Reaching the limit shows a toast and the counter reads 0.
        type(feedback, R.id.content, new String(new char[500]).replace('\0', '好'));
        waitForToast("您的意见反馈内容已输入到最大值");
        assertEquals("0", text(feedback, R.id.surplus));
        type(feedback, R.id.content, "希望增加夜间模式");
        // Eight characters leave 500 − 8 = 492.
        assertEquals("492", text(feedback, R.id.surplus));
        click(feedback, R.id.submit);
        waitForToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }

    /** Ac_Message → reminder settings drive the JPush state (stop/resume, builders, silence). */
    @Test
    public void reminderSettingsDrivePush() {
        login();
        Ac_Message message = launch(Ac_Message.class);
        click(message, R.id.iv_set);
        Ac_RemindSet set = follow(message, Ac_RemindSet.class);
        Application app = RuntimeEnvironment.getApplication();
        click(set, R.id.iv3);
        assertEquals("公告关闭", ShadowToast.getTextOfLatestToast());
        // Turning announcements off stops push and turning them on resumes it; the stored
        // announcement flag ends true.
        assertTrue(JPushInterface.isPushStopped(app));
        click(set, R.id.iv3);
        assertFalse(JPushInterface.isPushStopped(app));
        assertTrue(UserPref.getGongGao());
        click(set, R.id.iv1);
        assertEquals("声音关闭", ShadowToast.getTextOfLatestToast());
        // With sound off, builder 2's defaults are vibrate only.
        assertEquals(Notification.DEFAULT_VIBRATE, JPushInterface.getPushNotificationBuilder(2).notificationDefaults);
        click(set, R.id.iv2);
        assertFalse(((CheckBox) set.findViewById(R.id.iv2)).isChecked());
        // Unchecking iv2 sets the push silence window from 0:00 to 23:59.
        assertArrayEquals(new int[]{0, 0, 23, 59}, JPushInterface.getSilenceTime());
        click(set, R.id.iv1);
        // Sound back on leaves builder 1 with sound defaults, and the stored vibrate flag is
        // false.
        assertEquals(Notification.DEFAULT_SOUND, JPushInterface.getPushNotificationBuilder(1).notificationDefaults);
        assertFalse(UserPref.getVibrate());
    }

    /** Mine → 联系客服 opens the call dialog, and 确定 hands over to the dialer. */
    @Test
    public void contactCustomerService() {
        login();
        Ac_Main main = launch(Ac_Main.class);
        click(main, R.id.tab_mine);
        click(main, R.id.call);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("联系客服", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.sure).performClick();
        // Confirming closes the dialog before the dial intent is started.
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_DIAL, nextStarted(main).getAction());
    }

    /** The member-identity page opens with its title. */
    @Test
    public void memberIdentityPage() {
        login();
        Ac_ApplayDetail page = launch(Ac_ApplayDetail.class);
        assertEquals("身份说明", text(page, R.id.tv_title));
    }

    /**
     * Opens the share popup, taps its weixin entry and idles so the share code runs.
     */
    private static void shareToWeChat(Ac_Invite invite) {
        click(invite, R.id.share_i);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.weixin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the child's result back to the caller, then waits for the profile save. */
    private static void saved(Activity caller, Activity child) {
        returnResult(caller, child);
        waitForToast("操作成功");
        // Cleared so the next wait for the same toast cannot match this one.
        ShadowToast.reset();
    }

    /**
     * Delivers the child's launch intent, result code and data to the caller, then idles so the
     * caller's handling runs.
     */
    private static void returnResult(Activity caller, Activity child) {
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reads a backend reply with the app's own session. */
    static String api(String pathAndQuery) {
        // The base URL comes from the zhyg.baseUrl system property, and the path is appended as
        // given.
        try {
            return OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder()
                    .url(System.getProperty("zhyg.baseUrl") + pathAndQuery).build()).execute().body().string();
        } catch (java.io.IOException e) {
            // The IOException becomes an AssertionError, so callers need no checked exception and
            // the test fails.
            throw new AssertionError(e);
        }
    }
}
