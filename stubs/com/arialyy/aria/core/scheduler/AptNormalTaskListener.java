// Stand-in for the Aria downloader (com.arialyy.aria.core.scheduler.AptNormalTaskListener), which no registry serves.
package com.arialyy.aria.core.scheduler;

/**
 * Base of the listener proxy made for a class that hears download tasks; it forwards task events to its
 * listener, set with setListener.
 */
public abstract class AptNormalTaskListener<TASK> {

    public void onTaskRunning(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public void onTaskFail(TASK task, Exception e) {
    }

    public abstract void setListener(Object listener);
}
