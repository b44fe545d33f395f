/*
 * Describes a pocket question lookup by book: bookId is a String @Parameter sent in the URL when
 * non-null, beside the sign, timeStamp and token headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.BookDetailQuestionInfoWithUser;

@Request(path = "/core/pocketQuestion/detail",responseClass= BookDetailQuestionInfoWithUser.class)
public class PocketQuestionRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String bookId;
}
