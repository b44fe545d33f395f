/*
 * Describes a POST that updates baby info, expecting a Map response. Every body value is a String,
 * so setParameters posts each one (avatar, gender, name, birthday, babyId) only when it is
 * non-null. Header strings follow the same rule. Leaving a field null therefore omits it from the
 * request rather than sending a default.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class ReviseBabyInfoRequest$$Info extends BaseRequestInfo<ReviseBabyInfoRequest> {

    public ReviseBabyInfoRequest$$Info() {
        method = Const.Method.Post;
        path = "/core/member/baby/update";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap();
        postParameters = new HashMap();
        headerParameters = new HashMap();
        responseClass = Map.class;
    }

    public void setParameters() {

        // With no bound request, no maps are filled.
        if (request == null){
            return;
        }

        {
            if(((ReviseBabyInfoRequest) request).sign != null) headerParameters.put("sign", ((ReviseBabyInfoRequest) request).sign.toString());

        }
        {
            if(((ReviseBabyInfoRequest) request).timeStamp != null) headerParameters.put("timeStamp", ((ReviseBabyInfoRequest) request).timeStamp.toString());

        }
        {
            if(((ReviseBabyInfoRequest) request).token != null) headerParameters.put("token", ((ReviseBabyInfoRequest) request).token.toString());

        }
        {
            if(((ReviseBabyInfoRequest) request).avatar != null) postParameters.put("avatar", ((ReviseBabyInfoRequest) request).avatar.toString());

        }
        {
            // gender is a String here, so unlike an int field it can be left out by staying null.
            if(((ReviseBabyInfoRequest) request).gender != null) postParameters.put("gender", ((ReviseBabyInfoRequest) request).gender.toString());

        }
        {
            if(((ReviseBabyInfoRequest) request).name != null) postParameters.put("name", ((ReviseBabyInfoRequest) request).name.toString());

        }
        {
            if(((ReviseBabyInfoRequest) request).birthday != null) postParameters.put("birthday", ((ReviseBabyInfoRequest) request).birthday.toString());

        }
        {
            // babyId follows the same rule, so a null babyId is not posted at all.
            if(((ReviseBabyInfoRequest) request).babyId != null) postParameters.put("babyId", ((ReviseBabyInfoRequest) request).babyId.toString());

        }
    }
}
