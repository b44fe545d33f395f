/*
 * Carries one String, info, which starts empty rather than null.
 */
package com.calsazo.calsazo.model.bean.event;

public class MyArticleCommentEvent extends BaseEvent {
    public String info = "";

}
