/*
 * Describes one reading course in a list: its identity, cover, name and rating, plus plan details
 * and a purchase flag.
 */
package com.calsazo.calsazo.model.bean;

public class ReadCourseItem extends BaseBean {
    private String courseId;
    private String coverPrimaryImage;
    private String courseName;
    /**
     * A count kept apart from planId below; this class does not tie the two together.
     */
    private int planNum;
    /**
     * An int with no range check, so any value set is returned as-is and any bounding is up to
     * callers.
     */
    private int stars;       //评分星星数目

    private String planId;
    private int days;
    /**
     * Stored as an unparsed string; no date format is enforced here.
     */
    private String startDate;
    /**
     * Defaults to false, so an item whose setter never ran reads as not purchased.
     */
    private boolean purchased;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoverPrimaryImage() {
        return coverPrimaryImage;
    }

    public void setCoverPrimaryImage(String coverPrimaryImage) {
        this.coverPrimaryImage = coverPrimaryImage;
    }

    public int getPlanNum() {
        return planNum;
    }

    public void setPlanNum(int planNum) {
        this.planNum = planNum;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
