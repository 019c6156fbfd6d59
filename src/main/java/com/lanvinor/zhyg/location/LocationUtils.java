/*
 * Wraps the AMap location client. initLocation builds a client from the default options, attaches
 * the caller's listener, starts it and records it in a static list. destoryLocation later stops
 * and destroys every client recorded since its last call. getLocationStr turns a delivered fix
 * into one comma-separated line, and formatUTC formats timestamps through one lazily created
 * SimpleDateFormat shared by all callers.
 */
package com.lanvinor.zhyg.location;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class LocationUtils{
	/**
	 * Points at the most recently started client only; earlier clients are reachable just through
	 * the list below.
	 */
	static AMapLocationClient mLocationClient = null;

	static ArrayList<AMapLocationClient> mapLocationClientArrayList=new ArrayList<>();
	
	public static void initLocation(Context mContext ,AMapLocationListener aMapLocationListener) {
		// 创建定位客户端
		mLocationClient  = new AMapLocationClient(mContext);
		// 定位监听
		mLocationClient.setLocationListener(aMapLocationListener);

		AMapLocationClientOption defultOption = getDefultOption();
		// 设置定位参数
		mLocationClient.setLocationOption(defultOption);
		// 启动定位
		mLocationClient.startLocation();
		// destoryLocation works only from this list, so a client not added here would keep
		// running.
		mapLocationClientArrayList.add(mLocationClient);
		
	}

	
	/** 销毁定位 */
	public static void destoryLocation(){

		// The list is cleared here, but the stopping runs on a new thread, so this method returns
		// before the clients are stopped.
		final ArrayList<AMapLocationClient> clients = new ArrayList<>(mapLocationClientArrayList);
		// Because this pass works on the snapshot, clients that initLocation adds after the clear
		// are not stopped by it.
		mLocationClient=null;
		mapLocationClientArrayList.clear();
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (AMapLocationClient mlc:clients){
					if (null != mlc){
						Log.d("lxs","locaUtils destoryLocation...");

						// 停止定位
						mlc.stopLocation();
						// 销毁定位客户端
						mlc.onDestroy();
					}
				}
			}
		}).start();



	}

	/** 获取默认的定位参数 */
	public static AMapLocationClientOption getDefultOption(){
		AMapLocationClientOption mOption = new AMapLocationClientOption();
		// 高精度定位模式
		mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		mOption.setHttpTimeOut(20000);// 设置网络请求超时时间

		return mOption;
	}
	
	/** 位置信息 */
	public synchronized static String getLocationStr(AMapLocation location, Context mContext){
		if(null == location){
			return null;
		}
		String local = null;
		String address = null;

		// Error code 0 marks a successful fix. On success the line has six parts: longitude 116.4
		// and latitude 39.9, for example, give "province,city,district,116.4,39.9,address".
		if(location.getErrorCode() == 0){
			String province = location.getProvince();
			String cityName = location.getCity();
			String area = location.getDistrict();
			address= location.getAddress();
			double longitude=location.getLongitude();
			double latitude=location.getLatitude();
			// 省,城市,城区,经度,纬度
			local = province+","+cityName+","+area+","+longitude+","+latitude;
		}

		// 定位失败时两部分都为 null
		return local + "," + address;//街道信息
	}
	
	private static SimpleDateFormat sdf = null;

	/**
	 * 时间戳转换
	 * @param timestamp
	 * @param formatStr
	 * @return
	 */
	public synchronized static String formatUTC(long timestamp , String formatStr){
		if(TextUtils.isEmpty(formatStr))formatStr = "yyyy-MM-dd HH:mm:ss";
        // The formatter is built once and re-patterned on later calls; synchronized keeps one
        // caller from changing the pattern while another formats.
        if(sdf == null) {
            try {
                sdf = new SimpleDateFormat(formatStr, Locale.CHINA);
            } catch (Throwable e) {
               
            }
        } else {
            sdf.applyPattern(formatStr);
        }
        // If construction threw, sdf stays null, "NULL" is returned, and the next call tries to
        // build it again.
        return sdf == null ? "NULL" : sdf.format(timestamp);
    }
	
	
}
