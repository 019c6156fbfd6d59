/*
 * Shows a password-entry popup built around a PasswordView and relays its events. A completed code
 * and taps on the view from getForgrtPassword go to an IPopEnterPasswordListener, while the close
 * view and the virtual keyboard's back area dismiss the popup. The constructor inflates the layout
 * and wires these handlers, then sets the window to full width, content height, focusable and
 * animated over a translucent backdrop.
 */
package com.lanvinor.zhyg.view.weidget.pay;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanvinor.zhyg.R;

public class PopEnterPassword extends PopupWindow {
	private View mMenuView;
    private Activity mContext;
    private PasswordView pwdView;

    private IPopEnterPasswordListener listener;

    public PopEnterPassword(Activity context){
        super(context);
        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout root's own params, so the popup's size comes
        // from the setWidth and setHeight calls that follow.
        mMenuView = inflater.inflate(R.layout.pop_enter_password, null);
        pwdView = (PasswordView)mMenuView.findViewById(R.id.pwd_view);
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
			@Override
			public void inputFinish(String code) {
				// The listener field is read only when input finishes, so setForgetPwdListener may
				// be called after construction but must come before any finished input or forget
				// tap, or this call throws NullPointerException.
				listener.inputFinish(code);
			}
		});

		pwdView.getForgrtPassword().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onForgetPwd(v);
			}
		});

		pwdView.getClosed().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});


		pwdView.getVirtualKeyboardView().getLayoutBack().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pop_add_ainm);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x66000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }

    public void setForgetPwdListener(IPopEnterPasswordListener listener){
        this.listener = listener;
    }

    public interface IPopEnterPasswordListener{
        public void onForgetPwd(View view);
        public void inputFinish(String code);
    }


}
