/*
 * Hosts a list and a text view that GuideRecommendPresenter drives through the GuideRecommendView
 * callbacks. onInitData creates the presenter with this activity as its view and passes it the
 * launching intent. The presenter can then fill the list via setAdapter and reach the text view
 * through getTitleView.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.GuideRecommendPresenter;
import com.calsazo.calsazo.view.GuideRecommendView;

public class GuideRecommendActivity extends BaseActivity implements GuideRecommendView {
    private GuideRecommendPresenter presenter;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.tv_words)
    TextView tv_words;


    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_recommend;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        presenter = new GuideRecommendPresenter(getDisplayPresenter(), GuideRecommendActivity.this);
        presenter.init(getIntent());
    }

    @Override
    public TextView getTitleView() {
        return tv_words;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        // The adapter is attached before the layout manager; both objects come from the caller.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);
    }

}
