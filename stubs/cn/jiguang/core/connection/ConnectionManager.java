// Stand-in for JCore (JPush core), only as far as ActionDispatcher needs: no push connection is ever made.
package cn.jiguang.core.connection;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ConnectionManager {
    private static final ConnectionManager instance = new ConnectionManager();

    public static ConnectionManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void connect() {
    }

    public void handleCommand(Bundle data) {
    }

    public void handleConfig(Bundle data) {
    }

    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public void sendMessage(String target, Bundle data, long uid) {
    }

    public void handleMessage(String target, Bundle data) {
    }

    public static void sendPacket(byte[] payload, String target, int command) {
    }
}
