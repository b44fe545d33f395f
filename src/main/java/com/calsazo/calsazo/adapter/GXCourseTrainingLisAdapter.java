/*
 * Feeds a RecyclerView that shows one training unit: a header with the unit's cover, title and
 * subtitle, one row per content entry, and a footer that opens a learning report. setCourseInfo
 * stores the data and computes the row count, and getItemViewType maps positions to the three
 * holder types. onBindViewHolder fills each row from courseInfo, and for content rows it derives a
 * progress label from the entry's category. A click on a row starts that category's flow, either
 * playing audio or fetching unit content through courseRepository and handing it to the presenter.
 * The presenter provides the context, activity, loading dialog and navigation for all of this.
 */
package com.calsazo.calsazo.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.GXCourseTrainingBriefInfo;
import com.calsazo.calsazo.model.bean.GXCourseTrainingItem;
import com.calsazo.calsazo.model.bean.GXCourseTrainingListInfo;
import com.calsazo.calsazo.model.bean.gxcourse.GXFontCardBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXReadBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ClickUtil;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.GXQuestionHolder;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.List;
import java.util.Properties;

public class GXCourseTrainingLisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used for Context, the hosting activity, the loading dialog and every screen change started
     * from a click.
     */
    DisplayController presenter;
    GXCourseTrainingListInfo courseInfo;

    /**
     * Created in the constructor. It fetches the word-card, reading and question data for the unit
     * when a category 2, 3 or 4 row is clicked.
     */
    CourseModel courseRepository;


    private boolean loading = false;

    /**
     * Starts at 2 so the header and footer rows still appear before any course info arrives.
     */
    private int itemCount = 2;

    /**
     * These view-type codes come out of getItemViewType and pick the layout in onCreateViewHolder.
     */
    private final int TYPE_HEAD = 10000;
    private final int TYPE_ITEM = 10001;
    private final int TYPE_FOOTER = 10002;
    /**
     * Read only when a category 1 row is clicked, where it goes to the audio player. It should
     * therefore be set before the list becomes clickable.
     */
    String sourceTag;

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public GXCourseTrainingLisAdapter(DisplayController presenter) {
        this.presenter = presenter;
        courseRepository = new CourseModel();
    }


    /**
     * A null argument keeps the previous data and count, but the list is still refreshed.
     */
    public void setCourseInfo(GXCourseTrainingListInfo courseInfo) {
        if (courseInfo != null) {
            // The count is reset before the entries are added, so repeated calls do not pile up
            // rows. Example: three entries give 2 + 3 = 5 rows.
            itemCount = 2;
            this.courseInfo = courseInfo;
            if (courseInfo.getContentList() != null) {
                itemCount = itemCount + courseInfo.getContentList().size();
            }
        }
        notifyDataSetChanged();
    }




    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 rows, position 0 is the header, position 4 is the footer, and positions 1 to 3
        // are content rows.
        if (position == 0) {
            return TYPE_HEAD;
        } else if (itemCount - 1 == position) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gx_course_training_list_head, parent, false);
            return new ViewHolderHead(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gx_course_training_list_footer, parent, false);
            return new ViewHolderFooter(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gx_course_training_list, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Content rows need courseInfo to be set, because only setCourseInfo raises the count
        // above the header and footer.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            GXCourseTrainingItem course = null;
            // position 0 is the header
            int position1 = position - 1;
            // Example: position 3 maps to entry index 2. An empty or null list leaves the row
            // unbound and with no click listener.
            List<GXCourseTrainingItem> courseList = courseInfo.getContentList();
            if (courseList == null || courseList.isEmpty()) {
                return;
            }
            course = courseList.get(position1);
            if (course == null) {
                return;
            }
            // With no icon URL, ivImg keeps whatever a recycled holder showed before. Picasso
            // shows the placeholder while loading and on error.
            if (!StringUtils.isEmpty(course.getIconImageUrl())) {
                Picasso.with(presenter.getContext())
                        .load(course.getIconImageUrl())
                        .placeholder(R.drawable.icon_book_placeholder)
                        .error(R.drawable.icon_book_placeholder)
                        .into(viewHolder.ivImg);
            }

            viewHolder.tvTitle.setText(course.getName());
            // Category 1 is explanation audio, 2 is word cards, 3 is reading, and 4 is questions
            // shown as stars. For category 0, llStar and tvStatusDes are not touched, so they keep
            // the visibility from the layout or from an earlier binding.
            final int category = course.getCategory();
            if (category != 0) {
                viewHolder.llStar.setVisibility(View.GONE);
                viewHolder.tvStatusDes.setVisibility(View.VISIBLE);
                if (1 == category) {
                    GXCourseTrainingItem.ExplainAudioBean explainAudio = course.getExplainAudio();
                    boolean isFinished = false;
                    if (explainAudio != null) {
                        isFinished = explainAudio.isExplainAudioLearned();
                    }
                    // The label reads "completed" or "not completed", and the first colour marks
                    // the finished state. A missing explainAudio counts as unfinished.
                    viewHolder.tvStatusDes.setText(isFinished ? "已完成" : "未完成");
                    viewHolder.tvStatusDes.setTextColor(Color.parseColor(isFinished ? "#FFB800" : "#666666"));
                } else if (2 == category) {
                    List<GXCourseTrainingItem.WordCardListBean> wordCardList = course.getWordCardList();
                    int totalSize = 0;
                    int finishCount = 0;
                    boolean isFinished = false;
                    // Counts the learned cards. The row is finished only when at least one card
                    // exists and every card is learned. Example: 3 of 5 gives "3/5"-style text in
                    // the unfinished colour, and an empty list gives 0 of 0.
                    if (wordCardList != null && !wordCardList.isEmpty()) {
                        totalSize = wordCardList.size();
                        for (GXCourseTrainingItem.WordCardListBean wordCard : wordCardList) {
                            if (wordCard.isLearned()) {
                                finishCount = finishCount + 1;
                            }
                        }
                        if (finishCount > 0 && finishCount == totalSize) {
                            isFinished = true;
                        }
                    }
                    String status = presenter.getBaseActivity().getString(R.string.txt_finished_total, finishCount, totalSize);
                    viewHolder.tvStatusDes.setText(status);
                    viewHolder.tvStatusDes.setTextColor(Color.parseColor(isFinished ? "#FFB800" : "#666666"));
                } else if (3 == category) {
                    List<GXCourseTrainingItem.MemberAudioListBean> memberAudioList = course.getMemberAudioList();
                    int highestScore = 0;
                    boolean isFinished = false;
                    // Any non-null list, even an empty one, marks the row finished. It then shows
                    // the highest totalScore, which is 0 when the list is empty. A null list shows
                    // "not completed".
                    if (memberAudioList != null) {
                        isFinished = true;
                        for (GXCourseTrainingItem.MemberAudioListBean memberAudioListBean : memberAudioList) {
                            int totalScore = memberAudioListBean.getTotalScore();
                            if (totalScore > highestScore) {
                                highestScore = totalScore;
                            }
                        }
                    }
                    String status = presenter.getBaseActivity().getString(R.string.txt_finished_score, highestScore);
                    viewHolder.tvStatusDes.setText(!isFinished ? "未完成" : status);
                    viewHolder.tvStatusDes.setTextColor(Color.parseColor(isFinished ? "#FFB800" : "#666666"));
                } else if (4 == category) {
                    viewHolder.llStar.setVisibility(View.VISIBLE);
                    viewHolder.tvStatusDes.setVisibility(View.GONE);
                    List<GXCourseTrainingItem.QuestionListBean> questionList = course.getQuestionList();
                    // One star for each correctly answered question. When the list is non-null but
                    // nothing is right, one star is still shown. A null list shows none.
                    int starSize = 0;
                    if (questionList != null) {
                        for (GXCourseTrainingItem.QuestionListBean questionListBean : questionList) {
                            if (questionListBean.isRight()) {
                                starSize = starSize + 1;
                            }
                        }
                        if (starSize == 0) {
                            starSize = 1;
                        }
                    }
                    // Holders are reused, so the old stars must be removed before adding new ones,
                    // or they would stack up on each bind.
                    viewHolder.llStar.removeAllViews();
                    // Always draws exactly three star images, each 8dp apart. Indexes below
                    // starSize use the selected drawable. Example: starSize 2 gives two selected
                    // stars and one normal star.
                    for (int i = 0; i < 3; i++) {
                        ImageView imageView = new ImageView(presenter.getContext());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = ScreenUtils.dp2px(presenter.getContext(), 8f);
                        imageView.setImageResource(i < starSize ? R.drawable.icon_gx_challenge_star_selected : R.drawable.icon_gx_challenge_star_normal);
                        viewHolder.llStar.addView(imageView, params);
                    }
                }
            }
            // A new listener is set on every bind, so it always acts on the category and
            // courseInfo current at bind time. Clicks do nothing without network or for category
            // 0.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    if (NetworkAndTextUtils.checkNetworkAndNotify(presenter.getContext())
                            && category != 0) {
                        if (1 == category) {
                            // Category 1 opens no screen here. It starts the unit's audio through
                            // the shared player, tagged with sourceTag.
                            AudioPlayerManager.getInstance().play(AudioTypeEnum.GUOXUE_DEFAULT, sourceTag, courseInfo.getUnitId(), presenter.getBaseActivity());
                        } else if (2 == category) {
                            //进入词卡界面
                            presenter.getBaseActivity().showLoading("加载中...");
                            // The fetch callback comes back later. The loading dialog is closed in
                            // onSuccess only when isDialogShowing is true, and in both failure
                            // paths.
                            courseRepository.getFontCard(courseInfo.getUnitId(), new BaseModel.ResultCallback<GXFontCardBean>() {
                                @Override
                                public void onSuccess(GXFontCardBean gxFontCardBean) {
                                    // If isDialogShowing is false by the time the result arrives,
                                    // the result is dropped and nothing else happens.
                                    if (presenter.isDialogShowing()) {
                                        AudioPlayManager.INSTANCE.pauseAudio();
                                        // Unit id, name, course id and course name are copied onto
                                        // the bean before it is serialized with toString and
                                        // passed to openWordCard.
                                        gxFontCardBean.setUnitId(courseInfo.getUnit().getUnitId());
                                        gxFontCardBean.setUnitName(courseInfo.getUnit().getTitle());
                                        gxFontCardBean.setCourseId(courseInfo.getUnit().getCourseId());
                                        gxFontCardBean.setCourseName(courseInfo.getUnit().getCourseName());
                                        presenter.openWordCard(courseInfo.getUnitId(), gxFontCardBean.toString(), courseInfo.getUnit().getTitle());
                                        presenter.getBaseActivity().dismissLoadingDialog();
                                    }
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {
                                    ToastUtil.show(errMsg);
                                    presenter.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    presenter.getBaseActivity().dismissLoadingDialog();
                                    // A 401 error sends the user to login instead of showing the
                                    // message. The other codes are shown as a toast.
                                    if (error.code == 401) {
                                        presenter.toLogin(false);
                                    } else {
                                        ToastUtil.show(error.message);
                                    }
                                }
                            });

                        } else if (3 == category) {
                            presenter.getBaseActivity().showLoading("加载中...");
                            // The reading flow follows the same steps as word cards, but both the
                            // bean and the unit are passed to openReadAudio as strings.
                            courseRepository.getRead(courseInfo.getUnitId(), new BaseModel.ResultCallback<GXReadBean>() {
                                @Override
                                public void onSuccess(GXReadBean gxReadBean) {
                                    if (presenter.isDialogShowing()) {
                                        AudioPlayManager.INSTANCE.pauseAudio();
                                        presenter.openReadAudio(courseInfo.getUnitId(), gxReadBean.toString(), courseInfo.getUnit().getTitle(), courseInfo.getUnit().toString());
                                        presenter.getBaseActivity().dismissLoadingDialog();
                                    }
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {
                                    ToastUtil.show(errMsg);
                                    presenter.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    presenter.getBaseActivity().dismissLoadingDialog();
                                    if (error.code == 401) {
                                        presenter.toLogin(false);
                                    } else {
                                        ToastUtil.show(error.message);
                                    }
                                }
                            });
                        } else if (4 == category) {
                            presenter.getBaseActivity().showLoading("加载中...");
                            // The questions flow closes the loading dialog before the
                            // isDialogShowing check, unlike categories 2 and 3.
                            courseRepository.getQuestion(courseInfo.getUnitId(), new BaseModel.ResultCallback<GXQuestionBean>() {
                                @Override
                                public void onSuccess(GXQuestionBean gxQuestionBean) {
                                    presenter.getBaseActivity().dismissLoadingDialog();
                                    if (presenter.isDialogShowing()) {
                                        AudioPlayManager.INSTANCE.pauseAudio();
                                        // The questions are loaded into the shared
                                        // GXQuestionHolder singleton, and its session id is set to
                                        // the unit title before startQuiz. An empty list shows a
                                        // toast instead.
                                        if (!CommonUtils.isListEmpty(gxQuestionBean.getQuestionList())) {
                                            LogUtil.debug(courseInfo.toString());
                                            GXQuestionHolder.getInstance()
                                                    .setQuestions(
                                                            gxQuestionBean.getQuestionList(),
                                                            courseInfo.getUnitId(),
                                                            courseInfo.getUnit());
                                            GXQuestionHolder.getInstance().setSessionId(courseInfo.getUnit().getTitle());
                                            GXQuestionHolder.getInstance().startQuiz(presenter.getBaseActivity(), false);
                                        } else {
                                            ToastUtil.show("问题列表为空,请检查重试!");
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {
                                    ToastUtil.show(errMsg);
                                    presenter.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    presenter.getBaseActivity().dismissLoadingDialog();
                                    if (error.code == 401) {
                                        presenter.toLogin(false);
                                    } else {
                                        ToastUtil.show(error.message);
                                    }
                                }
                            });
                        }
                    }
                }
            });

            // The view is tagged with its adapter position, which includes the header offset.
            viewHolder.itemView.setTag(position);
        } else if (holder instanceof ViewHolderHead) {
            final ViewHolderHead viewHolder = (ViewHolderHead) holder;
            // The header stays empty until setCourseInfo supplies data, and a null unit also
            // leaves it empty.
            if (courseInfo == null) {
                return;
            }
            GXCourseTrainingBriefInfo brifInfo = courseInfo.getUnit();
            if (brifInfo != null) {
                if (!StringUtils.isEmpty(brifInfo.getCoverImage())) {
                    Picasso.with(presenter.getContext())
                            .load(brifInfo.getCoverImage())
                            .placeholder(R.drawable.icon_book_placeholder)
                            .error(R.drawable.icon_book_placeholder)
                            .into(((ViewHolderHead) holder).ivImg);
                }
                viewHolder.tvTitle.setText(brifInfo.getTitle());
                viewHolder.tvSubTitle.setText(brifInfo.getSubTitle());
            }
        } else if (holder instanceof ViewHolderFooter) {
            final ViewHolderFooter viewHolder = (ViewHolderFooter) holder;
            // The report URL is read at bind time. The enter arrow stays INVISIBLE rather than
            // GONE when there is no report, so the footer keeps its layout.
            final String learnReportUrl = courseInfo != null ? courseInfo.getLearnReportUrl() : null;
            final boolean hasReport = !StringUtils.isEmpty(learnReportUrl);
            viewHolder.ivEnter.setVisibility(hasReport ? View.VISIBLE : View.INVISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated clicks that ClickUtil reports as fast are ignored before any
                    // tracking or navigation.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    Properties properties = new Properties();
                    // The click is logged as a custom event with an empty Properties set, before
                    // the network check runs.
                    StatService.trackCustomKVEvent(presenter.getContext(), "guoxue_learn_report_click", properties);
                    if (NetworkAndTextUtils.checkNetworkAndNotify(presenter.getContext())) {
                        if (hasReport) {
                            presenter.openWebPage(learnReportUrl, false);
                        } else {
                            // This toast ("you haven't started learning yet, go study") is shown
                            // only when there is network but no report URL.
                            ToastUtil.show("你还没有开始学习 快去学习吧");
                        }

                    }
                }
            });
        }
    }

    /**
     * Header holder. ButterKnife fills ivImg, tvTitle and tvSubTitle from the header layout when
     * the holder is constructed.
     */
    protected class ViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.ivImg)
        ImageView ivImg;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvSubTitle)
        TextView tvSubTitle;

        public ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder. Only the enter arrow is bound, and the whole itemView takes the report click.
     */
    protected class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.ivEnter)
        ImageView ivEnter;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Content-row holder. llStar holds the star images for category 4, and tvStatusDes holds the
     * text status for the other categories.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivImg)
        ImageView ivImg;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.llStar)
        LinearLayout llStar;
        @Bind(R.id.tvStatusDes)
        TextView tvStatusDes;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
