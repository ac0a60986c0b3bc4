/*
 * Resolves a video play address and reports it to a RequestCallback as a Gson-serialized
 * PlayUrlCDNData JSON string, which is also kept in SDKMethods.resultJson. requestPlayUrl builds a
 * JSON request body from the page and flag arguments, then either forms a fixed-host URL directly
 * from a content id or posts the body to the authorize endpoint under baseUrl. A successful
 * authorize answer is cut down to a shorter http URL; failures become one of several 52020 error
 * codes. Every reported outcome overwrites the shared static play URL, holder, responseTime and
 * resultJson.
 */
package com.calritia.sdk.shandongsdk.aidl;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calritia.sdk.shandongsdk.bean.PlayUrlBean;
import com.calritia.sdk.shandongsdk.bean.PlayUrlCDNData;
import com.calritia.sdk.shandongsdk.bean.URLBean;
import com.calritia.sdk.shandongsdk.way.SDKMethods;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

 public class  PlayUrlLoader {
    /**
     * First play URL from the latest authorize response, before shortening; null when that entry
     * carries none.
     */
    private static String originalPath;
    /**
     * Last computed play URL; every error branch sets it to an empty string.
     */
    private static String playUrl;
    /**
     * Result holder for the current request, replaced at the start of each fetch or direct build.
     */
    private static URLBean urlInfo;
    /**
     * Tag used only for logging the raw authorize response body.
     */
    private static String logTag = "VideoPlayActivity SDURL";
    /**
     * originalPath split on "/", or null when there is no path; the host and leading path parts
     * are picked from it by index.
     */
    private static String[] pathSegments;

    /**
     * Dispatches on boKeFlag: "0" sends col26 as cid with an empty supercid, "1" sends col26Boke
     * as cid and col26 as supercid, and any other value sends nothing and never calls back.
     * boKeFlag and fromWhichPage must be non-null because equals is called on them, and only
     * JSONException is caught.
     */
    public static void requestPlayUrl(String fromWhichPage,
                                      String boKeFlag,
                                      String baseUrl,
                                      String intertoken,
                                      String col26,
                                      String vodIdBoke,
                                      String col26Boke,
                                      String vodIdMusicOrMovie,
                                      SDKMethods.RequestCallback callBack) {

            JSONObject jsonObjectParams = new JSONObject();
            try {
                if (boKeFlag.equals("0")){
                    jsonObjectParams.put("cid", col26);
                    jsonObjectParams.put("tid", "");
                    jsonObjectParams.put("supercid", "");
                    jsonObjectParams.put("playType", "1");

                        // Page "1" requests contentType "0"; every other page, "2" included, puts
                        // "10".
                        if (fromWhichPage.equals("1")) {
                            jsonObjectParams.put("contentType", "0");
                        } else {
                            jsonObjectParams.put("contentType", "10");
                        }

                    jsonObjectParams.put("businessType", "1");
                    jsonObjectParams.put("idflag", "1");
                    // Page "2" skips the network: the URL is built from vodIdBoke and the callback
                    // runs before this method returns.
                    if (fromWhichPage.equals("2")){
                        buildDirectPlayUrl(vodIdBoke,callBack);
                    }else {
                        fetchPlayUrlFromCdn(baseUrl, intertoken, jsonObjectParams.toString(), callBack);
                    }

                }else if (boKeFlag.equals("1")){

                    // Same body as the "0" branch except that the column ids move: col26Boke
                    // becomes cid and col26 becomes supercid.
                    jsonObjectParams.put("cid", col26Boke);
                    jsonObjectParams.put("tid", "");
                    jsonObjectParams.put("supercid", col26);
                    jsonObjectParams.put("playType", "1");

                        if (fromWhichPage.equals("1")) {
                            jsonObjectParams.put("contentType", "0");
                        } else {
                            jsonObjectParams.put("contentType", "10");
                        }

                    jsonObjectParams.put("businessType", "1");
                    jsonObjectParams.put("idflag", "1");
                    // In this branch page "2" builds the direct URL from vodIdMusicOrMovie instead
                    // of vodIdBoke.
                    if (fromWhichPage.equals("2")){
                        buildDirectPlayUrl(vodIdMusicOrMovie,callBack);
                    }else {
                        fetchPlayUrlFromCdn(baseUrl, intertoken, jsonObjectParams.toString(), callBack);
                    }

} } catch (JSONException e) {
                // A JSONException is only printed, and no callback is made for that request.
                e.printStackTrace();
            }
        }

    /**
     * Posts the JSON params to the authorize endpoint and always answers through
     * callback.onGetData with a PlayUrlCDNData JSON string, on success and failure alike.
     */
    public static void fetchPlayUrlFromCdn(String baseUrl, String intertoken, String params, final SDKMethods.RequestCallback callback) {
        // The response handlers below fill whatever holder the static field points to when they
        // run, so if another fetch or direct build starts before this response arrives, this
        // response fills that newer holder.
        urlInfo = new URLBean();
        // The path is appended as is, so a trailing slash in baseUrl yields a double slash.
        String urlRequestPlayUrl = baseUrl + "/EPG/interEpg/user/default/authorize";
        Log.e(DateUtil.TAG, "1111111111 param:" + params);
        // Logs only whether the token is present, never its value.
        Log.e(DateUtil.TAG, "1111111111 Authorization:" + (intertoken == null ? "null" : "<hidden>"));
        // Sends params as the raw request body with the token in the Authorization header; the
        // answer arrives later in one of the two handlers below.
        OkGo.<String>post(urlRequestPlayUrl)
                .headers("Authorization", intertoken)
                .upString(params)
                .execute(new StringCallback() {

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        // A null or empty body falls through to error 52020-10, with
                        // response.toString() as the error message.
                        if (result != null && !result.equals("")) {
                            //解析cdn返回的播放地址的json字符串
                            Log.e(logTag, "CDN：" + result);
                            // Only a null bean is handled here, as 52020-9; the return code is
                            // compared with equals, so it has to be non-null.
                            PlayUrlBean playUrlBean = JsonUtil.fromJson2(result, PlayUrlBean.class);
                            if (playUrlBean != null) {
                                // Return code "0" is the only success path; "-3", "117571586" and
                                // every other code map to 52020-14, 52020 and 52020-8 in that
                                // order, each keeping the server description as errorMessage.
                                if (playUrlBean.getReturncode().equals("0")) {
                                    // With return code "0" and an empty urls list, 52020-8 is reported.
                                    if (playUrlBean.getUrls().size() != 0) {
                                        // Only the first entry of urls is used.
                                        originalPath = playUrlBean.getUrls().get(0).getPlayurl();
                                        Log.e(DateUtil.TAG, "originalPath:" + originalPath);
                                        if (originalPath != null) {
                                            pathSegments = originalPath.split("/");
                                        } else {
                                            pathSegments = null;
                                        }

                                        playUrl = originalPath;
                                        if (pathSegments != null && pathSegments.length > 7) {
                                            //只保留主机和前六段路径
                                            playUrl = "http://" + pathSegments[2] + "/" + pathSegments[3] + "/" + pathSegments[4]
                                                    + "/" + pathSegments[5] + "/" + pathSegments[6] + "/" + pathSegments[7];
                                            urlInfo.setPlayUrl(playUrl);
                                            urlInfo.setErrorMessage("");
                                            Log.e(DateUtil.TAG, "playVideoPath:" + playUrl);
                                            // Stamped just before the result is built, so it pairs
                                            // with SDKMethods.startTimeText to bound the request.
                                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                            PlayUrlCDNData urlCDNData = new PlayUrlCDNData("success", "52000", "get playUrl success", "从CDN获取播放地址成功", SDKMethods.startTimeText, SDKMethods.responseTime, urlInfo);
                                            SDKMethods.resultJson = new Gson().toJson(urlCDNData);
                                            // The callback receives the same JSON string that
                                            // stays in SDKMethods.resultJson.
                                            callback.onGetData(SDKMethods.resultJson);
                                            Log.e(DateUtil.TAG, "getPlayURLfromCDN,result is;" + SDKMethods.resultJson);
                                        }else {
                                            // Seven parts or fewer, or a null URL, give 52020-7
                                            // with the unshortened address, possibly null, as
                                            // errorMessage.
                                            playUrl = "";
                                            urlInfo.setPlayUrl(playUrl);
                                            urlInfo.setErrorMessage(originalPath);
                                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                            PlayUrlCDNData urlCDNData = new PlayUrlCDNData("error", "52020-7", "playUrl is error", "非常抱歉，播放地址错误。", SDKMethods.startTimeText, SDKMethods.responseTime, urlInfo);
                                            SDKMethods.resultJson = new Gson().toJson(urlCDNData);
                                            callback.onGetData(SDKMethods.resultJson);
                                            Log.e(DateUtil.TAG, "getPlayURLfromCDN,result is;" + SDKMethods.resultJson);
                                        }
                                    } else {
                                        playUrl = "";
                                        urlInfo.setPlayUrl(playUrl);
                                        // The server's own description becomes the error message
                                        // here.
                                        urlInfo.setErrorMessage(playUrlBean.getDescription());
                                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                        PlayUrlCDNData urlCDNData = new PlayUrlCDNData("error", "52020-8", "cannot get playUrl", "非常抱歉，华为CDN无法请求到播放地址。", SDKMethods.startTimeText, SDKMethods.responseTime, urlInfo);
                                        SDKMethods.resultJson = new Gson().toJson(urlCDNData);
                                        callback.onGetData(SDKMethods.resultJson);
                                        Log.e(DateUtil.TAG, "getPlayURLfromCDN,result is;" + SDKMethods.resultJson);
                                    }
                                } else if (playUrlBean.getReturncode().equals("-3")) {
                                    playUrl = "";
                                    urlInfo.setPlayUrl(playUrl);
                                    urlInfo.setErrorMessage(playUrlBean.getDescription());
                                    SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                    PlayUrlCDNData urlCDNData = new PlayUrlCDNData("error", "52020-14", "program is not exit", "非常抱歉，请求CDN的节目不存在。", SDKMethods.startTimeText, SDKMethods.responseTime, urlInfo);
                                    SDKMethods.resultJson = new Gson().toJson(urlCDNData);
                                    callback.onGetData(SDKMethods.resultJson);
                                    Log.e(DateUtil.TAG, "getPlayURLfromCDN,result is;" + SDKMethods.resultJson);
                                } else if (playUrlBean.getReturncode().equals("117571586")) {
                                    playUrl = "";
                                    urlInfo.setPlayUrl(playUrl);
                                    urlInfo.setErrorMessage(playUrlBean.getDescription());
                                    SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                    PlayUrlCDNData urlCDNData = new PlayUrlCDNData("error", "52020", "program is not order", "非常抱歉，未订购此产品包。", SDKMethods.startTimeText, SDKMethods.responseTime, urlInfo);
                                    SDKMethods.resultJson = new Gson().toJson(urlCDNData);
                                    callback.onGetData(SDKMethods.resultJson);
                                    Log.e(DateUtil.TAG, "getPlayURLfromCDN,result is;" + SDKMethods.resultJson);
                                } else {
                                    playUrl = "";
                                    urlInfo.setPlayUrl(playUrl);
                                    urlInfo.setErrorMessage(playUrlBean.getDescription());
                                    SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                    PlayUrlCDNData urlCDNData = new PlayUrlCDNData("error", "52020-8", "cannot get playUrl", "非常抱歉，华为CDN无法请求到播放地址。", SDKMethods.startTimeText, SDKMethods.responseTime, urlInfo);
                                    SDKMethods.resultJson = new Gson().toJson(urlCDNData);
                                    callback.onGetData(SDKMethods.resultJson);
                                    Log.e(DateUtil.TAG, "getPlayURLfromCDN,result is;" + SDKMethods.resultJson);
                                }

                            } else {
                                // Reached when JsonUtil.fromJson2 yields null; the message is
                                // fixed text rather than server data.
                                playUrl = "";
                                urlInfo.setPlayUrl(playUrl);
                                urlInfo.setErrorMessage("CDN返回数据错误");
                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                PlayUrlCDNData urlCDNData = new PlayUrlCDNData("error", "52020-9", "cannot get playUrl", "非常抱歉，华为CDN无法请求到播放地址。", SDKMethods.startTimeText, SDKMethods.responseTime, urlInfo);
                                SDKMethods.resultJson = new Gson().toJson(urlCDNData);
                                callback.onGetData(SDKMethods.resultJson);
                                Log.e(DateUtil.TAG, "getPlayURLfromCDN,result is;" + SDKMethods.resultJson);
                            }


                        }else {playUrl = "";
                            // Empty-body case: the string form of the whole response object serves
                            // as the error message.
                            urlInfo.setPlayUrl(playUrl);
                            urlInfo.setErrorMessage(response.toString());
                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            PlayUrlCDNData urlCDNData = new PlayUrlCDNData("error", "52020-10", "get playUrl error", "非常抱歉，华为CDN无法请求到播放地址。", SDKMethods.startTimeText, SDKMethods.responseTime, urlInfo);
                            SDKMethods.resultJson = new Gson().toJson(urlCDNData);
                            callback.onGetData(SDKMethods.resultJson);
                            Log.e(DateUtil.TAG, "getPlayURLfromCDN,result is;" + SDKMethods.resultJson);}
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs the library's default error handling before the result is reported.
                        super.onError(call, response, e);
                        // With a response the error message is response.toString(), without one it
                        // is fixed text; non-timeout codes also differ, 52020-11 versus 52020-12.
                        if (response != null) {
                            playUrl = "";
                            urlInfo.setPlayUrl(playUrl);
                            urlInfo.setErrorMessage(response.toString());
                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            // Timeouts are detected by text: a java.net.SocketTimeoutException has
                            // "Timeout" in its toString(), giving 52020-100.
                            if (e != null && e.toString().contains("Timeout")) {
                                PlayUrlCDNData urlCDNData = new PlayUrlCDNData("error", "52020-100", "get playUrl error", "非常抱歉，请求华为CDN播放地址时访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, urlInfo);
                                SDKMethods.resultJson = new Gson().toJson(urlCDNData);
                                callback.onGetData(SDKMethods.resultJson);
                                Log.e(DateUtil.TAG, "getPlayURLfromCDN,result is;" + SDKMethods.resultJson);
                            } else {
                                PlayUrlCDNData urlCDNData = new PlayUrlCDNData("error", "52020-11", "get playUrl error", "非常抱歉，请求华为CDN播放地址时发生错误。", SDKMethods.startTimeText, SDKMethods.responseTime, urlInfo);
                                SDKMethods.resultJson = new Gson().toJson(urlCDNData);
                                callback.onGetData(SDKMethods.resultJson);
                                Log.e(DateUtil.TAG, "getPlayURLfromCDN,result is;" + SDKMethods.resultJson);
                            }
                        } else {
                            playUrl = "";
                            urlInfo.setPlayUrl(playUrl);
                            urlInfo.setErrorMessage("请求CDN错误");
                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            // Same text test as above, so a timeout with no response at all also
                            // reports 52020-100.
                            if (e != null && e.toString().contains("Timeout")) {
                                PlayUrlCDNData urlCDNData = new PlayUrlCDNData("error", "52020-100", "get playUrl error", "非常抱歉，请求华为CDN播放地址时访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, urlInfo);
                                SDKMethods.resultJson = new Gson().toJson(urlCDNData);
                                callback.onGetData(SDKMethods.resultJson);
                                Log.e(DateUtil.TAG, "getPlayURLfromCDN,result is;" + SDKMethods.resultJson);
                            } else {
                                PlayUrlCDNData urlCDNData = new PlayUrlCDNData("error", "52020-12", "get playUrl error", "非常抱歉，请求华为CDN播放地址时发生错误。", SDKMethods.startTimeText, SDKMethods.responseTime, urlInfo);
                                SDKMethods.resultJson = new Gson().toJson(urlCDNData);
                                callback.onGetData(SDKMethods.resultJson);
                                Log.e(DateUtil.TAG, "getPlayURLfromCDN,result is;" + SDKMethods.resultJson);
                            }
                        }
                    }


                });
    }

    //直接生成播放地址，不经过CDN
    public static void buildDirectPlayUrl(String vodId,final SDKMethods.RequestCallback callback){
        // Replaces the shared holder exactly as the fetch path does.
        urlInfo = new URLBean();
        // vodId is inserted into the path as is, without encoding; a null vodId becomes the text
        // "null".
        playUrl = "http://203.0.113.25:8089/zte_cms.vod.zte.com/vod/" + vodId + "?AuthInfo=xxx&Usertoken=%s&Breakpoint=0";

        urlInfo.setPlayUrl(playUrl);
        urlInfo.setErrorMessage("");
        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
        // Reports the same success code 52000 and message as the authorize path, so the result
        // alone does not show which path produced it.
        PlayUrlCDNData urlCDNData = new PlayUrlCDNData("success", "52000", "get playUrl success", "从CDN获取播放地址成功", SDKMethods.startTimeText, SDKMethods.responseTime, urlInfo);
        SDKMethods.resultJson = new Gson().toJson(urlCDNData);
        // The callback runs on the caller's thread before this method returns.
        callback.onGetData(SDKMethods.resultJson);
        Log.e(DateUtil.TAG, "getPlayURLfromCDN,result is;" + SDKMethods.resultJson);
    }
}
