package com.calsazo.calsazo.model.bean.gxcourse;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * The audio the member last played in a course.
 */
public class GXLastAudioBean extends BaseBean {
}
