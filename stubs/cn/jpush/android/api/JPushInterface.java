// Stand-in for JPush: keeps the push state (init, alias, stopped, builders, silence time) in static fields.
package cn.jpush.android.api;

import android.content.Context;
import android.util.SparseArray;

public class JPushInterface {
    private static boolean inited;
    private static String alias;
    private static boolean stopped;
    private static final SparseArray<BasicPushNotificationBuilder> builders = new SparseArray<>();
    /** 静默时段 {开始时, 开始分, 结束时, 结束分}，null为未设置 */
    private static int[] silenceTime;

    public static void init(Context context) {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }

    /**
     * This stub only stores the alias in a static field, and deleteAlias only clears it. JPush
     * sends both operations to its server and reports each outcome asynchronously, matched by the
     * sequence number, to the app's receiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static String getAlias() {
        return alias;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    public static BasicPushNotificationBuilder getPushNotificationBuilder(int id) {
        return builders.get(id);
    }

    /** 与 JPush 一样：时 0~23、分 0~59 之外的参数被忽略 */
    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        if (startHour < 0 || startHour > 23 || endHour < 0 || endHour > 23
                || startMinute < 0 || startMinute > 59 || endMinute < 0 || endMinute > 59) {
            return;
        }
        silenceTime = new int[]{startHour, startMinute, endHour, endMinute};
    }

    public static int[] getSilenceTime() {
        return silenceTime;
    }
}
