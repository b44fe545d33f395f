// Stand-in for com.cn.network.BaseNetworkMgr of the vendor's private network library (no registry serves it).
package com.cn.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.cn.annotation.Const;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends annotated request objects over Volley. For a request it loads the generated
 * {@code <Request>$$Info} class beside it, hands it the request and calls {@code setParameters()},
 * then builds the URL from the API base URL and the info's path (its URL parameters as the query),
 * sends the common and the request's headers, a form body of the post parameters for a Post (a JSON
 * body, the {@code params} value, for {@link #newSendRequest}), applies the timeout and retries,
 * turns the body into the response class through {@link #fromJson} and calls back on the main
 * thread.
 */
public abstract class BaseNetworkMgr {

    /**
     * The API base URL: this system property, or 127.0.0.1:8080 when it is unset. Read only here.
     */
    public static final String BASE_URL_PROPERTY = "calsazo.api.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";

    protected RequestQueue mQueue;

    public void init(Context context) {
        // Volley.newRequestQueue also links the pre-Gingerbread HttpClient stack, which this host lacks.
        mQueue = new RequestQueue(new DiskBasedCache(new java.io.File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        mQueue.start();
    }

    protected Map<String, String> getCommonHeaders() {
        return new HashMap<>();
    }

    protected <T> T fromJson(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }

    public <RequestType, ResponseType> void sendRequest(RequestType request,
            ResponseCallback<RequestType, ResponseType> callback) {
        send(request, callback, false);
    }

    public <RequestType, ResponseType> void newSendRequest(RequestType request,
            ResponseCallback<RequestType, ResponseType> callback) {
        send(request, callback, true);
    }

    /**
     * Cancels the queued sends of this request object.
     */
    public void cancelRequest(Object request) {
        mQueue.cancelAll(request);
    }

    private <RequestType, ResponseType> void send(final RequestType request,
            final ResponseCallback<RequestType, ResponseType> callback, final boolean jsonBody) {
        final Map<String, Object> info = readInfo(request);
        final boolean post = info.get("method") == Const.Method.Post;
        final Map<String, String> postParameters = strings(info.get("postParameters"));
        final Map<String, String> headers = getCommonHeaders();
        headers.putAll(strings(info.get("headerParameters")));
        final Class<ResponseType> responseClass = (Class<ResponseType>) info.get("responseClass");
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) + info.get("path")
                + query(strings(info.get("urlParameters")));

        Request<ResponseType> volleyRequest = new Request<ResponseType>(post ? Request.Method.POST
                : Request.Method.GET, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onResponse(request, null, volleyError.networkResponse, volleyError);
            }
        }) {
            private NetworkResponse networkResponse;

            @Override
            protected Response<ResponseType> parseNetworkResponse(NetworkResponse response) {
                networkResponse = response;
                String json = new String(response.data, StandardCharsets.UTF_8);
                return Response.success(fromJson(json, responseClass), HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(ResponseType data) {
                callback.onResponse(request, data, networkResponse, null);
            }

            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                return postParameters;
            }

            @Override
            public String getBodyContentType() {
                return jsonBody ? "application/json; charset=UTF-8" : super.getBodyContentType();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                if (!jsonBody) {
                    return super.getBody();
                }
                String params = postParameters.get("params");
                return params == null ? null : params.getBytes(StandardCharsets.UTF_8);
            }
        };
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy((Integer) info.get("timeoutMills"),
                (Integer) info.get("retryTimes"), DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        volleyRequest.setTag(request);
        mQueue.add(volleyRequest);
    }

    /**
     * Fills the request's generated {@code $$Info} object and returns its public fields by name.
     */
    private static Map<String, Object> readInfo(Object request) {
        try {
            Object info = Class.forName(request.getClass().getName() + "$$Info").newInstance();
            info.getClass().getField("request").set(info, request);
            info.getClass().getMethod("setParameters").invoke(info);
            Map<String, Object> fields = new HashMap<>();
            for (java.lang.reflect.Field field : info.getClass().getFields()) {
                fields.put(field.getName(), field.get(info));
            }
            return fields;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No request info for " + request.getClass().getName(), e);
        }
    }

    private static Map<String, String> strings(Object map) {
        return map == null ? new HashMap<String, String>() : (Map<String, String>) map;
    }

    private static String query(Map<String, String> parameters) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    /**
     * Called once per send on the main thread: with the parsed data (null when the body did not
     * parse), or with the Volley error.
     */
    public interface ResponseCallback<RequestType, ResponseType> {
        void onResponse(RequestType request, ResponseType data, NetworkResponse networkResponse,
                VolleyError volleyError);
    }
}
