/*
 * Request values for the /core/app/readpage/operate/fence/list call, copied by
 * OperateListRequest$$Info.setParameters.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.main.OperateGroupItem;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/app/readpage/operate/fence/list", responseClass = OperateGroupItem.class)
public class OperateListRequest extends BaseRequest {

    /**
     * Sent as a header only when non-null.
     */
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    /**
     * Left out of the URL parameters when null.
     */
    @Parameter
    public String operateGroupId;
    /**
     * Always sent, "0" when unset.
     */
    @Parameter
    public int offset;
    @Parameter
    public int limit;

}
