/*
 * Carries only the three header values for the GET on "/core/dub/category/list".
 * DubCategoryListRequest$$Info copies each non-null one into its header map.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.dub.DubCategoryListBean;
import com.calsazo.calsazo.request.BaseRequest;

/**
 * 配音分类列表请求
 */
@Request(path = "/core/dub/category/list", responseClass = DubCategoryListBean.class)
public class DubCategoryListRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;
}
