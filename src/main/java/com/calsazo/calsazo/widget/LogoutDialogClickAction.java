package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs LogoutDialog.handleClick when the click aspect proceeds; state holds dialog,
 * view and join point.
 */
public class LogoutDialogClickAction extends AroundClosure {
    public LogoutDialogClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Runs the original click body with the values captured at the join point
        Object[] state = this.state;
        LogoutDialog.handleClick((LogoutDialog) state[0]
                , (View) state[1]
                , (JoinPoint) state[2]);
        return null;
    }
}
