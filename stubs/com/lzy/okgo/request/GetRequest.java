// Stand-in for OkGo 2.x: GET request; params go into the query string (null values dropped).
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    Request.Builder build() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return new Request.Builder().url(b.build()).get();
    }
}
