/*
 * Holds the header values and the int dubId for the GET on "/core/dub/pre", which
 * DubRecordDetailRequest$$Info copies.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.dub.DubRecordEditorBean;
import com.calsazo.calsazo.request.BaseRequest;

/**
 * 配音录制前的编辑数据
 */
@Request(path = "/core/dub/pre", responseClass = DubRecordEditorBean.class)
public class DubRecordDetailRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    /**
     * This is a primitive, so it is always sent, as 0 when it is left unset.
     */
    @Parameter
    public int dubId;
}
