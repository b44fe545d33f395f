/*
 * Fetches a book's questions and submits answer results through the NetworkMgr singleton, handing
 * each outcome to a ResultCallback. Both methods follow the same steps: read the token from
 * AppPreferences, stamp the current time in milliseconds, sign a parameter map with CryptoUtil,
 * then send the request. The response is then mapped to exactly one success or failure call.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.QuestionStarsBean;
import com.calsazo.calsazo.model.bean.QuestionsListBean;
import com.calsazo.calsazo.model.bean.questions.QuestionResultBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.HorizontalQuestionRequest;
import com.calsazo.calsazo.request.SubmitQuestionResultListRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 看题Model
 */
public class QuestionModel extends BaseModel {
    /**
     * The signature is computed over token, timeStamp and bookId, so the map must carry the same
     * values that are set on the request fields.
     */
    public void getQuestions(String bookId, final ResultCallback<QuestionsListBean> callback) {
        HorizontalQuestionRequest requestBean = new HorizontalQuestionRequest();
        requestBean.token = AppPreferences.getToken();
        requestBean.timeStamp = String.valueOf(System.currentTimeMillis());
        requestBean.bookId = bookId;
        Map<String,Object> params = new HashMap<>();
        params.put("token",requestBean.token);
        params.put("timeStamp",requestBean.timeStamp);
        params.put("bookId",requestBean.bookId);
        requestBean.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(requestBean, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error errorInfo) {
                // The response is cast to QuestionsListBean; a response of another non-null type
                // would throw ClassCastException here.
                handleQuestions((QuestionsListBean) response,errorInfo);
            }
            // A non-null bean means success; otherwise the error's errorInfo is passed on if both
            // exist, else onFailure(-1, "") is the fallback.
            public void handleQuestions(QuestionsListBean dataBean,NetworkMgr.Error errorInfo){
                if(dataBean != null){
                    callback.onSuccess(dataBean);
                }else if(errorInfo != null && errorInfo.errorInfo != null){
                    callback.onFailure(errorInfo.errorInfo);
                }else{
                    callback.onFailure(-1,"");
                }
            }
        });
    }
    public void submitResults(List<QuestionResultBean> results, final ResultCallback<QuestionStarsBean> callback){
        SubmitQuestionResultListRequest requestBean = new SubmitQuestionResultListRequest();
        requestBean.token = AppPreferences.getToken();
        requestBean.timeStamp = String.valueOf(System.currentTimeMillis());
        // Results travel as one JSON string built from the whole list.
        requestBean.results = JsonUtil.toJson(results);
        Map<String,Object> params = new HashMap<>();
        params.put("token",requestBean.token);
        params.put("timeStamp",requestBean.timeStamp);
        // Only token and timeStamp go into the signed map, so the results string does not enter
        // the signature.
        requestBean.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(requestBean, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error errorInfo) {
                handleResults((QuestionStarsBean) response,errorInfo);
            }
            // Uses the same three-way mapping as handleQuestions, with QuestionStarsBean as the
            // success value.
            public void handleResults(QuestionStarsBean dataBean,NetworkMgr.Error errorInfo){
                if(dataBean != null){
                    callback.onSuccess(dataBean);
                }else if(errorInfo != null && errorInfo.errorInfo != null){
                    callback.onFailure(errorInfo.errorInfo);
                }else{
                    callback.onFailure(-1,"");
                }
            }
        });
    }
}
