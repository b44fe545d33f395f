/*
 * Inputs for the book guess call, answered as GuessBookList: ageGrade, transId and limit are
 * String URL parameters sent only when non-null, and sign, timeStamp and token are headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GuessBookList;

@Request(path = "/core/book/guess", responseClass = GuessBookList.class)
public class HomeGuessRequest extends BaseRequest {
    @Parameter
    public String ageGrade;
    @Parameter
    public String transId;
    @Parameter
    public String limit;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
