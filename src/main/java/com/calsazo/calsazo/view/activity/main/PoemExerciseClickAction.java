package com.calsazo.calsazo.view.activity.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the click handler of PoemExerciseActivity when the click aspect proceeds.
 */
public class PoemExerciseClickAction extends AroundClosure {
    /**
     * PoemExerciseActivity.onClick passes the activity, the view and the join point here in this
     * order.
     */
    public PoemExerciseClickAction(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objects) {
        // A different order in the state array would fail these casts with ClassCastException at
        // click time.
        Object[] o = super.state;
        PoemExerciseActivity.handleClick((PoemExerciseActivity) o[0], (View) o[1], (JoinPoint) o[2]);
        return null;
    }
}
