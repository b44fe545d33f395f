/*
 * Holds a course's unit list together with lastUnitId and lastUnitIndex, which point at one unit
 * by id string and by position. Each UnitsBean carries data fields (id, title, image, free flag,
 * learn status, play count, category name, duration and progress). It also has two flags, isHolder
 * and checked, which default to false and change only through their setters.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

public class GXUnitListNewBean extends BaseBean {
    /**
     * lastUnitId is a String while UnitsBean.unitId is an int, so matching them means converting
     * one side, for example comparing String.valueOf(unit.getUnitId()) with "12".
     */
    private String lastUnitId;
    /**
     * Defaults to 0 when absent, which is also the first list index, so a missing value and the
     * first unit look the same.
     */
    private int lastUnitIndex;
    /**
     * Has no initializer, so getUnits returns null until setUnits runs.
     */
    private List<UnitsBean> units;

    public String getLastUnitId() {
        return lastUnitId;
    }

    public void setLastUnitId(String lastUnitId) {
        this.lastUnitId = lastUnitId;
    }

    public int getLastUnitIndex() {
        return lastUnitIndex;
    }

    public void setLastUnitIndex(int lastUnitIndex) {
        this.lastUnitIndex = lastUnitIndex;
    }

    public List<UnitsBean> getUnits() {
        return units;
    }

    public void setUnits(List<UnitsBean> units) {
        this.units = units;
    }

    public static class UnitsBean {
        /**
         * The field is named isHolder, so its accessors are isHolder() and setHolder(). Libraries
         * that derive property names from accessors may see the property as holder rather than
         * isHolder.
         */
        private boolean isHolder;
        private int unitId;
        private String title;
        private String headImage;
        private boolean free;
        private int learnStatus;
        private int playNum;
        private String categoryName;
        /**
         * mediaDuration and progress are plain ints with no unit or range enforced here.
         */
        private int mediaDuration;
        private int progress;
        private boolean checked;

        public boolean isHolder() {
            return isHolder;
        }

        public void setHolder(boolean holder) {
            isHolder = holder;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public boolean isFree() {
            return free;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public int getLearnStatus() {
            return learnStatus;
        }

        public void setLearnStatus(int learnStatus) {
            this.learnStatus = learnStatus;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getMediaDuration() {
            return mediaDuration;
        }

        public void setMediaDuration(int mediaDuration) {
            this.mediaDuration = mediaDuration;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
