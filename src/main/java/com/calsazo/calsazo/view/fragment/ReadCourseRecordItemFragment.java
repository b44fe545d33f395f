/*
 * Shows three selectable time items and reports taps to a presenter as positions 0, 1 and 2.
 * newInstance stores code, data and the lazy-load flag as arguments, and onInitData reads them and
 * builds the presenter. The SessionStateView callbacks then mark items selected or clear them all.
 * getStateJson hands back the data argument unchanged.
 */
package com.calsazo.calsazo.view.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.ReadCoureRecordItemPresenter;
import com.calsazo.calsazo.view.SessionStateView;
import com.calsazo.calsazo.widget.TimesItemLayout;

import java.util.List;

public class ReadCourseRecordItemFragment extends BaseFragment implements SessionStateView {
    public static final String LAZY_LOAD_ARG = "lazyload";
    public static final String CODE_ARG = "code";
    public static final String DATA_ARG = "data";
    @Bind({R.id.tv1, R.id.tv2, R.id.tv3})
    List<TimesItemLayout> tvs;
    private int code = 1;
    private String data;
    private ReadCoureRecordItemPresenter presenter;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // A missing code argument reads as 0, replacing the default of 1, so initJoinPoints then
        // returns false.
        code = getArguments().getInt(CODE_ARG);
        data = getArguments().getString(DATA_ARG);
        presenter = new ReadCoureRecordItemPresenter(getDisplayPresenter(), this);
        presenter.init(getActivity().getIntent());
    }

    @Override
    public boolean initJoinPoints() {
        return code == 1;
    }

    public static ReadCourseRecordItemFragment newInstance(int code, String data, boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(LAZY_LOAD_ARG, lazyLoad);
        bundle.putInt(CODE_ARG, code);
        bundle.putString(DATA_ARG, data);
        ReadCourseRecordItemFragment fragment = new ReadCourseRecordItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setSelectedItem(int selectedItem) {
        // This sets one item only; earlier selections stay until reloadData clears them.
        // selectedItem must be 0 to 2, or List.get throws.
        tvs.get(selectedItem).setSelected(true);
    }

    /**
     * Shows the items afresh, none selected, for setSelectedItem to mark one again.
     */
    @Override
    public void reloadData() {
        for (TimesItemLayout tv : tvs) {
            tv.setSelected(false);
        }
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                // Positions follow the tvs order: tv1 is 0, tv2 is 1, tv3 is 2. Any other id is
                // ignored.
                presenter.selectPosition(0);
                break;
            case R.id.tv2:
                presenter.selectPosition(1);
                break;
            case R.id.tv3:
                presenter.selectPosition(2);
                break;
            default:
                break;
        }
    }

    @Override
    public String getStateJson() {
        // Null when no data argument was stored.
        return data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_readcourse_record_item;
    }
}
