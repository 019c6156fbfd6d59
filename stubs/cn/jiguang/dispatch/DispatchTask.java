// Stand-in for JCore (JPush core), only as far as ActionDispatcher needs: handles an action off the caller's thread.
package cn.jiguang.dispatch;

import android.content.Context;
import android.os.Bundle;

class DispatchTask implements Runnable {
    private final ActionDispatcher dispatcher;
    private final String action;
    private final Bundle data;

    DispatchTask(ActionDispatcher dispatcher, Context context, String action, Bundle data, int from) {
        this.dispatcher = dispatcher;
        this.action = action;
        this.data = data;
    }

    @Override
    public void run() {
        dispatcher.handleAction(action, data);
    }
}
