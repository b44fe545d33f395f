// Stands in for the cn.leo.click single-click library (not served by any registry): the click
// aspect under the name some woven listeners use.
package cn.leo.click;

import org.aspectj.lang.ProceedingJoinPoint;

/** The click aspect as some listeners reach it; its advice is the single-click advice of {@link d}. */
public class ClickAspect {
    private static final ClickAspect INSTANCE = new ClickAspect();

    public static ClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        return d.d().a(joinPoint);
    }
}
