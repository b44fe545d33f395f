/*
 * Holds the outcome of finishing a day's task: a day-finished flag, a flag that asks for a test,
 * and the count of finished days. The flags default to false and the count to zero.
 */
package com.calsazo.calsazo.model.bean;

public class ResultWithIntBean extends BaseBean {
    private boolean dayFinished;      //当天是否完成
    private boolean showTest;        //是否触发测试
    private int finishedDays;

    public boolean isDayFinished() {
        return dayFinished;
    }

    public void setDayFinished(boolean dayFinished) {
        this.dayFinished = dayFinished;
    }

    public boolean isShowTest() {
        return showTest;
    }

    public void setShowTest(boolean showTest) {
        this.showTest = showTest;
    }

    public int getFinishedDays() {
        return finishedDays;
    }

    public void setFinishedDays(int finishedDays) {
        this.finishedDays = finishedDays;
    }
}
