/*
 * Runs book searches and fetches hot search keywords, signing each request the same way as the
 * other models. Fields go onto the request, the same values go into a map, and
 * CryptoUtil.signParams of that map becomes sign before NetworkMgr sends the request. Search
 * replies are cast to SearchBookInfoListBean and keyword replies are read as a raw Map. A non-null
 * reply goes to onSuccess; otherwise onFailure gets errorInfo, or -1 with an empty message when
 * there is no error info.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.SearchBookInfoListBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.HotBookKeyWordsRequest;
import com.calsazo.calsazo.request.SearchRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

public class SearchModel extends BaseModel {

    /**
     * 搜索
     * @param keyword 关键字
     * @param offset 起始位置
     * @param limit 查询条数
     */
    public void searchBooks(String keyword, int offset, int limit, final ResultCallback resultCallback) {
        SearchRequest request = new SearchRequest();

        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        request.keyword = keyword;
        // offset and limit page through results: offset 20 with limit 10 asks for items 21 to 30,
        // the third page of ten. Both are passed as given, with no check for negative values.
        request.offset = offset;
        request.limit = limit;

        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        map.put("keyword", request.keyword);
        map.put("offset", request.offset);
        map.put("limit", request.limit);

        // All five fields, including the keyword text, are signed, so none of them may change on
        // the request after this line.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // A null reply casts fine and is routed to onFailure; a reply of another type
                // throws ClassCastException here.
                handleSearchResult((SearchBookInfoListBean) result, error);
            }
            public void handleSearchResult(SearchBookInfoListBean searchBookInfoListBean, NetworkMgr.Error error) {
                if (searchBookInfoListBean != null) {
                    resultCallback.onSuccess(searchBookInfoListBean);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取热门搜索关键词
     */
    public void getHotKeyWordsResult(final ResultCallback resultCallback) {
        HotBookKeyWordsRequest request = new HotBookKeyWordsRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // Hot keywords come back as a raw Map, so the caller must pull and cast the
                // keyword data itself.
                handleHotKeyWords((Map) result, error);
            }
            public void handleHotKeyWords(Map map, NetworkMgr.Error error) {
                if (map != null) {
                    resultCallback.onSuccess(map);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }
}
