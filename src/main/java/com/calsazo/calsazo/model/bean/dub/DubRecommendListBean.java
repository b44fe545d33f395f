/*
 * Wraps the recommended dubs as DubListItemBean entries, the same element type used by
 * DubListBean.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DubRecommendListBean extends BaseBean {
    /**
     * Defaults to an empty ArrayList, so the getter stays non-null unless the setter is given
     * null.
     */
    private List<DubListItemBean> recommendList = new ArrayList<>();

    public List<DubListItemBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<DubListItemBean> recommendList) {
        this.recommendList = recommendList;
    }
}
