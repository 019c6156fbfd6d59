// Stand-in for OkGo 2.x: entry point handing requests on to okhttp3, with an in-memory cookie jar.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo instance;
    /**
     * Plain okhttp defaults plus this cookie jar; OkGo's timeout, retry, common-header and
     * common-param settings have no counterpart here.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(new MemoryCookieJar()).build();

    private OkGo() {
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    /** 应用启动时调用：新建客户端（与新进程一样，cookie 从空开始） */
    public static synchronized void init(Application app) {
        instance = new OkGo();
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** 会话cookie只保存在内存中 */
    private static class MemoryCookieJar implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie c : list) {
                Iterator<Cookie> it = cookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(c.name()) && old.domain().equals(c.domain()) && old.path().equals(c.path())) {
                        it.remove();
                    }
                }
                if (c.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(c);
                }
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> out = new ArrayList<>();
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie c = it.next();
                if (c.expiresAt() <= System.currentTimeMillis()) {
                    it.remove();
                } else if (c.matches(url)) {
                    out.add(c);
                }
            }
            return out;
        }
    }
}
