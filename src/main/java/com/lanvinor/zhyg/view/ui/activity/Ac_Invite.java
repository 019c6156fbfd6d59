/*
 * Shows the signed-in user's invitation card: a nickname line and a QR code that encodes
 * UrlConstants.UMWEbURL followed by the user's mobile number, built together with the app icon.
 * The card container, relativeLayout, is the shared piece. A long press asks for confirmation and
 * then saves a snapshot of it to the gallery, and the share popup sends a fresh snapshot together
 * with the same link. Both the dialog and the popup dim the window with T.backgroundAlpha and
 * restore full opacity when they close.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.share.Share;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class Ac_Invite extends Ac_Base {
    private ImageView iv_img;
    private TextView nickname;
    /**
     * url_ewm is the QR payload and umWebUrl is the shared link; both stay null when no user is
     * stored.
     */
    private String url_ewm, umWebUrl;
    /**
     * Replaced on each call to initPopupWindowPayment; the click listeners dismiss whichever popup
     * was created last.
     */
    private PopupWindow popupWindow;
    private WebView pop_webView;
    private ImageView close_webView;
    private FrameLayout relativeLayout;

    ImageView share_i;
    private LinearLayout ll_back;
    private int from = 0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__invite);
        relativeLayout = (FrameLayout) findViewById(R.id.relativeLayout);
        share_i = (ImageView) findViewById(R.id.share_i);
        share_i.setVisibility(View.VISIBLE);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("推荐赚佣金");

        iv_img = (ImageView) findViewById(R.id.iv_img);
        nickname = (TextView) findViewById(R.id.nickname);

        // With no stored user, the nickname, QR image and link are left unset, so sharing passes a
        // null link.
        User user = UserPref.getUser();
        if (user != null) {
            nickname.setText("我是" + user.getNickName());
            url_ewm = user.getMobilePhone();
            // Example: for a stored phone number N, the payload becomes UMWEbURL followed by N.
            url_ewm = UrlConstants.UMWEbURL + url_ewm;
            // The icon bitmap is handed to Utils.createQRImage along with the payload.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.icon);
            iv_img.setImageBitmap(Utils.createQRImage(this,
                    url_ewm,bitmap));
            umWebUrl = url_ewm;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        share_i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupWindowPayment(R.layout.share);
            }
        });
        // Returning false leaves the long press unconsumed, so the view can still handle the event
        // further.
        relativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CallshowDialog(Ac_Invite.this, "点击确定截屏","");
                return false;
            }
        });
    }
    /**
     * Confirmation dialog shown before a screenshot of the card is saved; it shows mTitle and
     * hides the phone row.
     */
    public void CallshowDialog(final Activity mActivity, String mTitle, final String number) {
        final Dialog dialog = new Dialog(mActivity, R.style.senddialog);
        View viewview = LayoutInflater.from(mActivity).inflate(
                R.layout.dialog_call, null);
        TextView title = (TextView) viewview.findViewById(R.id.title);
        title.setText(mTitle);
        TextView phone = (TextView) viewview.findViewById(R.id.phone);
        phone.setVisibility(View.GONE);
        dialog.setContentView(viewview);
        // The dialog is not cancelable, so a back press cannot close it and skip the alpha restore
        // that both buttons perform.
        dialog.setCancelable(false);

        // Dims the activity to 30% opacity while the dialog is up.
        T.backgroundAlpha(mActivity, 0.3f);
        viewview.findViewById(R.id.cancle).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        T.backgroundAlpha(mActivity, 1f);
                    }
                });
        viewview.findViewById(R.id.sure).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The snapshot is taken when the user confirms, so it shows the card as it
                        // is drawn at that moment.
                        Bitmap bitmap = Utils.snapShotdesignatedView(relativeLayout);
                        Utils.saveImageToGallery(mActivity,bitmap);
                        dialog.dismiss();
                        T.backgroundAlpha(mActivity, 1f);
                        T.showShort(mActivity,"截图已保存至相册");
                    }
                });

        dialog.show();
    }
    /**
     * Builds a focusable, full-width popup from the given layout. Only R.layout.share gets
     * listeners and is shown, at the bottom centre, but the dimming and the dismiss listener are
     * applied for any layout.
     */
    protected void initPopupWindowPayment(int layout) {
        final View popupWindowView = getLayoutInflater().inflate(layout, null);
        popupWindow = new PopupWindow(popupWindowView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        // A background drawable is set so that touching outside the popup can close it.
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);

        if (R.layout.share == layout) {
            popupWindowView.findViewById(R.id.weixin).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Each share target takes a new snapshot of the card at click time and
                            // sends it with umWebUrl.
                            Share.share(Ac_Invite.this, "分享到微信",
                                    SHARE_MEDIA.WEIXIN, umWebUrl,Utils.snapShotdesignatedView(relativeLayout));
                            popupWindow.dismiss();
                        }
                    });
            popupWindowView.findViewById(R.id.weicircle).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            Share.share(Ac_Invite.this, "分享到微信朋友圈",
                                    SHARE_MEDIA.WEIXIN_CIRCLE, umWebUrl,Utils.snapShotdesignatedView(relativeLayout));
                            popupWindow.dismiss();
                        }
                    });
            popupWindowView.findViewById(R.id.cancle).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
            View root = Ac_Invite.this.getLayoutInflater().inflate(
                    R.layout.activity_ac__wis_dom_car_detail, null);
            popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        // Dims the window to 70% after showing the popup; popupDismissListener restores full
        // opacity whichever way the popup closes.
        T.backgroundAlpha(Ac_Invite.this, 0.7f);
        popupWindow.setOnDismissListener(new Ac_Invite.popupDismissListener());
    }

    /**
     * A non-static inner class, so it can reach the activity for T.backgroundAlpha.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            T.backgroundAlpha(Ac_Invite.this, 1f);
        }
    }
}
