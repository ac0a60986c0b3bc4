/*
 * Collects a user token, an account and an EPG address from the box and reports them to a
 * SDKMethods.RequestCallback as a Gson JSON string. authenticate picks the source. Operator "0"
 * binds the IDataAccess service; its onServiceConnected calls applyAuthentication, while a
 * 3-second timer reports a timeout if no result has appeared. Operator "1" runs readCTProvider,
 * which parses XML from one content provider and falls back to readHWProvider on another. Each
 * outcome writes values to HawkStore and aidlParam, sets the shared static
 * SDKMethods.aidlResultJson and passes it to the callback. authenticate must run first, because it
 * sets context and creates the aidlParam that applyAuthentication and the provider readers use.
 */
package com.calritia.sdk.shandongsdk.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.util.Xml;

import com.google.gson.Gson;
import com.huawei.thirdparty.dataaccess.IDataAccess;
import com.calritia.sdk.shandongsdk.bean.AIDLMessageData;
import com.calritia.sdk.shandongsdk.bean.AIDLMessageDataData;
import com.calritia.sdk.shandongsdk.bean.AIDLParamBean;
import com.calritia.sdk.shandongsdk.data.AllValue;
import com.calritia.sdk.shandongsdk.way.SDKMethods;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xmlpull.v1.XmlPullParser;

public class AidlAuthManager {
    private static final String actionName = "AIDLAction";
    /**
     * Used as the action of the bind intent, and the service is looked up by this action string.
     */
    private final String aidlDescriptor = "com.huawei.thirdparty.dataaccess.IDataAccess";
    /**
     * Time of the latest reported result; each report formats it into SDKMethods.responseTime.
     */
    private long lastUpdateTime;
    private String aidlMessageName = "aidlMessage";
    /**
     * Null until onServiceConnected assigns it; callDataAccess and applyAuthentication check it
     * before any query.
     */
    private IDataAccess dataAccess;
    /**
     * Pieces of the EPG URL split on "/"; only index 2, the host part, is used.
     */
    private String[] epgSegments;
    /**
     * Set by authenticate; readHWProvider and authenticateByOperator read it, so they need
     * authenticate to have run.
     */
    private Context context;
    private String userToken, iptvAccount, epgUrl;
    private String authStatus, authErrorType, authErrorResolve, authErrorName;
    private String authMessage;
    private String tvDesktopId, tvDesktopGetUrl;
    private String authErrorDesc;
    private String authErrorExtendDescription;
    private String authErrorCode;
    /**
     * Shared by readCTProvider and readHWProvider, each of which reassigns and closes it.
     */
    private Cursor cursor;
    private Uri providerUri;
    private Intent intent;
    private String sdkTag = "ShanDongSDK";
    /**
     * Created on the first operator "0" authenticate and reused until unbind clears it, so it
     * keeps the callback it was built with.
     */
    public AidlServiceConnection serviceConnection;
    /**
     * Holds the gathered values plus a state and a type. The state is 0 at start, 1 once values
     * are gathered and 2 when the source is unavailable. The type records the source: 1 for the
     * service, 3 for the stbconfig provider, 4 for the XML provider.
     */
    private AIDLParamBean aidlParam;

    /**
     * 开始认证：operator为"0"时绑定IDataAccess服务，为"1"时读取内容提供者
     */
    public void authenticate(final Context context, String operator, final SDKMethods.RequestCallback callback) {
        // 绑定超时后仍无结果时回调错误
        final Handler handler = new Handler() {
            // Only what == 1 is handled; the timer sends it when no result JSON exists after 3000
            // ms. The no-argument Handler binds to the calling thread's Looper, so authenticate
            // must run on a thread that has one, and this callback then runs there.
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    case 1: {
                        Log.e(DateUtil.TAG, "AIDL,serviceConnect Error;");
                        lastUpdateTime = System.currentTimeMillis();
                        SDKMethods.responseTime = SDKMethods.dateFormat.format(lastUpdateTime);
                        AIDLMessageDataData aidlMessageDataData = new AIDLMessageDataData();
                        AIDLMessageData aidlMessageData;
                        Log.e(sdkTag, "handleMessage: AIDL serviceConnect timeout");
                        // AllValue.sharedValue chooses the code family: "0" gives 51002-6,
                        // anything else 52002-6. The same 51/52 split recurs in every report
                        // below, with suffix -6 marking the timeout.
                        if (AllValue.sharedValue.equals("0")) {
                            aidlMessageData = new AIDLMessageData("error", "51002-6", "AIDL serviceConnect timeout", "\u975e\u5e38\u62b1\u6b49\uff0c\u7528\u6237\u5e10\u53f7\u8ba4\u8bc1\u5f02\u5e38\u3002", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
                        } else {
                            aidlMessageData = new AIDLMessageData("error", "52002-6", "AIDL serviceConnect timeout", "\u975e\u5e38\u62b1\u6b49\uff0c\u7528\u6237\u5e10\u53f7\u8ba4\u8bc1\u5f02\u5e38\u3002", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
                        }
                        SDKMethods.aidlResultJson = new Gson().toJson(aidlMessageData);
                        callback.onGetData(SDKMethods.aidlResultJson);
                        Log.e(DateUtil.TAG, "AIDL,result is;" + SDKMethods.aidlResultJson);
                    }
                    break;
                }
            }
        };
        // aidlParam survives between calls, so values from an earlier run stay in it; only the
        // state is reset to 0.
        if (aidlParam == null) {
            aidlParam = new AIDLParamBean();
        }
        aidlParam.setAidlState(0);
        this.context = context;
        intent = new Intent();
        // operator is compared with equals, so a null throws NullPointerException. Any value other
        // than "0" or "1" starts nothing, and the callback is never called.
        if (operator.equals("0")) //CT认证
        {
            Log.e(DateUtil.TAG, "AIDL,CT auth start;");
            Intent bindIntent = new Intent(aidlDescriptor);
            // Only the first call creates the connection. A later call with a different callback
            // reuses this one, so service results keep going to the first callback until unbind
            // sets it to null.
            if (null == serviceConnection) {
                serviceConnection = new AidlServiceConnection(callback);
            }
            // A one-shot timer whose task cancels it, ending the timer thread after the single
            // run.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    // The check reads the shared static field, so any non-empty value, including
                    // one left by an earlier call, counts as a result and suppresses the timeout.
                    // If the service connects after 3000 ms, applyAuthentication still reports, so
                    // the callback can receive the timeout error and then a success.
                    if (SDKMethods.aidlResultJson == null || SDKMethods.aidlResultJson.equals("")) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }, 3000);
            // The timer is armed before binding, so it also covers a bindService that returns
            // false and never delivers a connection callback, and a box where no service declares
            // the action. A service intent must be explicit: bind the service that declares it.
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(bindIntent, 0);
            if (!services.isEmpty()) {
                // With several matching services, the first one returned by the package manager is
                // bound.
                bindIntent.setClassName(services.get(0).serviceInfo.packageName, services.get(0).serviceInfo.name);
                context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        } else if (operator.equals("1")) //cm认证
        {
            Log.e(DateUtil.TAG, "AIDL,CM auth start;");
            // Providers are read on the calling thread with no timer; readCTProvider reports
            // through the callback itself.
            readCTProvider(context, callback);
        }
    }


    /**
     * 通过IDataAccess按key取值，失败时返回null
     */
    public String callDataAccess(String key, String defaultValue) {
        // defaultValue is handed to the service rather than returned locally. On a null dataAccess
        // or any exception, including a remote failure, the caller gets null, not defaultValue.
        String result = null;
        if (null != dataAccess) {
            try {
                result = dataAccess.query(key, defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(DateUtil.TAG, "\u542f\u52a8AIDL\u5931\u8d25\uff0ciDataAccess\u4e3a\u7a7a");
        }
        return result;
    }

    /**
     * 去认证
     */
    //get AIDLMessage
    public void authenticateByOperator(String operator, SDKMethods.RequestCallback callback) {
        // Relies on context and aidlParam from an earlier authenticate. On "0" with no connected
        // service it reports the -5 error instead of binding.
        if (operator.equals("0")) {
            applyAuthentication(callback, "HW");
        } else if (operator.equals("1")) {
            readCTProvider(context, callback);
        }
    }

    /**
     * 调用IDataAccess 取数据
     */
    public void applyAuthentication(final SDKMethods.RequestCallback callback, String operator) {
        // Needs aidlParam from authenticate. Each callDataAccess below is a separate binder call
        // on this thread. A failed query leaves the field null, which the checks below log the
        // same as an empty string.
        if (null != dataAccess) {
            aidlParam.setType(1);
            userToken = callDataAccess("UserToken", "");
            if (userToken != null && !userToken.equals("")) {
                Log.e(DateUtil.TAG, "AIDL,userToken received;");
            } else {
                Log.e(DateUtil.TAG, "AIDL,error:userToken is Empty");
            }
            iptvAccount = callDataAccess("IPTVAccount", "");
            if (iptvAccount != null && !iptvAccount.equals("")) {
                Log.e(DateUtil.TAG, "AIDL,IPTVAccount," + iptvAccount + ";");
            } else {
                Log.e(DateUtil.TAG, "AIDL,error:IPTVAccount is Empty");
            }
            epgUrl = callDataAccess("EPGURL", "");
            if (epgUrl != null && !epgUrl.equals("")) {
                Log.e(DateUtil.TAG, "AIDL,EPGURL," + epgUrl + ";");
            } else {
                Log.e(DateUtil.TAG, "AIDL,error:EPGURL is Empty");
            }
            tvDesktopId = callDataAccess("TVDesktopID", "");
            tvDesktopGetUrl = callDataAccess("TVDesktopGetURL", "");
            authStatus = callDataAccess("authStatus", "");
            authErrorCode = callDataAccess("authErrorCode", "");
            authErrorType = callDataAccess("authErrorType", "");
            authErrorName = callDataAccess("authErrorName", "");
            authErrorDesc = callDataAccess("authErrorDesc", "");
            authErrorResolve = callDataAccess("authErrorResolve", "");
            authErrorExtendDescription = callDataAccess("authErrorExtendDescription", "");
            if (epgUrl != null && !epgUrl.equals("")) {
                epgSegments = epgUrl.split("/");
            }
            // Each value goes both to HawkStore under a key ending in AIDL and into aidlParam;
            // the JSON result carries only token, account and EPG URL, so the other fields are
            // reachable only through those two.
            HawkStore.putString("userTokenAIDL", userToken);
            aidlParam.setUserToken(userToken);
            HawkStore.putString("IPTVAccountAIDL", iptvAccount);
            aidlParam.setIPTVAccount(iptvAccount);
            // A URL with fewer than three pieces, such as "host", yields length 1 and stores an
            // empty EPG URL.
            if (epgSegments != null && epgSegments.length > 2) {
                HawkStore.putString("EPGURLAIDL", "http://" + epgSegments[2]);
                aidlParam.setEPGURL("http://" + epgSegments[2]);
            } else {
                HawkStore.putString("EPGURLAIDL", "");
                aidlParam.setEPGURL("");
            }
            HawkStore.putString("TVDesktopIDAIDL", tvDesktopId);
            aidlParam.setTVDesktopID(tvDesktopId);
            HawkStore.putString("TVDesktopGetURLAIDL", tvDesktopGetUrl);
            aidlParam.setTVDesktopGetURL(tvDesktopGetUrl);
            HawkStore.putString("authStatusAIDL", authStatus);
            aidlParam.setAuthStatus(authStatus);
            HawkStore.putString("authErrorCodeAIDL", authErrorCode);
            aidlParam.setAuthErrorCode(authErrorCode);
            HawkStore.putString("authErrorTypeAIDL", authErrorType);
            aidlParam.setAuthErrorType(authErrorType);
            HawkStore.putString("authErrorNameAIDL", authErrorName);
            aidlParam.setAuthErrorName(authErrorName);
            HawkStore.putString("authErrorDescAIDL", authErrorDesc);
            aidlParam.setAuthErrorDesc(authErrorDesc);
            HawkStore.putString("authErrorResolveAIDL", authErrorResolve);
            aidlParam.setAuthErrorResolve(authErrorResolve);
            HawkStore.putString("authErrorExtendDescriptionAIDL", authErrorExtendDescription);
            aidlParam.setAuthErrorExtendDescription(authErrorExtendDescription);
            // State 1 and a success code are set even when token, account or EPG URL came back
            // empty or null.
            aidlParam.setAidlState(1);
            lastUpdateTime = System.currentTimeMillis();
            SDKMethods.responseTime = SDKMethods.dateFormat.format(lastUpdateTime);
            // The fourth argument is the operator label passed in, "HW" from both callers shown.
            AIDLMessageDataData aidlMessageDataData = new AIDLMessageDataData(aidlParam.getUserToken(), aidlParam.getIPTVAccount(), aidlParam.getEPGURL(), operator);
            AIDLMessageData aidlMessageData;
            if (AllValue.sharedValue.equals("0")) {
                aidlMessageData = new AIDLMessageData("success", "51000", "get AIDLMessage success", "\u83b7\u53d6AIDL\u6570\u636e\u6210\u529f", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
            } else {
                aidlMessageData = new AIDLMessageData("success", "52000", "get AIDLMessage success", "\u83b7\u53d6AIDL\u6570\u636e\u6210\u529f", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
            }
            SDKMethods.aidlResultJson = new Gson().toJson(aidlMessageData);
            callback.onGetData(SDKMethods.aidlResultJson);
            Log.e(DateUtil.TAG, "AIDL,result is;" + SDKMethods.aidlResultJson);


        } else {
            Log.e(DateUtil.TAG, "AIDL,iDataAccess\u4e3a\u7a7a;");
            // State 2 marks that no service was available; the -5 suffix identifies this case.
            aidlParam.setAidlState(2);
            lastUpdateTime = System.currentTimeMillis();
            SDKMethods.responseTime = SDKMethods.dateFormat.format(lastUpdateTime);
            AIDLMessageDataData aidlMessageDataData = new AIDLMessageDataData();
            AIDLMessageData aidlMessageData;
            Log.e(sdkTag, "applyAuthentication: iDataAccess is null");
            if (AllValue.sharedValue.equals("0")) {
                aidlMessageData = new AIDLMessageData("error", "51002-5", "iDataAccess is null", "\u975e\u5e38\u62b1\u6b49\uff0c\u7528\u6237\u5e10\u53f7\u8ba4\u8bc1\u5f02\u5e38\u3002", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
            } else {
                aidlMessageData = new AIDLMessageData("error", "52002-5", "iDataAccess is null", "\u975e\u5e38\u62b1\u6b49\uff0c\u7528\u6237\u5e10\u53f7\u8ba4\u8bc1\u5f02\u5e38\u3002", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
            }
            SDKMethods.aidlResultJson = new Gson().toJson(aidlMessageData);
            callback.onGetData(SDKMethods.aidlResultJson);
            Log.e(DateUtil.TAG, "AIDL,result is;" + SDKMethods.aidlResultJson);
        }
    }

    /**
     * Receives binder callbacks for the bind started in authenticate and forwards results to the
     * callback captured at construction.
     */
    class AidlServiceConnection implements ServiceConnection {

        SDKMethods.RequestCallback callback;

        public AidlServiceConnection(SDKMethods.RequestCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the binder in a proxy, or returns the local object when the
            // service runs in this process.
            dataAccess = IDataAccess.Stub.asInterface(service);
            Log.e(DateUtil.TAG, "AIDL,serviceConnect Success;");
            // Android delivers connection callbacks on the main thread, so every IDataAccess query
            // in applyAuthentication is a blocking call on that thread.
            applyAuthentication(callback, "HW");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the connection to the bound service is lost, for example when its
            // process dies; reports the -4 error with empty data.
            Log.e(DateUtil.TAG, "AIDL,serviceConnect Error;");
            lastUpdateTime = System.currentTimeMillis();
            SDKMethods.responseTime = SDKMethods.dateFormat.format(lastUpdateTime);
            AIDLMessageDataData aidlMessageDataData = new AIDLMessageDataData();
            AIDLMessageData aidlMessageData;
            Log.e(sdkTag, "onServiceDisconnected: serviceConnect Error");
            if (AllValue.sharedValue.equals("0")) {
                aidlMessageData = new AIDLMessageData("error", "51002-4", "serviceConnect Error", "\u975e\u5e38\u62b1\u6b49\uff0c\u7528\u6237\u5e10\u53f7\u8ba4\u8bc1\u5f02\u5e38\u3002", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
            } else {
                aidlMessageData = new AIDLMessageData("error", "52002-4", "serviceConnect Error", "\u975e\u5e38\u62b1\u6b49\uff0c\u7528\u6237\u5e10\u53f7\u8ba4\u8bc1\u5f02\u5e38\u3002", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
            }
            SDKMethods.aidlResultJson = new Gson().toJson(aidlMessageData);
            callback.onGetData(SDKMethods.aidlResultJson);
            Log.e(DateUtil.TAG, "AIDL,result is;" + SDKMethods.aidlResultJson);
        }
    }

    //解除AIDL服务绑定
    public void unbind(Context context) {
        // Setting the field to null makes the next operator "0" authenticate build a new
        // connection with that call's callback.
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    /**
     * 先读取中兴缓存库，没有数据时改读华为的内容提供者
     */
    public void readCTProvider(Context context, final SDKMethods.RequestCallback callback) {
        // Only the first row of the XML provider is used. With no row or a null cursor it falls
        // back to readHWProvider with the label "HW". Needs aidlParam from authenticate.
        Log.e(DateUtil.TAG, "AIDL,startCM;");
        providerUri = Uri.parse("content://cn.10086.provider.launcher/authentication/login_info");
        cursor = context.getContentResolver().query(providerUri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                aidlParam.setType(4);
                Log.e(DateUtil.TAG, "AIDL,mCursor zhongxing is not null");
                // Column index 1, the second column, holds the XML text.
                String zhongxingKey = cursor.getString(1);
                // The text is already copied into a String, so the cursor can be closed before
                // parsing.
                cursor.close();
                Log.e(DateUtil.TAG, "STBValue received");
                try {
                    // getBytes uses the platform charset, which is UTF-8 on Android and matches
                    // the encoding parseAuthXml declares.
                    parseAuthXml(new ByteArrayInputStream(zhongxingKey.getBytes()), callback, "ZTE");
                } catch (Exception e) {
                    Log.e(sdkTag, "getCTContentProviderValues: Exception");
                    lastUpdateTime = System.currentTimeMillis();
                    SDKMethods.responseTime = SDKMethods.dateFormat.format(lastUpdateTime);
                    AIDLMessageDataData aidlMessageDataData = new AIDLMessageDataData();
                    AIDLMessageData aidlMessageData;
                    Log.e(sdkTag, "getCTContentProviderValues: analyze exception");
                    if (AllValue.sharedValue.equals("0")) {
                        aidlMessageData = new AIDLMessageData("error", "51002-2", "analyze exception", "\u975e\u5e38\u62b1\u6b49\uff0c\u7528\u6237\u5e10\u53f7\u8ba4\u8bc1\u5f02\u5e38\u3002", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
                    } else {
                        aidlMessageData = new AIDLMessageData("error", "52002-2", "analyze exception", "\u975e\u5e38\u62b1\u6b49\uff0c\u7528\u6237\u5e10\u53f7\u8ba4\u8bc1\u5f02\u5e38\u3002", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
                    }
                    SDKMethods.aidlResultJson = new Gson().toJson(aidlMessageData);
                    callback.onGetData(SDKMethods.aidlResultJson);
                    Log.e(DateUtil.TAG, "AIDL,result is;" + SDKMethods.aidlResultJson);
                    e.printStackTrace();
                }
            } else {
                Log.e(DateUtil.TAG, "AIDL,mCursor moveToFirst is false");
                cursor.close();
                // An empty result is treated like a missing provider, and the stbconfig provider
                // is tried next.
                readHWProvider(callback, "HW");
            }
        } else {
            readHWProvider(callback, "HW");
        }
        Log.e(DateUtil.TAG, "AIDL,startCM getData finish");
    }

    public void readZTEProvider(Context context, final SDKMethods.RequestCallback callback) {
        // Starts from a new AIDLParamBean, discarding any earlier values and state, so this method
        // does not need authenticate.
        aidlParam = new AIDLParamBean();
        Uri uri = Uri.parse("content://cn.10086.provider.launcher/authentication/login_info");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            // Unlike readCTProvider, every row is parsed, and each row can trigger its own
            // callbacks.
            while (cursor.moveToNext()) {
                String zte = cursor.getString(1);
                Log.e(DateUtil.TAG, "AIDL,ZTE value received");
                try {
                    parseAuthXml(new ByteArrayInputStream(zte.getBytes()), callback, "ZTE");
                } catch (Exception e) {
                    lastUpdateTime = System.currentTimeMillis();
                    SDKMethods.responseTime = SDKMethods.dateFormat.format(lastUpdateTime);
                    AIDLMessageDataData aidlMessageDataData = new AIDLMessageDataData();
                    AIDLMessageData aidlMessageData;
                    Log.e(sdkTag, "getZTEContentProviderValues: Exception");
                    if (AllValue.sharedValue.equals("0")) {
                        // The raw row text goes into the message field here, where the other
                        // reports use a fixed English message.
                        aidlMessageData = new AIDLMessageData("error", "51002-2", zte, "\u975e\u5e38\u62b1\u6b49\uff0c\u7528\u6237\u5e10\u53f7\u8ba4\u8bc1\u5f02\u5e38\u3002", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
                    } else {
                        aidlMessageData = new AIDLMessageData("error", "52002-2", zte, "\u975e\u5e38\u62b1\u6b49\uff0c\u7528\u6237\u5e10\u53f7\u8ba4\u8bc1\u5f02\u5e38\u3002", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
                    }
                    SDKMethods.aidlResultJson = new Gson().toJson(aidlMessageData);
                    callback.onGetData(SDKMethods.aidlResultJson);
                    Log.e(DateUtil.TAG, "AIDL,result is;" + SDKMethods.aidlResultJson);
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
    }

    /**
     * 华为
     */
    public void readHWProvider(final SDKMethods.RequestCallback callback, String operator) //operator:HW
    {
        // Uses the context field, so authenticate must have run; the operator argument only labels
        // the result.
        Log.e(DateUtil.TAG, "AIDL,mCursor zhongxing is null");
        providerUri = Uri.parse("content://stbconfig/authentication");
        cursor = context.getContentResolver().query(providerUri, null, null, null, null);
        if (cursor != null) {
            // Rows are name/value pairs; names matched below are stored, and all others are read
            // and ignored.
            aidlParam.setType(3);
            Log.e(DateUtil.TAG, "AIDL,mCursor huawei is not null");
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                // Two names map to the account, and only a non-empty value is stored, so an empty
                // row does not overwrite an earlier one. Token and EPG values are stored as given,
                // even when empty.
                if (name.equals("IPTV_USER") || name.equals("username")) {
                    String value = cursor.getString(cursor.getColumnIndex("value"));
                    if (value != null && !value.equals("")) {
                        HawkStore.putString("IPTVAccountAIDL", value);
                        aidlParam.setIPTVAccount(value);
                        Log.e(DateUtil.TAG, "AIDL,username," + value);
                    }
                } else if (name.equals("user_token")) {
                    String value = cursor.getString(cursor.getColumnIndex("value"));
                    HawkStore.putString("userTokenAIDL", value);
                    aidlParam.setUserToken(value);
                    Log.e(DateUtil.TAG, "AIDL,userToken received");
                } else if (name.equals("epg_server")) {
                    String value = cursor.getString(cursor.getColumnIndex("value"));
                    // Stored unchanged, unlike the service path, which reduces the EPG URL to
                    // scheme and host.
                    HawkStore.putString("EPGURLAIDL", value);
                    aidlParam.setEPGURL(value);
                    Log.e(DateUtil.TAG, "AIDL,EPGURL," + value);
                } else {
                    cursor.getString(cursor.getColumnIndex("value"));
                }
            }
            cursor.close();
            // Success is reported whenever the query returned a cursor, even one with no rows; the
            // values then stay as aidlParam already held them.
            aidlParam.setAidlState(1);
            lastUpdateTime = System.currentTimeMillis();
            SDKMethods.responseTime = SDKMethods.dateFormat.format(lastUpdateTime);
            AIDLMessageDataData aidlMessageDataData = new AIDLMessageDataData(aidlParam.getUserToken(), aidlParam.getIPTVAccount(), aidlParam.getEPGURL(), operator);
            AIDLMessageData aidlMessageData;
            if (AllValue.sharedValue.equals("0")) {
                aidlMessageData = new AIDLMessageData("success", "51000", "get AIDLMessage success", "\u83b7\u53d6AIDL\u6570\u636e\u6210\u529f", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
            } else {
                aidlMessageData = new AIDLMessageData("success", "52000", "get AIDLMessage success", "\u83b7\u53d6AIDL\u6570\u636e\u6210\u529f", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
            }
            SDKMethods.aidlResultJson = new Gson().toJson(aidlMessageData);
            callback.onGetData(SDKMethods.aidlResultJson);
            Log.e(DateUtil.TAG, "AIDL,result is;" + SDKMethods.aidlResultJson);
        } else {
            // A null cursor means the provider is absent. This is the -3 error, the last fallback
            // of readCTProvider.
            aidlParam.setAidlState(2);
            lastUpdateTime = System.currentTimeMillis();
            SDKMethods.responseTime = SDKMethods.dateFormat.format(lastUpdateTime);
            AIDLMessageDataData aidlMessageDataData = new AIDLMessageDataData();
            AIDLMessageData aidlMessageData;
            Log.e(sdkTag, "getHWContentProviderValues: AIDLMessage is null");
            if (AllValue.sharedValue.equals("0")) {
                aidlMessageData = new AIDLMessageData("error", "51002-3", "AIDLMessage is null", "\u975e\u5e38\u62b1\u6b49\uff0c\u7528\u6237\u5e10\u53f7\u8ba4\u8bc1\u5f02\u5e38\u3002", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
            } else {
                aidlMessageData = new AIDLMessageData("error", "52002-3", "AIDLMessage is null", "\u975e\u5e38\u62b1\u6b49\uff0c\u7528\u6237\u5e10\u53f7\u8ba4\u8bc1\u5f02\u5e38\u3002", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
            }
            SDKMethods.aidlResultJson = new Gson().toJson(aidlMessageData);
            callback.onGetData(SDKMethods.aidlResultJson);
            Log.e(DateUtil.TAG, "AIDL,result is;" + SDKMethods.aidlResultJson);
        }
    }

    //解析缓存库登录信息 数据库， 这也得到一个AIDLMessage数据
    public void parseAuthXml(InputStream inStream, SDKMethods.RequestCallback callback, String operator) throws Exception {
        // Reads elements by name: UserID becomes the account, UserToken the token, and
        // UserTokenExpiredTime is read and dropped. The EPG URL is never set here, so the result
        // carries whatever aidlParam already holds.
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inStream, "utf-8");
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {// 只要没到最后
            switch (eventType) {
                case XmlPullParser.START_TAG: {
                    if ("UserID".equals(parser.getName())) {
                        // nextText leaves the parser on this element's end tag, and the next() at
                        // the loop's end steps past it, so matched elements never reach the
                        // END_TAG case.
                        String userID = parser.nextText();
                        HawkStore.putString("IPTVAccountAIDL", userID);
                        aidlParam.setIPTVAccount(userID);
                        Log.e(DateUtil.TAG, "AIDL,zhongxing UserID," + userID);
                    } else if ("UserToken".equals(parser.getName())) {
                        String userToken = parser.nextText();
                        HawkStore.putString("userTokenAIDL", userToken);
                        aidlParam.setUserToken(userToken);
                        Log.e(DateUtil.TAG, "AIDL,zhongxing UserToken received");
                    } else if ("UserTokenExpiredTime".equals(parser.getName())) {
                        parser.nextText();
                    }

                    break;
                }
                // Every other end tag sends a success with the values gathered so far. For
                // "<Auth><UserID>a</UserID><UserToken>t</UserToken></Auth>" only </Auth> reaches
                // here, giving one callback with both values. An unmatched "<X>y</X>" placed
                // before UserToken would add an earlier callback without the token.
                case XmlPullParser.END_TAG: {
                    aidlParam.setAidlState(1);
                    lastUpdateTime = System.currentTimeMillis();
                    SDKMethods.responseTime = SDKMethods.dateFormat.format(lastUpdateTime);
                    AIDLMessageDataData aidlMessageDataData = new AIDLMessageDataData(aidlParam.getUserToken(), aidlParam.getIPTVAccount(), aidlParam.getEPGURL(), operator);
                    AIDLMessageData aidlMessageData;
                    if (AllValue.sharedValue.equals("0")) {
                        aidlMessageData = new AIDLMessageData("success", "51000", "get AIDLMessage success", "\u83b7\u53d6AIDL\u6570\u636e\u6210\u529f", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
                    } else {
                        aidlMessageData = new AIDLMessageData("success", "52000", "get AIDLMessage success", "\u83b7\u53d6AIDL\u6570\u636e\u6210\u529f", SDKMethods.startTimeText, SDKMethods.responseTime, aidlMessageDataData);
                    }
                    SDKMethods.aidlResultJson = new Gson().toJson(aidlMessageData);
                    callback.onGetData(SDKMethods.aidlResultJson);
                    Log.e(DateUtil.TAG, "AIDL,result is;" + SDKMethods.aidlResultJson);
                    Log.e(DateUtil.TAG, "AIDL,zhongxing have stored");
                    break;
                }

            }
            // next() also yields TEXT and other events, which the switch ignores.
            eventType = parser.next();
        }
    }
}
