/*
 * Root of the beans: it makes every subclass Serializable and routes toString through
 * JsonUtil.toJson(this).
 */
package com.calsazo.calsazo.model.bean;

import com.calsazo.calsazo.util.JsonUtil;

import java.io.Serializable;

public class BaseBean implements Serializable {

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
