/*
 * Loads a selection task's options, submits the chosen option, and requests upload credentials for
 * photos, each as a signed NetworkMgr request. Every method signs the current token and
 * millisecond timestamp, and loadSelectList also signs its taskId. Replies are cast to the
 * expected bean, and the outcome goes to a BaseModel ResultCallback. The first two methods report
 * server errors as a code and message pair and tolerate a null callback; getPhotoToken forwards
 * the whole errorInfo and needs a non-null callback.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.ResultBean;
import com.calsazo.calsazo.model.bean.SelectListBean;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.PhotoTokenRequest;
import com.calsazo.calsazo.request.SelectListRequest;
import com.calsazo.calsazo.request.SubmitSelectAnswerRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

public class SelectTaskModel extends BaseModel {

    /**
     * Fetches the options for one task; the taskId is signed together with the timestamp and
     * token.
     */
    public void loadSelectList(String taskId, final ResultCallback<SelectListBean> callback) {

        SelectListRequest request = new SelectListRequest();
        request.taskId = taskId;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("taskId", request.taskId);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                SelectListBean bean = (SelectListBean) response;
                // A null callback is allowed here: the response is then dropped without any call.
                if (callback != null) {
                    if (bean != null) {
                        callback.onSuccess(bean);
                    } else if (error != null && error.errorInfo != null) {
                        // The error is unpacked into its code and message instead of being
                        // forwarded as an errorInfo object.
                        callback.onFailure(error.errorInfo.code, error.errorInfo.message);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });

    }

    /**
     * Sends the chosen optionNo for a task, with a selectId, and reports a ResultBean.
     */
    public void submitSelectAnswer(final String taskId, final String optionNo, String selectId, final ResultCallback<ResultBean> callback) {

        SubmitSelectAnswerRequest request = new SubmitSelectAnswerRequest();
        request.taskId = taskId;
        request.optionNo = optionNo;
        request.selectId = selectId;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        // The map holds only timeStamp and token, so the signature is computed from those two
        // values; taskId, optionNo and selectId are carried only on the request.
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                ResultBean resultBean = (ResultBean) response;
                if (callback != null) {
                    if (resultBean != null) {
                        callback.onSuccess(resultBean);
                    } else if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo.code, error.errorInfo.message);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }


    /**
     * Requests the upload information delivered as an UpLoadInfo bean, signing only the token and
     * timestamp.
     */
    public void getPhotoToken(final ResultCallback callback) {

        PhotoTokenRequest request = new PhotoTokenRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                UpLoadInfo bean = (UpLoadInfo) response;
                // There is no null check on the callback, so passing null leads to a
                // NullPointerException when the reply arrives.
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
