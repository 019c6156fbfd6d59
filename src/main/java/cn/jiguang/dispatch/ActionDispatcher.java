/*
 * Routes named actions with Bundle payloads to the push connection layer. sendAction either starts
 * PushService with an Intent carrying the action and extras, or, when
 * ProcessConfig.canStartService() is false, queues a DispatchTask on TaskExecutor. dispatchAction
 * always queues a DispatchTask. handleAction initializes ConnectionManager and picks a branch by
 * comparing the action with entries of the static string table. Depending on the branch, it
 * connects when ConnectionState.handle is 0, or sends, forwards or logs. handleAction reads
 * appContext, so init or dispatchAction must have set it first. State is shared through the
 * singleton's fields and the static ConnectionState.handle and ProcessConfig.mode.
 */
package cn.jiguang.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.core.connection.ConnectionManager;
import cn.jiguang.core.connection.ConnectionState;
import cn.jiguang.core.connection.ProcessConfig;
import cn.jiguang.core.protocol.packet.codec.PacketEncoder;
import cn.jiguang.core.settings.CoreSettings;
import cn.jiguang.core.thread.TaskExecutor;
import cn.jiguang.log.Logger;
import cn.jiguang.service.Protocol;
import cn.jiguang.util.AndroidUtils;
import cn.jpush.android.service.PushService;

public final class ActionDispatcher {

    /**
     * Volatile so that the unlocked first check in getInstance never sees a partly constructed
     * object.
     */
    private static volatile ActionDispatcher instance;
    /**
     * Filled by the static initializer. Its entries serve as the log tag (index 4), log message
     * prefixes, the action names matched in handleAction, and Bundle keys.
     */
    static final String[] strings;
    /**
     * Monitor for the second check in getInstance. It is assigned in the static initializer, so it
     * exists before any call can reach getInstance.
     */
    private static final Object lock;
    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * keeps no Activity alive.
     */
    Context appContext;
    boolean isMainProcess;
    /**
     * Set at the end of init. Later calls to init skip the whole body, so the values are computed
     * from the first context passed.
     */
    private boolean initialized;
    /**
     * Cached result of AndroidUtils.isCoreRunning from the first init call.
     */
    private boolean coreRunning;

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet, and the null
     * test is repeated inside it.
     */
    public static ActionDispatcher getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ActionDispatcher();
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        if (!initialized) {
            appContext = context.getApplicationContext();
            coreRunning = AndroidUtils.isCoreRunning(context);
            // When the core is not running, the global ProcessConfig.mode is forced to 0, which
            // affects every reader of that static field.
            if (!coreRunning) {
                ProcessConfig.mode = 0;
            }
            String mainProcessName = ProcessConfig.getProcessName(appContext);
            String currProcessName = appContext.getPackageName();
            // False if either name is null or they differ. For example, a process name of
            // "com.example.app:push" against the package "com.example.app" gives false.
            isMainProcess = !(mainProcessName == null || currProcessName == null || !appContext.getPackageName().equals(mainProcessName));
            initialized = true;
        }
    }

    void handleAction(String action, Bundle data) {
        Logger.debug(strings[4], new StringBuilder(strings[11]).append(action).append(strings[5]).append(data).toString());
        // ConnectionManager is initialized with appContext on every action, before any branch
        // runs.
        ConnectionManager.getInstance().init(appContext);
        if (action.equals(strings[16])) {
            // A handle of 0 means there is no open connection, so this action only triggers a
            // connect. If a connection is already open, it does nothing.
            if (ConnectionState.handle.get() == 0L) {
                ConnectionManager.getInstance().connect();
            }
        } else if (action.equals(strings[13])) {
            // Without a connection, this branch only connects. The bytes in the Bundle are not
            // sent or kept for later.
            if (ConnectionState.handle.get() == 0L) {
                ConnectionManager.getInstance().connect();
            } else {
                // The payload is encoded with argument 1 and sent over the current handle. A
                // missing option key gives 0, because Bundle.getInt defaults to 0.
                byte[] body = PacketEncoder.encode(data.getByteArray(strings[19]), 1);
                int option = data.getInt(strings[12]);
                Protocol.SendData(ConnectionState.handle.get(), body, option);
            }
        } else if (strings[21].equals(action)) {
            ConnectionManager.getInstance().handleCommand(data);
        } else if (strings[15].equals(action)) {
            ConnectionManager.getInstance().handleConfig(data);
        } else if (action.equals(strings[10])) {
            // The target string is read from the same Bundle key in this branch and in the next
            // two branches.
            String target = data.getString(strings[9]);
            RequestSender.getInstance();
            RequestSender.send(appContext, target, ConnectionState.handle.get(), data, ConnectionManager.getInstance().getHandler());
        } else if (action.equals(strings[18])) {
            String target = data.getString(strings[9]);
            ConnectionManager.getInstance().sendMessage(target, data, CoreSettings.getUid(appContext));
        } else if (action.equals(strings[14])) {
            String target = data.getString(strings[9]);
            ConnectionManager manager = ConnectionManager.getInstance();
            CoreSettings.getUid(appContext);
            manager.handleMessage(target, data);
        } else if (action.equals(strings[17])) {
            byte[] payload = data.getByteArray(strings[19]);
            int command = data.getInt(strings[22]);
            String target = data.getString(strings[9]);
            ConnectionManager.getInstance();
            ConnectionManager.sendPacket(payload, target, command);
        } else {
            // Any action that matches no entry is only logged with a warning and otherwise
            // dropped.
            Logger.warn(strings[4], new StringBuilder(strings[20]).append(action).toString());
        }
    }

    /**
     * Returns true when startService raised nothing. Otherwise it returns false and logs the
     * error: a SecurityException gets its own message, and any other Throwable gets a generic one,
     * for example the IllegalStateException that Android raises for background service starts.
     */
    static boolean startPushService(Context context, String action, Bundle data) {
        boolean result = true;
        try {
            Intent innerIntent = new Intent(context, PushService.class);
            innerIntent.setAction(action);
            // With null data the Intent carries only the action and no extras.
            if (data != null) {
                innerIntent.putExtras(data);
            }
            context.startService(innerIntent);
        } catch (SecurityException exception) {
            result = false;
            Logger.error(strings[4], new StringBuilder(strings[7]).append(exception.getMessage()).toString());
        } catch (Throwable throwable) {
            result = false;
            Logger.error(strings[4], new StringBuilder(strings[8]).append(throwable.getMessage()).toString());
        }
        return result;
    }

    /**
     * Runs the action on the executor instead of the caller's thread, passing mode 1, whereas
     * sendAction passes 0.
     */
    public final void dispatchAction(Context context, String action, Bundle data) {
        Logger.debug(strings[4], new StringBuilder(strings[6]).append(action).append(strings[5]).append(data == null ? strings[3] : data.toString()).toString());
        init(context);
        // Guarantees a non-null appContext for handleAction even when init skipped its body or
        // left it unset.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        TaskExecutor.getInstance().execute(new DispatchTask(this, context, action, data, 1));
    }

    public final void sendAction(Context context, String action, Bundle data) {
        Logger.debug(strings[4], new StringBuilder(strings[0]).append(action).append(strings[5]).append(data == null ? strings[3] : data.toString()).toString());
        // If JCoreInterface.init fails, the action is only logged and nothing is dispatched.
        if (!JCoreInterface.init(context, false)) {
            Logger.warn(strings[4], strings[2]);
        } else {
            init(context);
            if (context == null) {
                Logger.warn(strings[4], strings[1]);
            } else if (!ProcessConfig.canStartService()) {
                TaskExecutor.getInstance().execute(new DispatchTask(this, context, action, data, 0));
            } else {
                startPushService(context, action, data);
            }
        }
    }

    // Decodes the string table: each character is XORed with a five-character key
    static {
        // Holds 23 slots. strNum advances once per pass, and case 22 stores the last entry and
        // leaves the labeled loop.
        String[] strs = new String[23];
        char[] chars;
        int strNum = -1;
        String tmp = "";
        decode:
        while (true) {
            strNum++;
            chars = tmp.toCharArray();
            int toBeDecodeLen = chars.length;
            int i = 0;
            do {
                char c;
                // The key position is picked by i % 5, so it cycles every five characters.
                switch (i % 5) {
                    case 0:
                        c = 's';
                        break;
                    case 1:
                        c = 'U';
                        break;
                    case 2:
                        c = '!';
                        break;
                    case 3:
                        c = '\u0017';
                        break;
                    default:
                        c = 'U';
                        break;
                }
                chars[i] = (char) (chars[i] ^ c);
                i++;
            } while (i < toBeDecodeLen);
            // Interned, so the decoded strings share identity with equal string constants.
            tmp = new String(chars).intern();
            switch (strNum) {
                case 0:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 1:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 2:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 3:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 4:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 5:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 6:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 7:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 8:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 9:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 10:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 11:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 12:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 13:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 14:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 15:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 16:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 17:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 18:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 19:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 20:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 21:
                    strs[strNum] = tmp;
                    tmp = "";
                    break;
                case 22:
                    strs[strNum] = tmp;
                    break decode;
            }
        }
        // Both statics are published together at class initialization, before any method of the
        // class can run.
        strings = strs;
        lock = new Object();
    }
}
