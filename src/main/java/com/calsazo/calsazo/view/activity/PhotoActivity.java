/*
 * Shows a titled photo list inside a RecyclerView. onInitData sets up the status bar placeholder
 * and creates PhotoPresenter from the intent. The presenter then supplies the title through
 * showTitle and the list's adapter and layout manager through initRecyclerView. The back row
 * closes the screen, and the rl_selected view tells the presenter to act on the current selection.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.PhotoPresenter;
import com.calsazo.calsazo.view.PhotoView2;

public class PhotoActivity extends BaseActivity implements PhotoView2 {

    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    /**
     * This field is null until onInitData runs, and onClick uses it without a check.
     */
    private PhotoPresenter presenter;

    @Bind(R.id.rl_photo_list)
    RecyclerView recyclerView;

    @Override
    public void showTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick({R.id.rlBack, R.id.rl_selected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rl_selected:
                // The click is forwarded with no arguments, so the presenter works from the
                // selection it already holds.
                presenter.selected();
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new PhotoPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public void initRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        // The layout manager is set before the adapter, so the list has a layout to use when it
        // first binds items.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * This override adds nothing beyond calling the parent's onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
