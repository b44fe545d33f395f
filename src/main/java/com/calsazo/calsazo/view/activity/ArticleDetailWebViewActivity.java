/*
 * Shows an article in a bridge web view with a title and a bottom bar for collect, comment and
 * praise, and leaves the logic to a presenter. onInitData sets up the status bar, creates the
 * presenter and hands it the launching intent. The presenter later reaches the views through the
 * ArticleView getters. Clicks on the back, share, collect, comment and praise areas go to the
 * presenter, as do permission and activity results. Each of these calls is guarded by a null
 * check, since the presenter exists only once onInitData has run.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.ArticleDetailWebViewPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.ArticleView;

public class ArticleDetailWebViewActivity extends BaseActivity implements ArticleView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_articledetail_webview;
    }

    /**
     * Created in onInitData and null before that, which is why every forwarding call checks it.
     */
    private ArticleDetailWebViewPresenter presenter;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.iv_coll)
    ImageView iv_coll;
    @Bind(R.id.tv_coll_num)
    TextView tv_coll_num;

    @Bind(R.id.tv_comm_num)
    TextView tv_comm_num;

    @Bind(R.id.iv_praise)
    ImageView iv_praise;
    @Bind(R.id.tv_praise_num)
    TextView tv_praise_num;

    @Bind(R.id.bw_view)
    BridgeWebView bw_view;

    @Override protected void onResume() {
        super.onResume();
        // Runs with false on every resume, including the first and each return from another
        // screen.
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this);
        // The presenter gets the base activity's display presenter and this activity as its view,
        // and must exist before init is handed the intent.
        presenter = new ArticleDetailWebViewPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override public TextView getTitleView() {
        return tv_title;
    }

    /**
     * The presenter fills the collect, comment and praise views through these getters.
     */
    @Override public ImageView getCollectView() {
        return iv_coll;
    }

    @Override public TextView getCollectNumView() {
        return tv_coll_num;
    }

    @Override public TextView getCommentNumView() {
        return tv_comm_num;
    }

    @Override public ImageView getPraiseView() {
        return iv_praise;
    }

    @Override public TextView getPraiseNumView() {
        return tv_praise_num;
    }

    @Override public BridgeWebView getWebView() {
        return bw_view;
    }

    @OnClick({R.id.rlBack, R.id.rlShare
            ,R.id.rl_coll
            ,R.id.rl_comm
            ,R.id.rl_praise
    }) public void onClick(View view) {
        // One handler serves all five areas wired by the generated binder; any other id falls
        // through without effect.
        switch (view.getId()) {
            case R.id.rlBack:
                // Back closes the screen directly and needs no presenter.
                finish();
                break;
            case R.id.rlShare:
                if (presenter != null)
                    presenter.showShare();
                break;
            case R.id.rl_coll:
                if (presenter != null)
                    presenter.toCollect();
                break;
            case R.id.rl_comm:
                if (presenter != null)
                    presenter.toComment();
                break;
            case R.id.rl_praise:
                if (presenter != null)
                    presenter.toPraise();
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (presenter != null){
            presenter.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
        // The presenter sees the permission result before the base class does.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go only to the presenter; while it is null they are dropped.
        if (presenter != null){
            presenter.onActivityResult(requestCode,resultCode,data);
        }
    }
}
