/*
 * Fetches a unit's question list and single questions of four kinds, and submits a star result for
 * a plan unit, each as one signed request through the shared NetworkMgr. Every method fills a
 * request with the stored token and the current time in milliseconds. It copies the fields to be
 * signed into a map and sets the request's sign from that map before sending. The response
 * listener then reports exactly one outcome to the callback: success with the result, failure with
 * the error info, or failure with code -1 and an empty message. The class keeps no fields, so
 * calls share no state and need no order.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.QConnectQuestionInfo;
import com.calsazo.calsazo.model.bean.QRhymeQuestionInfo;
import com.calsazo.calsazo.model.bean.QSelectQuestionInfo;
import com.calsazo.calsazo.model.bean.QSequenceQuestionInfo;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.QConnectInfoRequest;
import com.calsazo.calsazo.request.QRhymeInfoRequest;
import com.calsazo.calsazo.request.QSelectInfoRequest;
import com.calsazo.calsazo.request.QSequenceInfoRequest;
import com.calsazo.calsazo.request.QuestionListInfoRequest;
import com.calsazo.calsazo.request.SubmitQuestionResultRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class QuestionModel2 {

    public void fetchQuestionList(String unitId, final BaseModel.ResultCallback callback) {
        QuestionListInfoRequest request = new QuestionListInfoRequest();
        // The token is read again on every call, so a token stored after this model was created is
        // still used.
        request.token = AppPreferences.getToken();
        // Concatenation gives the epoch milliseconds as a decimal string; for example, 1234 ms
        // becomes "1234".
        request.timeStamp = System.currentTimeMillis() + "";
        // unitId is assigned as given, so a null unitId stays null here, unlike the question ids
        // below.
        request.unitId = unitId;
        // The sign is computed from this map alone, so it covers only the values put into it; a
        // request field changed after signParams runs would no longer match sign.
        Map<String, Object> map = new HashMap();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("unitId", request.unitId);
        // Sign must be set last, after every field it covers has its final value.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // The cast throws ClassCastException inside the listener if the network layer
                // returns a non-null object of another type; a null result casts without error.
                deliverQuestionList((QuestionListBean) result, error);
            }

            // A non-null bean wins even when an error is also present, so success is reported
            // whenever data arrived.
            public void deliverQuestionList(final QuestionListBean infos, final NetworkMgr.Error error) {
                if (null != infos) {
                    callback.onSuccess(infos);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    // Reached when there is neither a bean nor an error with errorInfo; -1 with an
                    // empty message is the catch-all failure.
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    public void fetchSelectQuestion(String questionId, final BaseModel.ResultCallback callback) {
        QSelectInfoRequest request = new QSelectInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        // String concatenation turns a null questionId into the text "null" rather than leaving
        // the field null.
        request.questionId = "" + questionId;
        Map<String, Object> map = new HashMap();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("questionId", request.questionId);
        // Same token, timeStamp and questionId signing as the select request; only the request and
        // result types differ.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                deliverSelectQuestion((QSelectQuestionInfo) result, error);
            }

            public void deliverSelectQuestion(final QSelectQuestionInfo info, final NetworkMgr.Error error) {
                if (null != info) {
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    public void fetchRhymeQuestion(String questionId, final BaseModel.ResultCallback callback) {
        QRhymeInfoRequest request = new QRhymeInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.questionId = "" + questionId;
        Map<String, Object> map = new HashMap();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("questionId", request.questionId);
        // Signed over token, timeStamp and questionId, matching the other single-question fetches.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                deliverRhymeQuestion((QRhymeQuestionInfo) result, error);
            }

            public void deliverRhymeQuestion(final QRhymeQuestionInfo info, final NetworkMgr.Error error) {
                if (null != info) {
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    public void fetchConnectQuestion(String questionId, final BaseModel.ResultCallback callback) {
        QConnectInfoRequest request = new QConnectInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.questionId = "" + questionId;
        Map<String, Object> map = new HashMap();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("questionId", request.questionId);
        // Signed the same way as the other single-question fetches.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                deliverConnectQuestion((QConnectQuestionInfo) result, error);
            }

            public void deliverConnectQuestion(final QConnectQuestionInfo info, final NetworkMgr.Error error) {
                if (null != info) {
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    public void fetchSequenceQuestion(String questionId, final BaseModel.ResultCallback callback) {
        QSequenceInfoRequest request = new QSequenceInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.questionId = "" + questionId;
        Map<String, Object> map = new HashMap();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("questionId", request.questionId);
        // Signed the same way as the other single-question fetches.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                deliverSequenceQuestion((QSequenceQuestionInfo) result, error);
            }

            public void deliverSequenceQuestion(final QSequenceQuestionInfo info, final NetworkMgr.Error error) {
                if (null != info) {
                    callback.onSuccess(info);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    public void submitQuestionResult(String planUnitId, int stars, final BaseModel.ResultCallback callback) {
        // Logs the raw arguments before any request is built.
        LogUtil.log("planUnitId = " + planUnitId + ", stars = " + stars);

        SubmitQuestionResultRequest request = new SubmitQuestionResultRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.planUnitId = planUnitId;
        // Stars is passed through with no range check, so zero or negative values are sent as
        // given.
        request.stars = stars;
        // only token and timestamp are signed
        Map<String, Object> map = new HashMap();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // No cast is made here; any non-null result object goes to onSuccess unchanged.
                if (null != result) {
                    callback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    // Same -1 catch-all as the fetch methods when neither a result nor errorInfo
                    // is available.
                    callback.onFailure(-1, "");
                }
            }
        });
    }
}
