/*
 * Wraps two SharedPreferences stores behind static getters and setters. The user and member
 * objects are saved as fastjson strings and cached next to the exact JSON they were parsed from.
 * Repeated reads therefore return the same object until the stored string changes. Writes use
 * apply, so later reads see the new value at once while the disk write finishes in the background.
 */
package com.lanvinor.zhyg.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.ZhygApplication;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.bean.User;

/**
 * 登录状态和用户信息，保存在 "user_infos" 里（PBase.exit 清空的就是它）；
 * 提醒设置是本机的设置，另存在 "remind_set" 里，注销后仍保留
 */
public class UserPref {
    private static final String STORE = "user_infos";

    /**
     * Looked up on every call. ZhygApplication.getInstance() must already be set, so calling this
     * before the application's onCreate throws a NullPointerException.
     */
    private static SharedPreferences sp() {
        return ZhygApplication.getInstance().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences remind() {
        return ZhygApplication.getInstance().getSharedPreferences("remind_set", Context.MODE_PRIVATE);
    }

    private static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    private static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    private static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /** 调用方会直接改取到的对象（如 Ac_EditInfo、PMine），所以同一份存储内容只解析一次，共用一个对象 */
    private static String userJson, memberJson;
    private static User user;
    private static MemberBean member;

    public static User getUser() {
        String s = getString("user", null);
        // Parses again only when the stored string differs from the one last parsed, with null
        // handled on either side. Example: after setUser, the cache already matches, so getUser
        // returns the same object that was passed in. After the store is cleared, s is null, so
        // the cached user is reset to null.
        if (s == null ? userJson != null : !s.equals(userJson)) {
            userJson = s;
            user = s == null ? null : JSON.parseObject(s, User.class);
        }
        return user;
    }

    public static void setUser(User user) {
        // The cache and the string are set before the write, so the next getUser sees a match and
        // skips parsing.
        userJson = user == null ? null : JSON.toJSONString(user);
        UserPref.user = user;
        putString("user", userJson);
    }

    public static MemberBean getMember() {
        String s = getString("member", null);
        // Uses the same cache check as getUser, applied to the member record.
        if (s == null ? memberJson != null : !s.equals(memberJson)) {
            memberJson = s;
            member = s == null ? null : JSON.parseObject(s, MemberBean.class);
        }
        return member;
    }

    public static void setMember(MemberBean member) {
        memberJson = member == null ? null : JSON.toJSONString(member);
        UserPref.member = member;
        putString("member", memberJson);
    }

    public static boolean getIsLogin() {
        return getBoolean("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        putBoolean("isLogin", isLogin);
    }

    public static String getAdCode() {
        // Returns the string "0" when nothing has been stored; getLoginFrom below does the same.
        return getString("adCode", "0");
    }

    public static void setAdCode(String adCode) {
        putString("adCode", adCode);
    }

    public static String getLoginFrom() {
        return getString("loginFrom", "0");
    }

    public static void setLoginFrom(String loginFrom) {
        putString("loginFrom", loginFrom);
    }

    public static void setIsMessage(boolean isMessage) {
        putBoolean("isMessage", isMessage);
    }

    public static boolean getVoice() {
        // Every reminder toggle defaults to true until it is set for the first time.
        return remind().getBoolean("voice", true);
    }

    public static void setVoice(boolean voice) {
        remind().edit().putBoolean("voice", voice).apply();
    }

    public static boolean getVibrate() {
        return remind().getBoolean("vibrate", true);
    }

    public static void setVibrate(boolean vibrate) {
        remind().edit().putBoolean("vibrate", vibrate).apply();
    }

    public static boolean getGongGao() {
        return remind().getBoolean("gongGao", true);
    }

    public static void setGongGao(boolean gongGao) {
        remind().edit().putBoolean("gongGao", gongGao).apply();
    }
}
