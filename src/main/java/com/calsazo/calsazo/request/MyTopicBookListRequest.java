/*
 * Carries three header values plus offset and limit URL parameters for the received book list
 * call; MyTopicBookListRequest$$Info always sends both ints, even when they are left at zero.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.MyTopicBookListBean;

@Request(path = "/core/booklist/received/list", responseClass = MyTopicBookListBean.class)
public class MyTopicBookListRequest extends BaseRequest{
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;

    @Parameter
    public int offset;

    @Parameter
    public int limit;

}
