/*
 * Stand-in for OkGo 2.x, which no registry here serves: only the members this library calls.
 * The HTTP work is okhttp3's.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    public static final OkHttpClient client = new OkHttpClient();

    public static <T> PostRequest post(String url) {
        return new PostRequest(url);
    }
}
