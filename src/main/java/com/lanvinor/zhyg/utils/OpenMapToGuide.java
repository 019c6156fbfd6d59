/*
 * Opens a WGS-84 coordinate in an installed Baidu or Amap app. Each method first converts the
 * point into that map's coordinate system with PositionUtil. It then builds the app's own URI
 * scheme and starts an ACTION_VIEW activity. Any exception is caught, so a missing map app never
 * crashes the caller. The Baidu path swallows errors silently, and the Amap path logs them.
 */
package com.lanvinor.zhyg.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lanvinor.zhyg.model.bean.Gps;

public class OpenMapToGuide {

    public static void openBaiduMapToGuide(Context context, final double latitude, final double longitude, String poiname) {

        try {
            // Baidu expects its own coordinates, so the raw latitude and longitude are converted
            // first. The Gps getters then return the converted values despite their names.
            Gps gpspoint = PositionUtil.gps84_To_Bdj02(latitude, longitude);

            Log.d("gps", gpspoint.getWgLat() + "-bd-" + gpspoint.getWgLon() + poiname);

            StringBuffer stringBuffer = new StringBuffer();

            stringBuffer.append("baidumap://map/geocoder?");
            // The location is written as "lat,lon", using the converted values in that order.
            stringBuffer.append("location=").append(gpspoint.getWgLat()).append(",").append(gpspoint.getWgLon());

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.parse(stringBuffer.toString());
            intent.setData(uri);
            // If no installed app handles the scheme, startActivity throws. The empty catch below
            // swallows it, so the user sees no feedback.
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void openGaodeMapToGuide(Context context, double latitude, double longitude,
                                           String title) {

        try {
            // Amap uses GCJ-02, so the point is converted before being placed in the URI.
            Gps gpspoint = PositionUtil.gps84_To_Gcj02(latitude, longitude);
            Log.d("gps", gpspoint.getWgLat() + "-gd-" + gpspoint.getWgLon());


            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            StringBuilder urlString = new StringBuilder();
            urlString.append("androidamap://viewMap?");
            urlString.append("sourceApplication=").append("智慧易购");
            // The title is free text, so it is URI-encoded to keep characters such as & or spaces
            // from breaking the query string.
            urlString.append("&poiname=").append(Uri.encode(title));
            urlString.append("&lat=").append(gpspoint.getWgLat());
            urlString.append("&lon=").append(gpspoint.getWgLon());
            urlString.append("&dev=").append(0);

            String url = urlString.toString();
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            // Only the message is logged, so a failure here leaves no stack trace.
            Log.d("lxs", "Exception: " + e.getMessage());
        }
    }

}
