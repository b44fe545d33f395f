/*
 * Keeps one shared stack of open activities plus a visibility flag, and uses them to close screens
 * or bring the app back to the front. push and pop maintain the stack, with the last pushed
 * activity treated as the top, and resumed and paused set the flag. popAboves, checkIfExistDel and
 * finishAll each loop the same way: they finish the top activity, remove it, and read the new top
 * until a stop condition holds. moveToFront opens the package's launch intent when the stack is
 * empty; otherwise it restarts the top activity's class through a shared intent, but only when the
 * flag says nothing is visible.
 */
package com.calsazo.calsazo.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calsazo.calsazo.application.XApplication;

import java.util.Stack;

public enum ActivityManager {
    INSTANCE;
    /**
     * Read once when the enum class initializes, so every later call uses whatever XApplication
     * returned at that moment.
     */
    private static Context context = XApplication.getAppContext();
    private static boolean activityVisible;
    /**
     * All state is static and so shared through the single INSTANCE; the top of the stack is its
     * last element.
     */
    private static Stack<Activity> activityStack = new Stack<Activity>();
    private static Intent taskIntent = null;
    private static Intent launchIntent = null;

    private ActivityManager() {
    }

    public boolean isActivityVisible() {
        return activityVisible;
    }

    public void resumed() {
        ActivityManager.activityVisible = true;
    }

    public void paused() {
        ActivityManager.activityVisible = false;
    }

    public void reset() {
        ActivityManager.activityVisible = false;
        finishAll();
    }

    public void push(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * A null activity or one not on the stack is ignored; remove drops only the first matching
     * entry.
     */
    public void pop(Activity activity) {
        if (activity != null && activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
    }

    public Activity getTopOne() {
        Activity activity = null;
        if (activityStack.size() > 0) {
            activity = activityStack.lastElement();
        }
        return activity;
    }

    /**
     * Finishes and removes every activity above the topmost one whose class equals cls exactly, so
     * subclasses do not match. Example: with stack [A, B, C] and cls = A, C and then B are
     * finished, leaving A. If no entry has that class, the stack is emptied.
     */
    public void popAboves(Class cls) {
        if (cls != null) {
            Activity curTopActivity = getTopOne();
            while (curTopActivity != null &&
                    !curTopActivity.getClass().equals(cls)) {
                curTopActivity.finish();
                pop(curTopActivity);
                curTopActivity = getTopOne();
            }
        }
    }

    /**
     * Compares class names from the top down. An empty stack returns false without touching cls;
     * otherwise a null cls throws NullPointerException at getName.
     */
    public boolean checkIfExist(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().getName().equals(cls.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * If any entry has class cls, it finishes everything above the topmost such entry and that
     * entry too, then returns. Example: with stack [A, B, C] and cls = B, C and then B are
     * finished, leaving A.
     */
    public void checkIfExistDel(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().getName().equals(cls.getName())) {
                if (cls != null) {
                    while (true) {
                        Activity curTopActivity = getTopOne();
                        if (curTopActivity != null &&
                                !curTopActivity.getClass().equals(cls)) {
                            curTopActivity.finish();
                            pop(curTopActivity);
                            continue;
                        }
                        // The top now has class cls, so it is finished and removed before
                        // returning.
                        curTopActivity.finish();
                        pop(curTopActivity);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Acts only when cls is on the stack and the current top has that class, and then finishes
     * just that top activity. If the match sits lower in the stack, nothing is finished.
     */
    public void finishVip(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().getName().equals(cls.getName())) {
                if (cls != null) {

                    Activity curTopActivity = getTopOne();
                    if (curTopActivity == null ||
                            curTopActivity.getClass().equals(cls)) {
                        curTopActivity.finish();
                        pop(curTopActivity);
                        return;
                    }
                }
            }
        }
    }

    /**
     * An empty stack means no screen is open, so the app is started fresh; otherwise the existing
     * top is brought forward.
     */
    public void moveToFront() {
        Activity activity = getTopOne();
        if (activity == null) {
            launcher();
        } else {
            moveTaskToFront();
        }
    }

    /**
     * The launch intent is built on the first call and cached for later calls.
     * FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application context, not
     * an activity.
     */
    public void launcher() {
        if (launchIntent == null) {
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(launchIntent);
    }

    /**
     * Does nothing while an activity is visible. Otherwise it retargets the shared taskIntent at
     * the top activity's class on each call. SINGLE_TOP lets an instance already at the top of its
     * task receive the intent instead of a new one being created.
     */
    public void moveTaskToFront() {
        Activity topOne = INSTANCE.getTopOne();
        if (topOne != null) {
            if (!INSTANCE.isActivityVisible()) {
                taskIntent.setClass(context, topOne.getClass());
                context.startActivity(taskIntent);
            }
        }
    }

    private static void initTaskIntent() {
        taskIntent = new Intent();
        taskIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    static {
        // Runs after the taskIntent = null field initializer because it comes later in the source;
        // placed above that field, the null would overwrite the built intent.
        initTaskIntent();
    }

    /**
     * Empties the stack top-down, finishing each activity; reset calls this after clearing the
     * visibility flag.
     */
    private void finishAll() {
        Activity curTopActivity = getTopOne();
        while (curTopActivity != null) {
            curTopActivity.finish();
            pop(curTopActivity);
            curTopActivity = getTopOne();
        }
    }
}
