/*
 * Holds the fixed settings for a GET to /core/order/pay/detail and fills the outgoing maps from a
 * CheckVipCouponRequest. The constructor sets a timeoutMills of 15000, retryTimes of 0, three new
 * empty maps, and CheckVipCouponBean as the response type. setParameters puts sign, timeStamp and
 * token into the header map, and vipPackageId into the URL map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.CheckVipCouponBean;

import java.util.HashMap;

public final class CheckVipCouponRequest$$Info
        extends BaseRequestInfo<CheckVipCouponRequest> {



    public CheckVipCouponRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/order/pay/detail";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters = new HashMap<String, String>();
        responseClass = CheckVipCouponBean.class;
    }



    @Override
    public void setParameters() {
        if (request == null) {
            return;
        }

        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }

        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }

        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }

        // Because the method is Get, the id goes to urlParameters and postParameters stays empty;
        // a null id is omitted entirely.
        if (request.vipPackageId != null) {
            urlParameters.put("vipPackageId", request.vipPackageId.toString());
        }

    }
}
