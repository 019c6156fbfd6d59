// Stand-in for AMap location: client options; the stand-in client always answers with the last known location.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(AMapLocationMode locationMode) {
    }

    public void setHttpTimeOut(long httpTimeOut) {
    }
}
