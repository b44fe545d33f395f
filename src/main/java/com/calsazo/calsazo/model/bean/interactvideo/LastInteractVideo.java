package com.calsazo.calsazo.model.bean.interactvideo;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * TODO
 */
public class LastInteractVideo extends BaseBean {
}
