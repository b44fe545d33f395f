/*
 * Wraps the server calls for read-along courses, from fetching course and unit data through
 * submitting and updating recorded audio and fetching upload info. Every method follows one
 * pattern. It builds the request and stamps it with the current time in milliseconds and the token
 * from AppPreferences. It puts chosen fields into a map, stores CryptoUtil.signParams of that map
 * as sign, and sends the request through the NetworkMgr singleton. When NetworkMgr calls the
 * listener, the caller's ResultCallback gets onSuccess with the reply, or onFailure with
 * error.errorInfo, or onFailure with -1 and an empty message when neither exists.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.ReadBabyInfoBean;
import com.calsazo.calsazo.model.bean.ReadCourseDetail;
import com.calsazo.calsazo.model.bean.ReadCourseListBean;
import com.calsazo.calsazo.model.bean.ReadCourseUnitDetail;
import com.calsazo.calsazo.model.bean.ReadCourseUnitRecordDetail;
import com.calsazo.calsazo.model.bean.ReadCourseUnitRecordHistory;
import com.calsazo.calsazo.model.bean.ReadPayInfoBean;
import com.calsazo.calsazo.model.bean.ResultWithIntBean;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.CreateReadCoursePlanRequest;
import com.calsazo.calsazo.request.PhotoTokenRequest;
import com.calsazo.calsazo.request.ReadBabyInfoRequest;
import com.calsazo.calsazo.request.ReadCourseListRequest;
import com.calsazo.calsazo.request.ReadCourseUnitDetailRequest;
import com.calsazo.calsazo.request.ReadCourseUnitListRequest;
import com.calsazo.calsazo.request.ReadCourseUnitRecordDetailRequest;
import com.calsazo.calsazo.request.ReadCourseUnitRecordHistoryRequest;
import com.calsazo.calsazo.request.ReadCourseUnitRecordSubmitRequest;
import com.calsazo.calsazo.request.ReadCourseUnitRecordUpdateRequest;
import com.calsazo.calsazo.request.ReadPayInfoRequest;
import com.calsazo.calsazo.request.ReadShareInfoRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

public class ReadCourseModel extends BaseModel {

    /**
     * 获取分享信息
     */
    public void getShareInfo(int shareType, String courseId, final BaseModel.ResultCallback callback) {
        ReadShareInfoRequest request = new ReadShareInfoRequest();

        // timeStamp is the wall-clock time in milliseconds as a decimal string, so two calls in
        // the same millisecond carry the same stamp.
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.shareType = shareType;
        request.courseId = courseId;
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("timeStamp", request.timeStamp);
        // shareType is an int and is autoboxed to Integer as a map value; how it is rendered for
        // the signature is decided inside CryptoUtil.signParams.
        map.put("shareType", request.shareType);
        map.put("courseId", request.courseId);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // Unlike the other methods here, the reply is passed on without a cast, so any
                // non-null reply object reaches onSuccess unchanged.
                if (result != null) {
                    callback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    // errorInfo goes to the one-argument onFailure; the two-argument form below is
                    // used only when there is neither a reply nor error info.
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取支付信息
     */
    public void getPayInfo(String courseId, final BaseModel.ResultCallback callback) {
        ReadPayInfoRequest request = new ReadPayInfoRequest();

        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // courseId is sent and signed as given; a null id still goes into the map, since HashMap
        // accepts null values.
        request.courseId = courseId;
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("timeStamp", request.timeStamp);
        map.put("courseId", request.courseId);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // The cast happens before the null check; a null reply casts fine and lands in the
                // failure branches inside handlePayInfo.
                handlePayInfo((ReadPayInfoBean) result, error);
            }

            // Three-way routing used by every method in this class: a present bean means success,
            // an error with errorInfo means a reported failure, and anything else means failure
            // code -1 with an empty message.
            public void handlePayInfo(ReadPayInfoBean readPayInfoBean, NetworkMgr.Error error) {
                if (readPayInfoBean != null) {
                    callback.onSuccess(readPayInfoBean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取宝宝信息
     */
    public void getReadBabyInfo(final BaseModel.ResultCallback callback) {
        ReadBabyInfoRequest request = new ReadBabyInfoRequest();

        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // Only timeStamp and token are set on this request, and both are signed.
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // A reply of any type other than ReadBabyInfoBean would throw ClassCastException
                // here, before the callback is reached.
                handleBabyInfo((ReadBabyInfoBean) result, error);
            }

            public void handleBabyInfo(ReadBabyInfoBean readBabyInfoBean, NetworkMgr.Error error) {
                if (readBabyInfoBean != null) {
                    callback.onSuccess(readBabyInfoBean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取课程列表
     */
    public void getReadCourseList(final BaseModel.ResultCallback callback) {
        ReadCourseListRequest request = new ReadCourseListRequest();

        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // Like the child-info call, this request carries only the stamp and the token, both
        // signed.
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // The whole list arrives as one ReadCourseListBean; an empty list is still a
                // non-null bean and goes to onSuccess.
                handleCourseList((ReadCourseListBean) result, error);
            }

            public void handleCourseList(ReadCourseListBean readCourseListBean, NetworkMgr.Error error) {
                if (readCourseListBean != null) {
                    callback.onSuccess(readCourseListBean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取单门课程的小节信息
     */
    public void getCourseDetail(String courseId, final BaseModel.ResultCallback callback) {
        // The request class is the unit-list request while the reply is cast to ReadCourseDetail,
        // so the caller gets the course detail object holding its units.
        ReadCourseUnitListRequest request = new ReadCourseUnitListRequest();

        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.courseId = courseId;
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("timeStamp", request.timeStamp);
        map.put("courseId", request.courseId);
        map.put("token", request.token);
        // courseId is part of the signature here, along with timeStamp and token.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                handleCourseDetail((ReadCourseDetail) result, error);
            }

            public void handleCourseDetail(ReadCourseDetail courseDetail, NetworkMgr.Error error) {
                if (courseDetail != null) {
                    callback.onSuccess(courseDetail);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 创建课程计划
     */
    public void createReadCoursePlan(String courseId, final BaseModel.ResultCallback callback) {
        CreateReadCoursePlanRequest request = new CreateReadCoursePlanRequest();

        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // courseId travels on the request as given by the caller.
        request.courseId = courseId;
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // The reply is read as a raw Map, so the caller receives untyped keys and values
                // from onSuccess and must cast them itself.
                handlePlanResult((Map) result, error);
            }

            public void handlePlanResult(Map map, NetworkMgr.Error error) {
                if (map != null) {
                    callback.onSuccess(map);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取小节详情
     */
    public void getCourseUnitDetail(String unitId, final BaseModel.ResultCallback callback) {
        ReadCourseUnitDetailRequest request = new ReadCourseUnitDetailRequest();

        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // unitId identifies the unit and is signed alongside timeStamp and token.
        request.unitId = unitId;
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("timeStamp", request.timeStamp);
        map.put("unitId", request.unitId);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // A null reply reaches handleUnitDetail as null and is reported through onFailure.
                handleUnitDetail((ReadCourseUnitDetail) result, error);
            }

            public void handleUnitDetail(ReadCourseUnitDetail readCourseUnitDetail, NetworkMgr.Error error) {
                if (readCourseUnitDetail != null) {
                    callback.onSuccess(readCourseUnitDetail);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取小节记录详情
     */
    public void getCourseUnitRecordDetail(String planUnitId, final BaseModel.ResultCallback callback) {
        ReadCourseUnitRecordDetailRequest request = new ReadCourseUnitRecordDetailRequest();

        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // Record lookups are keyed by planUnitId rather than unitId, and planUnitId is signed.
        request.planUnitId = planUnitId;
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("timeStamp", request.timeStamp);
        map.put("planUnitId", request.planUnitId);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // A reply of any other type than ReadCourseUnitRecordDetail would throw
                // ClassCastException here.
                handleRecordDetail((ReadCourseUnitRecordDetail) result, error);
            }

            public void handleRecordDetail(ReadCourseUnitRecordDetail readCourseUnitRecordDetail, NetworkMgr.Error error) {
                if (readCourseUnitRecordDetail != null) {
                    callback.onSuccess(readCourseUnitRecordDetail);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 查询小节某天某段的历史记录
     */
    public void getCourseUnitRecordHistory(String planUnitId, int dayNo, int sectionNo, final BaseModel.ResultCallback callback) {
        ReadCourseUnitRecordHistoryRequest request = new ReadCourseUnitRecordHistoryRequest();

        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.planUnitId = planUnitId;
        request.dayNo = dayNo;
        // dayNo and sectionNo are copied as given with no range check; both are autoboxed into the
        // map below.
        request.sectionNo = sectionNo;
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("timeStamp", request.timeStamp);
        map.put("planUnitId", request.planUnitId);
        map.put("dayNo", request.dayNo);
        map.put("sectionNo", request.sectionNo);
        map.put("token", request.token);
        // The signature covers five entries: the three lookup keys plus timeStamp and token.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                handleRecordHistory((ReadCourseUnitRecordHistory) result, error);
            }

            public void handleRecordHistory(ReadCourseUnitRecordHistory readCourseUnitRecordHistory, NetworkMgr.Error error) {
                if (readCourseUnitRecordHistory != null) {
                    callback.onSuccess(readCourseUnitRecordHistory);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 修改跟读音频
     */
    public void updateCourseUnitRecord(String recordId, String audio, int seconds,
                                       final BaseModel.ResultCallback callback) {
        ReadCourseUnitRecordUpdateRequest request = new ReadCourseUnitRecordUpdateRequest();

        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.recordId = recordId;
        request.audio = audio;
        // The seconds parameter is stored as audioSeconds, unchanged and unchecked.
        request.audioSeconds = seconds;
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // The reply is read as a raw Map and handed to onSuccess untyped.
                handleUpdateResult((Map) result, error);
            }

            public void handleUpdateResult(Map map, NetworkMgr.Error error) {
                if (map != null) {
                    callback.onSuccess(map);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 提交小节跟读任务
     */
    public void submitCourseUnitRecord(String planUnitId, int dayNo, int sectionNo, int number, String audio, int seconds, final BaseModel.ResultCallback callback) {
        ReadCourseUnitRecordSubmitRequest request = new ReadCourseUnitRecordSubmitRequest();

        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.planUnitId = planUnitId;
        request.dayNo = dayNo;
        request.sectionNo = sectionNo;
        // Every parameter is copied one to one onto the request, with seconds stored as
        // audioSeconds and number passed through unchanged.
        request.number = number;
        request.audio = audio;
        request.audioSeconds = seconds;
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // The reply is read as a ResultWithIntBean; any other non-null type throws
                // ClassCastException in this listener.
                handleSubmitResult((ResultWithIntBean) result, error);
            }

            public void handleSubmitResult(ResultWithIntBean resultWithIntBean, NetworkMgr.Error error) {
                if (resultWithIntBean != null) {
                    callback.onSuccess(resultWithIntBean);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取上传信息
     */
    public void getPhotoToken(final BaseModel.ResultCallback callback) {
        PhotoTokenRequest request = new PhotoTokenRequest();
        // token is assigned before timeStamp here, which has no effect because both are set before
        // the map is built.
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // The reply is cast to UpLoadInfo and forwarded whole to onSuccess.
                handleUpLoadInfo((UpLoadInfo) result, error);
            }

            public void handleUpLoadInfo(UpLoadInfo upLoadInfo, NetworkMgr.Error error) {
                if (upLoadInfo != null) {
                    callback.onSuccess(upLoadInfo);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }
}
