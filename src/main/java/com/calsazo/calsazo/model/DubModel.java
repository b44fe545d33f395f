/*
 * Wraps the dub endpoints: category lists, paged dub and record lists, record details, submitting
 * recorded members, sharing, praising and click reporting. Each method builds its request from the
 * stored token and the current time, places the signed values in a map, stores CryptoUtil's
 * signature on the request, and hands the request to the NetworkMgr singleton. Replies come back
 * through an anonymous listener that casts the response to the expected bean or map and calls the
 * caller's ResultCallback exactly once: onSuccess for a non-null response, otherwise onFailure
 * with the server error, or -1 when no error info exists. Two methods send a JSON body through
 * newSendRequest, and the rest use sendRequest. The class holds no fields, so calls are
 * independent of each other.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.dub.DubCategoryListBean;
import com.calsazo.calsazo.model.bean.dub.DubInfoDetailBean;
import com.calsazo.calsazo.model.bean.dub.DubListBean;
import com.calsazo.calsazo.model.bean.dub.DubMemberIdBean;
import com.calsazo.calsazo.model.bean.dub.DubMemberItemBean;
import com.calsazo.calsazo.model.bean.dub.DubRecommendListBean;
import com.calsazo.calsazo.model.bean.dub.DubRecordEditorBean;
import com.calsazo.calsazo.model.bean.dub.DubRecordListBean;
import com.calsazo.calsazo.model.bean.dub.DubUploadRecordListRequestBodyBean;
import com.calsazo.calsazo.model.bean.dub.MyDubListBean;
import com.calsazo.calsazo.model.bean.dub.MyDubRecordListBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.dub.DubCategoryListRequest;
import com.calsazo.calsazo.request.dub.DubInfoDetailRequest;
import com.calsazo.calsazo.request.dub.DubListRequest;
import com.calsazo.calsazo.request.dub.DubRecommendListRequest;
import com.calsazo.calsazo.request.dub.DubRecordDetailRequest;
import com.calsazo.calsazo.request.dub.DubRecordListRequest;
import com.calsazo.calsazo.request.dub.DubShareRequest;
import com.calsazo.calsazo.request.dub.DubSubmitRecordsRequest;
import com.calsazo.calsazo.request.dub.MyDubListRequest;
import com.calsazo.calsazo.request.dub.MyDubRecordListByDubIdRequest;
import com.calsazo.calsazo.request.dub.ShareDubInfoRequest;
import com.calsazo.calsazo.request.dub.SubmitDubClickRequest;
import com.calsazo.calsazo.request.dub.SubmitPraiseDubRecordRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseModel to use its ResultCallback type; every method is asynchronous and returns
 * before the server answers.
 */
public class DubModel extends BaseModel {


    /**
     * Takes no filter arguments, so only the token and timestamp are signed. The raw
     * ResultCallback receives a DubCategoryListBean on success.
     */
    public void getDubCategoryListData(final ResultCallback callback) {
        DubCategoryListRequest request = new DubCategoryListRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // The cast assumes NetworkMgr delivers a DubCategoryListBean for this request;
                // null falls through to the error branches, while a non-null value of another type
                // would throw ClassCastException here.
                DubCategoryListBean bean = (DubCategoryListBean) response;
                if (bean != null) {
                    callback.onSuccess(bean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });

    }

    /**
     * Pages through dubs within a category, sorted by the orderBy code, with offset and limit
     * passed through unchanged.
     */
    public void loadDubList(int dubCategoryId, int orderBy, int offset, int limit, final ResultCallback callback) {

        DubListRequest request = new DubListRequest();
        request.offset = offset;
        request.limit = limit;
        // A category id of 0 is not copied, so request.categoryId keeps its default value, and
        // that same default is what enters the signature map below.
        if (dubCategoryId != 0)
            request.categoryId = dubCategoryId;
        // The sort code is sent as text; orderBy 2 becomes "2", and that string is both stored and
        // signed.
        request.orderBy = String.valueOf(orderBy);
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("offset", request.offset);
        map.put("limit", request.limit);
        map.put("categoryId", request.categoryId);
        map.put("orderBy", request.orderBy);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        // Each value in the map is read back from the request after it has been assigned, so the
        // signed values and the sent values are the same objects.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                DubListBean bean = (DubListBean) response;
                if (bean != null) {
                    callback.onSuccess(bean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * Fetches one dub by its string id; a DubInfoDetailBean reaches onSuccess.
     */
    public void loadDubInfoDetail(String dubId, final ResultCallback callback) {
        DubInfoDetailRequest request = new DubInfoDetailRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.dubId = dubId;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("", request.dubId);
        // The signature has to come after dubId is set because the map reads it from the request.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                DubInfoDetailBean bean = (DubInfoDetailBean) response;
                if (bean != null) {
                    callback.onSuccess(bean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });

    }


    /**
     * Fetches the recommendations tied to one dub id, with the token and timestamp signed
     * alongside it.
     */
    public void loadDubRecommendList(String dubId, final ResultCallback callback) {
        DubRecommendListRequest request = new DubRecommendListRequest();
        request.dubId = dubId;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("", request.dubId);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                DubRecommendListBean bean = (DubRecommendListBean) response;
                if (bean != null) {
                    callback.onSuccess(bean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * Shares a dub member entry identified by a string id; the reply is a string map, not a bean.
     */
    public void shareDubInfo(String dubMemberId, final ResultCallback callback) {
        ShareDubInfoRequest request = new ShareDubInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.dubMemberId = dubMemberId;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("", request.dubMemberId);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // Any non-null map counts as success, whatever keys it holds.
                Map<String, String> bean = (Map<String, String>) response;
                if (bean != null) {
                    callback.onSuccess(bean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });

    }

    /**
     * Sends praise or un-praise for a record as a JSON body in request.params instead of as signed
     * request fields.
     */
    public void praiseDubRecord(int dubMemberId, boolean praise, final ResultCallback callback) {
        SubmitPraiseDubRecordRequest request = new SubmitPraiseDubRecordRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // The raw HashMap holds mixed value types (an int id and an int flag) before it is
        // serialized to JSON.
        Map dataParams = new HashMap();
        dataParams.put("", dubMemberId);
        // The boolean is sent as a number: true becomes 1 and false becomes 0.
        dataParams.put("praise", praise ? 1 : 0);
        request.params = JsonUtil.toJson(dataParams);

        // Only token and timeStamp are signed here; the praise data travels in the JSON params.
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("token", request.token);
        signMap.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(signMap);


        // newSendRequest is used for requests whose payload sits in params, as with
        // submitDubRecords.
        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                Map<String, String> bean = (Map<String, String>) response;
                if (bean != null) {
                    callback.onSuccess(bean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });

    }

    /**
     * Pages through all recorded performances of one dub; offset and limit are signed as ints,
     * together with the id, token and timestamp.
     */
    public void loadDubRecordList(final String dubId, int offset, int limit, final ResultCallback callback) {

        DubRecordListRequest request = new DubRecordListRequest();
        request.dubId = dubId;
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("offset", request.offset);
        map.put("limit", request.limit);
        map.put("", request.dubId);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                DubRecordListBean bean = (DubRecordListBean) response;
                if (bean != null) {
                    callback.onSuccess(bean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * Same paging and signing as loadDubRecordList, but it builds a MyDubRecordListByDubIdRequest
     * and expects a MyDubRecordListBean in reply.
     */
    public void loadMyDubRecordListByDubId(final String dubId, int offset, int limit, final ResultCallback callback) {
        MyDubRecordListByDubIdRequest request = new MyDubRecordListByDubIdRequest();
        request.dubId = dubId;
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("offset", request.offset);
        map.put("limit", request.limit);
        map.put("", request.dubId);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                MyDubRecordListBean bean = (MyDubRecordListBean) response;
                if (bean != null) {
                    callback.onSuccess(bean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });

    }

    /**
     * Takes an int id, unlike the string ids used elsewhere in this class, and delivers a typed
     * DubRecordEditorBean to the callback.
     */
    public void loadDubRecordDetail(int dubId, final ResultCallback<DubRecordEditorBean> callback) {
        DubRecordDetailRequest request = new DubRecordDetailRequest();
        request.dubId = dubId;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("", request.dubId);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                DubRecordEditorBean bean = (DubRecordEditorBean) response;
                if (bean != null) {
                    callback.onSuccess(bean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * Uploads a finished dub: the dub id, the noise audio URL and the list of recorded member
     * items are wrapped in one body bean and serialized to JSON.
     */
    public void submitDubRecords(int dubId, String noiseAudioUrl, List<DubMemberItemBean> list, final ResultCallback<DubMemberIdBean> callback) {

        DubSubmitRecordsRequest request = new DubSubmitRecordsRequest();

        // The body bean holds the list reference passed in, so the list should not be changed
        // until JsonUtil has serialized it on the line after these setters.
        DubUploadRecordListRequestBodyBean bodyBean = new DubUploadRecordListRequestBodyBean();
        bodyBean.setDubId(dubId);
        bodyBean.setNoiseAudioUrl(noiseAudioUrl);
        bodyBean.setDubMemberList(list);

        // The JSON body is built before the token and timestamp are set; the signature below does
        // not depend on it.
        request.params = JsonUtil.toJson(bodyBean);

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        // As in praiseDubRecord, the signature covers only timeStamp and token, while the
        // submitted content goes in params.
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("token", request.token);
        request.sign = CryptoUtil.signParams(signMap);


        // A DubMemberIdBean in the reply signals success; its contents are passed through without
        // being checked.
        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                DubMemberIdBean bean = (DubMemberIdBean) response;
                if (bean != null) {
                    callback.onSuccess(bean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });

    }

    /**
     * Shares by an int member id and types the callback as ResultCallback<Map>, so callers receive
     * the raw string map.
     */
    public void shareDub(int dubMemberId, final ResultCallback<Map> callback) {
        DubShareRequest request = new DubShareRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.dubMemberId = dubMemberId;
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("token", request.token);
        signMap.put("", request.dubMemberId);
        // The id is signed together with the timestamp and token before the request is sent.
        request.sign = CryptoUtil.signParams(signMap);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                Map<String, String> bean = (Map<String, String>) response;
                if (bean != null) {
                    callback.onSuccess(bean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });

    }

    /**
     * Reports a click on a dub member. It is built and signed the same way as shareDub but uses a
     * SubmitDubClickRequest.
     */
    public void submitDubClick(int dubMemberId, final ResultCallback<Map> callback) {
        SubmitDubClickRequest request = new SubmitDubClickRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.dubMemberId = dubMemberId;
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("token", request.token);
        signMap.put("", request.dubMemberId);
        request.sign = CryptoUtil.signParams(signMap);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                Map<String, String> bean = (Map<String, String>) response;
                if (bean != null) {
                    callback.onSuccess(bean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * Pages through the current user's own dubs. The token identifies the user, so no user id is
     * passed; only offset, limit, timeStamp and token are signed.
     */
    public void loadMyDubList(int offset, int limit, final ResultCallback callback) {
        MyDubListRequest request = new MyDubListRequest();
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("offset", request.offset);
        map.put("limit", request.limit);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                MyDubListBean bean = (MyDubListBean) response;
                if (bean != null) {
                    callback.onSuccess(bean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }
}
