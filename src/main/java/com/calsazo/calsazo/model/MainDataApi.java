/*
 * Builds signed requests for the home screen's tabs, operation groups and recommendation lists,
 * for book lists, the user's recent, collected and bought lists, column articles, likes, shares
 * and preview clicks, and hands each result to a BaseModel.ResultCallback. Every public method
 * except loadByType follows one pattern: create a request object, set the stored token, a
 * millisecond timestamp and the call's own parameters, copy chosen fields into a map, store
 * CryptoUtil.signParams of that map in request.sign, then pass the request to the NetworkMgr
 * singleton. Each listener maps the outcome the same way: a non-null response goes to onSuccess, a
 * non-null error.errorInfo goes to onFailure, and anything else becomes onFailure(-1, "").
 * loadByType only chooses between loadFreeBookList and loadRecentBookList.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.ArticleInfoList;
import com.calsazo.calsazo.model.bean.PraiseResultBean;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.main.GuessBookBean;
import com.calsazo.calsazo.model.bean.main.MainFirstData;
import com.calsazo.calsazo.model.bean.main.MyBoughtListBean;
import com.calsazo.calsazo.model.bean.main.OperateGroupItem;
import com.calsazo.calsazo.model.bean.main.OperateListBean;
import com.calsazo.calsazo.model.bean.main.OtherTabContent;
import com.calsazo.calsazo.model.bean.main.RecentlyAndCollectBooksBean;
import com.calsazo.calsazo.model.bean.main.RecommendList;
import com.calsazo.calsazo.model.bean.main.TabListBean;
import com.calsazo.calsazo.model.bean.main.VariablesBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.ArticleInfoListRequest;
import com.calsazo.calsazo.request.ArticlePraiseRequest;
import com.calsazo.calsazo.request.ShareArticleRequest;
import com.calsazo.calsazo.request.SubmitClickPreVideoRequest;
import com.calsazo.calsazo.request.main.CollectLIstRequest;
import com.calsazo.calsazo.request.main.FreeBookListRequest;
import com.calsazo.calsazo.request.main.GuessBookRequest;
import com.calsazo.calsazo.request.main.MainFirstDataRequest;
import com.calsazo.calsazo.request.main.MyBoughtRequest;
import com.calsazo.calsazo.request.main.OperateBookListRequest;
import com.calsazo.calsazo.request.main.OperateGroupListRequest;
import com.calsazo.calsazo.request.main.OperateListRequest;
import com.calsazo.calsazo.request.main.OtherTabContentRequest;
import com.calsazo.calsazo.request.main.RecentAndCollectBooksRequest;
import com.calsazo.calsazo.request.main.RecentBookListRequest;
import com.calsazo.calsazo.request.main.RecentlyLIstRequest;
import com.calsazo.calsazo.request.main.RecommendListRequest;
import com.calsazo.calsazo.request.main.TabListRequest;
import com.calsazo.calsazo.request.main.VariableListRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields, so calls share no state and can be made on any instance in any order; each
 * method reads the token and the clock again when it runs.
 */
public class MainDataApi {

    //单独请求tab列表的信息
    public void loadTabList(int grade, final BaseModel.ResultCallback callback) {
        // Sends grade, token and timestamp, and signs the same three values, for the tab list.
        TabListRequest request = new TabListRequest();
        // The timestamp is the epoch time in milliseconds written as a decimal string; the map
        // below reads this same field, so the signed value and the sent value cannot drift apart.
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // The token is read at call time, so a token stored after an earlier call is used by the
        // next one; whatever getToken returns, including null, is both sent and signed.
        request.token = AppPreferences.getToken();
        request.grade = grade;

        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("token", request.token);
        signMap.put("grade", request.grade);
        // The signature is computed from the map alone, so a request field that is never put into
        // the map is not covered by it; every signed field must be assigned before the map is
        // filled.
        request.sign = CryptoUtil.signParams(signMap);

        // The listener is typed to TabListBean, but the callback parameter is raw, so the caller
        // receives the parsed bean as an untyped object and must cast it.
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<TabListBean>() {
            @Override
            public void onResponse(TabListBean response, NetworkMgr.Error error) {
                // A non-null response takes priority even if an error object was also passed, so
                // onFailure runs only when no bean was parsed.
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    // This overload forwards the error info object unchanged; an Error whose
                    // errorInfo is null falls through to the default branch instead.
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }


    /**
     * 首页数据
     */
    public void loadMainFirstData(int grade,final BaseModel.ResultCallback callback) {
        // Signs the same three fields as loadTabList (timeStamp, token, grade) but uses
        // MainFirstDataRequest and parses the reply into MainFirstData.
        MainFirstDataRequest request = new MainFirstDataRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        request.grade = grade;
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("token", request.token);
        signMap.put("grade", request.grade);
        request.sign = CryptoUtil.signParams(signMap);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<MainFirstData>() {
            @Override
            public void onResponse(MainFirstData response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    // Both a null error and an error without errorInfo end in the default failure
                    // below, so callers cannot tell those two cases apart.
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });

    }

    /**
     * 首页运营组列表，不含书籍列表
     */
    public void loadOperateList(int grade,final BaseModel.ResultCallback callback) {
        // Fetches only the operation groups, parsed into OperateListBean; loadOperateBookList and
        // loadOperateGroupItem take an operateGroupId to load the contents of one group.
        OperateGroupListRequest request = new OperateGroupListRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        request.grade = grade;
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("token", request.token);
        signMap.put("grade", request.grade);
        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<OperateListBean>() {
            @Override
            public void onResponse(OperateListBean response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }


    /**
     * 获取首页推荐数据
     */
    public void loadRecommendList(int grade, int offset, int limit,final BaseModel.ResultCallback callback) {
        // offset and limit are passed through without checks, so zero or negative values reach the
        // server exactly as given.
        RecommendListRequest request = new RecommendListRequest();
        request.grade = grade;
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> signMap = new HashMap<>();
        signMap.put("grade", request.grade);
        // int values are autoboxed to Integer in the map. HashMap keeps no insertion order, so the
        // order of these put calls has no effect on what signParams receives.
        signMap.put("offset", request.offset);
        signMap.put("limit", request.limit);
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("token", request.token);
        // All five request fields are signed here, so a field added to RecommendListRequest and
        // left out of this map would travel unsigned.
        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<RecommendList>() {
            @Override
            public void onResponse(RecommendList response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }

    /**
     * 点击相应的tab 之后展示内容
     */
    public void loadOtherTabContent(String tabId, int offset, int limit, final BaseModel.ResultCallback callback) {
        // Keyed by tabId instead of grade: no grade is sent or signed for a tab's content, and the
        // result is parsed into OtherTabContent.
        OtherTabContentRequest request = new OtherTabContentRequest();
        request.tabId = tabId;
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> signMap = new HashMap<>();
        // The map keys are plain strings that nothing checks against the request's field names, so
        // a mistyped key would sign the value under a different name than the one sent.
        signMap.put("tabId", request.tabId);
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("offset", request.offset);
        signMap.put("limit", request.limit);

        signMap.put("token", request.token);

        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<OtherTabContent>() {
            @Override
            public void onResponse(OtherTabContent response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }


    //最近收藏
    public void getRecentAndCollectBooks(final BaseModel.ResultCallback<RecentlyAndCollectBooksBean> callback) {
        // Takes no grade or paging: only timeStamp and token are set and signed. The callback is
        // typed, so onSuccess receives a RecentlyAndCollectBooksBean without a cast.
        RecentAndCollectBooksRequest request = new RecentAndCollectBooksRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        // The map is filled from the request fields, so it must be built after they are assigned;
        // built earlier, it would hold nulls while the request carries real values.
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("token", request.token);
        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<RecentlyAndCollectBooksBean>() {
            @Override
            public void onResponse(RecentlyAndCollectBooksBean response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }

    public void getMyBoughtList(final BaseModel.ResultCallback<MyBoughtListBean> callback) {
        // Uses the same two-field signature as getRecentAndCollectBooks; the reply is parsed into
        // MyBoughtListBean and given to a typed callback.
        MyBoughtRequest request = new MyBoughtRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("token", request.token);
        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<MyBoughtListBean>() {
            @Override
            public void onResponse(MyBoughtListBean response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }

    //按类型分页查询书籍列表：1 免费书籍，2 最近好书
    public void loadByType(int type, int grade, int offset, int limit, final BaseModel.ResultCallback callback) {

        // type 1 goes to loadFreeBookList and type 2 to loadRecentBookList, each receiving the
        // same grade, offset, limit and callback.
        if (type == 1) {
            loadFreeBookList(grade, offset, limit, callback);
        } else if (type == 2) {
            loadRecentBookList(grade, offset, limit, callback);
        } else {
            // Any other type only shows a toast: no request is sent and the callback is never
            // called, so a caller waiting on it gets neither onSuccess nor onFailure.
            ToastUtil.show("\u76ee\u524d\u6ca1\u6709\u6dfb\u52a0\u8fd9\u4e2a\u7c7b\u578b\u7684\u8bf7\u6c42");
        }
    }


    public void loadFreeBookList(int grade, int offset, int limit, final BaseModel.ResultCallback callback) {
        // Signs timeStamp, grade, offset, limit and token; the reply is parsed into
        // PreBookListItemInfo, the same type returned by loadRecentBookList, loadOperateBookList,
        // loadRecentlyList and loadCollectList.
        FreeBookListRequest request = new FreeBookListRequest();
        request.grade = grade;
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("grade", request.grade);
        signMap.put("offset", request.offset);
        signMap.put("limit", request.limit);
        signMap.put("token", request.token);
        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<PreBookListItemInfo>() {
            @Override
            public void onResponse(PreBookListItemInfo response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }

    /**
     * 最近好书列表
     */
    public void loadRecentBookList(int grade, int offset, int limit, final BaseModel.ResultCallback callback) {
        // Identical to loadFreeBookList except for the request class: same fields, same signature
        // and same PreBookListItemInfo result.
        RecentBookListRequest request = new RecentBookListRequest();
        request.grade = grade;
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("grade", request.grade);
        signMap.put("offset", request.offset);
        signMap.put("limit", request.limit);
        signMap.put("token", request.token);
        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<PreBookListItemInfo>() {
            @Override
            public void onResponse(PreBookListItemInfo response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }

    /**
     * 加载运营书籍列表，其实就是根据运营列表id查询里面的book
     */
    public void loadOperateBookList(String operateGroupId, int offset, int limit, final BaseModel.ResultCallback callback) {
        // operateGroupId is a String and is both sent and signed as given; a null id goes into the
        // HashMap as a null value, which the map accepts.
        OperateBookListRequest request = new OperateBookListRequest();
        request.operateGroupId = operateGroupId;
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("operateGroupId", request.operateGroupId);
        signMap.put("offset", request.offset);
        signMap.put("limit", request.limit);
        signMap.put("token", request.token);
        request.sign = CryptoUtil.signParams(signMap);
        // The callback is raw here, so although the reply is parsed into PreBookListItemInfo, the
        // caller receives it as an untyped object.
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<PreBookListItemInfo>() {
            @Override
            public void onResponse(PreBookListItemInfo response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }


    /**
     * 根据运营组id查询运营组里面的列表进行展示
     */
    public void loadOperateGroupItem(String operateGroupId, int offset, int limit, final BaseModel.ResultCallback callback) {
        // Uses the same fields and signature as loadOperateBookList but sends an
        // OperateListRequest and parses the reply into OperateGroupItem instead of a book list.
        OperateListRequest request = new OperateListRequest();
        request.operateGroupId = operateGroupId;
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("operateGroupId", request.operateGroupId);
        signMap.put("offset", request.offset);
        signMap.put("limit", request.limit);
        signMap.put("token", request.token);
        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<OperateGroupItem>() {
            @Override
            public void onResponse(OperateGroupItem response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }


    /**
     * 获取开关信息
     */
    public void getVariableList(final BaseModel.ResultCallback<VariablesBean> callback) {
        // Signs only timeStamp and token; the reply is parsed into VariablesBean and passed to a
        // typed callback.
        VariableListRequest request = new VariableListRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("token", request.token);
        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<VariablesBean>() {
            @Override
            public void onResponse(VariablesBean response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }



    /**
     *  为您推荐书籍
     */
    public void loadGuessBooks(int limit, int offset, final BaseModel.ResultCallback<GuessBookBean> callback) {
        // Parameters come in the order limit, offset, the reverse of the grade-based list methods;
        // since both are int, a call copied from those methods would swap them without a compile
        // error.
        GuessBookRequest request = new GuessBookRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        request.limit=limit;
        request.offset=offset;
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("token", request.token);
        signMap.put("limit", request.limit);
        signMap.put("offset", request.offset);
        // Both paging values and both credential values are signed, four entries in all.
        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<GuessBookBean>() {
            @Override
            public void onResponse(GuessBookBean response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }

    /**
     * 最近播放
     */
    public void loadRecentlyList(int limit, int offset, final BaseModel.ResultCallback<PreBookListItemInfo> callback){
        // Also takes limit before offset. Fields are assigned and put into the map in a different
        // order from the other methods, which has no effect because the map is a HashMap.
        RecentlyLIstRequest request = new RecentlyLIstRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.limit=limit;
        request.offset=offset;
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("token", request.token);
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("limit", request.limit);
        signMap.put("offset", request.offset);
        request.sign = CryptoUtil.signParams(signMap);
        // The typed callback receives PreBookListItemInfo directly, unlike the book-list methods
        // above that use a raw callback.
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<PreBookListItemInfo>() {
            @Override
            public void onResponse(PreBookListItemInfo response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }

    /**
     * 我的收藏
     */
    public void loadCollectList(int limit, int offset, final BaseModel.ResultCallback<PreBookListItemInfo> callback){
        // Mirrors loadRecentlyList field for field; only the request class differs, and the result
        // is again a PreBookListItemInfo passed to a typed callback.
        CollectLIstRequest request = new CollectLIstRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.limit=limit;
        request.offset=offset;

        Map<String, Object> signMap = new HashMap<>();
        signMap.put("token", request.token);
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("limit", request.limit);
        signMap.put("offset", request.offset);
        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<PreBookListItemInfo>() {
            @Override
            public void onResponse(PreBookListItemInfo response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 根据专栏id查询专栏文章列表
     */
    public void loadArticleInfoList(String columnId, int offset, int limit, final BaseModel.ResultCallback callback){
        // columnId, offset and limit are all signed together with timeStamp and token; the reply
        // is parsed into ArticleInfoList and passed to a raw callback.
        ArticleInfoListRequest request = new ArticleInfoListRequest();
        request.columnId = columnId;
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("offset", request.offset);
        signMap.put("limit", request.limit);
        signMap.put("columnId", request.columnId);
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("token", request.token);
        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<ArticleInfoList>() {
            @Override
            public void onResponse(ArticleInfoList response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }

            }
        });
    }

    public void praiseArticle(String articleId, boolean cancel, final BaseModel.ResultCallback<PraiseResultBean> callback) {
        // articleId and cancel are set on the request; the reply is parsed into PraiseResultBean
        // for a typed callback.
        ArticlePraiseRequest request = new ArticlePraiseRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.articleId=articleId;
        request.cancel=cancel;

        //签名只包含token和timeStamp
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("token", request.token);
        signMap.put("timeStamp", request.timeStamp);
        // Since only token and timeStamp reach signParams, articleId and cancel have no part in
        // the sign value.
        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<PraiseResultBean>() {
            @Override
            public void onResponse(PraiseResultBean response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 分享专栏文章
     *
     * 返回结果不做解析，直接以Map返回
     */

    public void shareArticle(String articleId, final BaseModel.ResultCallback callback){
        // articleId is signed here, unlike in praiseArticle, so changing it changes the map that
        // signParams receives.
        ShareArticleRequest request = new ShareArticleRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.articleId = articleId;

        Map<String, Object> signMap = new HashMap<>();
        signMap.put("token", request.token);
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("articleId", request.articleId);
        request.sign = CryptoUtil.signParams(signMap);
        // The listener is typed with a raw Map, so the reply reaches onSuccess without being
        // mapped to a bean; callers read entries by key and cast the values themselves.
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<Map>() {
            @Override
            public void onResponse(Map response, NetworkMgr.Error error) {
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    public void submitClickPreVideo(String bookId,final BaseModel.ResultCallback callback){
        // Signs token, timeStamp and bookId; like shareArticle, the reply arrives as a raw Map
        // passed unchanged to an untyped callback.
        SubmitClickPreVideoRequest request = new SubmitClickPreVideoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.bookId=bookId;
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("token", request.token);
        signMap.put("timeStamp", request.timeStamp);
        signMap.put("bookId", request.bookId);
        request.sign = CryptoUtil.signParams(signMap);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener<Map>() {
            @Override
            public void onResponse(Map response, NetworkMgr.Error error) {
                // As in every method here, a non-null map counts as success whatever it contains,
                // so any success or error flag inside the body is left for the caller to check.
                if (response != null) {
                    callback.onSuccess(response);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    //没有错误信息时返回默认错误码
                    callback.onFailure(-1, "");
                }
            }
        });
    }
}
