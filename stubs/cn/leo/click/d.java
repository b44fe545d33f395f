// Stands in for the cn.leo.click single-click library (not served by any registry): its click
// aspect, which the woven click listeners reach as cn.leo.click.d.
package cn.leo.click;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Around advice for click handlers: proceeds to the handler unless the same view (or, without a
 * view, the same handler) was clicked less than {@link #INTERVAL} ms before.
 */
public class d {
    /** Shortest time between two clicks on one view that both reach the handler, in ms. */
    private static final long INTERVAL = 500;

    private static final d INSTANCE = new d();

    private final Map<Object, Long> lastClicks = new WeakHashMap<>();

    public static d d() {
        return INSTANCE;
    }

    public static d aspectOf() {
        return INSTANCE;
    }

    /** Runs the woven click handler through the join point, dropping a repeat click. */
    public Object a(ProceedingJoinPoint joinPoint) throws Throwable {
        Object key = joinPoint.getStaticPart();
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                key = arg;
                break;
            }
        }
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(key);
        if (last != null && now - last < INTERVAL) {
            return null;
        }
        lastClicks.put(key, now);
        return joinPoint.proceed();
    }
}
