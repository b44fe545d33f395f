/*
 * Course screens reach the backend through this code. Each public method builds a request object
 * and stamps it with the token stored in AppPreferences and the current time in milliseconds as a
 * string. It then copies the signed fields into a map, stores CryptoUtil.signParams of that map in
 * request.sign, and hands the request to the NetworkMgr singleton. Calls whose data travels as a
 * JSON string in request.params go through newSendRequest and sign only token and timeStamp; the
 * rest go through sendRequest and sign every field they set. Replies are cast to the expected bean
 * and sent to ResultCallback.onSuccess, or to onFailure with the network error info or a fallback
 * of -1 and an empty message.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.CourseUnitPlayList;
import com.calsazo.calsazo.model.bean.GXCourseBuyInfo;
import com.calsazo.calsazo.model.bean.GXCourseCatalogInfo;
import com.calsazo.calsazo.model.bean.GXCourseListBean;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListBean;
import com.calsazo.calsazo.model.bean.GXCourseTrainingListInfo;
import com.calsazo.calsazo.model.bean.GXCourseUnitInfo;
import com.calsazo.calsazo.model.bean.GXCourseUnitListBean;
import com.calsazo.calsazo.model.bean.GXDetailCommonBean;
import com.calsazo.calsazo.model.bean.GXUnitListNewBean;
import com.calsazo.calsazo.model.bean.GXVideoBean;
import com.calsazo.calsazo.model.bean.GxCourseBannerInfo;
import com.calsazo.calsazo.model.bean.GxCourseBannerList;
import com.calsazo.calsazo.model.bean.GxRecordScoreInfo;
import com.calsazo.calsazo.model.bean.SkuSetConfirmBean;
import com.calsazo.calsazo.model.bean.StorySpeakAudioBean;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.gxcourse.GXBuyConfirmBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXFontCardBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionResultBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXReadBean;
import com.calsazo.calsazo.model.bean.gxcourse.SkuGroupBean;
import com.calsazo.calsazo.model.requestBean.GXQuestionSubmitRequestBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.GXBuyConfirmRequest;
import com.calsazo.calsazo.request.GXCourseAllReadAudioListRequest;
import com.calsazo.calsazo.request.GXCourseBAnnerListRequest;
import com.calsazo.calsazo.request.GXCourseBannerInfoRequest;
import com.calsazo.calsazo.request.GXCourseBuyInfoRequest;
import com.calsazo.calsazo.request.GXCourseDetailRequest;
import com.calsazo.calsazo.request.GXCourseListRequest;
import com.calsazo.calsazo.request.GXCourseReadAudioListRequest;
import com.calsazo.calsazo.request.GXCourseShareInfoRequest;
import com.calsazo.calsazo.request.GXCourseUnitInfoRequest;
import com.calsazo.calsazo.request.GXCourseUnitListNewRequest;
import com.calsazo.calsazo.request.GXCourseUnitListRequest;
import com.calsazo.calsazo.request.GXCourseUnitPlayListRequest;
import com.calsazo.calsazo.request.GXCourseUnitTrainingInfoRequest;
import com.calsazo.calsazo.request.GXDetailCommonRequest;
import com.calsazo.calsazo.request.GXFontCardRequest;
import com.calsazo.calsazo.request.GXFontCardStatusRequest;
import com.calsazo.calsazo.request.GXQuestionRequest;
import com.calsazo.calsazo.request.GXReadRequest;
import com.calsazo.calsazo.request.GXShareInfoRequest;
import com.calsazo.calsazo.request.GXVideoRequest;
import com.calsazo.calsazo.request.PhotoTokenRequest;
import com.calsazo.calsazo.request.PrePlayCheckRequest;
import com.calsazo.calsazo.request.SkuGroupRequest;
import com.calsazo.calsazo.request.SkuSetPreConfirmRequest;
import com.calsazo.calsazo.request.StorySpeakAudioListRequest;
import com.calsazo.calsazo.request.SubmitCurrentPlayInfoRequest;
import com.calsazo.calsazo.request.SubmitGXQuestionResultsRequest;
import com.calsazo.calsazo.request.SubmitGXReadPraiseRequest;
import com.calsazo.calsazo.request.SubmitPlayListInfoRequest;
import com.calsazo.calsazo.request.SubmitPlayListModeRequest;
import com.calsazo.calsazo.request.SubmitProgressRequest;
import com.calsazo.calsazo.request.SubmitRecordInfoRequest;
import com.calsazo.calsazo.request.SubmitRecordScoreInfoRequest;
import com.calsazo.calsazo.request.SubmitStorySpeakPraiseRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class declares no fields of its own, so its methods share no state and can be called in any
 * order. A callback is never invoked inside a method body; it fires only when NetworkMgr calls the
 * listener registered for that request.
 */
public class CourseModel extends BaseModel {
    /**
     * 课程banner列表
     */
    public void getCourseBanners(String column, final ResultCallback<GxCourseBannerList> callback) {
        // A new request object per call keeps two banner loads from overwriting each other's
        // fields, because no request instance is reused or cached here.
        GXCourseBAnnerListRequest request = new GXCourseBAnnerListRequest();
        // The token is read on every call rather than held, so a token saved to AppPreferences
        // after login or refresh is used by the very next request.
        request.token = AppPreferences.getToken();
        // Adding an empty string turns the long millisecond count into its decimal text, so 1234
        // becomes "1234". The same string object goes into the request field and the signing map,
        // so both carry one value.
        request.timeStamp = System.currentTimeMillis() + "";
        request.column = column;

        // The signing map repeats each request field under the same key name. A HashMap accepts
        // null values, so a null column is still put under its key and passed to the signer.
        Map<String,Object> params = new HashMap<>();
        params.put("timeStamp",request.timeStamp);
        params.put("token",request.token);
        params.put("column", request.column);
        // The sign is computed only after every signed field has been assigned. A field assigned
        // after this line would travel with the request without being covered by the sign.
        request.sign = CryptoUtil.signParams(params);

        // The anonymous listener captures the final callback parameter, which is why callback must
        // be declared final for use inside it.
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                // Casting null yields null without error, so a failed call flows into the else
                // branch below. A non-null reply of another class would throw ClassCastException
                // here.
                GxCourseBannerList response = (GxCourseBannerList) rawResponse;
                // Success is decided only by a non-null reply object. The error argument is not
                // consulted in this branch, even if it is also non-null.
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    // Both error and its errorInfo must be non-null before the richer failure
                    // overload is used. A null error or a null errorInfo falls through to the
                    // generic failure.
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        // The fallback reports code -1 with an empty message, so callers can tell
                        // a missing reply with no error detail apart from one that carries server
                        // error info.
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取banner详情说明
     */
    public void getCourseBannerInfo(String salePackId, final ResultCallback<GxCourseBannerInfo> callback) {
        // The request follows the banner-list flow, with salePackId replacing column as the one
        // extra signed field.
        GXCourseBannerInfoRequest request = new GXCourseBannerInfoRequest();
        request.salePackId = salePackId;
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";

        Map<String,Object> params = new HashMap<>();
        params.put("timeStamp",request.timeStamp);
        params.put("salePackId",request.salePackId);
        params.put("token",request.token);

        // Map insertion order differs from the banner list (timeStamp, salePackId, token).
        // Whatever ordering the sign needs is left to signParams, because a HashMap keeps no
        // insertion order.
        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GxCourseBannerInfo response = (GxCourseBannerInfo) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 课程购买说明
     */
    public void getCourseBuyInfo(String productId, String category, final ResultCallback<GXCourseBuyInfo> callback) {
        // productId and category are both sent and both signed. The reply is delivered as
        // GXCourseBuyInfo through the typed callback.
        GXCourseBuyInfoRequest request = new GXCourseBuyInfoRequest();
        request.productId = productId;
        request.token = AppPreferences.getToken();
        request.category = category;
        request.timeStamp = System.currentTimeMillis() + "";

        // The four keys here must match the request's field names exactly, since the sign is
        // computed from key and value pairs taken from this map.
        Map<String,Object> params = new HashMap<>();
        params.put("timeStamp",request.timeStamp);
        params.put("productId",request.productId);
        params.put("category",request.category);
        params.put("token",request.token);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXCourseBuyInfo response = (GXCourseBuyInfo) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 所有课程列表
     */
    public void getCourseList(int limit, int offset, String column, final ResultCallback callback) {
        // The callback is a raw ResultCallback, so onSuccess hands over the GXCourseListBean
        // without a generic type and the caller must cast it back.
        GXCourseListRequest request = new GXCourseListRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        // The argument order is limit then offset. The read-audio list methods below take offset
        // then limit, so callers must check positions when switching between them.
        request.limit = limit;
        request.offset = offset;
        request.column = column;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        // The int limit and offset are autoboxed to Integer when put in the map, so signParams
        // receives numbers rather than their string forms.
        params.put("limit", request.limit);
        params.put("offset", request.offset);
        params.put("column", request.column);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXCourseListBean response = (GXCourseListBean) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 课程目录
     */
    public void getCourseCatalog(String courseId, final ResultCallback<GXCourseCatalogInfo> callback) {
        // The request class is GXCourseDetailRequest, yet the reply is cast to
        // GXCourseCatalogInfo. That pairing is what this method relies on, so changing either
        // class means checking the other.
        GXCourseDetailRequest request = new GXCourseDetailRequest();
        request.courseId = courseId;
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";

        Map<String,Object> params = new HashMap<>();
        params.put("timeStamp",request.timeStamp);
        params.put("courseId",request.courseId);
        params.put("token",request.token);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXCourseCatalogInfo response = (GXCourseCatalogInfo) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取详情页
     */
    public void getDetailCommon(String courseId, final ResultCallback<GXDetailCommonBean> callback) {
        // The flow is the same as the catalog call: only courseId, token and timeStamp are set and
        // signed, and the reply is delivered as GXDetailCommonBean.
        GXDetailCommonRequest request = new GXDetailCommonRequest();
        request.courseId = courseId;
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";

        Map<String,Object> params = new HashMap<>();
        params.put("timeStamp",request.timeStamp);
        params.put("courseId",request.courseId);
        params.put("token",request.token);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXDetailCommonBean response = (GXDetailCommonBean) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取课程单元
     */
    public void getCourseUnitList(String courseId, String categoryId, boolean free, int limit, int offset, String nameLike,
                                  final ResultCallback<GXCourseUnitListBean> callback) {
        // This is the paged unit list. limit, offset, categoryId, courseId and free are always set
        // and signed, while nameLike is added only when a search text is given.
        GXCourseUnitListRequest request = new GXCourseUnitListRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.limit = limit;
        request.offset = offset;
        request.categoryId = categoryId;
        request.courseId = courseId;
        request.free = free;
        // With nameLike empty the request field is never assigned, so whatever default
        // GXCourseUnitListRequest holds for it goes out unchanged.
        if (!StringUtils.isEmpty(nameLike)) {
            request.nameLike = nameLike;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        params.put("limit",request.limit);
        params.put("offset",request.offset);
        // categoryId is put even when it is null or empty, unlike getUnitListNew, which leaves
        // categoryId out in that case.
        params.put("categoryId",request.categoryId);
        params.put("courseId",request.courseId);
        // The boolean free is autoboxed to Boolean in the map, so the signer sees true or false as
        // an object value.
        params.put("free",request.free);
        // This check repeats the one above, so nameLike is either both sent and signed or neither.
        // Dropping one of the two checks would make the sign disagree with the sent fields.
        if (!StringUtils.isEmpty(nameLike)) {
            params.put("nameLike", request.nameLike);
        }
        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXCourseUnitListBean response = (GXCourseUnitListBean) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取课程单元详情
     */
    public void getCourseUnitInfo(String unitId, final ResultCallback<GXCourseUnitInfo> callback) {
        // Unit detail needs only unitId beyond the common token and timeStamp. The unitId is a
        // String here, while submitQuestionResults and submitProgress take it as an int.
        GXCourseUnitInfoRequest request = new GXCourseUnitInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.unitId = unitId;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        params.put("unitId",request.unitId);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXCourseUnitInfo response = (GXCourseUnitInfo) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });

    }

    /**
     * 获取课程训练
     */
    public void getCourseTrainingInfo(String unitId, final ResultCallback<GXCourseTrainingListInfo> callback) {
        // Training data is requested with the same three signed fields as unit detail. Only the
        // request class and the reply type GXCourseTrainingListInfo differ.
        GXCourseUnitTrainingInfoRequest request = new GXCourseUnitTrainingInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.unitId = unitId;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        params.put("unitId",request.unitId);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXCourseTrainingListInfo response = (GXCourseTrainingListInfo) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });

    }

    /**
     * 获取播放列表
     */
    public void getCourseUnitPlayList(String courseId, final ResultCallback<CourseUnitPlayList> callback) {
        // The play list is keyed by courseId, not unitId, and its reply is cast to
        // CourseUnitPlayList.
        GXCourseUnitPlayListRequest request = new GXCourseUnitPlayListRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.courseId = courseId;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        params.put("courseId",request.courseId);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                CourseUnitPlayList response = (CourseUnitPlayList) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取识字卡
     */
    public void getFontCard(String unitId, final ResultCallback<GXFontCardBean> callback) {
        // Font cards are fetched per unit. The reply is cast to GXFontCardBean from the gxcourse
        // bean package.
        GXFontCardRequest request = new GXFontCardRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.unitId = unitId;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        params.put("unitId",request.unitId);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXFontCardBean response = (GXFontCardBean) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 识字卡状态
     */
    public void getFontCardStatus(String unitId, int wordId, final ResultCallback<String> callback) {
        // unitId and wordId are set on the request fields and also serialized into the JSON body.
        // Only the body copy is built from a map; the sign never sees these two values.
        GXFontCardStatusRequest request = new GXFontCardStatusRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.unitId = unitId;
        request.wordId = wordId;

        // Only token and timeStamp enter the signing map. This holds for every call that sends a
        // JSON body through newSendRequest.
        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);

        // A raw HashMap is used for the body because its values mix a String and an Integer.
        // JsonUtil turns it into a JSON object string with keys unitId and wordId.
        Map paramsBody = new HashMap();
        paramsBody.put("unitId", request.unitId);
        paramsBody.put("wordId", request.wordId);
        request.params = JsonUtil.toJson(paramsBody);

        request.sign = CryptoUtil.signParams(params);

        // newSendRequest is the path used whenever request.params carries a JSON body. The
        // listener contract matches sendRequest.
        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                // This reply is cast to String rather than a bean, so onSuccess receives whatever
                // string NetworkMgr produced for this request.
                String response = (String) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取朗读
     */
    public void getRead(String unitId, final ResultCallback<GXReadBean> callback) {
        GXReadRequest request = new GXReadRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.unitId = unitId;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        params.put("unitId",request.unitId);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXReadBean response = (GXReadBean) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 提交播放列表详情
     */
    public void submitPlayListInfo(String params, final ResultCallback<Map> callback) {
        // The caller supplies the finished body as a String, and it is passed through untouched.
        // Serialization and field naming are therefore the caller's responsibility.
        SubmitPlayListInfoRequest request = new SubmitPlayListInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.params = params;

        // The map is named paramsRes because the method parameter already takes the name params.
        // Reusing that name would shadow the body string.
        Map<String,Object> paramsRes = new HashMap<>();
        paramsRes.put("token",request.token);
        paramsRes.put("timeStamp",request.timeStamp);

        request.sign = CryptoUtil.signParams(paramsRes);

        // The reply is treated as a generic Map, so callers read result keys by name instead of
        // through a bean.
        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                Map response = (Map) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取问题详情
     */
    public void getQuestion(String unitId, final ResultCallback<GXQuestionBean> callback) {
        // Questions are fetched per unit as a String unitId. Answers go back through
        // submitQuestionResults, which takes the unit id as an int.
        GXQuestionRequest request = new GXQuestionRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.unitId = unitId;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        params.put("unitId",request.unitId);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXQuestionBean response = (GXQuestionBean) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });

    }

    /**
     * 提交问题结果
     */
    public void submitQuestionResults(List<GXQuestionResultBean> results, int unitId, final ResultCallback<Map> callback) {
        // The answer list and unit id are wrapped in GXQuestionSubmitRequestBean and serialized
        // into the body. Neither appears in the signing map.
        SubmitGXQuestionResultsRequest request = new SubmitGXQuestionResultsRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";

        // The setters fill the bean that JsonUtil serializes, so the JSON key names come from that
        // bean's properties and not from strings in this method.
        GXQuestionSubmitRequestBean bean = new GXQuestionSubmitRequestBean();
        bean.setUnitId(unitId);
        bean.setAnswerList(results);
        // The list is serialized as it stands at this line. Changes the caller makes to it
        // afterwards do not reach the body string.
        request.params = JsonUtil.toJson(bean);

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                Map response = (Map) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 提交播放模式
     */
    public void submitPlayListMode(String courseId, String currentPlaymode, final ResultCallback<Map> callback) {
        // courseId and currentPlaymode are copied to request fields and then into a JSON body. As
        // with the other body calls, only token and timeStamp are signed.
        SubmitPlayListModeRequest request = new SubmitPlayListModeRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.courseId = courseId;
        request.currentPlaymode = currentPlaymode;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);

        // The body keys are written literally as courseId and currentPlaymode. A server-side
        // rename would have to be matched by editing these strings.
        Map paramsBody = new HashMap();
        paramsBody.put("courseId", request.courseId);
        paramsBody.put("currentPlaymode", request.currentPlaymode);
        request.params = JsonUtil.toJson(paramsBody);

        // The sign is computed after the body is serialized, but the body is not part of the
        // signed map, so the order of these two steps does not change the sign.
        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                Map response = (Map) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 提交当前播放单元信息
     */
    public void submitCurrentPlayInfo(String courseId, String currentUnitId,  final ResultCallback<Map> callback) {
        // The current unit is reported together with its course, both as Strings, in a JSON body.
        // The reply reaches the caller as a Map.
        SubmitCurrentPlayInfoRequest request = new SubmitCurrentPlayInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.courseId = courseId;
        request.currentUnitId = currentUnitId;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);

        // The body map holds only courseId and currentUnitId. The token travels on the request
        // field and in the signed map, not in this JSON.
        Map paramsBody = new HashMap();
        paramsBody.put("courseId", request.courseId);
        paramsBody.put("currentUnitId", request.currentUnitId);
        request.params = JsonUtil.toJson(paramsBody);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                Map response = (Map) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 提交朗读录音详情
     */
    public void submitRecordInfo(String params, final ResultCallback<Map> callback) {
        // Recording details arrive pre-serialized in params and go straight into the request body.
        // The sign again covers only token and timeStamp.
        SubmitRecordInfoRequest request = new SubmitRecordInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.params = params;

        Map<String,Object> paramsRes = new HashMap<>();
        paramsRes.put("token",request.token);
        paramsRes.put("timeStamp",request.timeStamp);

        request.sign = CryptoUtil.signParams(paramsRes);

        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                Map response = (Map) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 提交读课文评分
     */
    public void submitRecordScore(String params, final ResultCallback<GxRecordScoreInfo> callback) {
        // Score data is also passed in as a ready-made string body. Unlike the other body
        // submissions, the reply is a typed GxRecordScoreInfo rather than a Map.
        SubmitRecordScoreInfoRequest request = new SubmitRecordScoreInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.params = params;
        Map<String, Object> paramsRes = new HashMap<>();
        paramsRes.put("token", request.token);
        paramsRes.put("timeStamp", request.timeStamp);
        request.sign = CryptoUtil.signParams(paramsRes);
        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                // A typed score object here lets the caller read the scoring result without
                // looking up Map keys.
                GxRecordScoreInfo response = (GxRecordScoreInfo) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取单元分享信息
     */
    public void getShareInfo(String unitId, final ResultCallback<Map> callback) {
        // Sharing data for a unit is fetched with signed unitId, token and timeStamp, using the
        // query-style sendRequest path.
        GXShareInfoRequest request = new GXShareInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.unitId = unitId;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        params.put("unitId",request.unitId);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                // The share reply is a Map, so the fields a share needs are read by key on the
                // caller's side.
                Map response = (Map) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });

    }

    /**
     * 获取课程分享信息
     */
    public void getCourseShareInfo(String productId, String category, final ResultCallback<Map> callback) {
        // Course-level share info uses productId and category, the same pair as getCourseBuyInfo,
        // and both are signed.
        GXCourseShareInfoRequest request = new GXCourseShareInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.productId = productId;
        request.category = category;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        params.put("productId",request.productId);
        params.put("category",request.category);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                Map response = (Map) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 获取图片token
     */
    public void getPhotoToken(final ResultCallback callback) {
        // Only token and timeStamp are set and signed, since the photo token needs no other input.
        PhotoTokenRequest request = new PhotoTokenRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";

        Map<String,Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("token", request.token);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                // The reply is cast to UpLoadInfo but handed on through a raw callback, so the
                // caller must cast it again on success.
                UpLoadInfo response = (UpLoadInfo) rawResponse;

                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }

            }
        });
    }

    /**
     * 单元读课文音频列表
     */
    public void getReadAudioList(String unitId, String includeSelf, int offset, int limit,  final ResultCallback callback){
        // Arguments come in the order offset then limit, and this order carries through to the
        // request fields and the map.
        GXCourseReadAudioListRequest request = new GXCourseReadAudioListRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.unitId = unitId;
        // includeSelf is a String, not a boolean, so whatever text the caller passes is sent and
        // signed as it is.
        request.includeSelf = includeSelf;
        request.offset = offset;
        request.limit = limit;

        Map<String,Object> params = new HashMap<>();
        params.put("token", request.token);
        params.put("timeStamp", request.timeStamp);
        params.put("unitId", request.unitId);
        params.put("offset", request.offset);
        params.put("limit", request.limit);
        // The parameter is put directly rather than request.includeSelf. The two hold the same
        // reference, so the sign still matches the sent field.
        params.put("includeSelf",includeSelf);

        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXCourseReadAudioListBean response = (GXCourseReadAudioListBean) rawResponse;

                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 课程读课文音频列表
     */
    public void getAllReadAudioList(String courseId, String includeSelf, int offset, int limit, final ResultCallback callback) {
        // This mirrors getReadAudioList but is scoped to a whole course by courseId, and it casts
        // to the same GXCourseReadAudioListBean.
        GXCourseAllReadAudioListRequest request = new GXCourseAllReadAudioListRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.courseId = courseId;
        request.includeSelf = includeSelf;
        request.offset = offset;
        request.limit = limit;

        Map<String,Object> params = new HashMap<>();
        params.put("token", request.token);
        params.put("timeStamp", request.timeStamp);
        params.put("courseId", request.courseId);
        params.put("offset", request.offset);
        params.put("limit", request.limit);
        params.put("includeSelf",includeSelf);

        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXCourseReadAudioListBean response = (GXCourseReadAudioListBean) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 朗读点赞
     */
    public void submitReadPraise(String auidoId, boolean liked, final ResultCallback callback) {
        // The like state for one audio goes out as a JSON body through newSendRequest, with a raw
        // callback that receives a Map.
        SubmitGXReadPraiseRequest request = new SubmitGXReadPraiseRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";

        Map params = new HashMap();
        // The parameter auidoId is written under the key audioId, and liked is boxed to Boolean in
        // the body.
        params.put("audioId", auidoId);
        params.put("liked", liked);
        request.params = JsonUtil.toJson(params);

        // The signed map holds only token and timeStamp, so audioId and liked are not covered by
        // the sign.
        Map<String,Object> paramsRes = new HashMap<>();
        paramsRes.put("token", request.token);
        paramsRes.put("timeStamp", request.timeStamp);

        request.sign = CryptoUtil.signParams(paramsRes);

        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                Map response = (Map) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 讲故事音频列表
     */
    public void getStorySpeakAudioList(String bookStorytellId, int offset, int limit, final ResultCallback<StorySpeakAudioBean> callback) {
        // Story audio is paged with offset and limit in that order, keyed by bookStorytellId. All
        // five fields are signed.
        StorySpeakAudioListRequest request = new StorySpeakAudioListRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.bookStorytellId = bookStorytellId;
        request.offset = offset;
        request.limit = limit;

        Map<String,Object> params = new HashMap<>();
        params.put("token", request.token);
        params.put("timeStamp", request.timeStamp);
        params.put("bookStorytellId", request.bookStorytellId);
        params.put("offset", request.offset);
        params.put("limit", request.limit);

        request.sign = CryptoUtil.signParams(params);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                StorySpeakAudioBean response = (StorySpeakAudioBean) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 讲故事点赞
     */
    public void submitStorySpeakPraise(String answerId, boolean praise, final ResultCallback callback) {
        // The story like request has the same shape as submitReadPraise, but different keys and no
        // typed reply.
        SubmitStorySpeakPraiseRequest request = new SubmitStorySpeakPraiseRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";

        Map params = new HashMap();
        // answerId is sent under the key bookStorytellAnswerId, and praise is boxed to Boolean in
        // the JSON body.
        params.put("bookStorytellAnswerId", answerId);
        params.put("praise", praise);
        request.params = JsonUtil.toJson(params);

        Map<String,Object> paramsRes = new HashMap<>();
        paramsRes.put("token", request.token);
        paramsRes.put("timeStamp", request.timeStamp);

        request.sign = CryptoUtil.signParams(paramsRes);

        NetworkMgr.getInstance().newSendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                Map response = (Map) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * Purchase confirmation data for a course is requested with signed courseId, token and
     * timeStamp. The reply is delivered as GXBuyConfirmBean.
     */
    public void getBuyConfirm(String courseId, final ResultCallback<GXBuyConfirmBean> callback) {
        GXBuyConfirmRequest request = new GXBuyConfirmRequest();
        request.courseId = courseId;
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";

        Map<String,Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("courseId", request.courseId);
        params.put("token", request.token);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXBuyConfirmBean response = (GXBuyConfirmBean) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * Video data is fetched per unit with the same three signed fields as unit detail, and cast to
     * GXVideoBean.
     */
    public void getVideo(String unitId, final ResultCallback<GXVideoBean> callback) {
        GXVideoRequest request = new GXVideoRequest();
        request.unitId = unitId;
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";

        Map<String,Object> params = new HashMap<>();
        params.put("timeStamp", request.timeStamp);
        params.put("unitId", request.unitId);
        params.put("token", request.token);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXVideoBean response = (GXVideoBean) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * This is the unpaged unit list. It has no limit or offset, and both categoryId and nameLike
     * are optional.
     */
    public void getUnitListNew(String courseId, String categoryId, boolean free, String nameLike, final ResultCallback<GXUnitListNewBean> callback) {
        GXCourseUnitListNewRequest request = new GXCourseUnitListNewRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        // An empty categoryId leaves the request field at its default instead of sending an empty
        // value.
        if (!StringUtils.isEmpty(categoryId)) {
            request.categoryId = categoryId;
        }
        request.courseId = courseId;
        if (!StringUtils.isEmpty(nameLike)) {
            request.nameLike = nameLike;
        }

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        // Each optional key enters the signing map under the same check that guarded its request
        // field, so the signed set always equals the set field set.
        if (!StringUtils.isEmpty(categoryId)) {
            params.put("categoryId", request.categoryId);
        }
        // courseId is put without any check, so a null courseId is still signed and sent.
        params.put("courseId",request.courseId);
        if (!StringUtils.isEmpty(nameLike)) {
            params.put("nameLike", request.nameLike);
        }
        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                GXUnitListNewBean response = (GXUnitListNewBean) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 套餐内容
     */
    public void getSkuGroup(String salepackId, final ResultCallback<SkuGroupBean> callback) {
        // Package contents are fetched by salepackId, spelled in lower case here, unlike the
        // salePackId key in getCourseBannerInfo. Each key must match its own request class.
        SkuGroupRequest request = new SkuGroupRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.salepackId = salepackId;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        params.put("salepackId",request.salepackId);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                SkuGroupBean response = (SkuGroupBean) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 请求confirmData
     */
    public void getSkuSetPreConfirm(String saleId, final ResultCallback<SkuSetConfirmBean> callback) {
        // A pre-confirmation is requested by saleId, and its reply is cast to SkuSetConfirmBean.
        SkuSetPreConfirmRequest request = new SkuSetPreConfirmRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.saleId = saleId;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        params.put("saleId",request.saleId);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                SkuSetConfirmBean response = (SkuSetConfirmBean) rawResponse;
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }
            }
        });
    }

    /**
     * 提交音视频播放进度，不处理响应
     */
    public void submitProgress(int unitId, int mideaType, int quitPosition) {

        // Three ints identify the unit, the media kind and the stop position. All of them are
        // autoboxed and signed alongside token and timeStamp.
        SubmitProgressRequest request = new SubmitProgressRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.unitId = unitId;
        request.mideaType = mideaType;
        request.quitPosition = quitPosition;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        params.put("unitId",request.unitId);
        params.put("mideaType",request.mideaType);
        params.put("quitPosition",request.quitPosition);

        request.sign = CryptoUtil.signParams(params);

        // The request goes through the query-style sendRequest path even though it submits data,
        // because these fields are signed individually rather than sent as a JSON body.
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                // The cast is the listener's only work and the error argument is dropped, so no
                // caller learns whether the progress was stored.
                Map response = (Map) rawResponse;
            }
        });
    }

    /**
     * 播放前检查
     */
    public void checkPrePlay(String unitId, final ResultCallback<Map> callback) {
        // The check before playing a unit sends a signed unitId and returns a Map. A null reply
        // falls back to the usual failure routing.
        PrePlayCheckRequest request = new PrePlayCheckRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = System.currentTimeMillis() + "";
        request.unitId = unitId;

        Map<String,Object> params = new HashMap<>();
        params.put("token",request.token);
        params.put("timeStamp",request.timeStamp);
        params.put("unitId",request.unitId);

        request.sign = CryptoUtil.signParams(params);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object rawResponse, NetworkMgr.Error error) {
                // Success depends only on getting a non-null Map back. Any allow or deny decision
                // inside that Map is for the caller to read.
                Map response = (Map) rawResponse;

                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    if (error != null && error.errorInfo != null) {
                        callback.onFailure(error.errorInfo);
                    } else {
                        callback.onFailure(-1, "");
                    }
                }

            }
        });
    }
}
