// Stand-in for OkGo 2.x: base of the request builders; sends through okhttp3, callbacks on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offers only a tag and a params map; OkGo's request builders also take single key-value params,
 * headers, timeouts and cache modes.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private Object tag;

    BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        // The tag only rides on the okhttp Request; unlike OkGo, this stub has no cancelTag to
        // stop calls by it.
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    abstract Request.Builder build();

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Runnable send = new Runnable() {
            @Override
            public void run() {
                callback.onBefore(BaseRequest.this);
                Request request;
                try {
                    request = build().tag(tag).build();
                } catch (RuntimeException e) {
                    finish(callback, null, null, null, e);
                    return;
                }
                OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                finish(callback, call, null, null, e);
                            }
                        });
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) {
                        String body = null;
                        Exception error = null;
                        try {
                            body = response.body().string();
                            if (!response.isSuccessful()) {
                                error = new IllegalStateException("HTTP " + response.code() + " " + response.message());
                            }
                        } catch (IOException e) {
                            error = e;
                        }
                        final String s = body;
                        final Exception e = error;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                finish(callback, call, response, s, e);
                            }
                        });
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send.run();
        } else {
            main.post(send);
        }
    }

    /** On the main thread: onSuccess with the body, or onError with the failure; then onAfter. */
    private static void finish(StringCallback callback, Call call, Response response, String body, Exception e) {
        if (e == null) {
            callback.onSuccess(body, call, response);
            callback.onAfter(body, null);
        } else {
            callback.onError(call, response, e);
            callback.onAfter(null, e);
        }
    }
}
