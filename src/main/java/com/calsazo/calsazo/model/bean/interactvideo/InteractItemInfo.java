package com.calsazo.calsazo.model.bean.interactvideo;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * An interactive video of a book.
 */
public class InteractItemInfo extends BaseBean {
}
