// Stand-in for Umeng share: hands the web link, its title and thumbnail on to Android's ACTION_SEND aimed at the platform's app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(platform.getPackageName());
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, web.getUrl());
            UMImage image = web.getThumb();
            Uri uri = image != null ? image.getUri() : null;
            if (uri == null && image != null && image.getBitmap() != null) {
                String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image.getBitmap(), "share", null);
                uri = path != null ? Uri.parse(path) : null;
            }
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
