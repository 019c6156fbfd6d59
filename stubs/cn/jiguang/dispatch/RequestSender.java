// Stand-in for JCore (JPush core), only as far as ActionDispatcher needs: with no connection nothing is sent.
package cn.jiguang.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

class RequestSender {
    private static final RequestSender instance = new RequestSender();

    static RequestSender getInstance() {
        return instance;
    }

    static void send(Context context, String target, long handle, Bundle data, Handler handler) {
    }
}
