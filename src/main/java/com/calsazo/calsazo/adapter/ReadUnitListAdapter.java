/*
 * Feeds a RecyclerView one header row plus one row per unit, where adapter position p shows
 * units[p-1]. A unit whose plan unit has a non-empty id gets a plan row with seek bar, bear icons
 * and a Lottie star animation chosen from days, finished, stars and progress; other units get a
 * plain row. The host loads data through setCourseInfo, setUserInfo and setUnits and later pushes
 * results with markUnitFinished and updatePlanDays. Plan rows grow their progress by rebinding
 * themselves, and loadQuestions fetches a unit's questions and opens the screen for the first
 * question's type.
 */
package com.calsazo.calsazo.adapter;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.QuestionModel2;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.model.bean.UnitsBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ReadUnitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; only
     * position 0 uses the title type.
     */
    private final int titleViewType = 0;
    private final int unitViewType = 1;
    private final int planViewType = 2;

    /**
     * Package-private so the row listeners in this package can reach the activity, the context and
     * the question screens through it.
     */
    DisplayController displayPresenter;
    private List<UnitsBean> units;
    private QuestionModel2 questionModel;
    private String userAvatarUrl, userName;
    /**
     * Also read by the listeners; planMode is set only by setUnits and applies to every row.
     */
    String courseName;
    boolean planMode;
    /**
     * A negative value hides the join count in the header; the default 0 shows "0".
     */
    private int joinNum;

    // Lets the plan item listeners start the question flow.
    static void requestQuestions(ReadUnitListAdapter adapter, String unitID, String planUnitId) {
        adapter.loadQuestions(unitID, planUnitId);
    }

    /**
     * units starts as an empty list, so before setUnits getItemCount returns 1 and only the header
     * is shown.
     */
    public ReadUnitListAdapter(DisplayController displayPresenter){
        this.displayPresenter = displayPresenter;
        units = new ArrayList<>();
        questionModel = new QuestionModel2();
    }



    /**
     * Both values appear only in the header, so only position 0 is rebound.
     */
    public void setCourseInfo(String courseName, int joinNum) {
        this.courseName = courseName;
        this.joinNum = joinNum;
        notifyItemChanged(0);
    }

    public void setUserInfo(String userAvatarUrl, String userName) {
        this.userAvatarUrl = userAvatarUrl;
        this.userName = userName;
        notifyItemChanged(0);
    }

    /**
     * Units are added into the adapter's own list, so later changes to the caller's list are not
     * seen; the argument must not be null. The whole list is rebound because row count and types
     * may change.
     */
    public void setUnits(List<UnitsBean> units ,boolean planMode) {
        this.units.clear();
        if(this.units != null) {
            this.units.addAll(units);
            this.planMode=planMode;
        }
        notifyDataSetChanged();
    }
    /**
     * Every unit whose id matches ignoring case is updated, since the loop does not stop at the
     * first match; units without a plan unit are skipped and not refreshed.
     */
    public void markUnitFinished(String unitId,int stars) {
        if(units != null && units.size() > 0) {
            for(int i = 0; i<units.size(); i++) {
                if(units.get(i).getUnitId().equalsIgnoreCase(unitId)) {
                    if(units.get(i).getPlanUnit() != null){
                        units.get(i).getPlanUnit().setFinished(true);
                        units.get(i).getPlanUnit().setStars(stars);
                        // Days are forced to 7, and with finished now true the bind target becomes
                        // 8 days, so the progress animates up to 800 and passes 770, which starts
                        // the star animation.
                        units.get(i).getPlanUnit().setDays(7);

                        // i + 1 because the header takes position 0.
                        notifyItemChanged(i + 1);
                    }

                }
            }
        }
    }

    /**
     * Days only go up: with stored days 3, a call with 5 sets 5 and rebinds the row, while a call
     * with 2 changes nothing.
     */
    public void updatePlanDays(String planUnitId, int days,boolean b) {
        LogUtil.log("mData = "+units.toString());
        if(units != null && units.size() > 0) {
            for(int i = 0; i<units.size(); i++) {
                 if(units.get(i).getPlanUnit() != null && units.get(i).getPlanUnit().getPlanUnitId() != null && units.get(i).getPlanUnit().getPlanUnitId().equalsIgnoreCase(planUnitId)) {
                    if (days>units.get(i).getPlanUnit().getDays()) {
                        units.get(i).getPlanUnit().setDays(days);
                        notifyItemChanged(i + 1);
                    }
                }
            }
        }
    }



    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }



    /**
     * Repeats the thumb and icon rules of onBindViewHolder when a plan row comes back on screen,
     * so the star animation is started again by playAnimation. The unit index is the adapter
     * position minus one for the header.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (units != null && units.size() > holder.getAdapterPosition()-1&&holder instanceof PlanViewHolder) {
            UnitsBean unitsBean=units.get(holder.getAdapterPosition()-1);
            PlanViewHolder planViewHolder= (PlanViewHolder) holder;
            if (unitsBean!=null&&unitsBean.getPlanUnit()!=null) {
                // The thumb disappears only at 7 days with progress at least 770; the same test is
                // used in onBindViewHolder.
                if (unitsBean.getPlanUnit().getDays() == 7&&(unitsBean.getPlanUnit().getCurrentProgress()>=770)){
                    planViewHolder.progress.getThumb().setAlpha(0);
                }else {
                    planViewHolder.progress.getThumb().setAlpha(255);
                }
                // Stars pick how far the animation plays: 0 stops at frame 20, 1 at 35, 2 at 50,
                // and any other value at 65. While the star animation shows, all three icons are
                // hidden.
                if (unitsBean.getPlanUnit().getDays() == 7 &&  unitsBean.getPlanUnit().isFinished()&&(unitsBean.getPlanUnit().getCurrentProgress()>=770)) {
                    if (unitsBean.getPlanUnit().getStars() == 0) {
                        planViewHolder.animation_view_read.setMaxFrame(20);
                    }else if (unitsBean.getPlanUnit().getStars() == 1) {
                        planViewHolder.animation_view_read.setMaxFrame(35);
                    }else if (unitsBean.getPlanUnit().getStars() == 2) {
                        planViewHolder.animation_view_read.setMaxFrame(50);
                    }else {
                        planViewHolder.animation_view_read.setMaxFrame(65);
                    }
                    planViewHolder.animation_view_read.playAnimation();
                    planViewHolder.animation_view_read.setVisibility(View.VISIBLE);
                    planViewHolder.iv_read_toquestion.setVisibility(View.INVISIBLE);
                    planViewHolder.iv_read_xiong_color.setVisibility(View.INVISIBLE);
                    planViewHolder.iv_read_xiong_gray.setVisibility(View.INVISIBLE);
                }else if(unitsBean.getPlanUnit().getDays() == 7&&(unitsBean.getPlanUnit().getCurrentProgress()>=700)){
                    planViewHolder.animation_view_read.setVisibility(View.INVISIBLE);
                    planViewHolder.iv_read_toquestion.setVisibility(View.VISIBLE);
                    planViewHolder.iv_read_xiong_color.setVisibility(View.VISIBLE);
                    planViewHolder.iv_read_xiong_gray.setVisibility(View.INVISIBLE);
                }else {
                    planViewHolder.animation_view_read.setVisibility(View.INVISIBLE);
                    planViewHolder.iv_read_toquestion.setVisibility(View.INVISIBLE);
                    planViewHolder.iv_read_xiong_color.setVisibility(View.INVISIBLE);
                    planViewHolder.iv_read_xiong_gray.setVisibility(View.VISIBLE);
                }
            }
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, even with no units.
        if(position == 0) {
            return titleViewType;
        } else if (units.size() > position-1&&units.get(position-1).getPlanUnit()!=null&&!StringUtils.isEmpty(units.get(position-1).getPlanUnit().getPlanUnitId())) {
            return planViewType;
        } else {
            return unitViewType;
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so a null or empty list gives 1 and n units give n + 1.
        return (units != null && !units.isEmpty()) ? (1+units.size()) : 1;
    }

    private View inflateView(int layoutId) {
        // Inflated with no parent, so the layout params of the XML root are not generated.
        return View.inflate(displayPresenter.getContext(), layoutId, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == titleViewType) {
            View titleView = inflateView(R.layout.item_read_title_item);
            return new TitleViewHolder(titleView);
        } else if(viewType == planViewType) {
            View planView = inflateView(R.layout.item_read_plan_item);
            return new PlanViewHolder(planView);
        } else {
            View unitView = inflateView(R.layout.item_read_unit_item);
            return new UnitViewHolder(unitView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class, which onCreateViewHolder picks from the view type.
        if(viewHolder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
            if(!StringUtils.isEmpty(userAvatarUrl)) {
                titleViewHolder.ivUserImg.setVisibility(View.VISIBLE);
                ImageLoader.load2(displayPresenter.getContext(), userAvatarUrl, titleViewHolder.ivUserImg);
            } else {
                titleViewHolder.ivUserImg.setVisibility(View.GONE);
            }

            if(!StringUtils.isEmpty(userName)) {
                titleViewHolder.tvUserName.setVisibility(View.VISIBLE);
                titleViewHolder.tvUserName.setText(userName);
            } else {
                titleViewHolder.tvUserName.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(courseName)){
                titleViewHolder.tv_read_title.setText(courseName);
            }else {
                // Shown when no course name has been set.
                titleViewHolder.tv_read_title.setText("课程名");
            }
            // Zero still shows the count; only a negative value hides the three views.
            if (joinNum>=0){
                titleViewHolder.tv_join_num.setText(""+joinNum);
                titleViewHolder.tv_jointext.setVisibility(View.VISIBLE);
                titleViewHolder.tv_join_num.setVisibility(View.VISIBLE);
                titleViewHolder.tv_ren.setVisibility(View.VISIBLE);
            }else {
                titleViewHolder.tv_jointext.setVisibility(View.INVISIBLE);
                titleViewHolder.tv_join_num.setVisibility(View.INVISIBLE);
                titleViewHolder.tv_ren.setVisibility(View.INVISIBLE);
            }

        } else if(viewHolder instanceof UnitViewHolder) {
            UnitViewHolder holder = (UnitViewHolder) viewHolder;
            // Minus one to skip the header row.
            final UnitsBean bean = units.get(position-1);
            if(bean != null) {
                // Numbers are padded to two digits, so 3 becomes "03" and 12 stays "12".
                holder.tv_big_num.setText(String.format("%02d", bean.getNumber()));
                holder.tv_completed_num.setText(""+bean.getFinishedNum());
                if(bean.getFinishedNum() > 0) {
                    holder.tv_completed_num.setVisibility(View.VISIBLE);
                    holder.tv_completed_text.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_completed_num.setVisibility(View.INVISIBLE);
                    holder.tv_completed_text.setVisibility(View.INVISIBLE);
                }
                holder.tv_title1.setText(bean.getTitle1());
                holder.tv_title2.setText(bean.getTitle2());
                if (bean.isFree()) {
                    holder.tv_free_tag.setVisibility(View.VISIBLE);
                }else {
                    holder.tv_free_tag.setVisibility(View.GONE);
                }
                // A new listener is attached on every bind so it always holds the bean now shown
                // by this recycled view.
                holder.itemView.setOnClickListener(new ReadUnitListAdapter$1(this, bean));
            }

        } else if (viewHolder instanceof  PlanViewHolder) {
            PlanViewHolder holder = (PlanViewHolder) viewHolder;
            final UnitsBean unit = units.get(position-1);
            // The seek bar cannot be dragged; its value is set only from the plan unit's current
            // progress.
            holder.progress.setEnabled(false);
            if(unit != null && unit.getPlanUnit()!=null) {
                // Days above 7 are written back into the bean, so every later check in this
                // adapter sees at most 7.
                if (unit.getPlanUnit().getDays()>7){
                    unit.getPlanUnit().setDays(7);
                }

                holder.tv_big_num.setText(String.format("%02d", unit.getNumber()));
                holder.tv_completed_num.setText(""+unit.getFinishedNum());
                if(unit.getFinishedNum() > 0) {
                    holder.tv_completed_num.setVisibility(View.VISIBLE);
                    holder.tv_completed_text.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_completed_num.setVisibility(View.INVISIBLE);
                    holder.tv_completed_text.setVisibility(View.INVISIBLE);
                }
                holder.tv_title1.setText(unit.getTitle1());
                holder.tv_title2.setText(unit.getTitle2());
                if (unit.isFree()) {
                    holder.tv_free_tag.setVisibility(View.VISIBLE);
                }else {
                    holder.tv_free_tag.setVisibility(View.GONE);
                }
                holder.tv_date.setText(unit.getPlanUnit().getStartDate());
                // Status 2 shows both buttons and the progress bar; any other status hides them,
                // and the bar is GONE so it takes no space.
                if (unit.getPlanUnit().getStatus() == 2) {
                    holder.tv_jiangjie.setVisibility(View.VISIBLE);
                    holder.tv_songdu.setVisibility(View.VISIBLE);
                    holder.rl_progressbar.setVisibility(View.VISIBLE);
                }else {
                    holder.tv_jiangjie.setVisibility(View.INVISIBLE);
                    holder.tv_songdu.setVisibility(View.INVISIBLE);
                    holder.rl_progressbar.setVisibility(View.GONE);
                }
                // Fresh listeners carrying this unit are attached on each bind, replacing those
                // from the unit previously shown in the holder.
                holder.tv_jiangjie.setOnClickListener(new ReadUnitListAdapter$2(this, unit));

                holder.tv_songdu.setOnClickListener(new ReadUnitListAdapter$3(this, unit));

                holder.rl_xiong.setOnClickListener(new ReadUnitListAdapter$4(this, unit));

                holder.itemView.setOnClickListener(new ReadUnitListAdapter$5(this, unit));

                // Progress uses 100 per day, so 7 days reach 700 and the 770 threshold lies within
                // the extra day a finished unit gets.
                holder.progress.setProgress(unit.getPlanUnit().getCurrentProgress());
                if (unit.getPlanUnit().getDays()==7&&(unit.getPlanUnit().getCurrentProgress()>=770)){
                    holder.progress.getThumb().setAlpha(0);
                }else {
                    holder.progress.getThumb().setAlpha(255);
                }

                // The target is days plus one when finished; for example 3 unfinished days aim for
                // 300 and 7 finished days aim for 800.
                int maxLoudu= unit.getPlanUnit().isFinished()? (unit.getPlanUnit().getDays()+1) : unit.getPlanUnit().getDays();
                // While below the target, a runnable is posted 2 ms later that adds 5 and rebinds
                // this position, which runs this check again; going from 0 to 300 takes 60 such
                // rounds, and it stops once progress reaches the target.
                if (maxLoudu*100>unit.getPlanUnit().getCurrentProgress())
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        unit.getPlanUnit().setCurrentProgress(unit.getPlanUnit().getCurrentProgress()+5);
                        notifyItemChanged(position);
                    }
                },2);

                // Same star rule as onViewAttachedToWindow; during the climb from 700 to 800 it
                // first holds at 770, after 14 steps.
                if (unit.getPlanUnit().getDays() == 7 &&  unit.getPlanUnit().isFinished()&&(unit.getPlanUnit().getCurrentProgress()>=770)) {
                        if (unit.getPlanUnit().getStars() == 0) {
                            holder.animation_view_read.setMaxFrame(20);
                        }else if (unit.getPlanUnit().getStars() == 1) {
                            holder.animation_view_read.setMaxFrame(35);
                        }else if (unit.getPlanUnit().getStars() == 2) {
                            holder.animation_view_read.setMaxFrame(50);
                        }else {
                            holder.animation_view_read.setMaxFrame(65);
                        }
                    holder.animation_view_read.playAnimation();
                    holder.animation_view_read.setVisibility(View.VISIBLE);
                    holder.iv_read_toquestion.setVisibility(View.INVISIBLE);
                    holder.iv_read_xiong_color.setVisibility(View.INVISIBLE);
                    holder.iv_read_xiong_gray.setVisibility(View.INVISIBLE);
                }else if(unit.getPlanUnit().getDays() ==7&&(unit.getPlanUnit().getCurrentProgress()>=700)){
                    holder.animation_view_read.setVisibility(View.INVISIBLE);
                    holder.iv_read_toquestion.setVisibility(View.VISIBLE);
                    holder.iv_read_xiong_color.setVisibility(View.VISIBLE);
                    holder.iv_read_xiong_gray.setVisibility(View.INVISIBLE);
            }else {
                    holder.animation_view_read.setVisibility(View.INVISIBLE);
                    holder.iv_read_toquestion.setVisibility(View.INVISIBLE);
                    holder.iv_read_xiong_color.setVisibility(View.INVISIBLE);
                    holder.iv_read_xiong_gray.setVisibility(View.VISIBLE);
            }
            }
        }
    }

    /**
     * Does nothing if the network check fails; otherwise shows a loading dialog that each of the
     * three callbacks dismisses before acting.
     */
    private void loadQuestions(String unitID, String planUnitId) {
        LogUtil.log("unitID = " + unitID + ", planUnitId = " + planUnitId);
        if(NetworkAndTextUtils.checkNetworkAndNotify(displayPresenter.getContext())) {
            displayPresenter.getBaseActivity().showLoading("加载中...");
            questionModel.fetchQuestionList(unitID, new BaseModel.ResultCallback<QuestionListBean>() {
                @Override
                public void onSuccess(QuestionListBean returnData) {
                    displayPresenter.getBaseActivity().dismissLoadingDialog();

                    if(returnData != null && returnData.getQuestions() != null
                            && returnData.getQuestions().size() > 0) {
                        // Only the first question picks the screen, but every screen gets the
                        // whole list starting at index 0, plus both ids.
                        QuestionListBean.QuestionsBean question = returnData.getQuestions().get(0);
                        if(question != null) {
                            if (question.getType() == 1) {
                                if (question.getOptionType() == 1) {
                                    // For type 1 with option type 1, a question image picks the
                                    // image-text screen and no image picks the text-text one;
                                    // option types other than 1 or 2 open nothing.
                                    if(!StringUtils.isEmpty(question.getImage())) {
                                        displayPresenter.openSelectImageTextQuestions(returnData.getQuestions(), 0, unitID, planUnitId);
                                    }else {
                                        displayPresenter.openSelectTextTextQuestions(returnData.getQuestions(), 0, unitID, planUnitId);
                                    }

                                }else  if (question.getOptionType() == 2) {
                                    displayPresenter.openSelectTextImageQuestions(returnData.getQuestions(), 0, unitID, planUnitId);
                                }
                            } else if(question.getType() == 2) {
                                // Types other than 1 to 4, or a null first question, open no
                                // screen and show no toast.
                                displayPresenter.showQuestions(returnData.getQuestions(), 0, unitID, planUnitId);
                            } else if (question.getType() == 3) {
                                displayPresenter.openRhymeQuestions(returnData.getQuestions(), 0, unitID, planUnitId);
                            } else if (question.getType() == 4) {
                                displayPresenter.openSortQuestions(returnData.getQuestions(), 0, unitID, planUnitId);
                            }
                        }

                    } else {
                        // A null or empty question list gets the same message as a failed request.
                        ToastUtil.show("获取问题失败");
                    }
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    displayPresenter.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show("获取问题失败");
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayPresenter.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show("获取问题失败");
                }
            });
        }
    }

    /**
     * ButterKnife fills these fields from the item view by id in the constructor, so they must
     * stay non-private.
     */
    protected class TitleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivUserImg)
        CircleImageView ivUserImg;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tv_read_title)
        TextView tv_read_title;
        @Bind(R.id.tv_join_num)
        TextView tv_join_num;
        @Bind(R.id.tv_ren)
        TextView tv_ren;
        @Bind(R.id.tv_jointext)
        TextView tv_jointext;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    protected class UnitViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_big_num)
        TextView tv_big_num;
        @Bind(R.id.tv_completed_num)
        TextView tv_completed_num;
        @Bind(R.id.tv_completed_text)
        TextView tv_completed_text;
        @Bind(R.id.tv_title1)
        TextView tv_title1;
        @Bind(R.id.tv_title2)
        TextView tv_title2;
        @Bind(R.id.tv_free_tag)
        TextView tv_free_tag;

        public UnitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shares the first six ids with UnitViewHolder, so the plan layout must hold those views too
     * or binding fails.
     */
    protected class PlanViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_big_num)
        TextView tv_big_num;
        @Bind(R.id.tv_completed_num)
        TextView tv_completed_num;
        @Bind(R.id.tv_completed_text)
        TextView tv_completed_text;
        @Bind(R.id.tv_title1)
        TextView tv_title1;
        @Bind(R.id.tv_title2)
        TextView tv_title2;
        @Bind(R.id.tv_free_tag)
        TextView tv_free_tag;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.tv_jiangjie)
        TextView tv_jiangjie;
        @Bind(R.id.tv_songdu)
        TextView tv_songdu;
        @Bind(R.id.iv_read_xiong_color)
        ImageView iv_read_xiong_color;
        @Bind(R.id.rl_progressbar)
        RelativeLayout rl_progressbar;
        @Bind(R.id.rl_xiong)
        RelativeLayout rl_xiong;
        @Bind(R.id.progress)
        SeekBar progress;
        @Bind(R.id.iv_read_xiong_gray)
        ImageView iv_read_xiong_gray;
        @Bind(R.id.iv_read_toquestion)
        ImageView iv_read_toquestion;
        @Bind(R.id.animation_view_read)
        LottieAnimationView animation_view_read;

        public PlanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
