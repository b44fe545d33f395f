/*
 * Abstract, empty subtype of BaseBean that most event classes here extend.
 */
package com.calsazo.calsazo.model.bean.event;

import com.calsazo.calsazo.model.bean.BaseBean;

public abstract class BaseEvent extends BaseBean {
}
