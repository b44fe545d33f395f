/*
 * Builds the one POST among these calls, to the photo create endpoint, expecting a PhotoCreate
 * response. setParameters puts sign, timeStamp and token in the header map and photoUrl and
 * templateId in the post map, each only when non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PhotoCreate;

import java.util.HashMap;

public final class PhotoCreateRequest$$Info extends BaseRequestInfo<PhotoCreateRequest> {
  

    public PhotoCreateRequest$$Info() {
        // Because this is a POST, photoUrl and templateId go to postParameters here rather than
        // urlParameters.
        method = Const.Method.Post;
        path = "/core/photo/create";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters =new HashMap<String, String>();
        postParameters =new HashMap<String, String>();
        headerParameters =new HashMap<String, String>();
        responseClass = PhotoCreate.class;
    }

    @Override
    public void setParameters() {
        if(request == null){
        return;
        }
     if (request.sign != null ) {
        headerParameters.put("sign",request.sign.toString());
     }
     if (request.timeStamp != null ) {
        headerParameters.put("timeStamp",request.timeStamp.toString());
     }
     if (request.token != null ) {
        headerParameters.put("token",request.token.toString());
     }
     // A null photoUrl or templateId is left out of the body rather than sent empty.
     if (request.photoUrl != null ) {
        postParameters.put("photoUrl",request.photoUrl.toString());
     }
     if (request.templateId != null ) {
        postParameters.put("templateId",request.templateId.toString());
     }
    }
}
