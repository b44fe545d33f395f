package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The banners of the home page.
 */
public class PreBannerBean extends BaseBean {
    /**
     * banners may be null when the JSON leaves it out.
     */
    private List<BannerBean> banners;

    public List<BannerBean> getBanners() {
        return banners;
    }
}
