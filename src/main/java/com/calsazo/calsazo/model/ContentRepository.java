/*
 * Builds and sends signed requests for the content screens: parent class page, topic books,
 * speakers, articles, courses, lesson audio and saved audio positions. Each public method follows
 * the same sequence: create a request object, fill its parameters, read the stored token, stamp
 * the current time, put the signed fields into a map, and set `sign` from `CryptoUtil.signParams`.
 * Then it hands the request to the `NetworkMgr` singleton and returns straight away. The listener
 * later routes the response to the caller's `ResultCallback` as exactly one `onSuccess` or
 * `onFailure` call. The repository holds no fields, so calls share no state and can be made in any
 * order.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.ArticleColumnList;
import com.calsazo.calsazo.model.bean.ArticleInfoList;
import com.calsazo.calsazo.model.bean.CourseDetailInfo;
import com.calsazo.calsazo.model.bean.LessonListBean;
import com.calsazo.calsazo.model.bean.MyCoursesBean;
import com.calsazo.calsazo.model.bean.MyTopicBookListBean;
import com.calsazo.calsazo.model.bean.ParentClassPageBean;
import com.calsazo.calsazo.model.bean.SpeakerBooksBean;
import com.calsazo.calsazo.model.bean.SpeakerInfoBean;
import com.calsazo.calsazo.model.bean.TopicBookListBean;
import com.calsazo.calsazo.model.bean.TopicBookListCollectedBean;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.model.bean.TopicBooksBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.ArticleColumnListRequest;
import com.calsazo.calsazo.request.ArticleInfoCollectedListRequest;
import com.calsazo.calsazo.request.ArticleInfoListRequest;
import com.calsazo.calsazo.request.CourseDetailInfoRequest;
import com.calsazo.calsazo.request.LessonAudioUrlRequest;
import com.calsazo.calsazo.request.LessonListRequest;
import com.calsazo.calsazo.request.MyCoursesRequest;
import com.calsazo.calsazo.request.MyTopicBookListRequest;
import com.calsazo.calsazo.request.ParentClassRequest;
import com.calsazo.calsazo.request.ShareTopicRequest;
import com.calsazo.calsazo.request.SpeakerBooksRequest;
import com.calsazo.calsazo.request.SpeakerInfoRequest;
import com.calsazo.calsazo.request.SubmitLessonAudioPositionRequest;
import com.calsazo.calsazo.request.TopicBookInfoRequest;
import com.calsazo.calsazo.request.TopicBookListCollectedRequest;
import com.calsazo.calsazo.request.TopicBookListRequest;
import com.calsazo.calsazo.request.TopicBooksRequest;
import com.calsazo.calsazo.request.TopicCollectRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 内容仓库
 */
public class ContentRepository {


    /**
     * 家长课堂页面数据
     */
    public void getParentClassData(final BaseModel.ResultCallback resultCallback) {
        // A new request object is built on every call, and the repository keeps no state, so
        // overlapping calls never share parameters or signatures.
        ParentClassRequest request = new ParentClassRequest();

        // The token is read from preferences at call time, so a token stored after this line runs
        // is not seen by this request.
        request.token = AppPreferences.getToken();
        // The timestamp is the current epoch time in milliseconds as a decimal string. That same
        // string object goes both into the request and into the signed map, so the two cannot
        // differ.
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        // The map mirrors request fields that are already set. `HashMap` keeps no insertion order,
        // so the order of the `put` calls carries no meaning for whatever iterates it.
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);

        // The signature is computed only after every signed field has its final value. Changing a
        // signed request field after this line would leave `sign` describing values the request no
        // longer carries.
        request.sign = CryptoUtil.signParams(map);

        // `sendRequest` takes the listener and this method returns without waiting. The result
        // reaches the caller only through `resultCallback`.
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // Casting `null` succeeds in Java, so a failed response reaches the null check
                // below. A non-null object of another type would throw `ClassCastException` here
                // instead.
                ParentClassPageBean result = (ParentClassPageBean) object;

                // Any non-null result counts as success, even when `error` is also set. The error
                // is looked at only when there is no result.
                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    // With neither a result nor error info, the callback still gets a failure:
                    // code -1 and an empty message. The caller therefore always receives exactly
                    // one callback per response.
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 图书列表
     */
    public void getTopicBookList(int offset, int limit, final BaseModel.ResultCallback resultCallback) {
        // This is the same build, sign and send sequence as the parent class page, plus the two
        // paging values.
        TopicBookListRequest request = new TopicBookListRequest();
        request.offset = offset;
        request.limit = limit;

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        // `offset` and `limit` are autoboxed to `Integer` in the map, so `signParams` receives
        // numbers, not strings. They are not range-checked; zero or negative values are signed and
        // sent as given.
        map.put("offset", request.offset);
        map.put("limit", request.limit);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);

        // The signed set here is `offset`, `limit`, `timeStamp` and `token`, matching every field
        // this method assigns on the request.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // A response of any other bean type would fail this cast.
                TopicBookListBean result = (TopicBookListBean) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 收藏书籍列表
     */
    public void getCollectedTopicBookList(int offset, int limit, final BaseModel.ResultCallback resultCallback) {
        // Uses its own request and bean types, but its parameters and signed keys are identical to
        // `getTopicBookList`.
        TopicBookListCollectedRequest request = new TopicBookListCollectedRequest();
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
            public void onResponse(Object object, NetworkMgr.Error error) {
                // The collected list is delivered as `TopicBookListCollectedBean`, not
                // `TopicBookListBean`, so callers must cast `onSuccess` data to this type.
                TopicBookListCollectedBean result = (TopicBookListCollectedBean) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取主题下的书籍列表
     */
    public void getTopicBooks(String topicId, int offset, int limit, final BaseModel.ResultCallback resultCallback) {
        // The topic id is copied as given. A null `topicId` is still accepted, because `HashMap`
        // allows null values.
        TopicBooksRequest request = new TopicBooksRequest();
        request.topicId = topicId;
        request.offset = offset;
        request.limit = limit;

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("offset", request.offset);
        map.put("limit", request.limit);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        // `topicId` is part of the signed set, along with paging, time and token.
        map.put("topicId", request.topicId);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // On success the caller receives a `TopicBooksBean`; on failure, the error info or
                // the -1 fallback.
                TopicBooksBean result = (TopicBooksBean) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取主题详情数据
     */
    public void getTopicBookInfo(String topicId, final BaseModel.ResultCallback resultCallback) {
        // Fetches one topic, so there are no paging values; only `topicId`, `token` and
        // `timeStamp` are set and signed.
        TopicBookInfoRequest request = new TopicBookInfoRequest();
        request.topicId = topicId;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        map.put("topicId", request.topicId);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // The response is a single `TopicBookListItemBean`, the same item type a topic
                // list holds, rather than a dedicated detail bean.
                TopicBookListItemBean item = (TopicBookListItemBean) object;

                if (item != null) {
                    resultCallback.onSuccess(item);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取主讲人信息
     */
    public void getSpeakerInfo(String speakerId, final BaseModel.ResultCallback resultCallback) {
        // The speaker id is the only caller-supplied parameter. It is signed together with time
        // and token.
        SpeakerInfoRequest request = new SpeakerInfoRequest();
        request.speakerId = speakerId;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        map.put("speakerId", request.speakerId);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // A null result without error info falls through to the -1 failure below.
                SpeakerInfoBean result = (SpeakerInfoBean) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取主讲人的书籍列表
     */
    public void getSpeakerBooks(String speakerId, int offset, int limit, final BaseModel.ResultCallback resultCallback) {
        // Combines the speaker id with paging values. All five values set on the request are also
        // in the signed map.
        SpeakerBooksRequest request = new SpeakerBooksRequest();
        request.speakerId = speakerId;
        request.offset = offset;
        request.limit = limit;

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("offset", request.offset);
        map.put("limit", request.limit);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        map.put("speakerId", request.speakerId);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // On success the caller receives a `SpeakerBooksBean`.
                SpeakerBooksBean result = (SpeakerBooksBean) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 分享主题
     */
    public void shareTopic(String topicId, final BaseModel.ResultCallback resultCallback) {
        // Fields are assigned in a different order than in the other methods. That is harmless,
        // because the map is filled only after every field is set.
        ShareTopicRequest request = new ShareTopicRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.topicId = topicId;

        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("topicId", request.topicId);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // This cast is unchecked: generics are erased, so only the `Map` type is checked
                // here and the entries are not. A wrong entry type would surface later, where the
                // caller reads it.
                Map<String, Object> result = (Map<String, Object>) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    // As elsewhere, a missing result with no error info becomes failure -1 with an
                    // empty message.
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 我的主题书单列表
     */
    public void getMyTopicBookList(int offset, int limit, final BaseModel.ResultCallback resultCallback) {
        // Builds the user's own topic book list with the same paging parameters and signed keys as
        // the other list calls.
        MyTopicBookListRequest request = new MyTopicBookListRequest();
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
            public void onResponse(Object object, NetworkMgr.Error error) {
                // On success the caller receives a `MyTopicBookListBean`.
                MyTopicBookListBean result = (MyTopicBookListBean) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 收藏/取消收藏主题
     */
    public void collectTopic(String topicId, boolean cancel, final BaseModel.ResultCallback resultCallback) {
        // One call covers both directions: the `cancel` flag picks collecting or un-collecting.
        TopicCollectRequest request = new TopicCollectRequest();

        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.topicId = topicId;
        // `cancel` is a primitive boolean, so it always has a definite value and is never null.
        request.cancel = cancel;

        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // The response arrives as a raw `Map`, not a bean, so the caller has to read its
                // entries by key.
                Map<String, Object> result = (Map<String, Object>) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }


    /**
     * 听书--课程列表页
     */
    public void getLessonList(final BaseModel.ResultCallback resultCallback) {
        // Takes no parameters besides the callback; only `timeStamp` and `token` are set and
        // signed.
        LessonListRequest request = new LessonListRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // On success the caller receives a `LessonListBean`.
                LessonListBean result = (LessonListBean) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }


    /**
     * 文章--获取文章栏目列表
     */
    public void getArticleColumnList(final BaseModel.ResultCallback resultCallback) {
        // The article column list is also unparameterised: only time and token are signed.
        ArticleColumnListRequest request = new ArticleColumnListRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // On success the caller receives an `ArticleColumnList`.
                ArticleColumnList result = (ArticleColumnList) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 根据文章栏目获取文章列表
     */
    public void getArticleInfoList(String columnId, int offset, int limit, final BaseModel.ResultCallback resultCallback) {
        // Combines a column id with paging values, and all of them are signed.
        ArticleInfoListRequest request = new ArticleInfoListRequest();
        request.columnId = columnId;
        request.offset = offset;
        request.limit = limit;
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("offset", request.offset);
        map.put("limit", request.limit);
        // `columnId` goes into the map as a `String`, while `offset` and `limit` go in as
        // `Integer` objects.
        map.put("columnId", request.columnId);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // On success the caller receives an `ArticleInfoList`.
                ArticleInfoList result = (ArticleInfoList) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取收藏文章列表
     */
    public void getCollectedArticleList(int offset, int limit, final BaseModel.ResultCallback resultCallback) {
        // Pages through collected articles. The paging values are signed; there is no column id.
        ArticleInfoCollectedListRequest request = new ArticleInfoCollectedListRequest();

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
            public void onResponse(Object object, NetworkMgr.Error error) {
                // The result is cast to the same `ArticleInfoList` type as in
                // `getArticleInfoList`, so one success handler can serve both lists.
                ArticleInfoList result = (ArticleInfoList) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 我的课程列表
     */
    public void getMyCourseData(final BaseModel.ResultCallback resultCallback) {

        // Takes no parameters besides the callback; only time and token are signed.
        MyCoursesRequest request = new MyCoursesRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // On success the caller receives a `MyCoursesBean`.
                MyCoursesBean result = (MyCoursesBean) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 获取课程详细信息
     *
     * @param courseId 课程ID
     */
    public void getCourseDetailInfo(String courseId, final BaseModel.ResultCallback resultCallback) {
        // Requests one course by id. The id is signed along with time and token.
        CourseDetailInfoRequest request = new CourseDetailInfoRequest();
        request.token = AppPreferences.getToken();
        request.courseId = courseId;
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        map.put("courseId", request.courseId);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {

                // The cast comes straight before the null test, so the same rule applies: a null
                // response reaches the failure branches, and a response of another type throws
                // here.
                CourseDetailInfo result = (CourseDetailInfo) object;
                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }


    /**
     * 获取章节音频地址
     */
    public void getLessonAudioUrl(String courseId, int lessonNo, final BaseModel.ResultCallback resultCallback) {
        // Identifies the lesson by course id plus lesson number; all four values set on the
        // request are signed.
        LessonAudioUrlRequest request = new LessonAudioUrlRequest();
        request.token = AppPreferences.getToken();
        request.courseId = courseId;
        request.lessonNo = lessonNo;
        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);

        map.put("courseId", request.courseId);
        // `lessonNo` is autoboxed to `Integer`. For example, lesson 3 is stored as the `Integer`
        // 3, not the string "3".
        map.put("lessonNo", request.lessonNo);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // The response is a raw `Map`, so the caller must read the audio data out by key.
                Map<String, Object> result = (Map<String, Object>) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 保存音频断点
     * @param courseId 课程ID
     * @param lastLessonNo 上次播放章节
     * @param lastAudioPos 上次播放位置
     */
    public void submitLessonAudioPosition(String courseId, int lastLessonNo, float lastAudioPos, final BaseModel.ResultCallback resultCallback) {
        // Sends the playback position to be saved. The course id, lesson number and position are
        // copied onto the request unchanged.
        SubmitLessonAudioPositionRequest request = new SubmitLessonAudioPositionRequest();
        request.token = AppPreferences.getToken();
        request.courseId = courseId;
        request.lastLessonNo = lastLessonNo;
        // The position is a `float` and is copied without any range or NaN check.
        request.lastAudioPos = lastAudioPos;

        request.timeStamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        // Only `timeStamp` and `token` are put into the signed map here.
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object object, NetworkMgr.Error error) {
                // Success hands the caller the raw response `Map`. Its contents are not looked at
                // here.
                Map<String, Object> result = (Map<String, Object>) object;

                if (result != null) {
                    resultCallback.onSuccess(result);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    // Even this save reports failure with -1 and an empty message when there is
                    // neither a result nor error info, so callers must handle that case.
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }
}
