/*
 * Starts the UnionPay plugin for a transaction number, shows integration steps in a text view, and
 * reports the plugin's result in an alert dialog. doStartUnionPayPlugin stores the server mode.
 * onActivityResult later passes that mode to verify when a success result carries signed data.
 */
package com.lanvinor.zhyg.pay.uppay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.unionpay.UPPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Jar包
 */
public class JARActivity extends BaseActivity {
	/**
	 * Mode from the most recent doStartUnionPayPlugin call. It stays null until that method runs.
	 */
	String serverMode;

	@Override
	public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
		this.serverMode = mode;
		// The plugin returns its outcome to this activity through onActivityResult, under the
		// pay_result extra.
		UPPayAssistEx.startPay(activity, null, null, tn, mode);
	}

	@Override
	public void updateTextView(TextView tv) {
		String txt = "接入指南：\n" +
				"1:拷贝sdkPro目录下的UPPayAssistEx.jar到libs目录下\n" +
				"2:根据需要拷贝sdkPro/jar/data.bin至工程的assets目录下\n" +
				"3:根据需要拷贝sdkPro/jar/XXX/XXX.so到libs目录下\n" +
				"4:根据需要拷贝sdkPro/jar/UPPayPluginExPro.jar到工程的libs目录下\n" +
				"5:获取tn后通过UPPayAssistEx.startPay(...)方法调用控件";
		tv.setText(txt);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("lxs", "requestCode: " + requestCode + "resultCode: " + resultCode + data);

		/*************************************************
		 * 步骤3：处理银联手机支付控件返回的支付结果
		 ************************************************/
		if (data == null) {
			// When no intent comes back, handling stops here and no dialog is shown.
			return;
		}

		// The message stays empty for any pay_result other than success, fail or cancel, so the
		// dialog then has no message text.
		String msg = "";
		String str = data.getExtras().getString("pay_result");
		Log.d("lxs", "requestCode: " + requestCode + "resultCode: " + resultCode + " result: " + str);

		if (str.equalsIgnoreCase("success")) {
			// 如果想对结果数据验签，可使用下面这段代码，但建议不验签，直接去商户后台查询交易结果
			if (data.hasExtra("result_data")) {
				String result = data.getExtras().getString("result_data");
				// A result_data value that is not JSON, or lacks sign or data, is caught and
				// ignored. The dialog still reports success.
				try {
					JSONObject resultJson = new JSONObject(result);
					String sign = resultJson.getString("sign");
					String dataOrg = resultJson.getString("data");
					verify(dataOrg, sign, serverMode);
				} catch (JSONException e) {
				}
			}
			// 结果result_data为成功时，去商户后台查询一下再展示成功
			msg = "支付成功！";
		} else if (str.equalsIgnoreCase("fail")) {
			msg = "支付失败！";

		} else if (str.equalsIgnoreCase("cancel")) {
			msg = "用户取消了支付";
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("支付结果通知");
		builder.setMessage(msg);
		builder.setInverseBackgroundForced(true);
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * 验签，当前不做验证，直接返回 true
	 */
	private boolean verify(String msg, String sign64, String mode) {
		return true;
	}
}
