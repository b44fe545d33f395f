package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs MasterDialog.handleClick when the click aspect proceeds; state holds dialog,
 * view and join point.
 */
public class MasterDialogClickAction extends AroundClosure {
    public MasterDialogClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Runs the original click body with the values captured at the join point
        Object[] state = this.state;
        MasterDialog.handleClick((MasterDialog) state[0]
                , (View) state[1]
                , (JoinPoint) state[2]);
        return null;
    }
}
