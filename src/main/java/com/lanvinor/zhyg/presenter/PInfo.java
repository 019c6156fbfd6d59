/*
 * Validates and submits profile edits and reports the result to an activity that implements
 * VTInterface. An edit is either a real-name identity check or an update of ordinary profile
 * fields.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.view.VTInterface;
import com.lanvinor.zhyg.utils.IdCard;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;

import java.text.ParseException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PInfo extends PBase {

    public PInfo(Activity activity) {
        mActivity = activity;

        if(mActivity instanceof VTInterface){
            mVtInterface = (VTInterface)mActivity;
        }
    }

	public void editInfo(String editType, String picUrl, String nikeName, String gender, String birthday,
						 String realName, String identity, String image1, String image2, String image3) {
		HashMap<String, String> map = new HashMap<String, String>();

		// Only the exact string AUTHENTICATION takes the identity branch. Any other editType, null
		// included, sends the profile fields instead.
		if ("AUTHENTICATION".equals(editType)) {// 真实姓名
			if (StringUtils.isBlank(realName)) {
				T.showShort(mActivity, "请填写真实姓名");
				return;
			}
			if (StringUtils.isNotBlank(realName)) {
				// find() matches anywhere in the string, so a name is rejected if it contains even
				// one of these ASCII or full-width punctuation characters. For example, a name
				// with a trailing comma fails.
				String reg="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
				Pattern pat = Pattern.compile(reg);
				Matcher mat=pat.matcher(realName);
				if(mat.find()){
					Toast.makeText(mActivity, "不允许输入特殊符号！", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			if (StringUtils.isBlank(identity)) {
				T.showShort(mActivity, "请填写身份证号码");
				return;
			} else {
				try {
					// Uppercasing first lets a lowercase x pass the same validation as an
					// uppercase one, and the uppercased value is the one that gets sent.
					identity = identity.toUpperCase();
					boolean b = IdCard.IDCardValidate(identity);
					if (!b) {
						T.showShort(mActivity, "请核对您的身份证号");
						return;
					}
				} catch (ParseException e) {
					e.printStackTrace();
					T.showShort(mActivity, "请核对您的身份证号");
					return;
				}
			}

			map.put("editType", editType);
			map.put("realName", realName);
			map.put("idCardNo", identity);
			// idCardType is always sent as 0 in this branch.
			map.put("idCardType", 0 + "");
			doGet(10045, UrlConstants.RequestUrl.editInfo, map, true);
		} else {
			map.put("editType", editType);
			map.put("picUrl", picUrl);
			map.put("nickName", nikeName);
			map.put("gender", gender);
			map.put("birthday", birthday);
			doGet(10045, UrlConstants.RequestUrl.editInfo, map, true);
		}
	}

	@Override
	void handleError(int requestCode, String msg) {

	}

	@Override
	void handleResponse(int requestCode, String msg) {
		BaseBean baseBean;
		switch (requestCode) {
			case 10045:
				baseBean = JSON.parseObject(msg,BaseBean.class);
				if(1==baseBean.getCode()){
                    mVtInterface.resultA(baseBean);
					T.showShort(mActivity, "操作成功");
				}else {
					T.showShort(mActivity, "操作失败");
				}
				break;

			case 10063:
				baseBean = JSON.parseObject(msg,BaseBean.class);
                 // Code 10063 forwards the bean whatever its code, so resultB has to check for
                 // success itself.
                 mVtInterface.resultB(baseBean);
				break;

			default:
				break;
		}
	}
	
}
