/*
 * Gathers one course catalog page's data: identity, cover and text, several price objects,
 * purchase and VIP flags, unit counts and categories, tags, a speaker, a last-played audio, an
 * exclusive-VIP object and publish words. Every member is a private field with a plain getter and
 * setter, so no value is computed from another; related pairs such as publishWords and
 * hasPublishWords, or totalUnits and deployUnits, are set one by one and can disagree.
 */
package com.calsazo.calsazo.model.bean;

import com.calsazo.calsazo.model.bean.gxcourse.ExclusiveVipBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXLastAudioBean;
import com.calsazo.calsazo.model.bean.gxcourse.PublishWordInfo;

import java.util.ArrayList;
import java.util.List;

public class GXCourseCatalogInfo extends BaseBean {
    /**
     * Stored as a bare int; the class gives no names for its values.
     */
    private int category;

    private GXLastAudioBean lastAudio;
    /**
     * An int here, while CourseDetailInfo keeps courseId as a String, so moving ids between the
     * two needs a conversion.
     */
    private int courseId;
    private int columnId;
    private String coverImage;
    private boolean purchased;
    private String name;

    private String columnName;
    private String description;

    private String updateDesc;
    private int updateTagValidDay;

    /**
     * Two PriceBean fields and two VipPriceBean fields sit side by side; activityPrice uses the
     * VipPriceBean type, and each of the four is null until set.
     */
    private PriceBean price;
    private VipPriceBean vipPrice;
    private PriceBean priceV2;
    private VipPriceBean activityPrice;
    /**
     * A plain flag stored next to vip; the class does not use it to choose between price and
     * vipPrice.
     */
    private boolean distinguishVip;

    private boolean vip;

    /**
     * These accessors sit above their fields; Java fields are visible through the whole class, so
     * the order has no effect.
     */
    public boolean isHasHeadImg() {
        return hasHeadImg;
    }

    public void setHasHeadImg(boolean hasHeadImg) {
        this.hasHeadImg = hasHeadImg;
    }

    public boolean isHasWorksPlaza() {
        return hasWorksPlaza;
    }

    public void setHasWorksPlaza(boolean hasWorksPlaza) {
        this.hasWorksPlaza = hasWorksPlaza;
    }

    private boolean hasHeadImg;
    private boolean hasWorksPlaza;


    private String introHtml;
    /**
     * Both are ints starting at 0; nothing keeps deployUnits at or below totalUnits.
     */
    private int totalUnits;
    private int deployUnits;
    private String unitCategoryLabel;
    /**
     * Starts as an empty list, unlike unitCategoryList, which stays null until setUnitCategoryList
     * runs.
     */
    private List<String> tags = new ArrayList<>();

    /**
     * A caller reading this before it is set gets null, so looping over it would throw a
     * NullPointerException.
     */
    private List<GXCourseCatalogCategoryInfo> unitCategoryList;
    private String speaker;

    private boolean loginValid;
    private boolean hasEar;
    private ExclusiveVipBean exclusiveVip;
    private PublishWordInfo publishWords;

    /**
     * Set apart from publishWords; it is not derived from whether that object is null.
     */
    private boolean hasPublishWords;

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public PriceBean getPriceV2() {
        return priceV2;
    }

    public void setPriceV2(PriceBean priceV2) {
        this.priceV2 = priceV2;
    }

    public VipPriceBean getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(VipPriceBean activityPrice) {
        this.activityPrice = activityPrice;
    }

    public boolean isDistinguishVip() {
        return distinguishVip;
    }

    public void setDistinguishVip(boolean distinguishVip) {
        this.distinguishVip = distinguishVip;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public GXLastAudioBean getLastAudio() {
        return lastAudio;
    }

    public void setLastAudio(GXLastAudioBean lastAudio) {
        this.lastAudio = lastAudio;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public VipPriceBean getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(VipPriceBean vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getIntroHtml() {
        return introHtml;
    }

    public void setIntroHtml(String introHtml) {
        this.introHtml = introHtml;
    }

    public int getTotalUnits() {
        return totalUnits;
    }

    public void setTotalUnits(int totalUnits) {
        this.totalUnits = totalUnits;
    }

    public int getDeployUnits() {
        return deployUnits;
    }

    public void setDeployUnits(int deployUnits) {
        this.deployUnits = deployUnits;
    }

    public String getUnitCategoryLabel() {
        return unitCategoryLabel;
    }

    public void setUnitCategoryLabel(String unitCategoryLabel) {
        this.unitCategoryLabel = unitCategoryLabel;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<GXCourseCatalogCategoryInfo> getUnitCategoryList() {
        return unitCategoryList;
    }

    public void setUnitCategoryList(List<GXCourseCatalogCategoryInfo> unitCategoryList) {
        this.unitCategoryList = unitCategoryList;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    /**
     * Stored as an int day count with no range check.
     */
    public int getUpdateTagValidDay() {
        return updateTagValidDay;
    }

    public void setUpdateTagValidDay(int updateTagValidDay) {
        this.updateTagValidDay = updateTagValidDay;
    }


    public boolean isLoginValid() {
        return loginValid;
    }

    public void setLoginValid(boolean loginValid) {
        this.loginValid = loginValid;
    }

    public boolean isHasEar() { return hasEar; }

    public void setHasEar(boolean hasEar) { this.hasEar = hasEar; }

    /**
     * exclusiveVip, publishWords and lastAudio hold the references they were given, and the
     * getters return those same objects.
     */
    public ExclusiveVipBean getExclusiveVip() {
        return exclusiveVip;
    }

    public void setExclusiveVip(ExclusiveVipBean exclusiveVip) {
        this.exclusiveVip = exclusiveVip;
    }

    public PublishWordInfo getPublishWords() {
        return publishWords;
    }

    public void setPublishWords(PublishWordInfo publishWords) {
        this.publishWords = publishWords;
    }

    public boolean isHasPublishWords() {
        return hasPublishWords;
    }

    public void setHasPublishWords(boolean hasPublishWords) {
        this.hasPublishWords = hasPublishWords;
    }
}
