/*
 * Describes the GET call to /core/member/userInfo/collect, with a 15000 ms timeout, no retries and
 * CustomPropertyBean as the response type. setParameters copies only the non-null sign, timeStamp
 * and token of a CustomPropertyRequest into headerParameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.CustomPropertyBean;

import java.util.HashMap;

/**
* !!Auto Generate Info Class
*/
final public class CustomPropertyRequest$$Info extends BaseRequestInfo<CustomPropertyRequest>{

    public CustomPropertyRequest$$Info(){
    method = Const.Method.Get;
    path = "/core/member/userInfo/collect";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = CustomPropertyBean.class;

    }

    public void setParameters() {
        if(request == null){ return; }
        if ( ((CustomPropertyRequest)request).sign != null ) {
            headerParameters.put("sign", ((CustomPropertyRequest)request).sign.toString());
        }
        if ( ((CustomPropertyRequest)request).timeStamp != null ) {
            headerParameters.put("timeStamp", ((CustomPropertyRequest)request).timeStamp.toString());
        }
        if ( ((CustomPropertyRequest)request).token != null ) {
            headerParameters.put("token", ((CustomPropertyRequest)request).token.toString());
        }
    }

}
