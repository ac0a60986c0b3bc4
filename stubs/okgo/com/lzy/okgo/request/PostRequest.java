/*
 * Stand-in for OkGo 2.x's PostRequest: a POST with a string body and headers, sent by okhttp3,
 * its outcome handed to the callback on the Android main looper.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {
    private final Request.Builder builder;
    private RequestBody body;

    public PostRequest(String url) {
        builder = new Request.Builder().url(url);
    }

    public PostRequest headers(String key, String value) {
        if (value != null) {
            builder.header(key, value);
        }
        return this;
    }

    public PostRequest upString(String string) {
        return upString(string, MediaType.parse("text/plain;charset=utf-8"));
    }

    public PostRequest upString(String string, MediaType mediaType) {
        body = RequestBody.create(mediaType, string);
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Without upString the body is null, and okhttp3 refuses a POST with no body, whereas OkGo
        // builds a body from its parameters.
        OkGo.client.newCall(builder.post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String text = response.body().string();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(text, call, response);
                        } else {
                            callback.onError(call, response, new IOException(response.toString()));
                        }
                    }
                });
            }
        });
    }
}
