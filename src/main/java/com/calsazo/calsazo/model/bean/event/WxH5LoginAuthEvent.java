package com.calsazo.calsazo.model.bean.event;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * Description: WeChat Auth result event
 */
public class WxH5LoginAuthEvent extends BaseBean {
    /**
     * Holds the auth code from the result and is null until it is set.
     */
    public String code;
}
