/*
 * Adds to CountDownLatch an isOk check for a zero count and an isContinue flag that setInterrupted
 * clears.
 */
package com.calsazo.calsazo.model.bean;

import java.util.concurrent.CountDownLatch;

public class MyCountDownLatch extends CountDownLatch {
    private boolean isContinue = true;

    public MyCountDownLatch(int count) {
        super(count);
    }

    public boolean isOk() {
        return getCount() <= 0;
    }

    @Override
    public void countDown() {
        super.countDown();
    }

    /**
     * Changes only the flag; it neither releases waiting threads nor alters the count.
     */
    public void setInterrupted() {
        this.isContinue = false;
    }

    public boolean isContinue() {
        return isContinue;
    }

    @Override
    public long getCount() {
        return super.getCount();
    }
}
