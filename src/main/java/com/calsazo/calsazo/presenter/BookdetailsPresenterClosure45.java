/*
 * Relays the video player's lock-button click, along with its boolean lock state, into a join
 * point and an advice object that carry this listener, the view and the boxed flag. The static
 * join point part is built once when the class loads and is reused by every click. handleLockClick
 * takes the same values in the same order as the advice array.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class BookdetailsPresenterClosure45 implements LockClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BookdetailsPresenter presenter;
    BookdetailsPresenterClosure45(final BookdetailsPresenter nested) {
        this.presenter = nested;
    }
    
    static final void handleLockClick(final BookdetailsPresenterClosure45 listener, final View view, final boolean lock, final JoinPoint joinPoint) {
        final OrientationUtils orientationUtils = listener.presenter.orientationUtils;
    }
    
    @Override
    public void onClick(final View view, final boolean lock) {
        try {
            // The lock flag is boxed because makeJP and the advice array both take Object
            // arguments. This listener is passed as both the executing object and the target.
            final JoinPoint joinPoint = Factory.makeJP(BookdetailsPresenterClosure45.ajc$tjp_0, this, this, view, Conversions.booleanObject(lock));
            final cn.leo.click.d instance = cn.leo.click.d.d();
            // The advice is linked with 69648 as given and then handed to the instance returned by
            // cn.leo.click.d.d().
            instance.a(new BookdetailsPresenter$45ClickAdvice(new Object[] { this, view, Conversions.booleanObject(lock), joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    static {
        // Static initialisation runs in source order, so the field's null initialiser runs first
        // and this block then fills ajc$tjp_0. If the block were moved above the field
        // declaration, the null would overwrite it.
        ajc$preClinit();
    }
    
    // Builds the static join point describing onClick for the click aspect.
    private static void ajc$preClinit() {
        final Factory factory = new Factory("BookdetailsPresenter.java", BookdetailsPresenterClosure45.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.BookdetailsPresenter$5", "android.view.View:boolean", "view:lock", "", "void"), 1108);
    }
    
    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
