/*
 * Binds the required mRecyclerView field after the base fragment's bindings and clears it in
 * unbind. A missing id makes bind throw, with the quoted field description in the message.
 */
package com.calsazo.calsazo.view.fragment.poem;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder;

public class GXCourseDesItemFragment$$ViewBinder<T extends GXCourseDesItemFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mRecyclerView = null;
    }
}
