/*
 * Describes the GET call to /core/columnCourse/detail, with a 15000 ms timeout, no retries and
 * CourseDetailInfo as the response type. setParameters copies the non-null timeStamp, sign and
 * token of a CourseDetailInfoRequest into headerParameters and courseId into urlParameters. The
 * order of the checks does not matter, because the entries land in a HashMap keyed by name.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.CourseDetailInfo;

import java.util.HashMap;

/**
* !!Auto Generate Info Class
*/
final public class CourseDetailInfoRequest$$Info extends BaseRequestInfo<CourseDetailInfoRequest>{

    public CourseDetailInfoRequest$$Info(){
    method = Const.Method.Get;
    path = "/core/columnCourse/detail";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = CourseDetailInfo.class;

    }

    public void setParameters() {
        if(request == null){ return; }
        if ( ((CourseDetailInfoRequest)request).timeStamp != null ) {
            headerParameters.put("timeStamp", ((CourseDetailInfoRequest)request).timeStamp.toString());
        }
        if ( ((CourseDetailInfoRequest)request).sign != null ) {
            headerParameters.put("sign", ((CourseDetailInfoRequest)request).sign.toString());
        }
        if ( ((CourseDetailInfoRequest)request).token != null ) {
            headerParameters.put("token", ((CourseDetailInfoRequest)request).token.toString());
        }
        // Without a courseId the query carries no course key at all, rather than an empty value.
        if ( ((CourseDetailInfoRequest)request).courseId != null ) {
            urlParameters.put("courseId", ((CourseDetailInfoRequest)request).courseId.toString());
        }
    }

}
