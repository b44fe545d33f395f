// Stands in for the cn.leo.click single-click library (not served by any registry): the click
// aspect under the name some woven listeners use.
package cn.leo.click;

import org.aspectj.lang.ProceedingJoinPoint;

/** The click aspect as some listeners reach it; each advice is the single-click advice of {@link d}. */
public class ClickTracker {
    private static final ClickTracker INSTANCE = new ClickTracker();

    public static ClickTracker getInstance() {
        return INSTANCE;
    }

    public static ClickTracker aspectOf() {
        return INSTANCE;
    }

    public Object aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        return d.d().a(joinPoint);
    }

    public Object aroundOnClick(ProceedingJoinPoint joinPoint) throws Throwable {
        return d.d().a(joinPoint);
    }

    public Object handleClick(ProceedingJoinPoint joinPoint) throws Throwable {
        return d.d().a(joinPoint);
    }

    public Object track(ProceedingJoinPoint joinPoint) throws Throwable {
        return d.d().a(joinPoint);
    }
}
