/*
 * Wraps a list of SelectListItemBean questions; the list starts null, so getSelects may return
 * null before setSelects runs.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

public class SelectListBean extends BaseBean {
    private List<SelectListItemBean> selects;

    public List<SelectListItemBean> getSelects() {
        return selects;
    }

    public void setSelects(List<SelectListItemBean> selects) {
        this.selects = selects;
    }

}
