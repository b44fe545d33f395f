/*
 * Builds a RecyclerView page of a user's rights. Position 0 is a VIP header, position 1 is a
 * nested course list, and when topic lists exist position 2 is a title row, topic rows follow from
 * position 3, and a bottom row is added last when hasMore is set. getItemCount and getItemViewType
 * derive this layout from topicLists and hasMore alone, so setTopicLists and setCourses replace
 * the data and call notifyDataSetChanged to re-run it. onCreateViewHolder maps each view type to a
 * holder class, and onBindViewHolder dispatches on that class. Topic row clicks go through
 * TopicClickListener, which reaches presenter through this adapter.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.MyCoursesBean;
import com.calsazo.calsazo.model.bean.MyTopicBookListBean;
import com.calsazo.calsazo.model.bean.VipInfoBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.widget.MultiLayout;
import com.calsazo.calsazo.widget.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MyRightsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by TopicClickListener through its outer reference, so it stays package-visible.
     */
    DisplayController presenter;

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; each must stay
     * distinct.
     */
    private int TYPE_HEADER = 0;
    private int TYPE_TITLE = 1;
    private int TYPE_COURSES = 2;
    private int TYPE_TOPIC = 3;
    private int TYPE_BOTTOM = -1;

    /**
     * Adds the trailing bottom row, but only when topicLists is non-empty.
     */
    private boolean hasMore = false;

    /**
     * Set once in the constructor and read on each header bind; null shows all four VIP layouts as
     * non-VIP.
     */
    VipInfoBean vipInfo;
    private List<MyCoursesBean.CoursesBean> courses;
    /**
     * Recreated on every bind of the course row.
     */
    private MyCoursesAdapter courseAdapter;
    private OnItemClickListener listener = null;

    /**
     * Owned list: setTopicLists copies entries into it, so later changes to the caller's list
     * don't shift positions until the next set call.
     */
    private List<MyTopicBookListBean.TopicListsBean> topicLists = new ArrayList<>();

    public MyRightsAdapter(DisplayController presenter, VipInfoBean vipInfo) {
        this.presenter = presenter;
        this.vipInfo = vipInfo;
    }

    /**
     * A null list is treated as empty, which collapses the page to the header and course rows
     * whatever hasMore is.
     */
    public void setTopicLists(List<MyTopicBookListBean.TopicListsBean> topicLists, boolean hasMore) {
        this.topicLists.clear();
        if (topicLists != null) {
            this.topicLists.addAll(topicLists);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list reference; null or empty hides the course row without removing
     * position 1.
     */
    public void setCourses(List<MyCoursesBean.CoursesBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Header, courses and title make 3 fixed rows plus 1 bottom row when hasMore; e.g. 5
        // topics gives 9 with hasMore and 8 without, while 0 topics always gives 2.
        return topicLists == null || topicLists.isEmpty() ? 2 : (hasMore ? topicLists.size() + 4 : topicLists.size() + 3);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }

        // Position 1 is always the course row, even with no courses; it is hidden rather than
        // removed.
        if (position == 1) {
            return TYPE_COURSES;
        }

        // A count above 2 only happens when topic lists exist, so the title row appears only with
        // them.
        if (getItemCount() > 2 && position == 2) {
            return TYPE_TITLE;
        }

        // With 5 topics and hasMore the count is 9, so position 8 is the bottom row and positions
        // 3 to 7 are topics.
        if (getItemCount() > 2 && hasMore && position == getItemCount() - 1) {
            return TYPE_BOTTOM;
        }
        return TYPE_TOPIC;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myrights_header, parent, false);
            return new VipHeaderViewHolder(view);
        }

        if (viewType == TYPE_COURSES) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_courses_recyclerview_layout, parent, false);
            return new CoursesViewHolder(view);
        }

        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myright_topicbooklist_title, parent, false);
            return new TitleViewHolder(view);
        }

        if (viewType == TYPE_BOTTOM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new BottomViewHolder(view);
        }

        // Any other type, including TYPE_TOPIC, gets a topic holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mytopicbook_list, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VipHeaderViewHolder) {
            VipHeaderViewHolder vipHeaderViewHolder = (VipHeaderViewHolder) holder;
            // Each layout gets an empty date alongside false so no stale date from a recycled view
            // stays visible.
            if (null == vipInfo) {
                vipHeaderViewHolder.huibenLayout.setVipStatus(false, "");
                vipHeaderViewHolder.bridgeBookLayout.setVipStatus(false, "");
                vipHeaderViewHolder.literatureLayout.setVipStatus(false, "");
                vipHeaderViewHolder.encyclopediaLayout.setVipStatus(false, "");
            } else {
                // A VIP flag is shown only with a non-empty expiry date; an empty date forces
                // non-VIP even when isHbVip is true, and the same rule holds for the three blocks
                // below.
                if (vipInfo.getHbVipExpireDate() != null && vipInfo.getHbVipExpireDate().length() > 0) {
                    vipHeaderViewHolder.huibenLayout.setVipStatus(vipInfo.isHbVip(), vipInfo.getHbVipExpireDate());
                } else {
                    vipHeaderViewHolder.huibenLayout.setVipStatus(false, "");
                }

                if (vipInfo.getQlVipExpireDate() != null && vipInfo.getQlVipExpireDate().length() > 0) {
                    vipHeaderViewHolder.bridgeBookLayout.setVipStatus(vipInfo.isQlVip(), vipInfo.getQlVipExpireDate());
                } else {
                    vipHeaderViewHolder.bridgeBookLayout.setVipStatus(false, "");
                }

                if (vipInfo.getWxVipExpireDate() != null && vipInfo.getWxVipExpireDate().length() > 0) {
                    vipHeaderViewHolder.literatureLayout.setVipStatus(vipInfo.isWxVip(), vipInfo.getWxVipExpireDate());
                } else {
                    vipHeaderViewHolder.literatureLayout.setVipStatus(false, "");
                }

                if (vipInfo.getBkVipExpireDate() != null && vipInfo.getBkVipExpireDate().length() > 0) {
                    vipHeaderViewHolder.encyclopediaLayout.setVipStatus(vipInfo.isBkVip(), vipInfo.getBkVipExpireDate());
                } else {
                    vipHeaderViewHolder.encyclopediaLayout.setVipStatus(false, "");
                }
            }
        } else if (holder instanceof CoursesViewHolder) {
            CoursesViewHolder coursesViewHolder = (CoursesViewHolder) holder;
            // Rebuilds the inner adapter and layout manager on each bind, so the course row always
            // reflects the current courses reference.
            if (null != courses && courses.size() > 0) {
                coursesViewHolder.rootLayout.setVisibility(View.VISIBLE);
                // 课程列表
                courseAdapter = new MyCoursesAdapter(presenter);
                coursesViewHolder.coursesRecycler.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.VERTICAL, false));
                coursesViewHolder.coursesRecycler.setAdapter(courseAdapter);
                // Lets the outer list handle scrolling instead of the nested list.
                coursesViewHolder.coursesRecycler.setNestedScrollingEnabled(false);
                courseAdapter.setOnItemClickListener(new MyCoursesAdapter.CourseItemClickListener2() {
                    @Override
                    public void onItemClick(int position) {
                        // The network check runs first; offline taps never reach the expiry check
                        // or showSubtitle.
                        if (NetworkAndTextUtils.hasNetwork(presenter.getContext())) {
                            // position indexes courses directly, which lines up because the same
                            // list is handed to the inner adapter below.
                            if (courses.get(position).isExpired())
                                ToastUtil.show("课程已过期");
                            else
                                presenter.showSubtitle(courses.get(position).getCourseId());
                        } else {
                            ToastUtil.showNoNetwork();
                        }
                    }
                });
                // Called after the click listener is attached, so the rows shown are clickable.
                courseAdapter.setCourses(courses);
            } else {
                // GONE collapses the row's space while position 1 still belongs to it.
                coursesViewHolder.rootLayout.setVisibility(View.GONE);
            }
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder title = (TitleViewHolder) holder;
        } else if (holder instanceof TopicViewHolder) {
            // Subtracts the header, course and title rows; e.g. position 3 maps to topicLists
            // index 0.
            final MyTopicBookListBean.TopicListsBean topic = topicLists.get(position - 3);
            TopicViewHolder topicHolder = (TopicViewHolder) holder;
            if (topic != null) {

                // 封面宽度超过屏幕宽度的29.5%时，封面及背景缩小到九成
                int screenWidth = ScreenUtils.getScreenWidth(presenter.getContext());
                // The integer division truncates the percentage before comparing with 29.5, so it
                // fires from 30 up; e.g. a 330 px cover on a 1080 px screen gives 30 and shrinks,
                // while 318 px gives 29 and does not.
                if (screenWidth > 0 && ((topicHolder.cover.getLayoutParams().width * 100) / screenWidth) > 29.5) {
                    ViewGroup.LayoutParams coverLayoutParams = topicHolder.cover.getLayoutParams();
                    // (int) (0.9f * 10) is 9, so this scales by 9/10 in integer math; e.g. 330
                    // becomes 297.
                    coverLayoutParams.width = coverLayoutParams.width * ((int) (0.9f * 10)) / 10;
                    coverLayoutParams.height = coverLayoutParams.height * ((int) (0.9f * 10)) / 10;
                    topicHolder.cover.setLayoutParams(coverLayoutParams);

                    // The background gets the same 9/10 scaling so it keeps matching the cover.
                    ViewGroup.LayoutParams coverBackgroundLayoutParams = topicHolder.coverBackground.getLayoutParams();
                    coverBackgroundLayoutParams.width = coverBackgroundLayoutParams.width * ((int) (0.9f * 10)) / 10;
                    coverBackgroundLayoutParams.height = coverBackgroundLayoutParams.height * ((int) (0.9f * 10)) / 10;
                    topicHolder.coverBackground.setLayoutParams(coverBackgroundLayoutParams);
                }

                topicHolder.titleView.setText(topic.getTitle());
                topicHolder.briefView.setText(topic.getSubhead());
                topicHolder.bookCountView.setText("共" + topic.getBookNum() + "本书");
                // 书单过期字样区分
                if (topic.isExpired()) {
                    topicHolder.expireView.setText("这个书单过期啦");
                } else {
                    topicHolder.expireView.setText("有效期：" + topic.getExpireDate());
                }
                // An empty URL skips loading; otherwise Picasso shows the placeholder while
                // loading and the error drawable if the load fails.
                if (!StringUtils.isEmpty(topic.getPicUrl())) {
                    Picasso.with(presenter.getContext())
                            .load(topic.getPicUrl())
                            .placeholder(R.drawable.icon_poem_placeholder)
                            .error(R.drawable.bookplaceholder)
                            .into(topicHolder.cover);
                }
                // A new listener per bind captures this exact topic, so a recycled holder never
                // opens the previous row's topic.
                topicHolder.itemLayout.setOnClickListener(new TopicClickListener(this, topic));
            }
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).bottomLayout.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only stores the listener; topic row clicks are wired separately through TopicClickListener.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Looks up the row's child views once so binding doesn't repeat findViewById.
     */
    protected static class TopicViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        SelectableRoundedImageView cover;
        ImageView coverBackground;
        TextView titleView;
        TextView briefView;
        TextView bookCountView;
        TextView expireView;

        public TopicViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.item);
            cover = (SelectableRoundedImageView) view.findViewById(R.id.ivBook);
            coverBackground = (ImageView) view.findViewById(R.id.iv_BookBG);
            titleView = (TextView) view.findViewById(R.id.tvTitle);
            briefView = (TextView) view.findViewById(R.id.tvBrief);
            bookCountView = (TextView) view.findViewById(R.id.tvLeft);
            expireView = (TextView) view.findViewById(R.id.tvRight);
        }
    }

    /**
     * Holds the four VIP layouts paired in onBindViewHolder with the Hb, Ql, Wx and Bk getters of
     * VipInfoBean.
     */
    protected static class VipHeaderViewHolder extends RecyclerView.ViewHolder {

        MultiLayout huibenLayout;
        MultiLayout bridgeBookLayout;
        MultiLayout literatureLayout;
        MultiLayout encyclopediaLayout;

        public VipHeaderViewHolder(View view) {
            super(view);
            huibenLayout = (MultiLayout) view.findViewById(R.id.mHuiben);
            bridgeBookLayout = (MultiLayout) view.findViewById(R.id.mQiaoliangshu);
            literatureLayout = (MultiLayout) view.findViewById(R.id.mWenxue);
            encyclopediaLayout = (MultiLayout) view.findViewById(R.id.mBaike);
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    protected class CoursesViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        RecyclerView coursesRecycler;

        public CoursesViewHolder(View view) {
            super(view);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
            coursesRecycler = (RecyclerView) view.findViewById(R.id.rv_my_courses);
        }
    }

    /**
     * Carries no views because the title row binds no data.
     */
    protected class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View view) {
            super(view);
        }
    }

    protected class BottomViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;

        public BottomViewHolder(View view) {
            super(view);
            bottomLayout = (LinearLayout) view.findViewById(R.id.llItemBottom);
        }
    }
}
