// Stand-in for JCore (JPush core), only as far as ActionDispatcher needs: the connection handle, 0 = none.
package cn.jiguang.core.connection;

import java.util.concurrent.atomic.AtomicLong;

public class ConnectionState {
    public static final AtomicLong handle = new AtomicLong();
}
