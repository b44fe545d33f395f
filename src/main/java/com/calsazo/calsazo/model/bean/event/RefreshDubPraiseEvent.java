/*
 * Carries praiseNum, praised, dubId and isOther; both booleans start true, dubId -1.
 */
package com.calsazo.calsazo.model.bean.event;

/**
 * Description: 配音点赞事件
 */

public class RefreshDubPraiseEvent extends BaseEvent {

    public int praiseNum = 0;
    public boolean praised = true;
    public int dubId = -1;
    public boolean isOther = true;
}
