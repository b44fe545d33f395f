/*
 * An AspectJ around-closure for the works fragment. run ignores its argument and passes the stored
 * fragment, view and join point to handleClick.
 */
package com.calsazo.calsazo.view.fragment.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorksItemClickAdvice extends AroundClosure{
    public WorksItemClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes 0 to 2 must hold the fragment, view and join point in the order onClick builds
        // them.
        Object[] tmpArgs = state;
        GXCourseWorksItemFragment.handleClick((GXCourseWorksItemFragment) tmpArgs[0], (View) tmpArgs[1], (JoinPoint) tmpArgs[2]);
        return null;
    }
}
