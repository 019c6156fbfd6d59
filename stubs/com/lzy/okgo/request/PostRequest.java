// Stand-in for OkGo 2.x: POST request; form body, JSON body (upJson) or multipart with files.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest extends BaseRequest<PostRequest> {
    private final LinkedHashMap<String, File> files = new LinkedHashMap<>();
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest params(String key, File file) {
        files.put(key, file);
        return this;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    Request.Builder build(StringCallback callback, Handler main) {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        } else if (!files.isEmpty()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    b.addFormDataPart(e.getKey(), e.getValue());
                }
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                File f = e.getValue();
                String type = URLConnection.guessContentTypeFromName(f.getName());
                b.addFormDataPart(e.getKey(), f.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f));
            }
            body = new ProgressBody(b.build(), callback, main);
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    b.add(e.getKey(), e.getValue());
                }
            }
            body = b.build();
        }
        return new Request.Builder().url(url).post(body);
    }

    /** 上传时通过upProgress在主线程报告进度 */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final StringCallback callback;
        private final Handler main;

        ProgressBody(RequestBody body, StringCallback callback, Handler main) {
            this.body = body;
            this.callback = callback;
            this.main = main;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = System.currentTimeMillis();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long done;

                @Override
                public void write(Buffer source, long count) throws IOException {
                    super.write(source, count);
                    done += count;
                    final long current = done;
                    final long speed = current * 1000 / Math.max(1, System.currentTimeMillis() - start);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.upProgress(current, total, total > 0 ? current * 1f / total : 0, speed);
                        }
                    });
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
