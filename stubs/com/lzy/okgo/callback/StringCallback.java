// Stand-in for OkGo 2.x: callback taking the response body as a String, all methods called on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    /** 请求发出之前 */
    public void onBefore(BaseRequest<?> request) {
    }

    public abstract void onSuccess(String s, Call call, Response response);

    /** 无响应时response为null */
    public void onError(Call call, Response response, Exception e) {
    }

    /** 成功或失败之后 */
    public void onAfter(String s, Exception e) {
    }

    /** 上传进度：此替身不报告进度，从不调用 */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
