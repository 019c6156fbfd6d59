package com.lanvinor.zhyg.share;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 新浪微博分享回调所用的Activity
 */

public class WBShareActivity extends WBShareCallBackActivity {
}
