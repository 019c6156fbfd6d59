/*
 * Static helpers with no shared state beyond the SPECIAL pattern; createQRImage depends on dip2px
 * for its size and CallshowDialog on T.backgroundAlpha for dimming, while the rest stand alone.
 */
package com.lanvinor.zhyg.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lanvinor.zhyg.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Matches one ASCII or full-width punctuation mark or any whitespace character; the input
     * filter below uses it.
     */
    private static final Pattern SPECIAL = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\s]");

    /**
     * 拨号确认框：确定后打开拨号界面
     */
    public static void CallshowDialog(final Activity activity, String title, final String number) {
        final Dialog dialog = new Dialog(activity, R.style.senddialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_call, null);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.phone)).setText(number);
        dialog.setContentView(view);
        // Back and outside touches cannot cancel the dialog, so only the two buttons close it, and
        // each restores alpha to 1; otherwise the window would stay dimmed.
        dialog.setCancelable(false);
        T.backgroundAlpha(activity, 0.3f);
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                T.backgroundAlpha(activity, 1f);
            }
        });
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                T.backgroundAlpha(activity, 1f);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            }
        });
        dialog.show();
    }

    /**
     * 账户流水的业务类型
     */
    public static String bizResult(String bizType) {
        // A switch on a null String throws NullPointerException, so null is mapped to an empty
        // string, which falls to the default label.
        switch (bizType == null ? "" : bizType) {
            case "1":
                return "充值";
            case "2":
                return "消费";
            case "3":
                return "推荐佣金";
            case "4":
                return "提现";
            case "5":
                return "退款";
            case "6":
                return "红积分转现金";
            case "7":
                return "积分兑换";
            case "8":
                return "白积分返还";
            default:
                return "其他";
        }
    }

    /**
     * 生成二维码图片，logo 不为空时画在中间
     */
    public static Bitmap createQRImage(Context context, String content, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H error correction keeps the code readable with its centre covered by the logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Side length is 200 dp in pixels; at density 3 that is 600, and the logo below becomes
        // 120 px drawn at (240, 240).
        int w = dip2px(context, 200);
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, w, w, hints);
        } catch (WriterException e) {
            // Encoding failure yields null, so callers must check before display.
            return null;
        }
        int[] pixels = new int[w * w];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, w);
        if (logo != null) {
            int size = w / 5;
            new Canvas(bitmap).drawBitmap(Bitmap.createScaledBitmap(logo, size, size, true), (w - size) / 2, (w - size) / 2, null);
        }
        return bitmap;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 1.3 dp at density 2 is 2.6,
        // plus 0.5 gives 3.1, so 3.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 保留两位小数 */
    public static String formartDouble(double value) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 2.675 rounds
        // HALF_UP to "2.68"; 3 becomes "3.00".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 最多两位小数，去掉末尾的 0 */
    public static String keepSecond(double value) {
        BigDecimal d = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // stripTrailingZeros can leave a negative scale: 100.0 becomes 1E+2 with scale -2, reset
        // to 0 to print "100"; 2.50 prints "2.5".
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }

    /** 手机厂商 */
    public static String getBuild(Context context) {
        return Build.MANUFACTURER;
    }

    /** 屏幕高度（像素） */
    public static int getScreen(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void getScreenInfo(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Only logs the metrics and device model under tag screen; nothing is returned.
        Log.d("screen", dm.widthPixels + "x" + dm.heightPixels + " density=" + dm.density + " " + Build.MANUFACTURER + " " + Build.MODEL);
    }

    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string to fit: 11 digits, first 1, second 3 to 9, so a leading
        // +86 or any space makes it fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 存入系统相册
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            // Failures are printed and swallowed, so the caller gets no signal; the title uses the
            // current time in milliseconds.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "zhyg_" + System.currentTimeMillis(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 禁止输入空格和特殊符号
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" drops the whole inserted chunk when any character in it matches, so
                // pasting "ab c" inserts nothing; null keeps the input as typed.
                return SPECIAL.matcher(source.subSequence(start, end)).find() ? "" : null;
            }
        };
        // setFilters replaces every filter already on the field, such as a length limit.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 把指定 View 画成图片
     */
    public static Bitmap snapShotdesignatedView(View view) {
        // createBitmap rejects zero sizes, so a view not yet laid out yields a 1×1 bitmap instead
        // of an exception.
        int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill makes transparent parts of the view come out white rather than clear.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
