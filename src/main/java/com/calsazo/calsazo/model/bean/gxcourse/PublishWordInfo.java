package com.calsazo.calsazo.model.bean.gxcourse;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * TODO
 */
public class PublishWordInfo extends BaseBean {
}
