/*
 * Declares the inputs of an article praise call with a cancel flag. Besides BombResultRequest, it
 * is the only class here whose @Request annotation names the POST method.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PraiseResultBean;

@Request(method = Const.Method.Post, path = "/core/article/praise",
        responseClass = PraiseResultBean.class)
public class ArticlePraiseRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public boolean cancel;
    @Parameter
    public String articleId;
}
