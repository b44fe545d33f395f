/*
 * Holds the header values, the article id and the cancel flag for the collect call.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.CollectResultBean;

@Request(path = "/core/article/collect", responseClass = CollectResultBean.class, method = Const.Method.Post)
public class ArticleCollectRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String articleId;
    /**
     * This is a primitive boolean, so it defaults to false and is always included in the body.
     */
    @Parameter
    public boolean cancel;
}
