/*
 * Loads three paged lists for the current user: official replies, favorites and history. Each
 * method takes a limit and an offset and builds a request with the stored token and the current
 * time in milliseconds. It signs a map of all four fields and sends the request through
 * NetworkMgr. The listener casts the result to the list bean and reports success with it, failure
 * with the error's errorInfo, or failure with -1 and an empty message.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.OfficalReplyListItemInfo;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.FavorLIstRequest;
import com.calsazo.calsazo.request.HistoryLIstRequest;
import com.calsazo.calsazo.request.OfficalReplyLIstRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

public class UserListModel extends BaseModel {

    /**
     * Limit and offset are forwarded without checks, so zero or negative paging values reach the
     * request as given.
     */
    public void fetchOfficialReplies(final int limit, final int offset, final ResultCallback callback) {
        OfficalReplyLIstRequest request = new OfficalReplyLIstRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.limit = limit;
        request.offset = offset;
        Map<String, Object> map = new HashMap();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        // Limit and offset go into the map as boxed Integers, while token and timeStamp are
        // strings; all four are covered by the sign.
        map.put("limit", request.limit);
        map.put("offset", request.offset);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // A result of another non-null type makes this cast throw inside the listener;
                // null passes through to the failure branches.
                deliverOfficialReplies((OfficalReplyListItemInfo) result, error);
            }

            // Order matters: data is reported as success even if an error is also present.
            public void deliverOfficialReplies(final OfficalReplyListItemInfo infos, final NetworkMgr.Error error) {
                if (null != infos) {
                    callback.onSuccess(infos);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    public void fetchFavorites(int limit, int offset, final ResultCallback callback) {
        FavorLIstRequest request = new FavorLIstRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.limit = limit;
        request.offset = offset;
        Map<String, Object> map = new HashMap();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("limit", request.limit);
        map.put("offset", request.offset);
        // Same four signed fields as the official-reply request, so the paging values are covered
        // by the sign.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // Favorites are delivered as PreBookListItemInfo, the same bean type history uses.
                deliverFavorites((PreBookListItemInfo) result, error);
            }

            public void deliverFavorites(final PreBookListItemInfo infos, final NetworkMgr.Error error) {
                if (null != infos) {
                    callback.onSuccess(infos);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    public void fetchHistory(int limit, int offset, final ResultCallback callback) {
        HistoryLIstRequest request = new HistoryLIstRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.limit = limit;
        request.offset = offset;
        Map<String, Object> map = new HashMap();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("limit", request.limit);
        map.put("offset", request.offset);
        // Signed over token, timeStamp, limit and offset, like the other two list requests.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // History shares the favorites bean type, so callers get the same shape for both
                // lists.
                deliverHistory((PreBookListItemInfo) result, error);
            }

            public void deliverHistory(final PreBookListItemInfo infos, final NetworkMgr.Error error) {
                if (null != infos) {
                    callback.onSuccess(infos);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    // Catch-all failure when neither a bean nor errorInfo is available.
                    callback.onFailure(-1, "");
                }
            }
        });
    }
}
