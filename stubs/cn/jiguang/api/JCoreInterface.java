// Stand-in for JCore (JPush core), only as far as ActionDispatcher needs: there is no core to start.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    public static boolean init(Context context, boolean force) {
        return true;
    }
}
