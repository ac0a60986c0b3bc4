/*
 * Runs a four-stage login sequence against remote XML endpoints for two service kinds, picked by
 * type "0" for live and another value for vod: account lookup by MAC, terminal activation,
 * authentication that returns a token, and final authorization. Each public stage first marks its
 * state as 1 and counts the attempt in an ApkAuthResult bean kept in HawkStore. It then posts a
 * small XML body with OkGo and parses the reply with a pull parser. Results go through Gson into
 * SDKMethods.resultJson and the caller's RequestCallback, and setState records 2 or 3. Authorize
 * reads what the lookup and authentication stored, so those must finish first.
 */
package com.calritia.sdk.shandongsdk.aidl;

import android.util.Log;
import android.util.Xml;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.calritia.sdk.shandongsdk.bean.ActivateTerminalResultData;
import com.calritia.sdk.shandongsdk.bean.ActivateTerminalResultDataData;
import com.calritia.sdk.shandongsdk.bean.ApkAuthResult;
import com.calritia.sdk.shandongsdk.bean.AuthResultData;
import com.calritia.sdk.shandongsdk.bean.AuthResultDataData;
import com.calritia.sdk.shandongsdk.bean.AuthenticationResultData;
import com.calritia.sdk.shandongsdk.bean.GetAccountResultData;
import com.calritia.sdk.shandongsdk.bean.GetAccountResultDataData;
import com.calritia.sdk.shandongsdk.data.AllLiveData;
import com.calritia.sdk.shandongsdk.data.AllVodData;
import com.calritia.sdk.shandongsdk.way.SDKMethods;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.SecureRandom;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * All methods are static. Per-type progress lives in the HawkStore beans and in AllLiveData or
 * AllVodData, so live and vod never share a bean. Both still write the same SDKMethods.resultJson
 * and responseTime fields, and the most recent result from any stage or type overwrites them.
 */
public class AuthUtil {

    /**
     * Tag for the class's short failure logs; the full result logs use DateUtil.TAG instead.
     */
    private static String logTag = "ShandongAuth";

    /**
     * One shared generator supplies the random number that starts each authorize input string, so
     * repeated calls with the same stored data normally build different input strings.
     */
    private static final SecureRandom secureRandom = new SecureRandom();

    /**
     * Starts the account lookup for one MAC and reports the outcome asynchronously through
     * callback. Every return statement yields false, so callers must wait for onGetData instead of
     * using the return value. A null or malformed MAC ends the call early: code 100 or 101 is
     * recorded in the stored bean and no request is sent.
     */
    public static boolean getAccount(final String type, String appId, String localMac, SDKMethods.RequestCallback callback) {
        String accountUrl = "";
        ApkAuthResult authBean = null;

        // Type "0" selects the live URL and bean; any other value, not only "1", takes the vod
        // branch here.
        if (type.equals("0")) {
            accountUrl = UrlConfig.getLiveAccountInfoUrl(appId);
            authBean = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
            if (authBean == null) {
                authBean = new ApkAuthResult();
            }
            // State 1 marks the lookup as started. The total is stored before the MAC checks
            // below, so it counts attempts that those checks later reject as well.
            authBean.setGetAccountInfoState(1);
            authBean.setGetAccountInfoTotal(authBean.getGetAccountInfoTotal() + 1);
            HawkStore.putObject("liveAuthBean", authBean);
        } else {
            accountUrl = UrlConfig.getAccountInfoUrl(appId);
            authBean = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
            if (authBean == null) {
                authBean = new ApkAuthResult();
            }
            authBean.setGetAccountInfoState(1);
            authBean.setGetAccountInfoTotal(authBean.getGetAccountInfoTotal() + 1);
            HawkStore.putObject("vodAuthBean", authBean);
        }

        final ApkAuthResult finalAuthBean = authBean;

        // Checked before isValidMac because that method calls matches on its argument and would
        // throw on null.
        if (localMac == null) {
            finalAuthBean.setGetAccountCode(100);
            finalAuthBean.setGetAccountMessage("get local mac error");

            if (type.equals("0")) {
                HawkStore.putObject("liveAuthBean", finalAuthBean);
            } else if (type.equals("1")) {
                HawkStore.putObject("vodAuthBean", finalAuthBean);
            }

            return false;
        }

        // Only a dash-separated MAC goes on to the lookup; any other form is a format error
        if (!isValidMac(localMac)) {
            // Code 101 keeps a malformed MAC apart from the null case's 100; on both early returns
            // setState is not called, so the stage state stays at 1.
            finalAuthBean.setGetAccountCode(101);
            finalAuthBean.setGetAccountMessage("local mac format error");

            if (type.equals("0")) {
                HawkStore.putObject("liveAuthBean", finalAuthBean);
            } else if (type.equals("1")) {
                HawkStore.putObject("vodAuthBean", finalAuthBean);
            }

            return false;
        }

        // Stored now because authorize later reads the MAC from the bean to build its input
        // string.
        finalAuthBean.setMac(localMac);
        if (type.equals("0")) {
            HawkStore.putObject("liveAuthBean", finalAuthBean);
        } else if (type.equals("1")) {
            HawkStore.putObject("vodAuthBean", finalAuthBean);
        }

        // For MAC AA-BB-CC-DD-EE-FF the body is the XML declaration followed by a GetAccountInfo
        // element whose mac attribute holds AA-BB-CC-DD-EE-FF. The value is inserted without
        // escaping, and the format check above limits it to hex digits and dashes.
        StringBuilder upxml = new StringBuilder();
        upxml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        upxml.append("<GetAccountInfo mac=\"" + localMac + "\" />");

        Log.e(DateUtil.TAG, "GetAccountInfo upinfo:" + accountUrl + upxml.toString());

        // execute returns at once; the outcome arrives later in onSuccess or onError below, and
        // each of those sets stage 1 to 2 or 3.
        PostRequest builder = OkGo.<String>post(accountUrl)
                .upString(upxml.toString(), MediaType.parse("text/xml"));
        builder.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e(DateUtil.TAG, "GetAccountInfo result received");

                // The server's error element is looked for first, so a reply containing
                // NavServerResponse is reported as that error even if it also holds AccountInfo.
                // Only after that is the account data parsed. Each helper builds its own parser
                // over the whole reply string.
                try {
                    if (parseServerResponse(type,1, s, callback)) {
                        setState(type,1, 3);
                        return;
                    }
                    if (parseAccountInfo(type, s, callback)) {
                        // parseAccountInfo has already sent the success JSON to callback, so only
                        // the stage state is left to record here.
                        setState(type,1, 2);
                    } else {
                        // Neither expected element was found. The reply is answered with the -6
                        // suffix used for data errors, an empty data object, and state 3. The
                        // start time comes from SDKMethods.startTimeText, which this class only
                        // reads.
                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                        GetAccountResultData getAccountResultData = null;
                        GetAccountResultDataData getAccountResultDataData = new GetAccountResultDataData();
                        Log.e(logTag, "onSuccess: getAccount xml analyze fail,state is 3");
                        if (type.equals("0")) {
                            getAccountResultData = new GetAccountResultData("error", "51004-6", "getAccount xml analyze fail,state is 3", "非常抱歉，反查时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, getAccountResultDataData);
                        } else {
                            getAccountResultData = new GetAccountResultData("error", "52004-6", "getAccount xml analyze fail,state is 3", "非常抱歉，反查时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, getAccountResultDataData);
                        }

                        // Every result path in this class assigns SDKMethods.resultJson first and
                        // then hands that same string to callback.
                        SDKMethods.resultJson = new Gson().toJson(getAccountResultData);
                        callback.onGetData(SDKMethods.resultJson);
                        Log.e(DateUtil.TAG, "getAccountInfo,result is;" + SDKMethods.resultJson);

                        setState(type,1, 3);
                    }
                } catch (Exception e) {
                    SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                    GetAccountResultData getAccountResultData = null;
                    GetAccountResultDataData getAccountResultDataData = new GetAccountResultDataData();
                    Log.e(logTag, "onSuccess: getAccount xml analyze exception");
                    if (type.equals("0")) {
                        getAccountResultData = new GetAccountResultData("error", "51004-6", "getAccount xml analyze exception", "非常抱歉，反查时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, getAccountResultDataData);
                    } else {
                        getAccountResultData = new GetAccountResultData("error", "52004-6", "getAccount xml analyze exception", "非常抱歉，反查时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, getAccountResultDataData);
                    }

                    SDKMethods.resultJson = new Gson().toJson(getAccountResultData);
                    callback.onGetData(SDKMethods.resultJson);
                    Log.e(DateUtil.TAG, "getAccountInfo,result is;" + SDKMethods.resultJson);

                    setState(type,1, 3);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                GetAccountResultData getAccountResultData = null;
                GetAccountResultDataData getAccountResultDataData = new GetAccountResultDataData();
                Log.e(logTag, "onError: getAccount fail");

                // toString begins with the exception's class name, so a
                // java.net.SocketTimeoutException, for example, counts as a timeout. A null
                // exception falls to the -4 branch.
                if (e != null && e.toString().contains("Timeout")) {
                    if (type.equals("0")) {
                        getAccountResultData = new GetAccountResultData("error", "51004-5", "onError,getAccount fail", "非常抱歉，反查时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, getAccountResultDataData);
                    } else {
                        getAccountResultData = new GetAccountResultData("error", "52004-5", "onError,getAccount fail", "非常抱歉，反查时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, getAccountResultDataData);
                    }
                } else {
                    if (type.equals("0")) {
                        getAccountResultData = new GetAccountResultData("error", "51004-4", "onError,getAccount fail", "非常抱歉，反查时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, getAccountResultDataData);
                    } else {
                        getAccountResultData = new GetAccountResultData("error", "52004-4", "onError,getAccount fail", "非常抱歉，反查时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, getAccountResultDataData);
                    }
                }

                SDKMethods.resultJson = new Gson().toJson(getAccountResultData);
                callback.onGetData(SDKMethods.resultJson);
                Log.e(DateUtil.TAG, "getAccountInfo,result is;" + SDKMethods.resultJson);

                setState(type,1, 3);
            }
        });

        return false;
    }

    /**
     * Scans the reply for the first AccountInfo element. On a match it copies the account and
     * password attributes into the stored bean and the type's static data, sends a success JSON
     * with code 51000 or 52000, and returns true. Returns false when there is no such element. A
     * missing attribute is stored as null, since getAttributeValue returns null for it.
     */
    private static boolean parseAccountInfo(String type, String s, SDKMethods.RequestCallback callback) throws XmlPullParserException, IOException {
        ApkAuthResult authBean = null;
        // The bean is reloaded rather than passed in, so the counter and MAC that getAccount
        // stored are kept when it is written back.
        if (type.equals("0")) {
            authBean = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
        } else if (type.equals("1")) {
            authBean = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        }

        // A missing stored bean is replaced by a fresh one, so the setters below never run on
        // null.
        if (authBean == null) {
            authBean = new ApkAuthResult();
        }
        // The parser starts at START_DOCUMENT, and the loop advances with next until END_DOCUMENT,
        // looking only at START_TAG events. Nesting depth therefore does not matter, and the first
        // matching element anywhere in the reply wins.
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(new ByteArrayInputStream(s.getBytes()), "UTF-8");
        int eventType = xmlPullParser.getEventType();
        String nodeName = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    nodeName = xmlPullParser.getName();
                    // The return inside this branch means any later AccountInfo elements in the
                    // same reply are ignored.
                    if ("AccountInfo".equals(nodeName)) {
                        authBean.setAccount(xmlPullParser.getAttributeValue(null, "account"));
                        authBean.setPassword(xmlPullParser.getAttributeValue(null, "password"));

                        if (type.equals("0")) {
                            // AllLiveData gets the same values as the bean, and the success
                            // payload is then built from these static fields rather than from the
                            // bean.
                            AllLiveData.account = xmlPullParser.getAttributeValue(null, "account");
                            AllLiveData.password = xmlPullParser.getAttributeValue(null, "password");

                            HawkStore.putObject("liveAuthBean", authBean);

                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            GetAccountResultData getAccountResultData = null;
                            // The success payload carries the account and password; 51000 is the
                            // live success code, paired with 52000 for vod below.
                            GetAccountResultDataData getAccountResultDataData = new GetAccountResultDataData(AllLiveData.account, AllLiveData.password);
                            getAccountResultData = new GetAccountResultData("success", "51000", "getAccount success", "获取到反查结果", SDKMethods.startTimeText, SDKMethods.responseTime, getAccountResultDataData);
                            SDKMethods.resultJson = new Gson().toJson(getAccountResultData);
                        } else if (type.equals("1")) {
                            AllVodData.account = xmlPullParser.getAttributeValue(null, "account");
                            AllVodData.password = xmlPullParser.getAttributeValue(null, "password");

                            HawkStore.putObject("vodAuthBean", authBean);

                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            GetAccountResultData getAccountResultData = null;
                            GetAccountResultDataData getAccountResultDataData = new GetAccountResultDataData(AllVodData.account, AllVodData.password);
                            getAccountResultData = new GetAccountResultData("success", "52000", "getAccount success", "获取到反查结果", SDKMethods.startTimeText, SDKMethods.responseTime, getAccountResultDataData);
                            SDKMethods.resultJson = new Gson().toJson(getAccountResultData);
                        }

                        // The bean has already been stored above, so a callback that reads
                        // HawkStore sees the new account and password.
                        callback.onGetData(SDKMethods.resultJson);
                        Log.e(DateUtil.TAG, "getAccountInfo,result is; success");

                        return true;
                    }
                    break;
            }
            eventType = xmlPullParser.next();
        }
        // No AccountInfo element anywhere; the caller turns this false into the -6 data error.
        return false;
    }

    /**
     * Sends userId and MAC to the activation endpoint and reports through callback, moving stage 2
     * from 1 to 2 or 3. Unlike getAccount, it does not check the MAC format or look for a server
     * error element, so any reply without an ActivateTerminal element is treated as a data error.
     */
    public static void activateTerminal(String type, String appId, String userId, String mac, SDKMethods.RequestCallback callback) {
        String activateTerminalUrl = "";
        ApkAuthResult authBean = null;

        if (type.equals("0")) {
            activateTerminalUrl = UrlConfig.getLiveActivateTerminalUrl(appId);
            authBean = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
            if (authBean == null) {
                authBean = new ApkAuthResult();
            }
            // Same bookkeeping as getAccount, applied to the activation state and attempt counter.
            authBean.setActivateTerminalState(1);
            authBean.setActivateTerminalTotal(authBean.getActivateTerminalTotal() + 1);
            HawkStore.putObject("liveAuthBean", authBean);
        } else {
            activateTerminalUrl = UrlConfig.getActivateTerminalUrl(appId);
            authBean = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
            if (authBean == null) {
                authBean = new ApkAuthResult();
            }
            authBean.setActivateTerminalState(1);
            authBean.setActivateTerminalTotal(authBean.getActivateTerminalTotal() + 1);
            HawkStore.putObject("vodAuthBean", authBean);
        }

        StringBuilder upxml = new StringBuilder();
        upxml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        // For userId u1 and MAC AA-BB-CC-DD-EE-FF this yields an ActivateTerminal element with
        // userId u1 and that MAC. Both values are inserted exactly as passed in.
        upxml.append("<ActivateTerminal userId=\"" + userId + "\" mac=\"" + mac + "\" />");
        Log.e(DateUtil.TAG, "AuthUtil,ActivateTerminal upinfo:" + activateTerminalUrl + upxml.toString());

        PostRequest builder = OkGo.<String>post(activateTerminalUrl)
                .upString(upxml.toString(), MediaType.parse("text/xml"));
        builder.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e(DateUtil.TAG, "AuthUtil,ActivateTerminal result:" + s);

                try {
                    // There is no parseServerResponse step because that method has no case for
                    // stage 2; the reply goes straight to parseActivateTerminal.
                    if (parseActivateTerminal(type, s, callback)) {
                        setState(type,2, 2);
                    } else {
                        // No ActivateTerminal element in the reply: the -6 data error is sent and
                        // stage 2 is set to 3.
                        Log.e(logTag, "onSuccess: activateTerminal fail,state is 3");
                        if (type.equals("0")) {
                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            ActivateTerminalResultDataData activateTerminalResultDataData = new ActivateTerminalResultDataData();
                            ActivateTerminalResultData activateTerminalResultData = new ActivateTerminalResultData("error", "51011-6", "activateTerminal fail,state is 3", "非常抱歉，激活时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, activateTerminalResultDataData);
                            SDKMethods.resultJson = new Gson().toJson(activateTerminalResultData);
                        } else if (type.equals("1")) {
                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            ActivateTerminalResultDataData activateTerminalResultDataData = new ActivateTerminalResultDataData();
                            ActivateTerminalResultData activateTerminalResultData = new ActivateTerminalResultData("error", "52011-6", "activateTerminal fail,state is 3", "非常抱歉，激活时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, activateTerminalResultDataData);
                            SDKMethods.resultJson = new Gson().toJson(activateTerminalResultData);
                        }
                        callback.onGetData(SDKMethods.resultJson);

                        Log.e(DateUtil.TAG, "activateTerminal,result is;" + SDKMethods.resultJson);

                        setState(type,2, 3);
                    }
                } catch (Exception e) {
                    // Reached for malformed XML. It is also reached when the status attribute is
                    // missing or not an integer, because Integer.valueOf then throws
                    // NumberFormatException. The log text differs from the no-element case, but
                    // the code is the same -6.
                    if (type.equals("0")) {
                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                        ActivateTerminalResultDataData activateTerminalResultDataData = new ActivateTerminalResultDataData();
                        ActivateTerminalResultData activateTerminalResultData = new ActivateTerminalResultData("error", "51011-6", "activateTerminal xml analyze exception,state is 3", "非常抱歉，激活时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, activateTerminalResultDataData);
                        SDKMethods.resultJson = new Gson().toJson(activateTerminalResultData);
                    } else if (type.equals("1")) {
                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                        ActivateTerminalResultDataData activateTerminalResultDataData = new ActivateTerminalResultDataData();
                        ActivateTerminalResultData activateTerminalResultData = new ActivateTerminalResultData("error", "52011-6", "activateTerminal xml analyze exception,state is 3", "非常抱歉，激活时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, activateTerminalResultDataData);
                        SDKMethods.resultJson = new Gson().toJson(activateTerminalResultData);
                    }
                    callback.onGetData(SDKMethods.resultJson);

                    Log.e(DateUtil.TAG, "activateTerminal,result is;" + SDKMethods.resultJson);

                    setState(type,2, 3);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.e(logTag, "onError: activateTerminal fail");

                // Stage 2 network failure: -5 for a timeout, -4 for anything else, then state 3,
                // as in the other stages.
                if (e != null && e.toString().contains("Timeout")) {
                    if (type.equals("0")) {
                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                        ActivateTerminalResultDataData activateTerminalResultDataData = new ActivateTerminalResultDataData();
                        ActivateTerminalResultData activateTerminalResultData = new ActivateTerminalResultData("error", "51011-5", "onError,activateTerminal fail", "非常抱歉，激活时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, activateTerminalResultDataData);
                        SDKMethods.resultJson = new Gson().toJson(activateTerminalResultData);
                    } else if (type.equals("1")) {
                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                        ActivateTerminalResultDataData activateTerminalResultDataData = new ActivateTerminalResultDataData();
                        ActivateTerminalResultData activateTerminalResultData = new ActivateTerminalResultData("error", "52011-5", "onError,activateTerminal fail", "非常抱歉，激活时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, activateTerminalResultDataData);
                        SDKMethods.resultJson = new Gson().toJson(activateTerminalResultData);
                    }
                } else {
                    if (type.equals("0")) {
                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                        ActivateTerminalResultDataData activateTerminalResultDataData = new ActivateTerminalResultDataData();
                        ActivateTerminalResultData activateTerminalResultData = new ActivateTerminalResultData("error", "51011-4", "onError,activateTerminal fail", "非常抱歉，激活时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, activateTerminalResultDataData);
                        SDKMethods.resultJson = new Gson().toJson(activateTerminalResultData);
                    } else if (type.equals("1")) {
                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                        ActivateTerminalResultDataData activateTerminalResultDataData = new ActivateTerminalResultDataData();
                        ActivateTerminalResultData activateTerminalResultData = new ActivateTerminalResultData("error", "52011-4", "onError,activateTerminal fail", "非常抱歉，激活时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, activateTerminalResultDataData);
                        SDKMethods.resultJson = new Gson().toJson(activateTerminalResultData);
                    }
                }
                callback.onGetData(SDKMethods.resultJson);

                Log.e(DateUtil.TAG, "activateTerminal,result is;" + SDKMethods.resultJson);

                setState(type,2, 3);
            }
        });
    }

    /**
     * Finds the first ActivateTerminal element and stores its userId and integer status in the
     * bean, then sets the type's static userId. It sends a success JSON whose data holds the
     * userId and the status as text; for example, status="1" is stored as 1 and sent as "1".
     * Returns false when no such element exists.
     */
    private static boolean parseActivateTerminal(String type, String s, SDKMethods.RequestCallback callback) throws XmlPullParserException, IOException {
        ApkAuthResult authBean = null;
        if (type.equals("0")) {
            authBean = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
        } else if (type.equals("1")) {
            authBean = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        }

        if (authBean == null) {
            authBean = new ApkAuthResult();
        }
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(new ByteArrayInputStream(s.getBytes()), "UTF-8");
        int eventType = xmlPullParser.getEventType();
        String nodeName = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    nodeName = xmlPullParser.getName();
                    if ("ActivateTerminal".equals(nodeName)) {
                        authBean.setUserId(xmlPullParser.getAttributeValue(null, "userId"));
                        // Integer.valueOf throws on a null or non-numeric status. That stops
                        // parsing before the bean is stored or callback is called, and the
                        // caller's catch then reports -6.
                        authBean.setStatus(Integer.valueOf(xmlPullParser.getAttributeValue(null, "status")));

                        if (type.equals("0")) {
                            // Only the userId is mirrored into the static data; the status is kept
                            // in the bean alone.
                            AllLiveData.userId = xmlPullParser.getAttributeValue(null, "userId");

                            HawkStore.putObject("liveAuthBean", authBean);

                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            ActivateTerminalResultDataData activateTerminalResultDataData = new ActivateTerminalResultDataData(authBean.getUserId(), String.valueOf(authBean.getStatus()));
                            ActivateTerminalResultData activateTerminalResultData = new ActivateTerminalResultData("success", "51000", "get activateTerminal result success", "成功获取到激活结果", SDKMethods.startTimeText, SDKMethods.responseTime, activateTerminalResultDataData);
                            SDKMethods.resultJson = new Gson().toJson(activateTerminalResultData);
                        } else if (type.equals("1")) {
                            AllVodData.userId = xmlPullParser.getAttributeValue(null, "userId");

                            HawkStore.putObject("vodAuthBean", authBean);

                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            ActivateTerminalResultDataData activateTerminalResultDataData = new ActivateTerminalResultDataData(authBean.getUserId(), String.valueOf(authBean.getStatus()));
                            ActivateTerminalResultData activateTerminalResultData = new ActivateTerminalResultData("success", "52000", "get activateTerminal result success", "成功获取到激活结果", SDKMethods.startTimeText, SDKMethods.responseTime, activateTerminalResultDataData);
                            SDKMethods.resultJson = new Gson().toJson(activateTerminalResultData);
                        }
                        callback.onGetData(SDKMethods.resultJson);
                        Log.e(DateUtil.TAG, "activateTerminal,result is;" + SDKMethods.resultJson);
                        return true;
                    }
                    break;
            }
            eventType = xmlPullParser.next();
        }
        return false;
    }

    /**
     * Logs the user in at the authentication endpoint with a fixed login action, moving stage 3
     * from 1 to 2 or 3. On success parseAuthentication stores the returned encryToken, which
     * authorize reads later.
     */
    public static void authenticate(String type, String appId, String userId, SDKMethods.RequestCallback callback) {
        String authenticationUrl = "";
        ApkAuthResult authBean = null;

        if (type.equals("0")) {
            authenticationUrl = UrlConfig.getLiveAuthenticationUrl(appId);
            authBean = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
            if (authBean == null) {
                authBean = new ApkAuthResult();
            }
            authBean.setAuthenticationState(1);
            authBean.setAuthenticationTotal(authBean.getAuthenticationTotal() + 1);
            HawkStore.putObject("liveAuthBean", authBean);
        } else {
            authenticationUrl = UrlConfig.getAuthenticationUrl(appId);
            authBean = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
            if (authBean == null) {
                authBean = new ApkAuthResult();
            }
            authBean.setAuthenticationState(1);
            authBean.setAuthenticationTotal(authBean.getAuthenticationTotal() + 1);
            HawkStore.putObject("vodAuthBean", authBean);
        }

        StringBuilder upxml = new StringBuilder();
        upxml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        // For userId u1 the body is an Authentication element with userId u1 and action login,
        // after the XML declaration.
        upxml.append("<Authentication userId=\"" + userId + "\" action=\"login\" />");
        Log.e(DateUtil.TAG, "AuthUtil,Authentication upinfo:" + authenticationUrl + upxml.toString());

        PostRequest builder = OkGo.<String>post(authenticationUrl)
                .upString(upxml.toString(), MediaType.parse("text/xml"));
        builder.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e(DateUtil.TAG, "AuthUtil,Authentication result received");

                try {
                    // A reply containing EPGServerResponse is handled as a server-reported error
                    // before any token parsing, the same pattern getAccount uses.
                    if (parseServerResponse(type,3, s, callback)) {
                        setState(type,3, 3);
                        return;
                    }
                    // parseAuthentication has already delivered the success JSON, so only the
                    // state is recorded.
                    if (parseAuthentication(type, s, callback)) {
                        setState(type,3, 2);
                    } else {
                        // No encryToken element: the -6 data error is sent with an empty token
                        // string as its payload.
                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                        AuthenticationResultData authenticationResultData = null;
                        if (type.equals("0")) {
                            authenticationResultData = new AuthenticationResultData("error", "51018-6", "authentication xml analyze fail,state is 3", "非常抱歉，登录时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                        } else {
                            authenticationResultData = new AuthenticationResultData("error", "52018-6", "authentication xml analyze fail,state is 3", "非常抱歉，登录时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                        }
                        SDKMethods.resultJson = new Gson().toJson(authenticationResultData);
                        callback.onGetData(SDKMethods.resultJson);
                        Log.e(DateUtil.TAG, "authentication,result is;" + SDKMethods.resultJson);

                        setState(type,3, 3);
                    }
                } catch (Exception e) {
                    // Also reached when an encryToken element holds nested markup, since nextText
                    // throws for anything but text content. It is likewise reached when
                    // EPGServerResponse has no numeric code.
                    SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                    AuthenticationResultData authenticationResultData = null;
                    if (type.equals("0")) {
                        authenticationResultData = new AuthenticationResultData("error", "51018-6", "authentication xml analyze exception,state is 3", "非常抱歉，登录时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                    } else {
                        authenticationResultData = new AuthenticationResultData("error", "52018-6", "authentication xml analyze exception,state is 3", "非常抱歉，登录时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                    }
                    SDKMethods.resultJson = new Gson().toJson(authenticationResultData);
                    callback.onGetData(SDKMethods.resultJson);
                    Log.e(DateUtil.TAG, "authentication,result is;" + SDKMethods.resultJson);

                    setState(type,3, 3);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                AuthenticationResultData authenticationResultData = null;

                Log.e(logTag, "onError: authentication fail");

                // Suffix -5 for timeouts and -4 for other failures, as in the other stages, then
                // state 3.
                if (e != null && e.toString().contains("Timeout")) {
                    if (type.equals("0")) {
                        authenticationResultData = new AuthenticationResultData("error", "51018-5", "onError,authentication fail", "非常抱歉，登录时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                    } else {
                        authenticationResultData = new AuthenticationResultData("error", "52018-5", "onError,authentication fail", "非常抱歉，登录时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                    }
                } else {
                    if (type.equals("0")) {
                        authenticationResultData = new AuthenticationResultData("error", "51018-4", "onError,authentication fail", "非常抱歉，登录时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                    } else {
                        authenticationResultData = new AuthenticationResultData("error", "52018-4", "onError,authentication fail", "非常抱歉，登录时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                    }
                }
                SDKMethods.resultJson = new Gson().toJson(authenticationResultData);
                callback.onGetData(SDKMethods.resultJson);
                Log.e(DateUtil.TAG, "authentication,result is;" + SDKMethods.resultJson);

                setState(type,3, 3);
            }
        });
    }

    /**
     * Finds the first encryToken element and takes its text content as the token. It sends success
     * with that token as the payload, then stores the token in the bean and the type's static
     * data. Returns false when the element is absent, which leaves the stored token unchanged.
     */
    private static boolean parseAuthentication(String type, String s, SDKMethods.RequestCallback callback) throws XmlPullParserException, IOException {
        ApkAuthResult authBean = null;
        if (type.equals("0")) {
            authBean = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
        } else if (type.equals("1")) {
            authBean = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        }

        if (authBean == null) {
            authBean = new ApkAuthResult();
        }
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(new ByteArrayInputStream(s.getBytes()), "UTF-8");
        int eventType = xmlPullParser.getEventType();
        String nodeName = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    nodeName = xmlPullParser.getName();
                    if ("encryToken".equals(nodeName)) {
                        // nextText moves the parser to the element's END_TAG and returns its text,
                        // which is an empty string for an empty element. The method returns soon
                        // after, so the parser's new position is never used.
                        String text = xmlPullParser.nextText();

                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                        AuthenticationResultData authenticationResultData = null;
                        if (type.equals("0")) {
                            authenticationResultData = new AuthenticationResultData("success", "51000", "authentication success", "登陆成功", SDKMethods.startTimeText, SDKMethods.responseTime, text);
                            SDKMethods.resultJson = new Gson().toJson(authenticationResultData);
                            authBean.setEncryToken(text);
                            callback.onGetData(SDKMethods.resultJson);
                            Log.e(DateUtil.TAG, "authentication,result is; success");
                            AllLiveData.encryToken = authBean.getEncryToken();
                            HawkStore.putObject("liveAuthBean", authBean);
                        } else if (type.equals("1")) {
                            authenticationResultData = new AuthenticationResultData("success", "52000", "authentication success", "登陆成功", SDKMethods.startTimeText, SDKMethods.responseTime, text);
                            SDKMethods.resultJson = new Gson().toJson(authenticationResultData);
                            authBean.setEncryToken(text);
                            callback.onGetData(SDKMethods.resultJson);
                            Log.e(DateUtil.TAG, "authentication,result is; success");
                            AllVodData.encryToken = authBean.getEncryToken();
                            HawkStore.putObject("vodAuthBean", authBean);
                        }
                        return true;
                    }
                    break;
            }
            eventType = xmlPullParser.next();
        }
        return false;
    }


    /**
     * Builds an authenticator from data that earlier stages stored and posts it with the account
     * as userId. Stage 4 goes from 1 to 2 or 3, or to 4 when no password is stored. The account
     * and password come from the lookup, the MAC from getAccount's checks, and encryToken from
     * authentication.
     */
    public static void authorize(String type, String appId, SDKMethods.RequestCallback callback) {
        String authUrl = "";
        ApkAuthResult authBean = null;

        if (type.equals("0")) {
            authUrl = UrlConfig.getLiveAuthUrl(appId);
            authBean = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
            if (authBean == null) {
                authBean = new ApkAuthResult();
            }
            // Same bookkeeping as the other stages, applied to the auth state and counter.
            authBean.setAuthState(1);
            authBean.setAuthTotal(authBean.getAuthTotal() + 1);
            HawkStore.putObject("liveAuthBean", authBean);
        } else {
            authUrl = UrlConfig.getAuthUrl(appId);
            authBean = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
            if (authBean == null) {
                authBean = new ApkAuthResult();
            }
            authBean.setAuthState(1);
            authBean.setAuthTotal(authBean.getAuthTotal() + 1);
            HawkStore.putObject("vodAuthBean", authBean);
        }

        final ApkAuthResult finalAuthBean = authBean;

        // The userId sent in this request is the account returned by the lookup, not the userId
        // returned by activation.
        String userId = authBean.getAccount();
        String encryToken = authBean.getEncryToken();
        String mac = authBean.getMac();

        // nextInt(100000000) yields 0 to 99999999 with no leading zeros, so this part is one to
        // eight characters long. That makes the total length, and so the padding below, vary
        // between calls.
        String random = String.valueOf(secureRandom.nextInt(100000000));

        // Fields are joined with $ in a fixed order: the random number, encryToken, account, then
        // fixed text, the MAC, and more fixed text. A change in any stored field's length shifts
        // the padding below.
        String authInfo = random + "$" + encryToken + "$" + userId + "$OTT$192.168.1.104$" + mac + "$0$CTC";

        // Indexed by the remainder below. Entry i is the hex text for 8 - i, so each pad
        // character's value equals the number of pad characters appended.
        String[] strings = {"08", "07", "06", "05", "04", "03", "02", "01"};

        // Length in Java chars; its remainder modulo 8 selects the table entry and the pad count.
        Integer authLen = authInfo.length();

        // Pad the authenticator input to a multiple of 8 characters
        Integer authExcess = authLen % 8;
        // Trace: a 45-character string has remainder 5, so strings[5] = "03" appends three
        // characters with code 3, reaching 48. A length already divisible by 8, such as 48, gets
        // eight characters with code 8, so padding is never empty.
        for (int i = 1; i <= 8 - authExcess; i++) {
            authInfo += (char) Integer.parseInt(strings[authExcess], 16);
        }

        String password = authBean.getPassword();
        // Without a password no key can be built. State 4 is stored, the -6 data error is sent,
        // and nothing is posted. The code is chosen by the "0" test alone, so any other type gets
        // 52019-6.
        if (password == null) {
            finalAuthBean.setAuthState(4);
            if (type.equals("0")) {
                HawkStore.putObject("liveAuthBean", finalAuthBean);
            } else if (type.equals("1")) {
                HawkStore.putObject("vodAuthBean", finalAuthBean);
            }
            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
            SDKMethods.resultJson = new Gson().toJson(new AuthResultData("error", type.equals("0") ? "51019-6" : "52019-6", "auth password is null,state is 4", "非常抱歉，鉴权时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, new AuthResultDataData()));
            callback.onGetData(SDKMethods.resultJson);
            return;
        }

        // The key is padded with '0' to 24 characters
        while (password.length() < 24) {
            password += "0";
        }
        // Both strings go to CryptoUtil.encrypt as bytes in the platform default charset, because
        // getBytes has no charset argument.
        byte[] encryptionData = CryptoUtil.encrypt(password.getBytes(), authInfo.getBytes());
        String data = null;
        try {
            // Encoding turns the encrypted bytes into the text placed in the authenticator
            // attribute; the request is only built and sent after it returns.
            data = CryptoUtil.encode(encryptionData);

            StringBuilder upxml = new StringBuilder();
            upxml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            // Only the vod body carries flatFlg="1"; the live body has userId and authenticator
            // alone.
            if (type.equals("0")) {
                upxml.append("<Auth userId=\"" + userId + "\" authenticator=\"" + data + "\" />");
            } else {
                upxml.append("<Auth userId=\"" + userId + "\" authenticator=\"" + data + "\" flatFlg=\"1\" />");
            }
            // Only the URL is logged for this stage; the request body is not written to the log.
            Log.e(DateUtil.TAG, "AuthUtil,Auth upinfo:" + authUrl);

            PostRequest authBuilder = OkGo.<String>post(authUrl)
                    .upString(upxml.toString(), MediaType.parse("text/xml"));
            authBuilder.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e(DateUtil.TAG, "AuthUtil,Auth result received");

                    try {
                        // Stage 4 server errors also arrive as EPGServerResponse.
                        // parseServerResponse stores them in the auth code and message fields
                        // rather than the authentication ones.
                        if (parseServerResponse(type,4, s, callback)) {
                            Log.e(logTag, "Auth result: find error code");
                            setState(type,4, 3);
                            return;
                        }

                        // parseAuthResult has already stored the domains and sent the success
                        // JSON.
                        if (parseAuthResult(type, s, callback)) {
                            setState(type,4, 2);
                        } else {
                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            AuthResultData authResultData = null;
                            AuthResultDataData authResultDataData = new AuthResultDataData();
                            Log.e(logTag, "onSuccess: auth xml analyze fail,state is 3");

                            if (type.equals("0")) {
                                authResultData = new AuthResultData("error", "51019-6", "auth xml analyze fail,state is 3", "非常抱歉，鉴权时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                            } else {
                                authResultData = new AuthResultData("error", "52019-6", "auth xml analyze fail,state is 3", "非常抱歉，鉴权时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                            }
                            SDKMethods.resultJson = new Gson().toJson(authResultData);
                            callback.onGetData(SDKMethods.resultJson);

                            Log.e(DateUtil.TAG, "auth,result is;" + SDKMethods.resultJson);

                            setState(type,4, 3);
                        }
                    } catch (Exception e) {
                        // This path reports the status word fail, while every other failure in the
                        // class reports error. Callers that branch on the status word must
                        // therefore accept both.
                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                        AuthResultData authResultData = null;
                        AuthResultDataData authResultDataData = new AuthResultDataData();
                        Log.e(logTag, "onSuccess: auth xml analyze exception");

                        if (type.equals("0")) {
                            authResultData = new AuthResultData("fail", "51019-6", "auth xml analyze exception", "非常抱歉，鉴权时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                        } else {
                            authResultData = new AuthResultData("fail", "52019-6", "auth xml analyze exception", "非常抱歉，鉴权时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                        }
                        SDKMethods.resultJson = new Gson().toJson(authResultData);
                        callback.onGetData(SDKMethods.resultJson);

                        Log.e(DateUtil.TAG, "auth,result is;" + SDKMethods.resultJson);

                        setState(type,4, 3);

                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                    AuthResultData authResultData = null;
                    AuthResultDataData authResultDataData = new AuthResultDataData();

                    // -5 when the exception text contains Timeout, -4 otherwise, then state 3 for
                    // stage 4.
                    if (e != null && e.toString().contains("Timeout")) {
                        if (type.equals("0")) {
                            authResultData = new AuthResultData("error", "51019-5", "onError,auth fail", "非常抱歉，鉴权时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                        } else {
                            authResultData = new AuthResultData("error", "52019-5", "onError,auth fail", "非常抱歉，鉴权时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                        }
                    } else {
                        if (type.equals("0")) {
                            authResultData = new AuthResultData("error", "51019-4", "onError,auth fail", "非常抱歉，鉴权时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                        } else {
                            authResultData = new AuthResultData("error", "52019-4", "onError,auth fail", "非常抱歉，鉴权时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                        }
                    }
                    SDKMethods.resultJson = new Gson().toJson(authResultData);
                    callback.onGetData(SDKMethods.resultJson);

                    Log.e(DateUtil.TAG, "auth,result is;" + SDKMethods.resultJson);

                    setState(type,4, 3);
                }
            });
        } catch (Exception e) {
            Log.e(DateUtil.TAG, "AuthUtil,Auth upinfo: error");
            e.printStackTrace();
        }
    }

    /**
     * Finds the first AuthResult element and copies its thirteen attributes into the bean and the
     * type's static data. These are the user token, primary and backup domains for EPG, upgrade,
     * management, NTP and DRM, and two group numbers. They are then sent as the success payload
     * with code 51000 or 52000, and absent attributes become null everywhere they are copied.
     */
    private static boolean parseAuthResult(String type, String s, SDKMethods.RequestCallback callback) throws XmlPullParserException, IOException {
        ApkAuthResult authBean = null;
        if (type.equals("0")) {
            authBean = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
        } else if (type.equals("1")) {
            authBean = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        }

        if (authBean == null) {
            authBean = new ApkAuthResult();
        }
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(new ByteArrayInputStream(s.getBytes()), "UTF-8");
        int eventType = xmlPullParser.getEventType();
        String nodeName = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    nodeName = xmlPullParser.getName();
                    if ("AuthResult".equals(nodeName)) {
                        // The bean is filled first, so the type branches below only mirror the
                        // values into static data and store the bean.
                        authBean.setUserToken(xmlPullParser.getAttributeValue(null, "userToken"));
                        authBean.setEpgDomain(xmlPullParser.getAttributeValue(null, "epgDomain"));
                        authBean.setEpgDomainBackup(xmlPullParser.getAttributeValue(null, "epgDomainBackup"));
                        authBean.setUpgradeDomain(xmlPullParser.getAttributeValue(null, "upgradeDomain"));
                        authBean.setUpgradeDomainBackup(xmlPullParser.getAttributeValue(null, "upgradeDomainBackup"));
                        authBean.setManagementDomain(xmlPullParser.getAttributeValue(null, "managementDomain"));
                        authBean.setManagementDomainBackup(xmlPullParser.getAttributeValue(null, "managementDomainBackup"));
                        authBean.setNtpDomain(xmlPullParser.getAttributeValue(null, "ntpDomain"));
                        authBean.setNtpDomainBackup(xmlPullParser.getAttributeValue(null, "ntpDomainBackup"));
                        authBean.setDrmDomain(xmlPullParser.getAttributeValue(null, "drmDomain"));
                        authBean.setDrmDomainBackup(xmlPullParser.getAttributeValue(null, "drmDomainBackup"));
                        authBean.setUserGroupNMB(xmlPullParser.getAttributeValue(null, "userGroupNMB"));
                        authBean.setEpgGroupNMB(xmlPullParser.getAttributeValue(null, "epgGroupNMB"));

                        if (type.equals("0")) {
                            AllLiveData.userToken = xmlPullParser.getAttributeValue(null, "userToken");
                            AllLiveData.epgDomain = xmlPullParser.getAttributeValue(null, "epgDomain");
                            AllLiveData.epgDomainBackup = xmlPullParser.getAttributeValue(null, "epgDomainBackup");
                            AllLiveData.upgradeDomain = xmlPullParser.getAttributeValue(null, "upgradeDomain");
                            AllLiveData.upgradeDomainBackup = xmlPullParser.getAttributeValue(null, "upgradeDomainBackup");
                            AllLiveData.managementDomain = xmlPullParser.getAttributeValue(null, "managementDomain");
                            AllLiveData.managementDomainBackup = xmlPullParser.getAttributeValue(null, "managementDomainBackup");
                            AllLiveData.ntpDomain = xmlPullParser.getAttributeValue(null, "ntpDomain");
                            AllLiveData.ntpDomainBackup = xmlPullParser.getAttributeValue(null, "ntpDomainBackup");
                            AllLiveData.drmDomain = xmlPullParser.getAttributeValue(null, "drmDomain");
                            AllLiveData.drmDomainBackup = xmlPullParser.getAttributeValue(null, "drmDomainBackup");
                            AllLiveData.userGroupNMB = xmlPullParser.getAttributeValue(null, "userGroupNMB");
                            AllLiveData.epgGroupNMB = xmlPullParser.getAttributeValue(null, "epgGroupNMB");

                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            // The payload is built from the static fields just written, so it
                            // matches what AllLiveData now holds.
                            AuthResultDataData authResultDataData = new AuthResultDataData(AllLiveData.userToken, AllLiveData.epgDomain, AllLiveData.epgDomainBackup, AllLiveData.upgradeDomain, AllLiveData.upgradeDomainBackup, AllLiveData.managementDomain, AllLiveData.managementDomainBackup, AllLiveData.ntpDomain, AllLiveData.ntpDomainBackup, AllLiveData.drmDomain, AllLiveData.drmDomainBackup, AllLiveData.userGroupNMB, AllLiveData.epgGroupNMB);
                            AuthResultData authResultData = new AuthResultData("success", "51000", "auth success", "鉴权成功", SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                            SDKMethods.resultJson = new Gson().toJson(authResultData);

                            // Stored before callback runs below, so a callback reading HawkStore
                            // already sees the new domains and user token.
                            HawkStore.putObject("liveAuthBean", authBean);
                        } else if (type.equals("1")) {
                            AllVodData.userToken = xmlPullParser.getAttributeValue(null, "userToken");
                            AllVodData.epgDomain = xmlPullParser.getAttributeValue(null, "epgDomain");
                            AllVodData.epgDomainBackup = xmlPullParser.getAttributeValue(null, "epgDomainBackup");
                            AllVodData.upgradeDomain = xmlPullParser.getAttributeValue(null, "upgradeDomain");
                            AllVodData.upgradeDomainBackup = xmlPullParser.getAttributeValue(null, "upgradeDomainBackup");
                            AllVodData.managementDomain = xmlPullParser.getAttributeValue(null, "managementDomain");
                            AllVodData.managementDomainBackup = xmlPullParser.getAttributeValue(null, "managementDomainBackup");
                            AllVodData.ntpDomain = xmlPullParser.getAttributeValue(null, "ntpDomain");
                            AllVodData.ntpDomainBackup = xmlPullParser.getAttributeValue(null, "ntpDomainBackup");
                            AllVodData.drmDomain = xmlPullParser.getAttributeValue(null, "drmDomain");
                            AllVodData.drmDomainBackup = xmlPullParser.getAttributeValue(null, "drmDomainBackup");
                            AllVodData.userGroupNMB = xmlPullParser.getAttributeValue(null, "userGroupNMB");
                            AllVodData.epgGroupNMB = xmlPullParser.getAttributeValue(null, "epgGroupNMB");

                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            AuthResultDataData authResultDataData = new AuthResultDataData(AllVodData.userToken, AllVodData.epgDomain, AllVodData.epgDomainBackup, AllVodData.upgradeDomain, AllVodData.upgradeDomainBackup, AllVodData.managementDomain, AllVodData.managementDomainBackup, AllVodData.ntpDomain, AllVodData.ntpDomainBackup, AllVodData.drmDomain, AllVodData.drmDomainBackup, AllVodData.userGroupNMB, AllVodData.epgGroupNMB);
                            AuthResultData authResultData = new AuthResultData("success", "52000", "auth success", "鉴权成功", SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                            SDKMethods.resultJson = new Gson().toJson(authResultData);

                            HawkStore.putObject("vodAuthBean", authBean);
                        }

                        // Called once, after whichever type branch ran, with the JSON that branch
                        // built.
                        callback.onGetData(SDKMethods.resultJson);
                        Log.e(DateUtil.TAG, "auth,result is; success");

                        return true;
                    }
                    break;
            }
            eventType = xmlPullParser.next();
        }
        // No AuthResult element; the caller reports the -6 data error and sets state 3.
        return false;
    }

    /**
     * Checks a reply for the server's error element for the given stage: NavServerResponse for
     * stage 1, EPGServerResponse for stages 3 and 4. On the first match it records the code and
     * message in that stage's bean fields and sends an error JSON carrying the server's message.
     * It then stores the bean and returns true. Stage 2 and any other value have no case, so they
     * always return false.
     */
    private static boolean parseServerResponse(String type, int stage, String s, SDKMethods.RequestCallback callback) throws XmlPullParserException, IOException {
        ApkAuthResult authBean = null;
        if (type.equals("0")) {
            authBean = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
        } else if (type.equals("1")) {
            authBean = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        }

        if (authBean == null) {
            authBean = new ApkAuthResult();
        }

        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(new ByteArrayInputStream(s.getBytes()), "UTF-8");
        int eventType = xmlPullParser.getEventType();
        String nodeName = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    nodeName = xmlPullParser.getName();
                    // The inner switch picks which element name counts as an error for this stage.
                    // Its breaks leave only the inner switch, and the outer break then ends the
                    // START_TAG case.
                    switch (stage) {
                        case 1:
                            if ("NavServerResponse".equals(nodeName)) {
                                // Integer.valueOf throws NumberFormatException when code is
                                // missing or not an integer. An error element without a numeric
                                // code therefore becomes the caller's -6 exception result instead
                                // of this one.
                                Integer code = Integer.valueOf(xmlPullParser.getAttributeValue(null, "code"));
                                String message = xmlPullParser.getAttributeValue(null, "message");

                                authBean.setGetAccountCode(code);
                                authBean.setGetAccountMessage(message);

                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                GetAccountResultData getAccountResultData = null;
                                GetAccountResultDataData getAccountResultDataData = new GetAccountResultDataData();
                                if (type.equals("0")) {
                                    // Uses code 51000, the same code as a successful lookup, with
                                    // status error, so callers must read the status word to tell
                                    // the two apart. The server's message replaces the fixed
                                    // user-facing text.
                                    getAccountResultData = new GetAccountResultData("error", "51000", "500 error", message, SDKMethods.startTimeText, SDKMethods.responseTime, getAccountResultDataData);
                                    SDKMethods.resultJson = new Gson().toJson(getAccountResultData);
                                    callback.onGetData(SDKMethods.resultJson);

                                    Log.e(DateUtil.TAG, "getAccountInfo,result is;" + SDKMethods.resultJson);

                                    HawkStore.putObject("liveAuthBean", authBean);
                                } else if (type.equals("1")) {
                                    getAccountResultData = new GetAccountResultData("error", "52000", "500 error", message, SDKMethods.startTimeText, SDKMethods.responseTime, getAccountResultDataData);
                                    SDKMethods.resultJson = new Gson().toJson(getAccountResultData);
                                    callback.onGetData(SDKMethods.resultJson);

                                    Log.e(DateUtil.TAG, "getAccountInfo,result is;" + SDKMethods.resultJson);

                                    HawkStore.putObject("vodAuthBean", authBean);
                                }
                                // Returns at the first error element; the caller then sets stage 1
                                // to 3 and skips account parsing.
                                return true;
                            }
                            break;
                        // Stages 3 and 4 look for the same element name; only the stage number
                        // decides whether the authentication fields or the auth fields receive the
                        // code.
                        case 3:
                            if ("EPGServerResponse".equals(nodeName)) {
                                Integer code = Integer.valueOf(xmlPullParser.getAttributeValue(null, "code"));
                                String message = xmlPullParser.getAttributeValue(null, "message");

                                authBean.setAuthenticationCode(code);
                                authBean.setAuthenticationMessage(message);

                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                if (type.equals("0")) {
                                    AuthenticationResultData authenticationResultData = new AuthenticationResultData("error", "51000", "500 error", message, SDKMethods.startTimeText, SDKMethods.responseTime, "");
                                    SDKMethods.resultJson = new Gson().toJson(authenticationResultData);
                                    callback.onGetData(SDKMethods.resultJson);

                                    Log.e(DateUtil.TAG, "authentication,result is;" + SDKMethods.resultJson);

                                    HawkStore.putObject("liveAuthBean", authBean);
                                } else if (type.equals("1")) {
                                    AuthenticationResultData authenticationResultData = new AuthenticationResultData("error", "52000", "500 error", message, SDKMethods.startTimeText, SDKMethods.responseTime, "");
                                    SDKMethods.resultJson = new Gson().toJson(authenticationResultData);
                                    callback.onGetData(SDKMethods.resultJson);

                                    Log.e(DateUtil.TAG, "authentication,result is;" + SDKMethods.resultJson);

                                    HawkStore.putObject("vodAuthBean", authBean);
                                }
                                return true;
                            }
                            break;
                        // The authorize stage: the server's code and message go to the auth
                        // fields, and an empty data object is sent.
                        case 4:
                            if ("EPGServerResponse".equals(nodeName)) {
                                Integer code = Integer.valueOf(xmlPullParser.getAttributeValue(null, "code"));
                                String message = xmlPullParser.getAttributeValue(null, "message");

                                authBean.setAuthCode(code);
                                authBean.setAuthMessage(message);

                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                AuthResultDataData authResultDataData = new AuthResultDataData();
                                if (type.equals("0")) {
                                    AuthResultData authResultData = new AuthResultData("error", "51000", "500 error", message, SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                                    SDKMethods.resultJson = new Gson().toJson(authResultData);
                                    callback.onGetData(SDKMethods.resultJson);

                                    Log.e(DateUtil.TAG, "auth,result is;" + SDKMethods.resultJson);

                                    HawkStore.putObject("liveAuthBean", authBean);
                                } else if (type.equals("1")) {
                                    AuthResultData authResultData = new AuthResultData("error", "52000", "500 error", message, SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                                    SDKMethods.resultJson = new Gson().toJson(authResultData);
                                    callback.onGetData(SDKMethods.resultJson);

                                    Log.e(DateUtil.TAG, "auth,result is;" + SDKMethods.resultJson);

                                    HawkStore.putObject("vodAuthBean", authBean);
                                }
                                return true;
                            }
                            break;
                    }
                    break;
            }
            eventType = xmlPullParser.next();
        }
        // No error element for this stage, so the caller goes on to parse the expected success
        // element.
        return false;
    }

    /**
     * Records a stage outcome in the stored bean: stage 1 is the lookup, 2 activation, 3
     * authentication and 4 authorization. Callers in this class pass 2 after success and 3 after
     * failure. The bean is reloaded first, so fields the parse helpers just wrote are kept. An
     * unknown stage changes no field but still writes the bean back.
     */
    private static void setState(String type, int stage, int state) {
        ApkAuthResult authBean = null;
        if (type.equals("0")) {
            authBean = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
        } else if (type.equals("1")) {
            authBean = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        }

        if (authBean == null) {
            authBean = new ApkAuthResult();
        }

        switch (stage) {
            case 1:
                authBean.setGetAccountInfoState(state);
                break;
            case 2:
                authBean.setActivateTerminalState(state);
                break;
            case 3:
                authBean.setAuthenticationState(state);
                break;
            case 4:
                authBean.setAuthState(state);
                break;
        }

        if (type.equals("0")) {
            HawkStore.putObject("liveAuthBean", authBean);
        } else if (type.equals("1")) {
            HawkStore.putObject("vodAuthBean", authBean);
        }
    }

    /**
     * Returns the text of the last encryToken element in the reply, or null when there is none,
     * since the loop keeps going and overwrites token on each match. nextText leaves the parser on
     * the END_TAG, so the following next call continues normally.
     */
    private static String extractEncryToken(String s) throws XmlPullParserException, IOException {
        String token = null;
        XmlPullParser xmlPullParser = Xml.newPullParser();

        xmlPullParser.setInput(new ByteArrayInputStream(s.getBytes()), "UTF-8");
        int eventType = xmlPullParser.getEventType();
        String nodeName = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    nodeName = xmlPullParser.getName();
                    if ("encryToken".equals(nodeName)) {
                        token = xmlPullParser.nextText();
                    }
                    break;
            }
            eventType = xmlPullParser.next();
        }

        return token;
    }

    /**
     * String.matches requires the whole string to match: six two-digit hex pairs joined by dashes,
     * in either case. For example, aa-BB-01-23-45-67 passes, while a colon-separated MAC or one
     * with a trailing space fails. A null argument throws NullPointerException, which is why
     * getAccount checks for null first.
     */
    public static boolean isValidMac(String mac) {
        String macRegex = "([A-Fa-f0-9]{2}-){5}[A-Fa-f0-9]{2}";
        return mac.matches(macRegex);
    }
}
