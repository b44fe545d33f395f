/*
 * Copies twenty-one views from an answer row into the fields of
 * AnswerListWithAudioAdapter.ViewHolder and clears them again. bind looks up each view in the
 * source object by resource id and stores it in the holder field of the same name. unbind sets
 * every one of those fields back to null. The holder's fields therefore hold views only between a
 * bind call and the matching unbind call; reading one after unbind yields null.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.CircleImageView;
import com.mabeijianxi.jianxiexpression.widget.ExpressionTextView;

/**
 * Binds the views of AnswerListWithAudioAdapter.ViewHolder by id; every id must exist in the row layout or binding fails.
 */
public class AnswerListWithAudioAdapter$ViewHolder$$ViewBinder<T extends AnswerListWithAudioAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a field description such as "field 'ivUserImg'", so a missing id or a
     * wrong view type is reported against the holder field it was meant for. The statements are
     * independent: none reads a field set by another, so their order does not matter.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // Each view found by id is cast to its field's type. The layout must therefore put a
        // CircleImageView at ivUserImg, a LottieAnimationView at lavPraise, an ExpressionTextView
        // at tv_comments_content_reply and an AppCompatImageView at ivAudio, or the cast fails.
        t.ivUserImg = (CircleImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivUserImg, "field 'ivUserImg'"), R.id.ivUserImg, "field 'ivUserImg'");
        t.ivVip = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivVip, "field 'ivVip'"), R.id.ivVip, "field 'ivVip'");
        t.ivPlay = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivPlay, "field 'ivPlay'"), R.id.ivPlay, "field 'ivPlay'");
        t.lavPraise = (LottieAnimationView) finder.castView((View) finder.findRequiredView(obj, R.id.lavPraise, "field 'lavPraise'"), R.id.lavPraise, "field 'lavPraise'");
        t.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
        t.tvUserAge = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvUserAge, "field 'tvUserAge'"), R.id.tvUserAge, "field 'tvUserAge'");
        t.tvCreateTime = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvCreateTime, "field 'tvCreateTime'"), R.id.tvCreateTime, "field 'tvCreateTime'");
        t.tvZanNum = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvZanNum, "field 'tvZanNum'"), R.id.tvZanNum, "field 'tvZanNum'");
        t.tvAudioLength = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvAudioLength, "field 'tvAudioLength'"), R.id.tvAudioLength, "field 'tvAudioLength'");
        t.rlZan = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.rlZan, "field 'rlZan'"), R.id.rlZan, "field 'rlZan'");
        // rvAudioBg is kept as a plain View, so it is stored without castView and any view type at
        // that id is accepted; vDiv, holderLayer1 and holderLayer2 below are bound the same way.
        t.rvAudioBg = (View) finder.findRequiredView(obj, R.id.rvAudioBg, "field 'rvAudioBg'");
        t.vDiv = (View) finder.findRequiredView(obj, R.id.vDiv, "field 'vDiv'");
        t.civ_reply_header = (CircleImageView) finder.castView((View) finder.findRequiredView(obj, R.id.civ_reply_header, "field 'civ_reply_header'"), R.id.civ_reply_header, "field 'civ_reply_header'");
        t.rl_reply_all = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.rl_reply_all, "field 'rl_reply_all'"), R.id.rl_reply_all, "field 'rl_reply_all'");
        t.tv_user_name_reply = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_user_name_reply, "field 'tv_user_name_reply'"), R.id.tv_user_name_reply, "field 'tv_user_name_reply'");
        t.tv_comments_content_reply = (ExpressionTextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_comments_content_reply, "field 'tv_comments_content_reply'"), R.id.tv_comments_content_reply, "field 'tv_comments_content_reply'");
        t.tv_reply_time = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_reply_time, "field 'tv_reply_time'"), R.id.tv_reply_time, "field 'tv_reply_time'");
        t.ivAudio = (AppCompatImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivAudio, "field 'ivAudio'"), R.id.ivAudio, "field 'ivAudio'");
        t.holderLayer1 = (View) finder.findRequiredView(obj, R.id.holderLayer1, "field 'holderLayer1'");
        t.holderLayer2 = (View) finder.findRequiredView(obj, R.id.holderLayer2, "field 'holderLayer2'");
        t.ivProgressBar = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivProgressBar, "field 'ivProgressBar'"), R.id.ivProgressBar, "field 'ivProgressBar'");
    }

    @Override
    public void unbind(T t) {
        // Clearing every field drops the holder's references to the row's views. Each field set in
        // bind has a matching null here, and a field added to bind needs one too.
        t.ivUserImg = null;
        t.ivVip = null;
        t.ivPlay = null;
        t.lavPraise = null;
        t.tvUserName = null;
        t.tvUserAge = null;
        t.tvCreateTime = null;
        t.tvZanNum = null;
        t.tvAudioLength = null;
        t.rlZan = null;
        t.rvAudioBg = null;
        t.vDiv = null;
        t.civ_reply_header = null;
        t.rl_reply_all = null;
        t.tv_user_name_reply = null;
        t.tv_comments_content_reply = null;
        t.tv_reply_time = null;
        t.ivAudio = null;
        t.holderLayer1 = null;
        t.holderLayer2 = null;
        t.ivProgressBar = null;
    }
}
