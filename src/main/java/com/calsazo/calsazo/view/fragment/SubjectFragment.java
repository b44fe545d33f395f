/*
 * Abstract base for fragments hosted by a SubjectActivity, giving subclasses a typed accessor for
 * that host.
 */
package com.calsazo.calsazo.view.fragment;

import com.calsazo.calsazo.view.activity.SubjectActivity;

public abstract class SubjectFragment extends BaseFragment {
    public final SubjectActivity getSubjectActivity() {
        return (SubjectActivity) this.getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
