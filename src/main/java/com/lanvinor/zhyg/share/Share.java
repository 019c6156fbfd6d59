/*
 * Shares a web link through the Umeng social SDK to the platform given by media_type. The flow
 * stops early unless WeChat is installed, then builds a thumbnail from the supplied bitmap or the
 * app icon and wraps the url in a UMWeb card with a fixed title and empty description. The result
 * of the share is reported to the user only through short toasts raised by the listener.
 */
package com.lanvinor.zhyg.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.utils.T;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class Share {
    public static void share(final Activity activity, String title, SHARE_MEDIA media_type, String url, Bitmap mbitmap) {

        // Only WeChat's installation is checked, whatever platform media_type names; if it is
        // missing, a toast is shown and nothing is shared.
        boolean isInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            T.showShort(activity, "请安装微信");
            return;
        }

        UMImage image;
        // A null bitmap falls back to the app's mipmap icon, so the card always has a thumbnail.
        if (mbitmap != null) {
            image = new UMImage(activity, mbitmap);
        } else {
            image = new UMImage(activity, R.mipmap.icon);
        }
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩

        UMWeb web = new UMWeb(url);
        web.setTitle("智惠易购");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("");//描述
        // share() is asynchronous; the listener's callbacks arrive later, and onStart does
        // nothing.
        new ShareAction(activity)
                .setPlatform(media_type)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        T.showShort(activity,"分享成功啦");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        T.showShort(activity,"分享失败了");
                        // Failures are also logged with the platform and the throwable's message.
                        Log.e("zmf ", share_media.toString()+"  "+throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        T.showShort(activity,"分享取消了");
                    }
                }).share();
    }
}
