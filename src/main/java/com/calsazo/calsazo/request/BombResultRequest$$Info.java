/*
 * Builds a POST call to the bomb screen action path, with Map as the response class. setParameters
 * puts the header strings into headerParameters, and bombId, deviceId and action into
 * postParameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class BombResultRequest$$Info extends BaseRequestInfo<BombResultRequest> {
    public BombResultRequest$$Info() {
        method = Const.Method.Post;
        path = "/core/app/bomb/screen/action";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters= new HashMap<String, String>();
        // Map here matches the responseClass in the @Request annotation; no dedicated bean is
        // named for this call.
        responseClass = Map.class;
    }
    @Override
    public void setParameters() {
        if (null == request)
            return;
        
        if (((BombResultRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((BombResultRequest)request).timeStamp.toString());
        }
        
        if (((BombResultRequest)request).sign != null) {
            headerParameters.put("sign", ((BombResultRequest)request).sign.toString());
        }
        
        if (((BombResultRequest)request).token != null) {
            headerParameters.put("token", ((BombResultRequest)request).token.toString());
        }
        
        if (((BombResultRequest)request).bombId != null) {
            postParameters.put("bombId", ((BombResultRequest)request).bombId.toString());
        }
        
        if (((BombResultRequest)request).deviceId != null) {
            postParameters.put("deviceId", ((BombResultRequest)request).deviceId.toString());
        }
        
        // action is an int and is always posted; left unset, it goes out as "0", whereas a null
        // bombId or deviceId is simply omitted.
        postParameters.put("action", String.valueOf(((BombResultRequest)request).action));
        
    }
}
