/*
 * Keeps one process-wide stack of activities and a visibility flag, so other code can find the top
 * activity, finish activities or bring the app back. The stack changes only through push, pop and
 * the loops that finish and pop from the top (popAboves, checkIfExistDel, finishVip,
 * clearActivities), so it reflects only what callers report. moveToFront starts the package's
 * launch entry when the stack is empty. Otherwise it restarts the top activity's class as a new
 * task when the app is not visible.
 */
package com.calsazo.calsazo.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calsazo.calsazo.application.XApplication;

import java.util.Stack;

/**
 * @类名: ActivityManagerEnum
 * @描述: Activity栈管理者
 */
public enum ActivityManagerEnum {
    INSTANCE;
    /**
     * Changed only by resumed, paused and reset; moveTaskToFront does nothing while it is true.
     */
    private static boolean activityVisible; // 当前Activity是否可见
    // 关于intent
    private static Context context = XApplication.getInstance();
    /**
     * Built on first use in launcher() from the package's launch entry.
     */
    private static Intent launchIntent;
    /**
     * Built once in initIntents and reused; moveTaskToFront only changes its target class before
     * each start.
     */
    private static Intent moveIntent;
    /**
     * The last element is the top: getTopOne returns it, or null when the stack is empty.
     */
    private static Stack<Activity> activityStack;

    static {
        // intent
        initIntents();
        // initIntents runs before the stack exists, which works because it only builds moveIntent.
        activityStack = new Stack<Activity>();
    }

    public boolean isActivityVisible() {
        return activityVisible;
    }

    /**
     * @描述 activity可见
     */
    public void resumed() {
        ActivityManagerEnum.activityVisible = true;
    }

    /**
     * @描述 activity不可见
     */
    public void paused() {
        ActivityManagerEnum.activityVisible = false;
    }

    /**
     * @描述 初始化
     */
    public void reset() {
        ActivityManagerEnum.activityVisible = false;
        // Leaves the stack empty, so a later moveToFront takes the launcher path.
        clearActivities();
    }

    /**
     * @描述 压栈
     */
    public void push(Activity activity) {
        // Duplicates are not checked, so pushing the same activity twice leaves two entries.
        activityStack.add(activity);
    }

    /**
     * @描述 出栈
     */
    public void pop(Activity activity) {
        // Null or untracked activities are ignored, so a second pop of the same activity does
        // nothing.
        if ((activity == null) || (!activityStack.contains(activity))) {
            return;
        }
        activityStack.remove(activity);
    }

    /**
     * @描述 获取最上层Activity
     */
    public Activity getTopOne() {
        return activityStack.size() > 0 ? activityStack.lastElement() : null;
    }

    /**
     * @描述 清除上面的activity
     */
    public void popAboves(Class cls) {
        // Finishes and pops from the top until an activity whose class equals cls exactly is on
        // top, and that one is kept; subclasses do not match. If none matches, the whole stack is
        // emptied. Example: with [Main, List, Detail] and cls Main, Detail is finished, then List.
        if (cls == null) {
            return;
        }
        Activity top;
        while (true) {
            top = getTopOne();
            if (top == null || top.getClass().equals(cls)) {
                return;
            }
            top.finish();
            pop(top);
        }
    }
    /**
     * @描述 查找栈中是否存在该类的Activity
     */
    public boolean checkIfExist(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            // Matches by class name rather than by Class object.
            if (activity.getClass().getName().equals(cls.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Once cls is found, finishes and pops the cls activities lying at the top of the stack.
     */
    public void checkIfExistDel(Class<?> cls){
        // The outer scan only starts the finishing loop once cls is found somewhere in the stack;
        // the inner loop then stops at the first top activity of another class. Example: with
        // [Main, Player, Player], both Player entries are finished; with [Player, Main], Main is
        // on top, so nothing is finished.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity1 = activityStack.get(i);
            if (activity1.getClass().getName().equals(cls.getName())) {
                if (cls != null) {
                    Activity top;
                    while (true) {
                        top = getTopOne();
                        if (top == null || !top.getClass().equals(cls)) {
                            return;
                        }
                        top.finish();
                        pop(top);
                    }
                }
            }
        }
    };
    /**
     * @描述 查找主页的上一级关闭
     */
    public void finishVip(Class<?> cls) {
        // Acts only when cls is somewhere in the stack, and then finishes and pops just the top
        // activity if it is of cls.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().getName().equals(cls.getName())) {
                if (cls != null) {
                    Activity top = getTopOne();
                    if (top == null || top.getClass().equals(cls)) {
                        top.finish();
                        pop(top);
                        return;
                    }
                }
            }
        }
    }
    /**
     * @描述 移到前台
     */
    public void moveToFront() {
        Activity top = getTopOne();
        if (top == null) {
            // 栈空时直接启动
            launcher();
        } else {
            moveTaskToFront();
        }
    }
    /**
     * @描述 开始
     */
    public void launcher() {
        if (launchIntent == null) {
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // Context rather than from an Activity.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(launchIntent);
    }

    public void moveTaskToFront() {
        // 得到最上面的activity
        Activity top = getTopOne();
        // 是否可见,如果可见不应该让它在此移动
        if (null == top || INSTANCE.isActivityVisible()) {
            return;
        }
        // Points the shared intent at the top activity's class; NEW_TASK allows the start from a
        // non-Activity context, and SINGLE_TOP reuses the instance when it is already at the top
        // of its task instead of creating another.
        moveIntent.setClass(context, top.getClass());
        context.startActivity(moveIntent);
    }

    private static void initIntents() {
        moveIntent = new Intent();
        moveIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    private void clearActivities() {
        Activity top;
        while (true) {
            top = getTopOne();
            if (top == null) {
                break;
            }
            // pop must follow finish, because finish alone leaves the entry on the stack and the
            // loop would never end.
            top.finish();
            pop(top);
        }
    }
}
