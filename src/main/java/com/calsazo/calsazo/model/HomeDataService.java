/*
 * Builds signed requests for home-screen content and sends each one through the shared NetworkMgr
 * instance, reporting the outcome to a BaseModel.ResultCallback. Every public method follows the
 * same path: fill a fresh request object with its arguments, the stored token and a millisecond
 * timestamp, then copy the signed fields into a map. CryptoUtil.signParams turns that map into the
 * request's sign, and the request is sent with an anonymous listener. The listener casts the
 * untyped response to the type that method expects and hands it to onSuccess or to one of two
 * onFailure forms. The class keeps no fields, so calls share no state here and may be made in any
 * order, and getPoems simply delegates to searchPoems.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.GuessBookList;
import com.calsazo.calsazo.model.bean.GuideTagListBean;
import com.calsazo.calsazo.model.bean.HeadLine;
import com.calsazo.calsazo.model.bean.HomeVariableInfo;
import com.calsazo.calsazo.model.bean.InterestInfo;
import com.calsazo.calsazo.model.bean.Plan21DataBean;
import com.calsazo.calsazo.model.bean.PlanStatusBean;
import com.calsazo.calsazo.model.bean.PreBannerBean;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.PreHomeBean;
import com.calsazo.calsazo.model.bean.PrePoemBean;
import com.calsazo.calsazo.model.bean.TopicBookListBean;
import com.calsazo.calsazo.model.bean.TopicBooksBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.BannerRequest;
import com.calsazo.calsazo.request.ClosePlan21Request;
import com.calsazo.calsazo.request.ColumnByConditionsRequest;
import com.calsazo.calsazo.request.ColumnHotListRequest;
import com.calsazo.calsazo.request.ColumnRecommendRequest;
import com.calsazo.calsazo.request.ColumnRequest;
import com.calsazo.calsazo.request.ColumnTagsRequest;
import com.calsazo.calsazo.request.FreeRequest;
import com.calsazo.calsazo.request.GuideTagListRequest;
import com.calsazo.calsazo.request.HeadLineRequest;
import com.calsazo.calsazo.request.HomeGuessRequest;
import com.calsazo.calsazo.request.HomeRequest;
import com.calsazo.calsazo.request.HomeVariablesRequest;
import com.calsazo.calsazo.request.Plan21DataRequest;
import com.calsazo.calsazo.request.PlanStatusRequest;
import com.calsazo.calsazo.request.PoemRequest;
import com.calsazo.calsazo.request.RecentlyRequest;
import com.calsazo.calsazo.request.RecommendUserRequest;
import com.calsazo.calsazo.request.RecommendWithAgeRequest;
import com.calsazo.calsazo.request.ToggleBabyRequest;
import com.calsazo.calsazo.request.TopicBookListRequest;
import com.calsazo.calsazo.request.TopicBooksRequest;
import com.calsazo.calsazo.request.UnReadRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields. Every call works only on its own locals (request, parameter map, listener), so
 * one instance can be reused for any number of calls.
 */
public class HomeDataService {

    /**
     * Fetches the home page payload and passes a PreHomeBean to callback.onSuccess. Only token and
     * timeStamp are set on the request, and both are signed.
     */
    public void preHomeData(final BaseModel.ResultCallback callback) {
        HomeRequest request = new HomeRequest();
        request.token = AppPreferences.getToken();
        // The millisecond clock is rendered as a decimal string, so 1234 ms becomes "1234". The
        // same String object goes into the map below, so the request and the signature see an
        // identical value.
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        // Signing must come after every signed field has been assigned and put in the map.
        // Assigning a request field after this line would leave sign computed from the old value.
        // The map keys reuse the request field names.
        request.sign = CryptoUtil.signParams(params);
        // The method returns void, so the result reaches the caller only through callback, from
        // inside this listener.
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // This cast is unchecked at compile time. A non-null response of any other type
                // would throw ClassCastException here, before handleResult runs, while a null
                // response casts without error.
                handleResult((PreHomeBean) response, error);
            }

            // Success is decided by the response alone, so a non-null bean goes to onSuccess even
            // if error is also set. On a null response, errorInfo is forwarded when present;
            // otherwise the failure is code -1 with an empty message. Each of these paths makes
            // exactly one callback call.
            public void handleResult(PreHomeBean response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    // Both checks are needed: an Error object whose errorInfo is null still falls
                    // through to the -1 branch instead of forwarding null.
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        // The -1 code is produced here rather than read from error. It covers a
                        // null response with no error at all as well as an Error lacking
                        // errorInfo.
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Requests banner content as a PreBannerBean. Its request and signature use the same two
     * fields as preHomeData; they are assigned in the opposite order, which does not matter
     * because signParams receives only the map.
     */
    public void getBannerData(final BaseModel.ResultCallback callback) {
        BannerRequest request = new BannerRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((PreBannerBean) response, error);
            }

            // Same three outcomes as the home handler, typed for PreBannerBean: the bean, the
            // forwarded errorInfo, or the local -1 failure.
            public void handleResult(PreBannerBean response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Pages through recently read books, returning PreBookListItemInfo. offset and limit are
     * copied to the request unchanged and signed together with timeStamp and token. No range check
     * is made, so zero or negative values reach the server as given.
     */
    public void getRecentBooks(int offset, int limit, int ageGrade, final BaseModel.ResultCallback callback) {
        RecentlyRequest request = new RecentlyRequest();
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        // The int fields are autoboxed to Integer when put into the map, so signParams receives
        // numbers for offset and limit, not strings.
        params.put("offset", request.offset);
        params.put("limit", request.limit);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // Several endpoints in this class share this bean type. The cast only confirms the
                // Java type, not which endpoint produced the data.
                handleResult((PreBookListItemInfo) response, error);
            }

            public void handleResult(PreBookListItemInfo response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Uses the same RecentlyRequest as getRecentBooks, but sets ageGrade and signs it as a fifth
     * key. The ageGrade filter therefore both travels with the request and is covered by the
     * signature.
     */
    public void getRecentBooksByAge(int offset, int limit, int ageGrade, final BaseModel.ResultCallback callback) {
        RecentlyRequest request = new RecentlyRequest();
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        // ageGrade is assigned as an int here. getTopicBookListByStyle, getHomeVariables and
        // getHomeGuess instead store ageGrade as a String.
        request.ageGrade = ageGrade;
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        params.put("offset", request.offset);
        params.put("limit", request.limit);
        // ageGrade enters the map as an Integer, so for an ageGrade of 3 signParams sees the
        // number 3, not the text "3".
        params.put("ageGrade", request.ageGrade);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((PreBookListItemInfo) response, error);
            }

            public void handleResult(PreBookListItemInfo response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Pages through free books with a FreeRequest, signing offset, limit, timeStamp and token. The
     * puts are written in a different order from other methods; only the set of keys and values is
     * handed to signParams.
     */
    public void getFreeBooks(int offset, int limit, final BaseModel.ResultCallback callback) {
        FreeRequest request = new FreeRequest();
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("offset", request.offset);
        params.put("limit", request.limit);
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // Like the recent-book methods, free books arrive as PreBookListItemInfo, so
                // callers can reuse one list handler for both.
                handleResult((PreBookListItemInfo) response, error);
            }

            public void handleResult(PreBookListItemInfo response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Requests recommendations built from an age grade and interest tags. All five arguments are
     * placed on the request, but the signed map holds only token and timeStamp. offset, limit,
     * ageGrade and interestTags are carried on the request without entering signParams.
     */
    public void getRecommendBooksByAge(int offset, int limit, int ageGrade, String interestTags, final BaseModel.ResultCallback callback) {
        RecommendWithAgeRequest request = new RecommendWithAgeRequest();
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.ageGrade = ageGrade;
        // interestTags is copied as given, with no isEmpty check as in searchPoems, so an empty or
        // null String is set on the request unchanged.
        request.interestTags = interestTags;
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("token", request.token);
        params.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((PreBookListItemInfo) response, error);
            }

            public void handleResult(PreBookListItemInfo response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Pages through recommended users. The response is handled as PreBookListItemInfo, the same
     * type as the book lists, so NetworkMgr must produce that class for this request or the cast
     * below fails.
     */
    public void getRecommendUsers(int offset, int limit, final BaseModel.ResultCallback callback) {
        RecommendUserRequest request = new RecommendUserRequest();
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("offset", request.offset);
        params.put("limit", request.limit);
        params.put("token", request.token);
        params.put("timeStamp", request.timeStamp);
        // The four signed keys match exactly the four fields set on the request above.
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((PreBookListItemInfo) response, error);
            }

            public void handleResult(PreBookListItemInfo response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Pages through books not yet read, filtered by ageGrade. All five values set on the
     * UnReadRequest are also put in the map, so the signature covers every field this method
     * assigns.
     */
    public void getUnreadBooks(int offset, int limit, int ageGrade, final BaseModel.ResultCallback callback) {
        UnReadRequest request = new UnReadRequest();
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.ageGrade = ageGrade;
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("offset", request.offset);
        params.put("limit", request.limit);
        params.put("token", request.token);
        params.put("timeStamp", request.timeStamp);
        params.put("ageGrade", request.ageGrade);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((PreBookListItemInfo) response, error);
            }

            public void handleResult(PreBookListItemInfo response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Pages through poems with the sort key fixed at 1, optionally filtered by a name fragment.
     * When StringUtils.isEmpty(name) is true, nameLike is neither set nor signed, and only offset,
     * limit, orderBy, timeStamp and token reach signParams.
     */
    public void searchPoems(int offset, int limit, String name, final BaseModel.ResultCallback callback) {
        PoemRequest request = new PoemRequest();
        request.offset = offset;
        request.limit = limit;
        // This is a constant sort key; callers cannot choose another order through this method or
        // through getPoems.
        request.orderBy = 1;
        // This uses the same test as the params block below, so nameLike is either on both the
        // request and the signed map or on neither. If the two conditions diverged, the signature
        // would no longer describe the fields being sent.
        if(!StringUtils.isEmpty(name)){
            request.nameLike = name;
        }
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("offset", request.offset);
        params.put("limit", request.limit);
        params.put("orderBy", request.orderBy);
        if(!StringUtils.isEmpty(name)){
            // The value is read back from the request field rather than from name, so the signed
            // string is the exact one assigned above.
            params.put("nameLike", request.nameLike);
        }
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // The cast target is PrePoemBean for both the filtered and the unfiltered listing.
                handleResult((PrePoemBean) response, error);
            }

            public void handleResult(PrePoemBean response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Lists poems without a filter. Passing "" makes the isEmpty checks in searchPoems skip
     * nameLike, so paging and the fixed order behave exactly as in a search.
     */
    public void getPoems(int offset, int limit, final BaseModel.ResultCallback callback) {
        searchPoems(offset, limit, "", callback);
    }

    /**
     * Fetches plan status as a PlanStatusBean, signing only timeStamp and token. No argument
     * besides the callback shapes the request.
     */
    public void getPlanStatus(final BaseModel.ResultCallback callback) {
        PlanStatusRequest request = new PlanStatusRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((PlanStatusBean) response, error);
            }

            public void handleResult(PlanStatusBean response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Pages through books of one column. func and orderBy are forwarded unchanged, and all seven
     * request fields are signed. The parameters are five ints in the order column, func, orderBy,
     * offset, limit, so swapped arguments compile without complaint.
     */
    public void getColumnBooks(int column, int func, int orderBy, int offset, int limit, final BaseModel.ResultCallback callback) {
        ColumnRequest request = new ColumnRequest();
        request.column = column;
        request.func = func;
        request.orderBy = orderBy;
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("column", request.column);
        params.put("func", request.func);
        params.put("orderBy", request.orderBy);
        params.put("offset", request.offset);
        params.put("limit", request.limit);
        params.put("token", request.token);
        // Seven keys are signed here, the most of any method in this class alongside
        // getColumnBooksByConditions.
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((PreBookListItemInfo) response, error);
            }

            public void handleResult(PreBookListItemInfo response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Pages through a column's recommended books. recomm is forwarded unchanged and signed with
     * column, offset, limit, token and timeStamp, so every assigned field is covered.
     */
    public void getColumnRecommend(int column, int recomm, int offset, int limit, final BaseModel.ResultCallback callback) {
        ColumnRecommendRequest request = new ColumnRecommendRequest();
        request.token = AppPreferences.getToken();
        request.column = column;
        request.recomm = recomm;
        request.offset = offset;
        request.limit = limit;
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("column", request.column);
        params.put("recomm", request.recomm);
        params.put("offset", request.offset);
        params.put("token", request.token);
        params.put("limit", request.limit);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((PreBookListItemInfo) response, error);
            }

            public void handleResult(PreBookListItemInfo response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Fetches the data behind the plan endpoint as a Plan21DataBean, using only the token and
     * timestamp for both the request and the signature.
     */
    public void getPlan21Data(final BaseModel.ResultCallback callback) {
        Plan21DataRequest request = new Plan21DataRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((Plan21DataBean) response, error);
            }

            public void handleResult(Plan21DataBean response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Sends the close request for the same plan. The reply is taken as a raw Map<String, Object>
     * rather than a bean, and callback.onSuccess receives that map as is.
     */
    public void closePlan21(final BaseModel.ResultCallback callback) {
        ClosePlan21Request request = new ClosePlan21Request();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // This generic cast is checked only as Map at runtime, not for its key or value
                // types. An entry of an unexpected type would surface later, where the caller
                // reads it, rather than here.
                handleResult((Map<String, Object>) response, error);
            }

            public void handleResult(Map<String, Object> response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Pages through topic book lists without filters, returning a TopicBookListBean. It shares
     * TopicBookListRequest with getTopicBookListByStyle, but leaves style and ageGrade unassigned,
     * so they are neither sent from here nor signed.
     */
    public void getTopicBookList(int offset, int limit, final BaseModel.ResultCallback callback) {
        TopicBookListRequest request = new TopicBookListRequest();
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("offset", request.offset);
        params.put("limit", request.limit);
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((TopicBookListBean) response, error);
            }

            public void handleResult(TopicBookListBean response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Filtered variant of getTopicBookList. style and ageGrade arrive as ints but are stored as
     * Strings, so style 2 becomes "2". Those String objects are both set on the request and
     * signed.
     */
    public void getTopicBookListByStyle(int style, int ageGrade, int offset, int limit, final BaseModel.ResultCallback callback) {
        TopicBookListRequest request = new TopicBookListRequest();
        request.offset = offset;
        request.limit = limit;
        // String.valueOf on an int never yields null, so both filter keys always carry a value in
        // the map.
        request.style = String.valueOf(style);
        request.ageGrade = String.valueOf(ageGrade);
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("offset", request.offset);
        params.put("limit", request.limit);
        params.put("style", request.style);
        params.put("ageGrade", request.ageGrade);
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((TopicBookListBean) response, error);
            }

            public void handleResult(TopicBookListBean response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Pages through the books inside one topic. topicId is a String forwarded and signed as given,
     * and HashMap accepts a null value, so a null topicId causes no exception at the put. The
     * reply type is TopicBooksBean, which differs from the list type of the two methods above.
     */
    public void getTopicBooks(String topicId, int offset, int limit, final BaseModel.ResultCallback callback) {
        TopicBooksRequest request = new TopicBooksRequest();
        request.topicId = topicId;
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("offset", request.offset);
        params.put("limit", request.limit);
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        params.put("topicId", request.topicId);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // Casting to TopicBooksBean separates a topic's contents from the topic listings
                // returned as TopicBookListBean.
                handleResult((TopicBooksBean) response, error);
            }

            public void handleResult(TopicBooksBean response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Fetches home settings for one age grade as a HomeVariableInfo. ageGrade is converted to a
     * String before it is set and signed, so 1 is signed as "1".
     */
    public void getHomeVariables(int ageGrade, final BaseModel.ResultCallback callback) {
        HomeVariablesRequest request = new HomeVariablesRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.ageGrade = String.valueOf(ageGrade);
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        params.put("ageGrade", request.ageGrade);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((HomeVariableInfo) response, error);
            }

            public void handleResult(HomeVariableInfo response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Requests guessed books for the home screen. ageGrade and the fixed limit are converted to
     * Strings, transId is passed through unchanged, and all five fields are signed. The reply is a
     * GuessBookList.
     */
    public void getHomeGuess(int ageGrade, String transId, final BaseModel.ResultCallback callback) {
        HomeGuessRequest request = new HomeGuessRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.ageGrade = String.valueOf(ageGrade);
        // The page size is fixed at three and stored as the String "3" rather than an int, so
        // callers cannot change it and it is signed as text.
        request.limit = String.valueOf(3);
        // transId is copied without any check, so null or empty values are sent and signed exactly
        // as received.
        request.transId = transId;
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        params.put("ageGrade", request.ageGrade);
        params.put("limit", request.limit);
        params.put("transId", request.transId);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((GuessBookList) response, error);
            }

            public void handleResult(GuessBookList response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Fetches headline content as a HeadLine. The request carries nothing but the token and
     * timestamp.
     */
    public void getHeadLineData(final BaseModel.ResultCallback callback) {
        HeadLineRequest request = new HeadLineRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((HeadLine) response, error);
            }

            // A non-null HeadLine is passed on unchanged; nothing in this class inspects its
            // contents before onSuccess.
            public void handleResult(HeadLine response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Sends a toggle request that carries only the token and timestamp. As with closePlan21, the
     * reply is a raw Map passed to onSuccess unchanged. Each call sends one request, so calling it
     * twice sends two.
     */
    public void toggleBaby(final BaseModel.ResultCallback callback) {
        ToggleBabyRequest request = new ToggleBabyRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // This is the same unchecked Map cast as in closePlan21; key and value types are
                // not verified at this point.
                handleResult((Map<String, Object>) response, error);
            }

            public void handleResult(Map<String, Object> response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Pages through a column's books filtered by a tags String and sorted by orderBy. All seven
     * fields are signed, and tags is put even when null or empty, since no isEmpty check guards it
     * here.
     */
    public void getColumnBooksByConditions(int column, int orderBy, String tags, int offset, int limit, final BaseModel.ResultCallback callback) {
        ColumnByConditionsRequest request = new ColumnByConditionsRequest();
        request.column = column;
        request.orderBy = orderBy;
        request.tags = tags;
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("column", request.column);
        params.put("orderBy", request.orderBy);
        // Unlike nameLike in searchPoems, tags is always a key in the signed map.
        params.put("tags", request.tags);
        params.put("offset", request.offset);
        params.put("limit", request.limit);
        params.put("token", request.token);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((PreBookListItemInfo) response, error);
            }

            public void handleResult(PreBookListItemInfo response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Fetches the tags of one column, typed as InterestInfo. Besides token and timeStamp, column
     * is the only value set and signed.
     */
    public void getColumnTags(int column, final BaseModel.ResultCallback callback) {
        ColumnTagsRequest request = new ColumnTagsRequest();
        request.column = column;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("column", request.column);
        params.put("token", request.token);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // The tag set arrives as InterestInfo rather than as a list type, so callers
                // handle it separately from the book results.
                handleResult((InterestInfo) response, error);
            }

            public void handleResult(InterestInfo response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Fetches guide tag lists as a GuideTagListBean with the minimal two-key signature. token is
     * put before timeStamp here, which leaves the map's contents the same.
     */
    public void getGuideTagListData(final BaseModel.ResultCallback callback) {
        GuideTagListRequest request = new GuideTagListRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("token", request.token);
        params.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                handleResult((GuideTagListBean) response, error);
            }

            public void handleResult(GuideTagListBean response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

    /**
     * Fetches a column's hot list as PreBookListItemInfo. Unlike getColumnBooks it takes no
     * paging, order or func arguments, so only column is sent beyond token and timeStamp.
     */
    public void getColumnHotList(int column, final BaseModel.ResultCallback callback) {
        ColumnHotListRequest request = new ColumnHotListRequest();
        request.token = AppPreferences.getToken();
        request.column = column;
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("column", request.column);
        params.put("token", request.token);
        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // Reusing PreBookListItemInfo lets the hot list share list handling with the paged
                // column results.
                handleResult((PreBookListItemInfo) response, error);
            }

            public void handleResult(PreBookListItemInfo response, NetworkMgr.Error error){
                if(response != null){
                    callback.onSuccess(response);
                } else {
                    if(error != null && error.errorInfo != null){
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1,"");
                    }
                }
            }
        });
    }

}
