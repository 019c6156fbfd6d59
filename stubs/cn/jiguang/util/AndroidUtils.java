// Stand-in for JCore (JPush core), only as far as ActionDispatcher needs: no core service runs.
package cn.jiguang.util;

import android.content.Context;

public class AndroidUtils {

    public static boolean isCoreRunning(Context context) {
        return false;
    }
}
