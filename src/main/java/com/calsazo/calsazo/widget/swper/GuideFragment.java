/*
 * Builds numbered guide pages: newInstance stores an index in the fragment's arguments, and
 * onCreateView reads it back to label the page. The lifecycle overrides pass each event to the
 * SensorsData fragment tracker after the framework's own handling.
 */
package com.calsazo.calsazo.widget.swper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;

public class GuideFragment extends Fragment {
    public static GuideFragment newInstance(int id) {
        Bundle args = new Bundle();
        // The framework saves and restores a fragment's arguments with it, so the index survives
        // recreation, which a plain field would not.
        args.putInt("key", id);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        // Arguments exist only when the fragment was made through newInstance; a fragment built
        // with the bare constructor gets null here.
        Bundle args=getArguments();
        // The stored index is zero-based and shown one-based, so newInstance(0) displays 1.
        int key=args.getInt("key",0)+1;
        ((TextView) view.findViewById(R.id.tv_text)).setText(key+"");
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
