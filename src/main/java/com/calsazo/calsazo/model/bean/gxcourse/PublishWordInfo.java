package com.calsazo.calsazo.model.bean.gxcourse;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * The published words of a course.
 */
public class PublishWordInfo extends BaseBean {
}
