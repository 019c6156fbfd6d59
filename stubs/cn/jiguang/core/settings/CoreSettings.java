// Stand-in for JCore (JPush core), only as far as ActionDispatcher needs: no registered uid (0).
package cn.jiguang.core.settings;

import android.content.Context;

public class CoreSettings {

    public static long getUid(Context context) {
        return 0L;
    }
}
