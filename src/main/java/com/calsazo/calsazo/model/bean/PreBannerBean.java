package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The banners of the home page.
 */
public class PreBannerBean extends BaseBean {
    private List<BannerInfo> banners;

    public List<BannerInfo> getBanners() {
        return banners;
    }
}
