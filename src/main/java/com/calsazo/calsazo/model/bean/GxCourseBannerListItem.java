/*
 * Read-only banner holding a sale pack id and a cover image link; an unset id reads as 0.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A banner of the course list.
 */
public class GxCourseBannerListItem extends BaseBean {
    private int salePackId;
    private String coverImageUrl;

    public int getSalePackId() {
        return salePackId;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }
}
