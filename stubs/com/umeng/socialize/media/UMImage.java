// Stand-in for Umeng share: an image to share, from a bitmap or a resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class UMImage {
    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Bitmap bitmap;
    private final Uri uri;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.uri = null;
    }

    public UMImage(Context context, int resId) {
        this.bitmap = null;
        this.uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Uri getUri() {
        return uri;
    }
}
