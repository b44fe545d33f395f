/*
 * Singleton HTTP client on top of a Volley-based base manager: it supplies the common request
 * headers, the Gson deserializer and wrappers that turn the base callback into one (data, error)
 * result for callers. Both send methods convert a VolleyError into an Error. When the body has no
 * error object they fill in code and message for 401 and 403, posting a logout event on 401. With
 * no response at all they cancel the request. A null payload without an error is reported as a
 * parse failure; otherwise data is passed on with a null error.
 */
package com.calsazo.calsazo.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cn.network.BaseNetworkMgr;
import com.google.gson.GsonBuilder;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.DeviceUtils;
import com.calsazo.calsazo.util.EventUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkMgr extends BaseNetworkMgr {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile NetworkMgr mNetworkMgr;

    private NetworkMgr() {
        // empty
    }

    /**
     * The unlocked first check avoids synchronizing once the instance exists; the second check
     * inside the lock stops two threads that both saw null from each creating one.
     */
    public static NetworkMgr getInstance() {
        if (mNetworkMgr == null) {
            synchronized (NetworkMgr.class) {
                if (mNetworkMgr == null) {
                    mNetworkMgr = new NetworkMgr();
                }
            }
        }
        return mNetworkMgr;
    }

    /**
     * 初始化
     *
     * @param context context
     */
    @Override
    public void init(Context context) {
        // Adds nothing to the base initialization.
        super.init(context);
    }

    /**
     * add Request
     *
     * @param request
     */
    public void addRequest(Request request) {
        // Puts the request straight on the inherited queue, so it gets none of the error mapping
        // that sendRequest applies.
        mQueue.add(request);
    }

    /**
     * 获取请求 Header
     *
     * @return Common headers
     */
    @Override
    protected Map<String, String> getCommonHeaders() {
        // A new map is built on every call, so values such as the network type reflect the device
        // state when this is called rather than at startup.
        Map<String, String> headers = new HashMap<>();
        headers.put("accessKey", "android");
        // App ID
        headers.put("Calsazo-App-ID", DeviceUtils.getMetaData(XApplication.getInstance(), "APP_ID"));
        // App version
        headers.put("Calsazo-App-Version", DeviceUtils.getVersionName(XApplication.getInstance()) + "");
        // Channel
        headers.put("Calsazo-PlaceID", DeviceUtils.getMetaData(XApplication.getInstance(), "CHANNEL_ID"));
        // System
        headers.put("Calsazo-System", ("Android " + DeviceUtils.getOsVersion()));
        // Network
        headers.put("Calsazo-Network", DeviceUtils.getNetworkType(XApplication.getInstance()));
        // Model
        headers.put("Calsazo-Model", DeviceUtils.getDeviceModel());
        // Vendor
        headers.put("Calsazo-Vendor", DeviceUtils.getDeviceBrand());
        return headers;
    }


    @Override
    protected <T> T fromJson(String json, Class<T> classOfT) {
        try {
            // A new Gson is created per call; any exception, including malformed JSON or a type
            // mismatch, is swallowed and yields null instead of propagating.
            return new GsonBuilder().disableHtmlEscaping().create().fromJson(json, classOfT);
        } catch (Exception e) {
            // 反序列化失败
            return null;
        }
    }

    /**
     * 网络请求返回接口
     *
     * @param <ResponseType>
     */
    public interface OnNetworkResponseListener<ResponseType> {
        /**
         * 结果回调
         *
         * @param data  response data
         * @param error error info
         */
        void onResponse(ResponseType data, Error error);
    }


    /**
     * 请求
     *
     * @param request                   request
     * @param onNetworkResponseListener NetworkResponseListener
     * @param <RequestType>             Request Type
     * @param <ResponseType>            Response Type
     */
    public <RequestType, ResponseType> void sendRequest(final RequestType request, final
    OnNetworkResponseListener<ResponseType> onNetworkResponseListener) {
        super.sendRequest(request, new BaseNetworkMgr.ResponseCallback<RequestType, ResponseType>() {
            @Override
            public void onResponse(RequestType req, ResponseType data, NetworkResponse
                    networkResponse, VolleyError volleyError) {

                // Checks run in order: Volley error, then null payload, then success; each path
                // calls the listener exactly once and returns.
                if (volleyError != null) {
                    // The Error constructor has already tried to read an error object from the
                    // response body; the status mapping below only runs when that produced
                    // nothing.
                    Error error = new Error(volleyError);

                    // 服务器未返回错误 JSON
                    if (error.errorInfo == null) {
                        ErrorInfo errorInfo = new ErrorInfo();

                        // With no HTTP response the caller is told first and the request is then
                        // cancelled through the base class; errorInfo stays null, so
                        // getErrorMessage falls back to the VolleyError subtype.
                        if (volleyError.networkResponse == null) {
                            // 没有服务器响应
                            onNetworkResponseListener.onResponse(null, error);
                            cancelRequest(req);
                            return;
                        } else if (volleyError.networkResponse.statusCode == Error.ERROR_AUTH) {
                            // 401
                            errorInfo.code = Error.ERROR_AUTH;
                            errorInfo.message = Error.MSG_UNLOGIN;

                            // 通知 UI，未登录
                            EventUtil.post("personal_logout");

                            // Example: a 401 whose body has no error object ends with errorInfo
                            // {401, MSG_UNLOGIN}, the logout event already posted and the listener
                            // called with null data.
                            error.errorInfo = errorInfo;
                        } else if (volleyError.networkResponse.statusCode == Error.ERROR_SIGN) {
                            // 403
                            errorInfo.code = Error.ERROR_SIGN;
                            errorInfo.message = Error.MSG_UNSIGN;
                            // Any other status without an error object, for instance 500, leaves
                            // errorInfo null and the ErrorInfo built above is dropped.
                            error.errorInfo = errorInfo;
                        }
                    }
                    onNetworkResponseListener.onResponse(null, error);
                    return;
                }

                // 数据解析失败
                if (data == null) {
                    // Reached when the base reported no Volley error but delivered no data.
                    Error error = new Error("JSON数据解析失败");
                    onNetworkResponseListener.onResponse(null, error);
                    return;
                }

                onNetworkResponseListener.onResponse(data, null);
            }
        });
    }

    public <RequestType, ResponseType> void newSendRequest(final RequestType request, final
    OnNetworkResponseListener<ResponseType> onNetworkResponseListener) {
        // Same error mapping and listener contract as sendRequest; only the base method that sends
        // the request differs.
        super.newSendRequest(request, new BaseNetworkMgr.ResponseCallback<RequestType, ResponseType>() {
            @Override
            public void onResponse(RequestType req, ResponseType data, NetworkResponse
                    networkResponse, VolleyError volleyError) {

                if (volleyError != null) {
                    Error error = new Error(volleyError);

                    // 服务器未返回错误 JSON
                    if (error.errorInfo == null) {
                        ErrorInfo errorInfo = new ErrorInfo();

                        if (volleyError.networkResponse == null) {
                            // 没有服务器响应
                            onNetworkResponseListener.onResponse(null, error);
                            cancelRequest(req);
                            return;
                        } else if (volleyError.networkResponse.statusCode == Error.ERROR_AUTH) {
                            // 401
                            errorInfo.code = Error.ERROR_AUTH;
                            errorInfo.message = Error.MSG_UNLOGIN;

                            // 通知 UI，未登录
                            EventUtil.post("personal_logout");

                            error.errorInfo = errorInfo;
                        } else if (volleyError.networkResponse.statusCode == Error.ERROR_SIGN) {
                            // 403
                            errorInfo.code = Error.ERROR_SIGN;
                            errorInfo.message = Error.MSG_UNSIGN;
                            error.errorInfo = errorInfo;
                        }
                    }
                    onNetworkResponseListener.onResponse(null, error);
                    return;
                }

                // 数据解析失败
                if (data == null) {
                    Error error = new Error("JSON数据解析失败");
                    onNetworkResponseListener.onResponse(null, error);
                    return;
                }

                onNetworkResponseListener.onResponse(data, null);
            }
        });
    }

    /**
     * 组合请求结果回调
     */
    public interface OnAssembleResponseListener {
        void onResponse(Map<?, ?> data, Error error);
    }

    /**
     * send Assemble Request
     *
     * @param onAssembleResponseListener
     */
    public void sendAssembleRequest(final OnAssembleResponseListener onAssembleResponseListener, Object... request) {
        List<Object> requestList = new ArrayList<>();
        requestList.addAll(Arrays.asList(request));
    }

    /**
     * 网络请求错误
     */
    public static class Error {

        /**
         * status code & message
         */
        public static final int ERROR_SIGN = 403;
        public static final String MSG_UNSIGN = "参数签名失败";

        /**
         * status code & message
         */
        public static final int ERROR_AUTH = 401;
        public static final String MSG_UNLOGIN = "用户未登录";

        public static final int CODE_UNKNOWN = -1;
        public static final String MSG_UNKNOWN = "服务器异常";


        /**
         * ERROR_ORDER
         */
        public static final int ERROR_ORDER = 510;
        public static final int ERROR_ORDER_UNPAID = 511001;
        public static final int ERROR_ORDER_UNPREPAID = 511002;

        /**
         * ERROR_TOKEN
         */
        public static final int ERROR_TOKEN = 431;

        /**
         * ERROR_CITY_OFFLINE
         */
        public static final int ERROR_CITY_OFFLINE = 511101;


        /**
         * Parses the response body as JSON and maps its "error" object onto ErrorInfo. A body that
         * is not JSON or lacks an "error" key throws JSONException, which is only logged, leaving
         * errorInfo null so the send methods apply their own status mapping.
         */
        public Error(VolleyError volleyError) {
            this.volleyError = volleyError;

            if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                try {
                    // new String(byte[]) decodes with the platform default charset.
                    JSONObject jsonObject = new JSONObject(new String(volleyError.networkResponse.data));
                    errorInfo = new GsonBuilder().disableHtmlEscaping().create().fromJson(
                            jsonObject.getJSONObject("error").toString(), com.calsazo.calsazo.network.NetworkMgr
                                    .ErrorInfo.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * For failures detected locally; errorMessage then wins in getErrorMessage and volleyError
         * stays null.
         */
        public Error(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        /**
         * Lookup order: explicit message, then VolleyError subtype, then a generic fallback.
         * NoConnectionError is tested before NetworkError because Volley makes it a subclass of
         * NetworkError. ServerError and NetworkError use the server's message only when errorInfo
         * carries one and otherwise reach the fallback. Example: a 401 arrives from Volley as
         * AuthFailureError, so it returns that branch's fixed text rather than the MSG_UNLOGIN set
         * by sendRequest.
         */
        public String getErrorMessage() {
            if (errorMessage != null) {
                return errorMessage;
            }

            if (volleyError != null) {
                if (volleyError instanceof TimeoutError) {
                    return "连接超时";
                } else if (volleyError instanceof NoConnectionError) {
                    return "网络错误";
                } else if (volleyError instanceof AuthFailureError) {
                    return "服务器未返回数据";
                } else if (volleyError instanceof ServerError) {
                    if (errorInfo != null && errorInfo.message != null) {
                        return errorInfo.message;
                    }
                } else if (volleyError instanceof NetworkError) {
                    if (errorInfo != null && errorInfo.message != null) {
                        return errorInfo.message;
                    }
                }
            }
            return "服务器错误";
        }

        /**
         * Set only by the VolleyError constructor; null for errors built from a message.
         */
        public VolleyError volleyError;
        /**
         * Filled from the response body by the constructor or assigned afterwards by the send
         * methods for 401 and 403; may stay null.
         */
        public ErrorInfo errorInfo;
        private String errorMessage;
    }

    /**
     * error info
     */
    public static class ErrorInfo {
        /**
         * Populated by Gson from the matching fields of the server's error object, or set directly
         * by the send methods.
         */
        public int code;
        public String message;
    }
}
