/*
 * Shows a shared answer: a book cover, the book title, and either an audio clip row or picture
 * text with a photo list. Loading and sharing are left to QuestionSharePresenter. onInitData
 * passes the fake status bar view to setStatusBarVisibility first. It then creates the presenter
 * with this activity as its QuestionShareView and passes it the launching Intent. setBookName,
 * setShareBean and setAdapter fill the screen, and getPlayButton exposes the play icon. Taps on
 * the play-sound row and the share button go to the presenter, while back finishes the activity
 * directly.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.QuestionShareBean;
import com.calsazo.calsazo.presenter.QuestionSharePresenter;
import com.calsazo.calsazo.view.QuestionShareView;

/**
 * 题目分享页面
 */
public class QuestionShareActivity extends BaseActivity implements QuestionShareView {

    private QuestionSharePresenter presenter;

    // region Views

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.iv_facethumb)
    ImageView iv_facethumb;
    @Bind(R.id.tv_bookname)
    TextView tv_bookname;
    @Bind(R.id.tx_subtitle_pic)
    TextView tx_subtitle_pic;
    @Bind(R.id.rl_audio)
    RelativeLayout rl_audio;
    @Bind(R.id.tv_audio_length)
    TextView tv_audio_length;
    @Bind(R.id.rl_pics)
    RelativeLayout rl_pics;
    @Bind(R.id.tv_pic_answer_text)
    TextView tv_pic_answer_text;
    @Bind(R.id.rv_answer_photos)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_audio_play)
    ImageView iv_audio_play;

    // endregion

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_share;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        //设置状态栏
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new QuestionSharePresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());

    }

    @Override
    public void setBookName(String title) {
        // The book name goes to the toolbar title; the name inside the card is set separately by
        // setShareBean.
        tvTitle.setText(title);
    }

    @Override
    public void setShareBean(QuestionShareBean shareBean) {
        // A null bean closes the screen, since there is nothing to show.
        if(shareBean != null) {
            Picasso.with(this).load(shareBean.getFaceThumb()).placeholder(R.drawable.bookplaceholder).into(iv_facethumb);
            // Wraps the name in Chinese title marks, e.g. the name Moon is shown as 《Moon》.
            tv_bookname.setText("《" + shareBean.getBookName() + "》");
            // Type 1 selects the audio layout; any other value gets the picture layout.
            if (shareBean.getType() == 1) {//音频
                tx_subtitle_pic.setVisibility(View.GONE);
                rl_audio.setVisibility(View.VISIBLE);
                // The length is followed by two apostrophes, e.g. 15 is shown as 15''.
                tv_audio_length.setText(shareBean.getSoundLength() + "''");
                rl_pics.setVisibility(View.GONE);
            } else {
                tx_subtitle_pic.setVisibility(View.VISIBLE);
                rl_audio.setVisibility(View.GONE);
                // The picture panel appears only for non-null, non-empty text; otherwise it is
                // hidden and the old text is left in place.
                if(shareBean.getPicText() != null && shareBean.getPicText().length() > 0) {
                    rl_pics.setVisibility(View.VISIBLE);
                    // A scrolling movement method lets text longer than the view scroll within it.
                    tv_pic_answer_text.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_pic_answer_text.setText(shareBean.getPicText());
                }else{
                    rl_pics.setVisibility(View.GONE);
                }
            }
        }else{
            finish();
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager itemLayoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(itemLayoutManager);
    }

    @Override
    public ImageView getPlayButton(){
        return iv_audio_play;
    }

    @OnClick({R.id.rlBack, R.id.rl_playsound, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack: {
                // Back finishes the activity directly and does not need the presenter, unlike the
                // sound and share taps; the system back key keeps its default behaviour here.
                finish();
            }
                break;
            case R.id.rl_playsound:
                if(presenter != null){
                    presenter.playBookSound();
                }
                break;
            case R.id.tv_share: {
                if(presenter != null){
                    presenter.showShareView();
                }
            }
                break;
        }
    }

}
