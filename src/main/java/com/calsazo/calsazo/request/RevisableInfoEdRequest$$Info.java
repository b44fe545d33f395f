/*
 * Describes a POST that modifies user info, expecting a Map response. setParameters copies
 * non-null header strings into headers and puts the profile values into the post body. gender is
 * always posted because it is an int. avatar, name, email and baby are posted only when non-null,
 * so a caller can send just the fields it sets and leave the others at null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class RevisableInfoEdRequest$$Info extends BaseRequestInfo<RevisableInfoEdRequest> {

    public RevisableInfoEdRequest$$Info() {
        method = Const.Method.Post;
        path = "/core/member/userInfo/modify";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap();
        postParameters = new HashMap();
        headerParameters = new HashMap();
        responseClass = Map.class;
    }

    public void setParameters() {

        // Without a bound request, all maps stay empty.
        if (request == null){
            return;
        }

        {
            if(((RevisableInfoEdRequest) request).sign != null) headerParameters.put("sign", ((RevisableInfoEdRequest) request).sign.toString());

        }
        {
            if(((RevisableInfoEdRequest) request).timeStamp != null) headerParameters.put("timeStamp", ((RevisableInfoEdRequest) request).timeStamp.toString());

        }
        {
            if(((RevisableInfoEdRequest) request).token != null) headerParameters.put("token", ((RevisableInfoEdRequest) request).token.toString());

        }
        {
            if(((RevisableInfoEdRequest) request).avatar != null) postParameters.put("avatar", ((RevisableInfoEdRequest) request).avatar.toString());

        }
        {
            // gender is a primitive, so it is always posted; a request that never assigns it posts
            // "0".
            postParameters.put("gender", String.valueOf(((RevisableInfoEdRequest) request).gender));

        }
        {
            // A null name, like a null email or baby below, drops its key from the body instead of
            // sending an empty value.
            if(((RevisableInfoEdRequest) request).name != null) postParameters.put("name", ((RevisableInfoEdRequest) request).name.toString());

        }
        {
            if(((RevisableInfoEdRequest) request).email != null) postParameters.put("email", ((RevisableInfoEdRequest) request).email.toString());

        }
        {
            if(((RevisableInfoEdRequest) request).baby != null) postParameters.put("baby", ((RevisableInfoEdRequest) request).baby.toString());

        }
    }
}
