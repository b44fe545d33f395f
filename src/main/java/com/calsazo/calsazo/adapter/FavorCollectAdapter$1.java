/*
 * Click listener for one collected-book row. onClick builds an AspectJ join point from the static
 * part created when the class loads, wraps itself, the view and that join point in a
 * CollectClickInvoker, and passes it to cn.leo.click.d.d().a. It then reports the click through
 * SensorsDataAutoTrackHelper. When the closure runs, onClick_aroundBody0 starts BookDetailActivity
 * from the presenter's base activity, putting the book's id into the extras bundle under the key
 * bookId.
 */
package com.calsazo.calsazo.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.CollectBookListBean;
import com.calsazo.calsazo.view.activity.BookDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FavorCollectAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Adapter and book are captured at bind time, so the id sent is the one of the row that was
     * bound.
     */
    final FavorCollectAdapter adapter;
    final CollectBookListBean.BooksBean book;

    static {
        ajc$preClinit();
    }

    // Builds the static join point for the woven onClick execution
    private static void ajc$preClinit() {
        Factory factory = new Factory("FavorCollectAdapter.java", FavorCollectAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.FavorCollectAdapter$1", "android.view.View", "view", "", "void"), 86);
    }

    FavorCollectAdapter$1(FavorCollectAdapter favorCollectAdapter, CollectBookListBean.BooksBean booksBean) {
        this.adapter = favorCollectAdapter;
        this.book = booksBean;
    }

    static final void onClick_aroundBody0(FavorCollectAdapter$1 favorCollectAdapter_1, View view, JoinPoint joinPoint) {
        // The base activity serves both as the Intent's context and as the caller of
        // startActivity, so the presenter must still hold an activity when the click happens.
        Intent intent = new Intent(favorCollectAdapter_1.adapter.presenter.getBaseActivity(), BookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("bookId", favorCollectAdapter_1.book.getBookId());
        intent.putExtras(bundle);
        favorCollectAdapter_1.adapter.presenter.getBaseActivity().startActivity(intent);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The state order (listener, view, join point) must match the casts in
            // CollectClickInvoker.run.
            cn.leo.click.d.d().a(new CollectClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        } catch (Throwable throwable) {
            // Every throwable is rethrown unchanged, checked ones included, although onClick
            // declares none.
            throw sneakyThrow(throwable);
        }


    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
