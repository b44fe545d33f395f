package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs MasterSendPackageDialog.handleClick when the aspect proceeds; state holds
 * dialog, view and join point.
 */
public class MasterSendPackageDialogClickAction extends AroundClosure {
    public MasterSendPackageDialogClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Runs the original click body with the values captured at the join point
        Object[] state = this.state;
        MasterSendPackageDialog.handleClick((MasterSendPackageDialog) state[0]
                , (View) state[1]
                , (JoinPoint) state[2]);
        return null;
    }
}
