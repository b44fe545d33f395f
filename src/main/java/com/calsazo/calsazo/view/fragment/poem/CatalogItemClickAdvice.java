/*
 * An AspectJ around-closure whose run ignores its argument and calls
 * GXCourseWorksItemFragment.handleClick with the fragment, view and join point held in state, in
 * that order.
 */
package com.calsazo.calsazo.view.fragment.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CatalogItemClickAdvice extends AroundClosure{
    public CatalogItemClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] tmpArgs = state;
        GXCourseCatalogItemFragment.handleClick((GXCourseCatalogItemFragment) tmpArgs[0], (View) tmpArgs[1], (JoinPoint) tmpArgs[2]);
        return null;
    }
}
