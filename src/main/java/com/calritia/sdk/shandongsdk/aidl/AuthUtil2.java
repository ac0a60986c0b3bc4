/*
 * Runs a four-step provisioning sequence against a remote server, one track for live ("0") and one
 * for VOD (other values): reverse lookup of account and password by MAC, terminal activation,
 * login to obtain an encryToken, and a final auth that returns service domains. Each public method
 * bumps a request counter and sets state 1 on an ApkAuthResult kept in HawkStore under
 * "liveAuthBean" or "vodAuthBean", then posts XML through OkGo. The callbacks parse the reply, set
 * state 2 or 3 through setRequestState, mirror fields into AllLiveData or AllVodData, and leave a
 * JSON summary in SDKMethods.resultJson. Auth reads the MAC, account, password and encryToken
 * stored by the earlier steps, so it must run after those have reached state 2.
 */
package com.calritia.sdk.shandongsdk.aidl;

import android.util.Log;
import android.util.Xml;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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
import java.io.InputStream;
import java.security.SecureRandom;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AuthUtil2 {
    /**
     * Tag for the failure logs inside the callbacks; request and receipt logs use DateUtil.TAG
     * instead.
     */
    private static String logTag = "ShandongAuth";

    /**
     * Shared source for the random number that opens the auth string built in auth; one instance
     * serves all calls.
     */
    private static final SecureRandom secureRandom = new SecureRandom();

    /*
     * 反查接口
     * state 1 请求中,  2 请求成功, 3请求失败
     * code  100 本地mac为空  101 mac格式不符，均不进入反查
     */

    public static boolean getAccountInfo(final String type, String broadUrl, String mac){

        final String accountInfoUrl;
        ApkAuthResult apkAuthResult;

        // Only "0" selects the live URL and bean; every other value, not just "1", takes the VOD
        // branch here. Later writes store the bean only for "0" or "1", so any other type updates
        // the VOD counter here but none of the later state changes.
        if(type.equals("0")){
            accountInfoUrl = UrlConfig.getLiveAccountInfoUrl(broadUrl);
            apkAuthResult = (ApkAuthResult) HawkStore.getObject("liveAuthBean");

            if(apkAuthResult == null)
                apkAuthResult = new ApkAuthResult();

            // State 1 and the counter increment are saved before the MAC checks, so a lookup
            // rejected for a missing or malformed MAC still counts as an attempt.
            apkAuthResult.setGetAccountInfoState(1);
            //记录反查请求总次数
            int getAccountInfoTotal = apkAuthResult.getGetAccountInfoTotal();
            apkAuthResult.setGetAccountInfoTotal(getAccountInfoTotal + 1);
            HawkStore.putObject("liveAuthBean", apkAuthResult);
        }
        else{
            accountInfoUrl = UrlConfig.getAccountInfoUrl(broadUrl);
            apkAuthResult = (ApkAuthResult) HawkStore.getObject("vodAuthBean");

            if(apkAuthResult == null)
                apkAuthResult = new ApkAuthResult();

            apkAuthResult.setGetAccountInfoState(1);
            //记录反查请求总次数
            int getAccountInfoTotal = apkAuthResult.getGetAccountInfoTotal();
            apkAuthResult.setGetAccountInfoTotal(getAccountInfoTotal + 1);
            HawkStore.putObject("vodAuthBean", apkAuthResult);
        }

        // A null MAC stops the lookup with code 100. State stays at the 1 written above, because
        // setRequestState is not called on this path.
        if(mac == null) {
            //getMac 失败
            apkAuthResult.setGetAccountCode(100);//代表本地无法获取mac
            apkAuthResult.setGetAccountMessage("get local mac error");//get local mac失败 直接跳过反查
            if(type.equals("0")) HawkStore.putObject("liveAuthBean", apkAuthResult);
            else if(type.equals("1")) HawkStore.putObject("vodAuthBean", apkAuthResult);
            return false;
        }
        // Only dash-separated hex pairs pass; a colon-separated MAC such as "00:1A:2B:3C:4D:5E" is
        // rejected here with code 101, and the state again stays 1.
        if(!isValidMac(mac)){
            apkAuthResult.setGetAccountCode(101);
            apkAuthResult.setGetAccountMessage("local mac format error");
            if(type.equals("0")) HawkStore.putObject("liveAuthBean", apkAuthResult);
            else if(type.equals("1")) HawkStore.putObject("vodAuthBean", apkAuthResult);
            return false;
        }

        // The MAC is kept in the bean because auth later reads it back from the store to build the
        // authenticator string.
        apkAuthResult.setMac(mac);
        if(type.equals("0")) HawkStore.putObject("liveAuthBean", apkAuthResult);
        else if(type.equals("1")) HawkStore.putObject("vodAuthBean", apkAuthResult);


        //开始反查
        String temp = "";
        // Request body is a single GetAccountInfo element with the MAC as an attribute, posted as
        // text/xml.
        temp += "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        temp += "<GetAccountInfo mac=\"" + mac + "\" />";

        Log.e(DateUtil.TAG, "GetAccountInfo upinfo:" + accountInfoUrl + temp);
        // The post is asynchronous, so this method returns before the reply arrives; callers learn
        // the outcome only from the stored state and SDKMethods.resultJson.
        OkGo.<String>post(accountInfoUrl)
                .upString(temp, MediaType.parse("text/xml"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // Runs on the OkGo callback after an HTTP success; the body s may still be
                        // an error reply, which is checked first.
                        Log.e(DateUtil.TAG, "GetAccountInfo result received");
                        //解析，根据type分别保存到AllVodBean。另外要设置上返回查询状态
                        try{
                            // The error element is looked for first: if a NavServerResponse
                            // element is present, parseResponseCode has already stored its code
                            // and message and written resultJson, so only the state is set to 3
                            // here.
                            if(parseResponseCode(type, 1, s)){//解析返回状态码,如果返回了错误响应，则设置为3
                                setRequestState(type, 1, 3);
                            }
                            else{
                                // With no error element, the reply counts as successful only when
                                // an AccountInfo element is found; parseAccountInfo then writes
                                // the success resultJson itself.
                                if(parseAccountInfo(type, s)){//xml解析本身成功
                                    setRequestState(type, 1, 2);
                                }
                                else{
                                    // Reached when the reply had neither an error element nor
                                    // AccountInfo; the result is reported with the "-6" data-error
                                    // suffix and empty account data.
                                    SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                    GetAccountResultDataData data = new GetAccountResultDataData("", "");
                                    Log.e(logTag, "onSuccess: getAccount xml analyze fail,state is 3");
                                    GetAccountResultData strBean;
                                    // The code prefix follows type: 51 for live, 52 for everything
                                    // else, e.g. "51004-6" versus "52004-6".
                                    if (type.equals("0")) {
                                        strBean = new GetAccountResultData("error", "51004-6", "getAccount xml analyze fail,state is 3", "非常抱歉，反查时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                    } else {
                                        strBean = new GetAccountResultData("error", "52004-6", "getAccount xml analyze fail,state is 3", "非常抱歉，反查时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                    }
                                    SDKMethods.resultJson = new Gson().toJson(strBean);
                                    setRequestState(type, 1, 3);//xml中缺少结果
                                }
                            }
                        }catch (Exception e){
                            // Any parser exception or a non-numeric code attribute
                            // (Integer.valueOf in parseResponseCode) lands here and is reported
                            // the same way as a missing element, with suffix "-6".
                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            GetAccountResultDataData data = new GetAccountResultDataData("", "");
                            Log.e(logTag, "onSuccess: getAccount xml analyze exception");
                            GetAccountResultData strBean;
                            if (type.equals("0")) {
                                strBean = new GetAccountResultData("error", "51004-6", "getAccount xml analyze exception", "非常抱歉，反查时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                            } else {
                                strBean = new GetAccountResultData("error", "52004-6", "getAccount xml analyze exception", "非常抱歉，反查时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                            }
                            SDKMethods.resultJson = new Gson().toJson(strBean);
                            Log.e(DateUtil.TAG, "GetAccountInfo result: parse xml error");
                            setRequestState(type, 1, 3);//xml解析异常
                            e.printStackTrace();
                        }

                    }

                    // Network-level failure; super.onError is called first, then the error JSON is
                    // built and state set to 3.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                        GetAccountResultDataData data = new GetAccountResultDataData("", "");
                        Log.e(logTag, "onError: getAccount xml analyze fail,state is 3");

                        GetAccountResultData strBean;
                        // A timeout is recognised only by "Timeout" appearing in the exception
                        // text and gets suffix "-5"; any other failure, including a null
                        // exception, gets "-4".
                        if (e != null && e.toString().contains("Timeout")) {
                            if (type.equals("0")) {
                                strBean = new GetAccountResultData("error", "51004-5", "onError,getAccount xml analyze fail,state is 3", "非常抱歉，反查时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                            } else {
                                strBean = new GetAccountResultData("error", "52004-5", "onError,getAccount xml analyze fail,state is 3", "非常抱歉，反查时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                            }
                        } else {
                            if (type.equals("0")) {
                                strBean = new GetAccountResultData("error", "51004-4", "onError,getAccount xml analyze fail,state is 3", "非常抱歉，反查时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                            } else {
                                strBean = new GetAccountResultData("error", "52004-4", "onError,getAccount xml analyze fail,state is 3", "非常抱歉，反查时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                            }
                        }
                        SDKMethods.resultJson = new Gson().toJson(strBean);
                        setRequestState(type, 1, 3);//请求失败
                    }
                });

        // Every path through this method returns false, including the one that starts the request.
        return false;
    }

    /**
     * Scans the reply for the first AccountInfo element, copies its account and password into the
     * stored bean and into AllLiveData or AllVodData, and writes the success resultJson. Returns
     * true on the first match and false if the document ends without one.
     */
    private static boolean parseAccountInfo(final String type, String accountInfo) throws XmlPullParserException, IOException {
        ApkAuthResult apkAuthResult = null;
        // The bean is reread from the store because this runs later on the callback; if nothing is
        // stored, a fresh bean is used and then saved, so earlier counters would be absent from
        // it.
        if(type.equals("0")) apkAuthResult = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
        else if(type.equals("1")) apkAuthResult = (ApkAuthResult) HawkStore.getObject("vodAuthBean");

        if(apkAuthResult == null){
            apkAuthResult = new ApkAuthResult();
        }

        //先解析xml
        XmlPullParser xmlPullParser = Xml.newPullParser();
        InputStream inputStream = new ByteArrayInputStream(accountInfo.getBytes());

        xmlPullParser.setInput(inputStream, "UTF-8");
        int eventType = xmlPullParser.getEventType();

        // Only START_TAG events are examined; every other event just advances the parser until
        // END_DOCUMENT.
        while(eventType != XmlPullParser.END_DOCUMENT){
            switch(eventType){
                case XmlPullParser.START_TAG:
                    // Missing attributes yield null, which is stored as-is; the element still
                    // counts as a success.
                    if ("AccountInfo".equals(xmlPullParser.getName())) {
                        String account = xmlPullParser.getAttributeValue(null, "account");
                        String password = xmlPullParser.getAttributeValue(null, "password");

                        apkAuthResult.setAccount(account);
                        apkAuthResult.setPassword(password);

                        if(type.equals("0")){
                            AllLiveData.account = xmlPullParser.getAttributeValue(null,"account");
                            AllLiveData.password = xmlPullParser.getAttributeValue(null,"password");

                            //持久化
                            HawkStore.putObject("liveAuthBean", apkAuthResult);

                            // responseTime is stamped at parse time, and resultJson pairs it with
                            // SDKMethods.startTimeText set elsewhere.
                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            GetAccountResultDataData data = new GetAccountResultDataData(AllLiveData.account, AllLiveData.password);
                            GetAccountResultData strBean = new GetAccountResultData("success", "51000", "getAccount success", "获取到反查结果", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                            SDKMethods.resultJson = new Gson().toJson(strBean);
                        }
                        else if(type.equals("1")){
                            AllVodData.account = xmlPullParser.getAttributeValue(null,"account");
                            AllVodData.password = xmlPullParser.getAttributeValue(null,"password");

                            //持久化
                            HawkStore.putObject("vodAuthBean", apkAuthResult);

                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            GetAccountResultDataData data = new GetAccountResultDataData(AllVodData.account, AllVodData.password);
                            GetAccountResultData strBean = new GetAccountResultData("success", "52000", "getAccount success", "获取到反查结果", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                            SDKMethods.resultJson = new Gson().toJson(strBean);
                        }


                        // Returning here stops at the first matching element; later AccountInfo
                        // elements in the same reply are ignored.
                        return true;//请求成功,返回的信息也完整
                    }

                    break;
                default:
                    break;
            }
            eventType = xmlPullParser.next();
        }
        // No AccountInfo element was found; the caller turns this into the "-6" error and state 3.
        return false;

    }



    /*
     * 激活终端接口
     * state 1 请求中,  2 请求成功, 3请求失败
     */


    public static void activateTerminal(final String type,String broadUrl, String userId, String mac){
        // Same bookkeeping as getAccountInfo: state 1 and the activation counter are saved before
        // the post. There is no MAC check here, so a null MAC is sent in the body as the text
        // "null".
        ApkAuthResult apkAuthResult;
        String activateTerminalUrl;

        if(type.equals("0")){
            activateTerminalUrl = UrlConfig.getLiveActivateTerminalUrl(broadUrl);
            apkAuthResult = (ApkAuthResult) HawkStore.getObject("liveAuthBean");

            if(apkAuthResult == null)
                apkAuthResult = new ApkAuthResult();
            // Counter and state are written before the request so an attempt is recorded even if
            // the request never completes.
            apkAuthResult.setActivateTerminalState(1);
            //记录激活终端请求总次数
            int activateTerminalTotal = apkAuthResult.getActivateTerminalTotal();
            apkAuthResult.setActivateTerminalTotal(activateTerminalTotal + 1);
            HawkStore.putObject("liveAuthBean", apkAuthResult);
        }
        else{
            activateTerminalUrl = UrlConfig.getActivateTerminalUrl(broadUrl);
            apkAuthResult = (ApkAuthResult) HawkStore.getObject("vodAuthBean");

            if(apkAuthResult == null)
                apkAuthResult = new ApkAuthResult();
            apkAuthResult.setActivateTerminalState(1);
            //记录激活终端请求总次数
            int activateTerminalTotal = apkAuthResult.getActivateTerminalTotal();
            apkAuthResult.setActivateTerminalTotal(activateTerminalTotal + 1);
            HawkStore.putObject("vodAuthBean", apkAuthResult);
        }



        // Body carries userId and MAC as attributes of one ActivateTerminal element.
        String temp = "";
        temp += "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        temp += "<ActivateTerminal " + "userId=\"" + userId + "\" mac=\"" +  mac + "\" />";

        Log.e(DateUtil.TAG, "AuthUtil,ActivateTerminal upinfo:" + activateTerminalUrl + temp);
        OkGo.<String>post(activateTerminalUrl)
                .upString(temp, MediaType.parse("text/xml"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e(DateUtil.TAG, "AuthUtil,ActivateTerminal result:" + s);
                        //解析，根据type分别保存到AllVodBean。另外要设置上激活终端的状态
                        try{
                            // Unlike the other steps, activation does not check for an error
                            // element first; any reply without an ActivateTerminal element is a
                            // failure.
                            if(parseActivateTerminal(type, s)){//xml解析本身成功
                                setRequestState(type, 2, 2);
                            }
                            else{
                                Log.e(logTag, "onSuccess: activateTerminal fail,state is 3");
                                // Error JSON is written only for type "0" or "1", but state 3 is
                                // set in either case.
                                if (type.equals("0")) {
                                    SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                    ActivateTerminalResultDataData data = new ActivateTerminalResultDataData("", "");
                                    ActivateTerminalResultData strBean = new ActivateTerminalResultData("error", "51011-6", "activateTerminal fail,state is 3", "非常抱歉，激活时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                    SDKMethods.resultJson = new Gson().toJson(strBean);
                                } else if (type.equals("1")) {
                                    SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                    ActivateTerminalResultDataData data = new ActivateTerminalResultDataData("", "");
                                    ActivateTerminalResultData strBean = new ActivateTerminalResultData("error", "52011-6", "activateTerminal fail,state is 3", "非常抱歉，激活时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                    SDKMethods.resultJson = new Gson().toJson(strBean);
                                }
                                setRequestState(type, 2, 3);
                            }
                        }catch (Exception e){
                            // Covers parser exceptions and a non-numeric status attribute, which
                            // makes Integer.valueOf in parseActivateTerminal throw.
                            if (type.equals("0")) {
                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                ActivateTerminalResultDataData data = new ActivateTerminalResultDataData("", "");
                                ActivateTerminalResultData strBean = new ActivateTerminalResultData("error", "51011-6", "activateTerminal xml analyze fail,state is 3", "非常抱歉，激活时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                SDKMethods.resultJson = new Gson().toJson(strBean);
                            } else if (type.equals("1")) {
                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                ActivateTerminalResultDataData data = new ActivateTerminalResultDataData("", "");
                                ActivateTerminalResultData strBean = new ActivateTerminalResultData("error", "52011-6", "activateTerminal xml analyze fail,state is 3", "非常抱歉，激活时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                SDKMethods.resultJson = new Gson().toJson(strBean);
                            }
                            setRequestState(type, 2, 3);//xml解析异常
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same timeout test as the lookup: "-5" when the exception text contains
                        // "Timeout", otherwise "-4".
                        if (e != null && e.toString().contains("Timeout")) {
                            if (type.equals("0")) {
                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                ActivateTerminalResultDataData data = new ActivateTerminalResultDataData("", "");
                                ActivateTerminalResultData strBean = new ActivateTerminalResultData("error", "51011-5", "onError,activateTerminal xml analyze fail,state is 3", "非常抱歉，激活时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                SDKMethods.resultJson = new Gson().toJson(strBean);
                            } else if (type.equals("1")) {
                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                ActivateTerminalResultDataData data = new ActivateTerminalResultDataData("", "");
                                ActivateTerminalResultData strBean = new ActivateTerminalResultData("error", "52011-5", "onError,activateTerminal xml analyze fail,state is 3", "非常抱歉，激活时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                SDKMethods.resultJson = new Gson().toJson(strBean);
                            }
                        } else {
                            if (type.equals("0")) {
                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                ActivateTerminalResultDataData data = new ActivateTerminalResultDataData("", "");
                                ActivateTerminalResultData strBean = new ActivateTerminalResultData("error", "51011-4", "onError,activateTerminal xml analyze fail,state is 3", "非常抱歉，激活时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                SDKMethods.resultJson = new Gson().toJson(strBean);
                            } else if (type.equals("1")) {
                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                ActivateTerminalResultDataData data = new ActivateTerminalResultDataData("", "");
                                ActivateTerminalResultData strBean = new ActivateTerminalResultData("error", "52011-4", "onError,activateTerminal xml analyze fail,state is 3", "非常抱歉，激活时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                SDKMethods.resultJson = new Gson().toJson(strBean);
                            }
                        }
                        //请求失败
                        setRequestState(type, 2, 3);
                    }
                });
    }


    /**
     * Looks for the first ActivateTerminal element, stores its userId and numeric status in the
     * bean, mirrors userId into AllLiveData or AllVodData, and writes the success resultJson with
     * the activation code 51000 or 52000.
     */
    private static boolean parseActivateTerminal(final String type, String activateTerminal) throws XmlPullParserException, IOException {
        //该方法中要处理的bean
        ApkAuthResult apkAuthResult = null;
        // The bean is reloaded so the counters and the MAC, account and password stored earlier
        // are kept when it is written back.
        if(type.equals("0")) apkAuthResult = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
        else if(type.equals("1")) apkAuthResult = (ApkAuthResult) HawkStore.getObject("vodAuthBean");

        if(apkAuthResult == null){
            apkAuthResult = new ApkAuthResult();
        }

        //先解析xml
        XmlPullParser xmlPullParser = Xml.newPullParser();
        InputStream inputStream = new ByteArrayInputStream(activateTerminal.getBytes());

        xmlPullParser.setInput(inputStream, "UTF-8");
        int eventType = xmlPullParser.getEventType();

        while(eventType != XmlPullParser.END_DOCUMENT){
            switch(eventType){
                case XmlPullParser.START_TAG:
                    if ("ActivateTerminal".equals(xmlPullParser.getName())) {
                        String userId = xmlPullParser.getAttributeValue(null, "userId");
                        String status = xmlPullParser.getAttributeValue(null, "status");

                        apkAuthResult.setUserId(userId);
                        // A missing or non-numeric status makes Integer.valueOf throw; the
                        // exception leaves this method before anything is stored and the caller
                        // reports "-6".
                        apkAuthResult.setStatus(Integer.valueOf(status));

                        if(type.equals("0")){
                            AllLiveData.userId = xmlPullParser.getAttributeValue(null,"userId");
                            //持久化
                            HawkStore.putObject("liveAuthBean", apkAuthResult);

                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            // The status goes into the result as text, e.g. status="1" is reported
                            // as "1".
                            ActivateTerminalResultDataData data = new ActivateTerminalResultDataData(apkAuthResult.getUserId(), String.valueOf(apkAuthResult.getStatus()));
                            ActivateTerminalResultData strBean = new ActivateTerminalResultData("success", "51000", "activateTerminal success", "成功获取到激活结果", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                            SDKMethods.resultJson = new Gson().toJson(strBean);
                        }
                        else if(type.equals("1")){
                            AllVodData.userId = xmlPullParser.getAttributeValue(null,"userId");

                            //持久化
                            HawkStore.putObject("vodAuthBean", apkAuthResult);

                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            ActivateTerminalResultDataData data = new ActivateTerminalResultDataData(apkAuthResult.getUserId(), String.valueOf(apkAuthResult.getStatus()));
                            ActivateTerminalResultData strBean = new ActivateTerminalResultData("success", "52000", "activateTerminal success", "成功获取到激活结果", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                            SDKMethods.resultJson = new Gson().toJson(strBean);
                        }

                        // Only the first ActivateTerminal element is used.
                        return true;//请求成功,返回的信息也完整
                    }

                    break;
                default:
                    break;
            }
            eventType = xmlPullParser.next();
        }
        // No ActivateTerminal element found; the caller reports failure with state 3.
        return false;


    }

    /*
     * 登录接口
     * state 1 请求中,  2 请求成功, 3请求失败
     */

    public static void authenticate(final String type, String broadUrl, String userId){
        // Login step: records state 1 and the login counter, then posts an Authentication element
        // with the given userId and action="login".
        final  String authenticationUrl;

        ApkAuthResult apkAuthResult;
        // Type selection follows the same rule as the other steps: "0" is live, anything else is
        // VOD.
        if(type.equals("0")){
            authenticationUrl = UrlConfig.getLiveAuthenticationUrl(broadUrl);
            apkAuthResult = (ApkAuthResult) HawkStore.getObject("liveAuthBean");

            if(apkAuthResult == null)
                apkAuthResult = new ApkAuthResult();
            apkAuthResult.setAuthenticationState(1);
            //记录登录请求总次数
            int authenticationTotal = apkAuthResult.getAuthenticationTotal();
            apkAuthResult.setAuthenticationTotal(authenticationTotal + 1);
            HawkStore.putObject("liveAuthBean", apkAuthResult);
        }else{
            authenticationUrl = UrlConfig.getAuthenticationUrl(broadUrl);
            apkAuthResult = (ApkAuthResult) HawkStore.getObject("vodAuthBean");

            if(apkAuthResult == null)
                apkAuthResult = new ApkAuthResult();
            apkAuthResult.setAuthenticationState(1);
            //记录登录请求总次数
            int authenticationTotal = apkAuthResult.getAuthenticationTotal();
            apkAuthResult.setAuthenticationTotal(authenticationTotal + 1);
            HawkStore.putObject("vodAuthBean", apkAuthResult);
        }

        final String[] postInfo = {null};
        String temp = "";

        temp += "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        // userId comes from the caller rather than from the stored bean.
        temp += "<Authentication " + "userId=\"" + userId + "\" action=\"login\"" + " />";

        Log.e(DateUtil.TAG, "AuthUtil,Authentication upinfo:" + authenticationUrl + temp);
        OkGo.<String>post(authenticationUrl)
                .upString(temp, MediaType.parse("text/xml"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Handled like the lookup: error element first, then the success element,
                        // otherwise "-6".
                        Log.e(DateUtil.TAG, "AuthUtil,Authentication result received");
                        //解析，根据type分别保存到AllVodBean。另外要设置上登录的状态
                        try {
                            // Stage 3 makes parseResponseCode look for an EPGServerResponse
                            // element and store its code and message as the authentication result.
                            if(parseResponseCode(type, 3, s)){//解析返回状态码,如果返回了错误响应，则设置为3
                                setRequestState(type, 3, 3);
                            }
                            else {
                                // Success requires an encryToken element; parseAuthentication
                                // stores the token that auth later reads.
                                if (parseAuthentication(type, s)) {//xml解析本身成功
                                    setRequestState(type, 3, 2);
                                } else {
                                    SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                    Log.e(logTag, "onSuccess: authentication xml analyze fail,state is 3");
                                    AuthenticationResultData strBean;
                                    if (type.equals("0")) {
                                        strBean = new AuthenticationResultData("error", "51018-6", "authentication xml analyze fail,state is 3", "非常抱歉，登录时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                                    } else {
                                        strBean = new AuthenticationResultData("error", "52018-6", "authentication xml analyze fail,state is 3", "非常抱歉，登录时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                                    }
                                    SDKMethods.resultJson = new Gson().toJson(strBean);
                                    setRequestState(type, 3, 3);//xml中缺少结果
                                }
                            }
                        }catch (Exception e){
                            // Parser exceptions and a non-numeric code attribute both end here
                            // with code "-6" and state 3.
                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            AuthenticationResultData strBean;
                            if (type.equals("0")) {
                                strBean = new AuthenticationResultData("error", "51018-6", "authentication xml analyze exception,state is 3", "非常抱歉，登录时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                            } else {
                                strBean = new AuthenticationResultData("error", "52018-6", "authentication xml analyze exception,state is 3", "非常抱歉，登录时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                            }
                            SDKMethods.resultJson = new Gson().toJson(strBean);
                            setRequestState(type, 3, 3);//xml解析异常
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                        Log.e(logTag, "onError: authentication fail");
                        AuthenticationResultData strBean;
                        // "-5" for a timeout detected by text match, "-4" for every other failure.
                        if (e != null && e.toString().contains("Timeout")) {
                            if (type.equals("0")) {
                                strBean = new AuthenticationResultData("error", "51018-5", "authentication fail", "非常抱歉，登录时接口访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                            } else {
                                strBean = new AuthenticationResultData("error", "52018-5", "authentication fail", "非常抱歉，登录时接口访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                            }
                        } else {
                            if (type.equals("0")) {
                                strBean = new AuthenticationResultData("error", "51018-4", "authentication fail", "非常抱歉，登录时接口访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                            } else {
                                strBean = new AuthenticationResultData("error", "52018-4", "authentication fail", "非常抱歉，登录时接口访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, "");
                            }
                        }
                        SDKMethods.resultJson = new Gson().toJson(strBean);
                        //请求失败
                        setRequestState(type, 3, 3);
                    }
                });
    }

    /**
     * Takes the text of the first encryToken element as the login token, stores it in the bean and
     * in AllLiveData or AllVodData, and writes the success resultJson. The token is matched by
     * element name at any depth in the reply.
     */
    private static boolean parseAuthentication(final String type, String authentication) throws XmlPullParserException, IOException {
        ApkAuthResult apkAuthResult = null;
        if(type.equals("0")) apkAuthResult = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
        else if(type.equals("1")) apkAuthResult = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        if(apkAuthResult == null){
            apkAuthResult = new ApkAuthResult();
        }

        //先解析xml
        XmlPullParser xmlPullParser = Xml.newPullParser();
        InputStream inputStream = new ByteArrayInputStream(authentication.getBytes());

        xmlPullParser.setInput(inputStream, "UTF-8");
        int eventType = xmlPullParser.getEventType();

        while(eventType != XmlPullParser.END_DOCUMENT){
            switch(eventType){
                case XmlPullParser.START_TAG:
                    if ("encryToken".equals(xmlPullParser.getName())) {

                        // nextText returns the element's text content, or an empty string for an
                        // empty element, which is still stored and counted as success.
                        String encryToken = xmlPullParser.nextText();

                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());

                        if (type.equals("0")) {
                            AuthenticationResultData strBean = new AuthenticationResultData("success", "51000", "authentication success", "登陆成功", SDKMethods.startTimeText, SDKMethods.responseTime, encryToken);
                            SDKMethods.resultJson = new Gson().toJson(strBean);
                            // The bean must hold the token before it is stored, because auth reads
                            // encryToken from the stored bean and not from AllLiveData.
                            apkAuthResult.setEncryToken(encryToken);
                            AllLiveData.encryToken = apkAuthResult.getEncryToken();
                            //持久化
                            HawkStore.putObject("liveAuthBean", apkAuthResult);
                        } else if (type.equals("1")) {
                            AuthenticationResultData strBean = new AuthenticationResultData("success", "52000", "authentication success", "登陆成功", SDKMethods.startTimeText, SDKMethods.responseTime, encryToken);
                            SDKMethods.resultJson = new Gson().toJson(strBean);
                            apkAuthResult.setEncryToken(encryToken);
                            AllVodData.encryToken = apkAuthResult.getEncryToken();
                            //持久化
                            HawkStore.putObject("vodAuthBean", apkAuthResult);
                        }

                        // Returns on the first encryToken element found.
                        return true;
                    }
                    break;
                default:
                    break;
            }
            eventType = xmlPullParser.next();
        }
        // No encryToken element anywhere in the reply.
        return false;
    }


    /*
     * 鉴权接口
     * state 1 请求中,  2 请求成功, 3请求失败, 4 缺少密码未发起请求
     */

    public static void auth(final String type ,String broadUrl) {
        // Final step: builds an authenticator string from the values stored by the earlier steps,
        // pads it, has CryptoUtil.encrypt process it keyed by the stored password, and posts the
        // encoded result with the account.
        String authUrl;
        ApkAuthResult apkAuthResult;
        if(type.equals("0")){
            authUrl = UrlConfig.getLiveAuthUrl(broadUrl);
            apkAuthResult = (ApkAuthResult) HawkStore.getObject("liveAuthBean");

            if(apkAuthResult == null)
                apkAuthResult = new ApkAuthResult();
            // State 1 and the counter are saved first; if the password is missing, the state is
            // overwritten with 4 below.
            apkAuthResult.setAuthState(1);
            //记录鉴权请求总次数
            int authTotal = apkAuthResult.getAuthTotal();
            apkAuthResult.setAuthTotal(authTotal + 1);
            HawkStore.putObject("liveAuthBean", apkAuthResult);
        }else{
            authUrl = UrlConfig.getAuthUrl(broadUrl);
            apkAuthResult = (ApkAuthResult) HawkStore.getObject("vodAuthBean");

            if(apkAuthResult == null)
                apkAuthResult = new ApkAuthResult();
            apkAuthResult.setAuthState(1);
            //记录鉴权请求总次数
            int authTotal = apkAuthResult.getAuthTotal();
            apkAuthResult.setAuthTotal(authTotal + 1);
            HawkStore.putObject("vodAuthBean", apkAuthResult);
        }
        // These four values come only from the stored bean: MAC from getAccountInfo, account and
        // password from parseAccountInfo, encryToken from parseAuthentication. If a step has not
        // finished, its value is null and is joined into the string as the text "null".
        String account = apkAuthResult.getAccount();
        String encryToken = apkAuthResult.getEncryToken();
        String mac = apkAuthResult.getMac();
        String password = apkAuthResult.getPassword();

        //生成待加密的认证信息
        String realContent = String.valueOf(secureRandom.nextInt(100000000)) + "$" + encryToken + "$"
                + account + "$" + "OTT" + "$" + "192.168.1.104" + "$" + mac + "$" + "0" + "$" + "CTC";
        //按8字节长度补齐
        Integer x = realContent.length() % 8;
        // Padding table for the string built above. x is its length mod 8; the loop appends 8 - x
        // copies of the character whose code is endVal[x] read as hex. Example: length 45 gives x
        // = 5, so three characters are added, making 48.
        String[] endVal = {
                "08",
                "07",
                "06",
                "05",
                "04",
                "03",
                "02",
                "01",
        };
        // When the length is already a multiple of 8, x is 0 and a full extra block of eight
        // characters is appended, so the result always grows by 1 to 8 characters.
        for (int i = 1; i <= 8 - x; i++) {
            realContent = realContent + (char) Integer.parseInt(endVal[x], 16);
        }

        // Without a password no request is made: state 4 is stored and the method returns, with no
        // resultJson written on this path.
        if(password == null){
            apkAuthResult.setAuthState(4);
            if(type.equals("0")) HawkStore.putObject("liveAuthBean", apkAuthResult);
            else if(type.equals("1")) HawkStore.putObject("vodAuthBean", apkAuthResult);
            return;
        }

        // The key bytes passed to encrypt are the password right-padded with '0' to at least 24
        // characters, e.g. a 6-character password gets 18 zeros. Longer passwords are left
        // unchanged.
        while (password.length() < 24) {
            password =  password + "0";
        }
        //开始加密，获取加密串
        byte[] resultBytes = CryptoUtil.encrypt(password.getBytes(), realContent.getBytes());
        String authenticator = null;
        // Encoding, building the body and starting the request share one try, so any exception
        // here leaves the state at 1 with only a log line.
        try {
            authenticator = CryptoUtil.encode(resultBytes);

            String temp = "";
            temp += "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
            // The VOD request carries an extra flatFlg="1" attribute; the live body omits it.
            if(type.equals("0")){
                temp += "<Auth " + "userId=\"" + account + "\" authenticator=\"" + authenticator + "\" />";
            }else{
                temp += "<Auth " + "userId=\"" + account + "\" authenticator=\"" + authenticator + "\" flatFlg=\"1\" />";
            }

            Log.e(DateUtil.TAG, "AuthUtil,Auth upinfo:" + authUrl);
            OkGo.<String>post(authUrl)
                    .upString(temp, MediaType.parse("text/xml"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            //解析，根据type分别保存到AllVodBean。另外要设置上鉴权的状态
                            Log.e(DateUtil.TAG, "AuthUtil,Auth result received");
                            try {
                                // Stage 4 looks for an EPGServerResponse element; when one is
                                // found, its code is stored as authCode and the error JSON carries
                                // it in the code string.
                                if(parseResponseCode(type, 4, s)){//解析返回状态码,如果返回了错误响应，则设置为3
                                    Log.e(logTag, "Auth result: find error code");
                                    setRequestState(type, 4, 3);
                                }
                                else {
                                    // Success needs an AuthResult element; parseAuthResult stores
                                    // the token and domains and writes the success JSON.
                                    if (parseAuthResult(type, s)) {//xml解析本身成功
                                        setRequestState(type, 4, 2);
                                    } else {
                                        // Neither an error element nor AuthResult was present; an
                                        // empty AuthResultDataData is reported with "-6".
                                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                        AuthResultDataData data = new AuthResultDataData();
                                        Log.e(logTag, "onSuccess: auth xml analyze fail,state is 3");
                                        AuthResultData strBean;
                                        if (type.equals("0")) {
                                            strBean = new AuthResultData("error", "51019-6", "auth xml analyze fail,state is 3", "非常抱歉，鉴权时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                        } else {
                                            strBean = new AuthResultData("error", "52019-6", "auth xml analyze fail,state is 3", "非常抱歉，鉴权时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                        }
                                        SDKMethods.resultJson = new Gson().toJson(strBean);
                                        setRequestState(type, 4, 3);//xml中缺少结果
                                    }
                                }
                            }catch (Exception e){
                                // Parser exceptions and a non-numeric code in parseResponseCode
                                // are reported as "-6" with state 3.
                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                AuthResultDataData data = new AuthResultDataData();
                                Log.e(logTag, "onSuccess: auth xml analyze exception");
                                AuthResultData strBean;
                                if (type.equals("0")) {
                                    strBean = new AuthResultData("error", "51019-6", "auth xml analyze exception", "非常抱歉，鉴权时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                } else {
                                    strBean = new AuthResultData("error", "52019-6", "auth xml analyze exception", "非常抱歉，鉴权时数据发生异常。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                }
                                SDKMethods.resultJson = new Gson().toJson(strBean);
                                setRequestState(type, 4, 3);//xml解析异常
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // super.onError runs first, then the error JSON is built with empty
                            // data.
                            super.onError(call, response, e);
                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            AuthResultDataData data = new AuthResultDataData();
                            Log.e(logTag, "onError: auth fail");
                            AuthResultData strBean;
                            // "-5" when the exception text contains "Timeout", "-4" for every
                            // other failure, including a null exception.
                            if (e != null && e.toString().contains("Timeout")) {
                                if (type.equals("0")) {
                                    strBean = new AuthResultData("error", "51019-5", "onError,auth fail", "非常抱歉，鉴权时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                } else {
                                    strBean = new AuthResultData("error", "52019-5", "onError,auth fail", "非常抱歉，鉴权时网络访问超时。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                }
                            } else {
                                if (type.equals("0")) {
                                    strBean = new AuthResultData("error", "51019-4", "onError,auth fail", "非常抱歉，鉴权时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                } else {
                                    strBean = new AuthResultData("error", "52019-4", "onError,auth fail", "非常抱歉，鉴权时网络访问失败。", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                }
                            }
                            SDKMethods.resultJson = new Gson().toJson(strBean);
                            setRequestState(type, 4, 3);//请求失败
                        }

                    });

        } catch (Exception e) {
            // Only failures while encoding or starting the request arrive here; failures during
            // the request go to the callback's onError.
            Log.e(DateUtil.TAG, "AuthUtil,Auth upinfo: error");
            e.printStackTrace();
        }

    }


    /**
     * Reads the first AuthResult element's attributes: the user token, the primary and backup
     * domains and the two group numbers. It copies them into the stored bean and into AllLiveData
     * or AllVodData, then writes the success JSON carrying all thirteen values.
     */
    private static boolean parseAuthResult(final String type, String authResult) throws XmlPullParserException, IOException {
        ApkAuthResult apkAuthResult = null;
        if (type.equals("0")) apkAuthResult = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
        else if (type.equals("1")) apkAuthResult = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        if(apkAuthResult == null){
            apkAuthResult = new ApkAuthResult();
        }
        //先解析xml
        XmlPullParser xmlPullParser = Xml.newPullParser();
        InputStream inputStream = new ByteArrayInputStream(authResult.getBytes());

        xmlPullParser.setInput(inputStream, "UTF-8");
        int eventType = xmlPullParser.getEventType();

        while(eventType != XmlPullParser.END_DOCUMENT){
            switch(eventType){
                case XmlPullParser.START_TAG:
                    // Attributes missing from the element are stored as null, and the result still
                    // counts as success.
                    if ("AuthResult".equals(xmlPullParser.getName())) {

                        //抽取字段的值
                        String userToken = xmlPullParser.getAttributeValue(null, "userToken");
                        String epgDomain = xmlPullParser.getAttributeValue(null, "epgDomain");
                        String epgDomainBackup = xmlPullParser.getAttributeValue(null, "epgDomainBackup");
                        String upgradeDomain = xmlPullParser.getAttributeValue(null, "upgradeDomain");
                        String upgradeDomainBackup = xmlPullParser.getAttributeValue(null, "upgradeDomainBackup");
                        String managementDomain = xmlPullParser.getAttributeValue(null, "managementDomain");
                        String managementDomainBackup = xmlPullParser.getAttributeValue(null, "managementDomainBackup");
                        String ntpDomain = xmlPullParser.getAttributeValue(null, "ntpDomain");
                        String ntpDomainBackup = xmlPullParser.getAttributeValue(null, "ntpDomainBackup");
                        String drmDomain = xmlPullParser.getAttributeValue(null, "drmDomain");
                        String drmDomainBackup = xmlPullParser.getAttributeValue(null, "drmDomainBackup");
                        String userGroupNMB = xmlPullParser.getAttributeValue(null, "userGroupNMB");
                        String epgGroupNMB = xmlPullParser.getAttributeValue(null, "epgGroupNMB");

                        //设置bean的字段值
                        apkAuthResult.setUserToken(userToken);
                        // The bean receives the same values that are read again for AllLiveData or
                        // AllVodData below, so bean and static copies agree after a successful
                        // parse.
                        apkAuthResult.setEpgDomain(epgDomain);
                        apkAuthResult.setEpgDomainBackup(epgDomainBackup);
                        apkAuthResult.setUpgradeDomain(upgradeDomain);
                        apkAuthResult.setUpgradeDomainBackup(upgradeDomainBackup);
                        apkAuthResult.setManagementDomain(managementDomain);
                        apkAuthResult.setManagementDomainBackup(managementDomainBackup);
                        apkAuthResult.setNtpDomain(ntpDomain);
                        apkAuthResult.setNtpDomainBackup(ntpDomainBackup);
                        apkAuthResult.setDrmDomain(drmDomain);
                        apkAuthResult.setDrmDomainBackup(drmDomainBackup);
                        apkAuthResult.setUserGroupNMB(userGroupNMB);
                        apkAuthResult.setEpgGroupNMB(epgGroupNMB);


                        // For type "0" the static live fields are filled first, and the result
                        // data is then built from those statics.
                        if(type.equals("0")){
                            AllLiveData.userToken = xmlPullParser.getAttributeValue(null,"userToken");
                            AllLiveData.epgDomain = xmlPullParser.getAttributeValue(null,"epgDomain");
                            AllLiveData.epgDomainBackup = xmlPullParser.getAttributeValue(null,"epgDomainBackup");
                            AllLiveData.upgradeDomain = xmlPullParser.getAttributeValue(null,"upgradeDomain");
                            AllLiveData.upgradeDomainBackup = xmlPullParser.getAttributeValue(null,"upgradeDomainBackup");
                            AllLiveData.managementDomain = xmlPullParser.getAttributeValue(null,"managementDomain");
                            AllLiveData.managementDomainBackup = xmlPullParser.getAttributeValue(null,"managementDomainBackup");
                            AllLiveData.ntpDomain = xmlPullParser.getAttributeValue(null,"ntpDomain");
                            AllLiveData.ntpDomainBackup = xmlPullParser.getAttributeValue(null,"ntpDomainBackup");
                            AllLiveData.drmDomain = xmlPullParser.getAttributeValue(null,"drmDomain");
                            AllLiveData.drmDomainBackup = xmlPullParser.getAttributeValue(null,"drmDomainBackup");
                            AllLiveData.userGroupNMB = xmlPullParser.getAttributeValue(null,"userGroupNMB");
                            AllLiveData.epgGroupNMB = xmlPullParser.getAttributeValue(null,"epgGroupNMB");

                            // The bean is written to the store only after resultJson has been set,
                            // but both happen before the caller sets state 2.
                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            AuthResultDataData data = new AuthResultDataData(AllLiveData.userToken,AllLiveData.epgDomain,AllLiveData.epgDomainBackup,AllLiveData.upgradeDomain,AllLiveData.upgradeDomainBackup,AllLiveData.managementDomain,AllLiveData.managementDomainBackup,AllLiveData.ntpDomain,AllLiveData.ntpDomainBackup,AllLiveData.drmDomain,AllLiveData.drmDomainBackup,AllLiveData.userGroupNMB,AllLiveData.epgGroupNMB);
                            AuthResultData strBean = new AuthResultData("success", "51000", "auth success", "鉴权成功", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                            SDKMethods.resultJson = new Gson().toJson(strBean);

                            //持久化
                            HawkStore.putObject("liveAuthBean", apkAuthResult);
                        }
                        else if(type.equals("1")){
                            AllVodData.userToken = xmlPullParser.getAttributeValue(null,"userToken");
                            AllVodData.epgDomain = xmlPullParser.getAttributeValue(null,"epgDomain");
                            AllVodData.epgDomainBackup = xmlPullParser.getAttributeValue(null,"epgDomainBackup");
                            AllVodData.upgradeDomain = xmlPullParser.getAttributeValue(null,"upgradeDomain");
                            AllVodData.upgradeDomainBackup = xmlPullParser.getAttributeValue(null,"upgradeDomainBackup");
                            AllVodData.managementDomain = xmlPullParser.getAttributeValue(null,"managementDomain");
                            AllVodData.managementDomainBackup = xmlPullParser.getAttributeValue(null,"managementDomainBackup");
                            AllVodData.ntpDomain = xmlPullParser.getAttributeValue(null,"ntpDomain");
                            AllVodData.ntpDomainBackup = xmlPullParser.getAttributeValue(null,"ntpDomainBackup");
                            AllVodData.drmDomain = xmlPullParser.getAttributeValue(null,"drmDomain");
                            AllVodData.drmDomainBackup = xmlPullParser.getAttributeValue(null,"drmDomainBackup");
                            AllVodData.userGroupNMB = xmlPullParser.getAttributeValue(null,"userGroupNMB");
                            AllVodData.epgGroupNMB = xmlPullParser.getAttributeValue(null,"epgGroupNMB");

                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            AuthResultDataData data = new AuthResultDataData(AllVodData.userToken,AllVodData.epgDomain,AllVodData.epgDomainBackup,AllVodData.upgradeDomain,AllVodData.upgradeDomainBackup,AllVodData.managementDomain,AllVodData.managementDomainBackup,AllVodData.ntpDomain,AllVodData.ntpDomainBackup,AllVodData.drmDomain,AllVodData.drmDomainBackup,AllVodData.userGroupNMB,AllVodData.epgGroupNMB);
                            AuthResultData strBean = new AuthResultData("success", "52000", "auth success", "鉴权成功", SDKMethods.startTimeText, SDKMethods.responseTime, data);
                            SDKMethods.resultJson = new Gson().toJson(strBean);

                            //持久化
                            HawkStore.putObject("vodAuthBean", apkAuthResult);
                        }

                        // Only the first AuthResult element is used.
                        return true;
                    }
                    break;
                default:
                    break;
            }
            eventType = xmlPullParser.next();
        }
        // No AuthResult element; the caller reports "-6" and state 3.
        return false;
    }

    //解析服务端返回的错误响应，找到时记录code和message并返回true
    private static boolean parseResponseCode(final String type, int stage, final String response) throws XmlPullParserException, IOException {
        // stage selects both the element name and which fields receive the code and message: 1
        // expects NavServerResponse for the lookup, 3 and 4 expect EPGServerResponse for login and
        // auth. Any other stage never matches, so the whole document is scanned and false is
        // returned.
        ApkAuthResult apkAuthResult = null;
        if(type.equals("0")) apkAuthResult = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
        else if(type.equals("1")) apkAuthResult = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        if(apkAuthResult == null){
            apkAuthResult = new ApkAuthResult();
        }
        //先解析xml
        XmlPullParser xmlPullParser = Xml.newPullParser();
        InputStream inputStream = new ByteArrayInputStream(response.getBytes());

        xmlPullParser.setInput(inputStream, "UTF-8");
        int eventType = xmlPullParser.getEventType();

        while(eventType != XmlPullParser.END_DOCUMENT){
            switch(eventType){
                case XmlPullParser.START_TAG:

                    // Each stage case either returns on its element or breaks to the outer break,
                    // so no stage falls through into another.
                    switch (stage) {
                        case 1:
                            if ("NavServerResponse".equals(xmlPullParser.getName())) {
                                String code = xmlPullParser.getAttributeValue(null,"code");
                                // A missing or non-numeric code attribute throws
                                // NumberFormatException, which the calling onSuccess catches and
                                // reports as "-6".
                                int getAccountCode = Integer.valueOf(code);
                                String getAccountMessage = xmlPullParser.getAttributeValue(null,"message");

                                //设置bean字段的值
                                apkAuthResult.setGetAccountCode(getAccountCode);
                                apkAuthResult.setGetAccountMessage(getAccountMessage);

                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                GetAccountResultDataData data = new GetAccountResultDataData("", "");

                                if(type.equals("0")){
                                    // The error JSON uses the plain base code 51000 or 52000 and
                                    // carries the server's message as the user-facing text, in
                                    // place of a "-N" suffix.
                                    GetAccountResultData strBean = new GetAccountResultData("error", "51000", "500 error", getAccountMessage, SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                    SDKMethods.resultJson = new Gson().toJson(strBean);
                                    //持久化
                                    HawkStore.putObject("liveAuthBean", apkAuthResult);
                                }
                                else if(type.equals("1")){
                                    GetAccountResultData strBean = new GetAccountResultData("error", "52000", "500 error", getAccountMessage, SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                    SDKMethods.resultJson = new Gson().toJson(strBean);
                                    //持久化
                                    HawkStore.putObject("vodAuthBean", apkAuthResult);
                                }

                                return true;//顺利获取到了返回码
                            }
                            break;

                        case 3:
                            if ("EPGServerResponse".equals(xmlPullParser.getName())){
                                String code = xmlPullParser.getAttributeValue(null,"code");
                                // Login errors are stored in the authentication code and message
                                // fields, separate from the lookup and auth fields.
                                int authenticationCode = Integer.valueOf(code);
                                String authenticationMessage = xmlPullParser.getAttributeValue(null,"message");

                                //设置bean字段的值
                                apkAuthResult.setAuthenticationCode(authenticationCode);
                                apkAuthResult.setAuthenticationMessage(authenticationMessage);

                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                if(type.equals("0")){
                                    // The login error result has an empty string as its data,
                                    // matching the other login results.
                                    AuthenticationResultData strBean = new AuthenticationResultData("error", "51000", "500 error", authenticationMessage, SDKMethods.startTimeText, SDKMethods.responseTime, "");
                                    SDKMethods.resultJson = new Gson().toJson(strBean);
                                    //持久化
                                    HawkStore.putObject("liveAuthBean", apkAuthResult);
                                }
                                else if(type.equals("1")){
                                    AuthenticationResultData strBean = new AuthenticationResultData("error", "52000", "500 error", authenticationMessage, SDKMethods.startTimeText, SDKMethods.responseTime, "");
                                    SDKMethods.resultJson = new Gson().toJson(strBean);
                                    //持久化
                                    HawkStore.putObject("vodAuthBean", apkAuthResult);
                                }

                                return true;//顺利获取到了返回码

                            }
                            break;

                        case 4:
                            if ("EPGServerResponse".equals(xmlPullParser.getName())) {
                                String code = xmlPullParser.getAttributeValue(null, "code");
                                // For auth, the server code is appended to the base code, e.g.
                                // code="12" on live gives "51000-12".
                                int authCode = Integer.valueOf(code);
                                String authMessage = xmlPullParser.getAttributeValue(null, "message");

                                //设置bean字段的值
                                apkAuthResult.setAuthCode(authCode);
                                apkAuthResult.setAuthMessage(authMessage);

                                SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                                AuthResultDataData data = new AuthResultDataData();
                                if (type.equals("0")) {
                                    // The auth error result carries an empty AuthResultDataData,
                                    // so the domain fields are left unset in the JSON.
                                    AuthResultData strBean = new AuthResultData("error", "51000-" + authCode, "500 error", authMessage, SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                    SDKMethods.resultJson = new Gson().toJson(strBean);
                                    //持久化
                                    HawkStore.putObject("liveAuthBean", apkAuthResult);
                                } else if (type.equals("1")) {
                                    AuthResultData strBean = new AuthResultData("error", "52000-" + authCode, "500 error", authMessage, SDKMethods.startTimeText, SDKMethods.responseTime, data);
                                    SDKMethods.resultJson = new Gson().toJson(strBean);
                                    //持久化
                                    HawkStore.putObject("vodAuthBean", apkAuthResult);
                                }

                                return true;//顺利获取到了返回码
                            }
                            break;
                    }

                    break;
                default:
                    break;
            }
            eventType = xmlPullParser.next();
        }

        // No error element for this stage was found; the caller then tries the success parser on
        // the same text.
        return false;
    }


    //设置反查、激活、登录、鉴权的状态
    private static void setRequestState(final String type, int stage, int state) {
        // Loads the bean, sets one state field chosen by stage (1 lookup, 2 activation, 3 login, 4
        // auth) and writes it back. Values: 1 in progress, 2 success, 3 failure, and 4 only for
        // auth when no password was stored.
        ApkAuthResult apkAuthResult = null;
        if(type.equals("0")) apkAuthResult = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
        else if(type.equals("1")) apkAuthResult = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        // If no bean is stored yet, a new one is written holding just this state, so prior
        // counters are not recovered.
        if(apkAuthResult == null){
            apkAuthResult = new ApkAuthResult();
        }
        //将状态设置到bean中
        switch(stage){
            // A stage outside 1 to 4 changes nothing, but the bean is still written back.
            case 1://反查
                apkAuthResult.setGetAccountInfoState(state);
                break;
            case 2://激活
                apkAuthResult.setActivateTerminalState(state);
                break;
            case 3://登录
                apkAuthResult.setAuthenticationState(state);
                break;
            case 4://鉴权
                apkAuthResult.setAuthState(state);
                break;
        }

        // Only "0" and "1" are written; for any other type this call changes nothing in the store.
        if(type.equals("0")){
            //持久化
            HawkStore.putObject("liveAuthBean", apkAuthResult);
        }
        else if(type.equals("1")){
            //持久化
            HawkStore.putObject("vodAuthBean", apkAuthResult);
        }

    }

    /**
     * Returns the text of an encryToken element in the given XML, or null if there is none. Unlike
     * parseAuthentication it does not stop at the first match: the scan continues, so the last
     * encryToken element's text is the one returned.
     */
    private static String extractEncryToken(String authentication) throws XmlPullParserException, IOException {
        String encryToken=null;
        //先解析xml
        XmlPullParser xmlPullParser = Xml.newPullParser();
        InputStream inputStream = new ByteArrayInputStream(authentication.getBytes());

        xmlPullParser.setInput(inputStream, "UTF-8");
        int eventType = xmlPullParser.getEventType();

        // nextText leaves the parser on the element's end tag, and the next() below moves past it,
        // so the scan continues after each match.
        while(eventType != XmlPullParser.END_DOCUMENT){
            switch(eventType){
                case XmlPullParser.START_TAG:
                    if ("encryToken".equals(xmlPullParser.getName())) {

                        encryToken = xmlPullParser.nextText();
                    }
                    break;
                default:
                    break;
            }
            eventType = xmlPullParser.next();
        }
        // Nothing is stored here; the token is only returned.
        return encryToken;

    }



    /**
     * 判断mac字符串是否为以"-"分隔的mac地址格式
     */
    public static boolean isValidMac(String mac) {
        // Requires exactly six two-digit hex groups joined by "-", in any letter case:
        // "00-1a-2B-3C-4D-5E" matches, while "00:1A:2B:3C:4D:5E" or "001A2B3C4D5E" do not. A null
        // mac makes matches throw, so getAccountInfo tests for null before calling this.
        if (mac.matches("([A-Fa-f0-9]{2}-){5}[A-Fa-f0-9]{2}")) {
            return true;
        }
        return false;
    }


}
