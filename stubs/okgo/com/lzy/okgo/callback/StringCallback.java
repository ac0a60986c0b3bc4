/*
 * Stand-in for OkGo 2.x's StringCallback: a 2xx answer's body reaches onSuccess, anything else
 * onError, both on the Android main looper.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
