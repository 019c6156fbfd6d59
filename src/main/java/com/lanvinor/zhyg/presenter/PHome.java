/*
 * Loads the home screen's data, such as cars, hot items, banners, service cards, membership
 * parameters and commission pages, and submits shop applications. Each request has its own request
 * code. Requests use doGet, except changeList and bannerList, which use doPost. handleResponse
 * parses each reply into the bean type for its code. It then forwards the raw data string, a
 * nested parse or the whole bean to a VFIInterface callback, so the view has to tell results apart
 * by callback and argument type.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BannerItemBean;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.CarsChooseuwayBean;
import com.lanvinor.zhyg.model.bean.CommissionBean;
import com.lanvinor.zhyg.model.bean.HomeServiceCardBean;
import com.lanvinor.zhyg.model.bean.RowBean;
import com.lanvinor.zhyg.model.bean.ServiceOrderBean;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.model.view.VFIInterface;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

public class PHome extends PBase {

	public PHome(Activity activity , VFIInterface vfiInterface) {
		mActivity = activity;
		mVFIInterface   =  vfiInterface;
	}

	/**
	 * isIndiv is sent as its decimal text, so 1 becomes "1". Progress is always requested for this
	 * call.
	 */
	public void applyShop(String name, String mobile, int isIndiv, String introduction) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("name", name);
		map.put("mobile", mobile);
		map.put("isIndiv", isIndiv+"");
		map.put("introduction", introduction);
		doGet(10043, UrlConstants.RequestUrl.applyShop, map, true);
	}

	/**
	 * Page size is fixed at 10, so the caller chooses only the page number.
	 */
	public void yjList(int pageNum, boolean showProgress) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("pageNum", pageNum + "");
		map.put("pageSize", 10 + "");
		doGet(10031, UrlConstants.RequestUrl.profitList, map, showProgress);
	}

	public void carList( ) {
		HashMap<String, String> map = new HashMap<String, String>();
		doGet(10004, UrlConstants.RequestUrl.carList, map, false);
	}

	public  void carsChooseuway(){
        HashMap<String, String> map = new HashMap<String, String>();
        doGet(10033, UrlConstants.RequestUrl.carsChooseuway, map, false);
    }

	/**
	 * Posts a search for at most 8 items, with isSellingHot and listStatus both set to 1. The
	 * result arrives as case 10007.
	 */
	public  void changeList(){

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("pageSize", 8 + "");
		map.put("isSellingHot", 1 + "");
		map.put("listStatus", 1 + "");
		doPost(10007, UrlConstants.RequestUrl.search, map, false);
   }

    /**
     * Posts with an empty parameter map. Case 10075 passes the banner data to resultF together
     * with the code 10075.
     */
    public void  bannerList(){
        HashMap<String, String> map = new HashMap<String, String>();
        doPost(10075, UrlConstants.RequestUrl.firstBanner, map, false);
    }

	public  void homeServiceCard(){

		HashMap<String, String> map = new HashMap<String, String>();
		doGet(10025, UrlConstants.RequestUrl.homeServiceCard, map, false);

	}


	/**
	 * cardId is sent as given. The reply is case 10078, which also ends in resultF, so resultF's
	 * first argument is what separates it from the banners.
	 */
	public  void itmmServiceCard(String cardId ){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("cardId", cardId);
		doGet(10078, UrlConstants.RequestUrl.serviceCardItem, map, false);
	}

	public  void buymemberparam(){

		HashMap<String, String> map = new HashMap<String, String>();
		doGet(10028, UrlConstants.RequestUrl.buymemberparam, map, false);

	}


	@Override
	void handleResponse(int requestCode, String msg) {
		WisdomCarBean  wisdomCarBean;
		RowBean rowBean;
		HomeServiceCardBean homeServiceCardBean;
        BaseBean baseBean;
		CommissionBean   commissionBean;
		BannerItemBean   bannerItemBean;
		ServiceOrderBean  serviceOrderBean;
		CarsChooseuwayBean carsChooseuwayBean;
		switch (requestCode) {
			case 10004:
				wisdomCarBean = JSON.parseObject(msg,WisdomCarBean.class);
				if (wisdomCarBean.getCode() == 1) {
					String data   =  wisdomCarBean.getData();
                    mVFIInterface.resultB(data);
				} else if (wisdomCarBean.getCode() == 0) {
					 T.showShort(mActivity, wisdomCarBean.getMsg());
				}
				break;

			case 10007:
				rowBean = JSON.parseObject(msg,RowBean.class);
				// The list is three layers deep. The envelope's data is a page object whose rows
				// field is again JSON text, and that text is parsed into a list of RowBean. A
				// blank data field skips the callback entirely.
				if (1==rowBean.getCode()) {
					String data  =   rowBean.getData();
					if(StringUtils.isNotBlank(data)){
						RowBean page = JSON.parseObject(data,RowBean.class);
						String     json     = page.getRows();
						mVFIInterface.resultA(JSON.parseArray(json,RowBean.class));
					}

				}
				break;

			case 10025:
				homeServiceCardBean = JSON.parseObject(msg,HomeServiceCardBean.class);
				if(homeServiceCardBean.getCode()==1 ){
					    String data  =   homeServiceCardBean.getData();
						mVFIInterface.resultC(data);
				}else if(homeServiceCardBean.getCode()==0 ){
						T.showShort(mActivity, homeServiceCardBean.getMsg());
				}
				break;
            case 10028:
                // Unlike most cases, the whole BaseBean goes to resultD rather than only its data.
                baseBean = JSON.parseObject(msg,BaseBean.class);
                if(1==baseBean.getCode()){
                     mVFIInterface.resultD(baseBean);
                }
                break;

			// resultA receives a CommissionBean here, a list of RowBean in case 10007 and a
			// BaseBean in case 10043, so the view must check the argument's type.
			case 10031:
				commissionBean = JSON.parseObject(msg,CommissionBean.class);
				if(1==commissionBean.getCode()){
					mVFIInterface.resultA(commissionBean);
				}
				break;

			case 10033:
				carsChooseuwayBean = JSON.parseObject(msg,CarsChooseuwayBean.class);
				if(1==carsChooseuwayBean.getCode()){
					mVFIInterface.resultE(carsChooseuwayBean.getData());

				}
				break;

			case 10043:
				baseBean = JSON.parseObject(msg,BaseBean.class);
				if(1==baseBean.getCode()){
					T.showShort(mActivity,"申请成功");
					mVFIInterface.resultA(baseBean);
				}else{
					T.showShort(mActivity,baseBean.getMsg());

				}
				break;
			// On failure the data is only logged under the tag home, and nothing is shown to the
			// user.
			case 10075:
				bannerItemBean = JSON.parseObject(msg,BannerItemBean.class);
				if(1==bannerItemBean.getCode()){
					mVFIInterface.resultF(10075,bannerItemBean.getData());
				}else{
					Log.d("home",""+bannerItemBean.getData());
				}

				break;

			case 10078:
				serviceOrderBean = JSON.parseObject(msg,ServiceOrderBean.class);
				if(1==serviceOrderBean.getCode()){
						mVFIInterface.resultF(10078,serviceOrderBean.getData());
				}else{
					Log.d("home",""+serviceOrderBean.getData());

				}

				break;
			default:
				break;
		}
	}

	/**
	 * Errors are ignored for every request code.
	 */
	@Override
	void handleError(int requestCode, String msg) {

	}

}
