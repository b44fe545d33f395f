/*
 * Describes one course unit: its id, number, two titles, finished count, free flag and the
 * member's plan for it. The unit's own fields are read-only. The nested plan has setters for days,
 * stars, progress and the finished flag, so progress can be updated on the plan in place without
 * replacing the unit.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A unit of a reading course.
 */
public class UnitsBean extends BaseBean {
    private String unitId;
    private int number;
    private String title1;
    private String title2;
    private int finishedNum;
    /**
     * Null when no plan is filled in, so callers must check it before reading the plan.
     */
    private PlanUnitBean planUnit;
    private boolean free;

    public String getUnitId() {
        return unitId;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public int getFinishedNum() {
        return finishedNum;
    }

    public PlanUnitBean getPlanUnit() {
        return planUnit;
    }

    public boolean isFree() {
        return free;
    }

    /**
     * The member's plan for a unit.
     */
    public static class PlanUnitBean extends BaseBean {
        private String planUnitId;
        private int days;
        private int stars;
        /**
         * A plain int with no setter, unlike finished; the two are stored apart.
         */
        private int status;
        private String startDate;
        private int currentProgress;
        private boolean finished;

        public String getPlanUnitId() {
            return planUnitId;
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

        public int getStatus() {
            return status;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getCurrentProgress() {
            return currentProgress;
        }

        /**
         * The setter takes any int; no range is checked against the unit's content.
         */
        public void setCurrentProgress(int currentProgress) {
            this.currentProgress = currentProgress;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }
    }
}
