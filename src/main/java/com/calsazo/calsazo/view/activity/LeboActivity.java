package com.calsazo.calsazo.view.activity;

import android.os.Bundle;

import com.calsazo.calsazo.presenter.LeboPresenter;
import com.calsazo.calsazo.view.LeboView;

/**
 * Cast device picker that the book detail and course video screens start for result (request 888)
 * with the "isConnected" extra; closing it without a pick returns no data, which the callers
 * read as "picker closed".
 */
public class LeboActivity extends BaseActivity implements LeboView {

    private LeboPresenter presenter;

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        presenter = new LeboPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }
}
