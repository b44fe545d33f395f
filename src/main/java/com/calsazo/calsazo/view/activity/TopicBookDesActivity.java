/*
 * Shows one topic book's cover, title, subtitle and description. onInitData creates a
 * TopicBookDesPresenter from the intent, and the presenter drives the view through setTitle and
 * showTopicBook. Both the back container and the system back key hand closing to the presenter's
 * finishPage instead of finishing directly.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.presenter.TopicBookDesPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.TopicBookView;

/**
 * 主题书描述页
 */
public class TopicBookDesActivity extends BaseActivity implements TopicBookView {

    @Bind(R.id.ivTopicBookImg)
    ImageView ivTopicBookImg;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tvTopicBookName)
    TextView tvTopicBookName;
    @Bind(R.id.tvTopicBookBrief)
    TextView tvTopicBookBrief;
    @Bind(R.id.tvTopicBookDes)
    TextView tvTopicBookDes;
    private TopicBookDesPresenter presenter;
    @Bind(R.id.ivBg)
    ImageView ivBg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topicbook_des;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom bar state is reapplied when returning to this page;
        // the list screen passes true here instead.
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The status bar is set up before the presenter, which may call back into setTitle or
        // showTopicBook during init.
        StatusBarUtil.initStatusBar(this);
        presenter = new TopicBookDesPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick(R.id.rlBack)
    @SingleClick
    public void onClick(View view) {
        // Only rlBack is bound to this handler, so the default branch ignores any other id.
        switch (view.getId()) {
            case R.id.rlBack:
                presenter.finishPage();
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only if finishPage closes it.
        presenter.finishPage();
    }

    @Override
    public void showTopicBook(TopicBookListItemBean book) {
        // If StringUtils.isEmpty reports the URL empty, no image request is made and both image
        // views keep what the layout gave them. Otherwise the same URL fills the cover and the
        // background, showing the placeholder while loading and on failure.
        if (!StringUtils.isEmpty(book.getPicUrl())) {
            Picasso.with(this).load(book.getPicUrl()).placeholder(R.drawable.icon_book_placeholder).error(R.drawable.icon_book_placeholder).into(ivTopicBookImg);
            Picasso.with(this).load(book.getPicUrl()).placeholder(R.drawable.icon_book_placeholder).error(R.drawable.icon_book_placeholder).into(ivBg);
        }
        // The text fields are set whether or not an image was requested.
        tvTopicBookName.setText(book.getTitle());
        tvTopicBookBrief.setText(book.getSubhead());
        tvTopicBookDes.setText(book.getDesc());
    }
}
