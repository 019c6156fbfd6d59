// Stand-in for JCore (JPush core), only as far as ActionDispatcher needs: process mode and name.
package cn.jiguang.core.connection;

import android.content.Context;

public class ProcessConfig {
    public static int mode;

    public static String getProcessName(Context context) {
        return context.getApplicationInfo().processName;
    }

    public static boolean canStartService() {
        return true;
    }
}
