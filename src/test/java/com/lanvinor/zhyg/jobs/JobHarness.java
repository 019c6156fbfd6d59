package com.lanvinor.zhyg.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.hj.compress.CompressService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.ImageItem;
import com.lanvinor.zhyg.view.ui.activity.Ac_Login;
import com.lanvinor.zhyg.view.ui.activity.Ac_ui_grid;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: runs the backend stand-in once per JVM on a free port (the app's
 * {@code zhyg.baseUrl} setting points at it), drives screens as a user would and lets the main
 * looper run while the stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobHarness {
    /** The seeded member (stubs/server/seed.json). */
    public static final String PHONE = "13800000000", PASSWORD = "test1234", TRADE_PASSWORD = "123456";
    static BackendServer server;

    private static int seq;
    private String cookie;

    static String newPhone() {
        return "137" + String.format("%08d", (System.currentTimeMillis() * 10 + seq++) % 100000000L);
    }

    /** Calls a member endpoint of the backend directly, keeping its session cookie. */
    JSONObject memberApi(String path, String... kv) throws IOException {
        StringBuilder url = new StringBuilder(System.getProperty("zhyg.baseUrl") + "member/" + path + "?");
        for (int i = 0; i < kv.length; i += 2) url.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (InputStream in = c.getInputStream()) {
            if (c.getHeaderField("Set-Cookie") != null) cookie = c.getHeaderField("Set-Cookie").split(";")[0];
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** A fresh member (login password abc12345, trade password 123456) registered on the backend. */
    String newMember() throws IOException {
        String phone = newPhone();
        memberApi("sendCode", "mobilePhone", phone, "isRegister", "1");
        String[] form = {"memberName", "会员" + phone.substring(7), "mobilePhone", phone, "password", "abc12345",
                "code", server.smsCode(phone), "tradePassword", TRADE_PASSWORD};
        assertEquals(1, memberApi("checkInfo", form).getIntValue("code"));
        assertEquals(1, memberApi("register", form).getIntValue("code"));
        return phone;
    }

    @Before
    public void startBackend() {
        synchronized (System.class) {
            if (System.getProperty("zhyg.baseUrl") == null) {
                server = BackendServer.start(0);
                System.setProperty("zhyg.baseUrl", "http://127.0.0.1:" + server.port() + "/");
            }
        }
    }

    @After
    public void settleAfterTest() {
        settle();
    }

    /** Lets every request still running reach its screen, so that no answer lands in the next test. */
    public static void settle() {
        waitUntil("network idle", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for a toast with exactly this text. */
    public static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the next activity that the screen starts. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil("a started activity", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the next started activity and launches it as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        assertNotNull(intent.getComponent());
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getName() + " but started " + intent.getComponent().getClassName());
        }
        return launch(expected, intent);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logs the seeded member in through the login screen. */
    public static void login() {
        login(PHONE, PASSWORD);
    }

    public static void login(String phone, String password) {
        Ac_Login screen = launch(Ac_Login.class);
        type(screen, R.id.phone, phone);
        type(screen, R.id.pwd, password);
        click(screen, R.id.login);
        waitUntil("login", UserPref::getIsLogin);
    }

    /**
     * Answers the image picker (Ac_ui_grid) with a new photo of the given size, runs CompressService on it
     * as the system would and lets the screen upload the result.
     */
    public static void pickPhoto(Activity screen, int width, int height) throws IOException {
        Intent picker = nextStarted(screen);
        assertEquals(Ac_ui_grid.class.getName(), picker.getComponent().getClassName());
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        shadowOf(screen).receiveResult(picker, 1003,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(item))));
        Intent compress = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CompressService.class.getName(), compress.getComponent().getClassName());
        ServiceController<SystemCompressService> service =
                Robolectric.buildService(SystemCompressService.class, compress).create().startCommand(0, 1);
        waitUntil("compression", () -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        settle();
    }

    /** CompressService as the system runs it: a sent broadcast is marshalled at once, as Binder does. */
    public static class SystemCompressService extends CompressService {
        @Override
        public void sendBroadcast(Intent intent) {
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            super.sendBroadcast(Intent.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        }
    }
}
