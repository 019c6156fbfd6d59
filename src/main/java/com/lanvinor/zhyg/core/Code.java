/*
 * Request codes for startActivityForResult. They sit together in the range 2001 to 2009, so
 * onActivityResult can tell which screen a result came from.
 */
package com.lanvinor.zhyg.core;

/**
 * startActivityForResult 的请求码（与各页面里直接写的 1005、10021 等数字不重复）
 */
public class Code {
    public static final int LOGIN = 2001;
    public static final int REGISTER = 2002;
    public static final int FORGET_PWD = 2003;
    public static final int NICKNAME = 2004;
    public static final int SEX = 2005;
    public static final int BING_BANK = 2006;
    public static final int DELETE_BANK = 2007;
    public static final int EDIT_ADDRESS = 2008;
    public static final int APPLAY_PARTNER = 2009;
}
