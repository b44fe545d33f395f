/*
 * Drives a three-row RecyclerView: row 0 shows the current dub's title, up to three category tags
 * and two avatar rows, row 1 shows a recommendation list, and row 2 is an empty spacer. setDubInfo
 * and setRecommendList store data and call notifyDataSetChanged. getItemViewType then maps each
 * position to a holder built in onCreateViewHolder, and onBindViewHolder fills it from the stored
 * fields. Row 0's two "view all" areas get DubPlayerBottomPartAdapter$1 and $2, which read the
 * package-private presenter and listener fields and report onSelected(true) or onSelected(false).
 * Recommendation clicks go straight to the hosting DubPlayerActivity.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ruffian.library.widget.RView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.dub.DubCategoryListItem;
import com.calsazo.calsazo.model.bean.dub.DubInfoDetailBean;
import com.calsazo.calsazo.model.bean.dub.DubListItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.activity.dub.DubPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class DubPlayerBottomPartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Supplies the Context for inflating, Picasso and network checks, and the activity for strings
     * and recommendation clicks; package-private because the click listener classes read it.
     */
    DisplayController presenter;
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * TYPE_TOP and TYPE_BOTTOM as the spacer.
     */
    private final int TYPE_TOP = 0;
    private final int TYPE_BOTTOM = 1;
    private final int TYPE_SPACE = 2;

    /**
     * Created in the constructor and only refilled in place, so the reference never changes and is
     * never null.
     */
    private List<DubListItemBean> recommendList;

    /**
     * Null until setDubInfo is called; while null, the top row is left with the layout's defaults.
     */
    private DubInfoDetailBean dubInfo;
    /**
     * When true, the second avatar row's description switches to R.string.txt_dub_num_des_dubed.
     */
    private boolean hasDubbed = false;

    /**
     * Optional; read directly by the $1 and $2 click listeners, which skip the call while it is
     * null.
     */
    OnSelectListener listener;

    public DubPlayerBottomPartAdapter(DisplayController presenter) {
        this.presenter = presenter;

        recommendList = new ArrayList<>();
    }

    /**
     * 设置dubInfo数据
     */
    public void setDubInfo(DubInfoDetailBean dubInfo, boolean hasDubbed) {
        this.dubInfo = dubInfo;
        this.hasDubbed = hasDubbed;

        // This rebinds all three rows, so the recommendation row also rebuilds its inner adapter.
        notifyDataSetChanged();
    }

    /**
     * 设置推荐列表
     */
    public void setRecommendList(List<DubListItemBean> list) {
        // A null list is ignored entirely: the old items stay and no refresh happens. An empty
        // list clears the items, and the recommendation title is hidden on rebind.
        if (recommendList != null && list != null) {
            recommendList.clear();
            // addAll copies the elements into the adapter's own list, so later additions to or
            // removals from the caller's list do not change what is shown.
            recommendList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_TOP or TYPE_BOTTOM falls through to the spacer layout.
        if ( viewType == TYPE_TOP) { //头部信息
            View view = inflateItemView(R.layout.item_dub_bottompart_top, parent);
            return new TopPartHolder(view);
        } else if (viewType == TYPE_BOTTOM) {
            View view = inflateItemView(R.layout.item_dub_bottompart_bottom, parent);
            return new BottomHolder(view);
        } else {
            View view = inflateItemView(R.layout.item_space_bottom, parent);
            return new SpaceHolder(view);
        }
    }

    private View inflateItemView(int res, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the layout params from the XML are applied.
        return LayoutInflater.from(presenter.getContext()).inflate(res, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopPartHolder) {
            TopPartHolder holderTemp = (TopPartHolder) holder;
            // Nothing in the top row is touched while dubInfo is null.
            if (dubInfo != null) {
                //配音名字
                holderTemp.tvTitle.setText(dubInfo.getName());

                //配音标签
                List<DubCategoryListItem> categoryList = dubInfo.getCategoryList();
                if (categoryList != null && !categoryList.isEmpty()) {
                    int size = categoryList.size();
                    // With more than two categories only the first three are shown; for example,
                    // five categories fill tvTags 0 to 2 and the other two are dropped.
                    if (size > 2) { //多个
                        holderTemp.tvTags.get(0).setText(categoryList.get(0).getName());
                        holderTemp.tvTags.get(1).setText(categoryList.get(1).getName());
                        holderTemp.tvTags.get(2).setText(categoryList.get(2).getName());

                        holderTemp.tvTags.get(0).setVisibility(View.VISIBLE);
                        holderTemp.tvTags.get(1).setVisibility(View.VISIBLE);
                        holderTemp.tvTags.get(2).setVisibility(View.VISIBLE);
                    } else if (size == 2) { //两个
                        holderTemp.tvTags.get(0).setText(categoryList.get(0).getName());
                        holderTemp.tvTags.get(1).setText(categoryList.get(1).getName());

                        holderTemp.tvTags.get(0).setVisibility(View.VISIBLE);
                        holderTemp.tvTags.get(1).setVisibility(View.VISIBLE);
                        // Unused tag slots become INVISIBLE and keep their space, whereas a null
                        // or empty list makes all three GONE.
                        holderTemp.tvTags.get(2).setVisibility(View.INVISIBLE);
                    } else if (size ==1) { //1个
                        holderTemp.tvTags.get(0).setText(categoryList.get(0).getName());

                        holderTemp.tvTags.get(0).setVisibility(View.VISIBLE);
                        holderTemp.tvTags.get(1).setVisibility(View.INVISIBLE);
                        holderTemp.tvTags.get(2).setVisibility(View.INVISIBLE);
                    }
                } else { //当前没标签
                    for (TextView tvTag: holderTemp.tvTags) {
                        tvTag.setVisibility(View.GONE);
                    }
                }


                //前四个头像
                List<String> topAvatarList = dubInfo.getTopAvatarList();
                // A null or empty avatar list hides the whole first avatar block, including its
                // title, both holder views and all four slots.
                if (topAvatarList != null && !topAvatarList.isEmpty()) {
                    //显示标题
                    holderTemp.tvTitle2.setVisibility(View.VISIBLE);
                    holderTemp.vHolder.setVisibility(View.VISIBLE);
                    holderTemp.vHolderAll.setVisibility(View.VISIBLE);

                    int size = topAvatarList.size();
                    int dubNum = dubInfo.getDubNum();
                    // The count is formatted into R.string.txt_dub_num_des; the description is
                    // only updated when there are avatars.
                    String num = presenter.getBaseActivity().getString(R.string.txt_dub_num_des, dubInfo.getDubNum());
                    holderTemp.tvDubNumDes.setText(num); //N个宝贝正在配

                    // Only the first three avatars are loaded, and slot 3 is shown only when
                    // dubNum exceeds 3. For example, 4 avatars with dubNum 10 show slots 0 to 3,
                    // while 3 avatars with dubNum 3 hide slot 3.
                    if (size > 2) { //多个
                        //load头像
                        Picasso.with(presenter.getContext()).load(topAvatarList.get(0)).into(holderTemp.ivs.get(0));
                        Picasso.with(presenter.getContext()).load(topAvatarList.get(1)).into(holderTemp.ivs.get(1));
                        Picasso.with(presenter.getContext()).load(topAvatarList.get(2)).into(holderTemp.ivs.get(2));

                        holderTemp.ivs.get(0).setVisibility(View.VISIBLE);
                        holderTemp.ivs.get(1).setVisibility(View.VISIBLE);
                        holderTemp.ivs.get(2).setVisibility(View.VISIBLE);

                        holderTemp.tvs.get(0).setVisibility(View.VISIBLE);
                        holderTemp.tvs.get(1).setVisibility(View.VISIBLE);
                        holderTemp.tvs.get(2).setVisibility(View.VISIBLE);

                        holderTemp.ivs.get(3).setVisibility(dubNum > 3 ? View.VISIBLE : View.GONE);
                        holderTemp.tvs.get(3).setVisibility(dubNum > 3 ? View.VISIBLE : View.GONE);
                    } else if (size == 2) { //两个
                        Picasso.with(presenter.getContext()).load(topAvatarList.get(0)).into(holderTemp.ivs.get(0));
                        Picasso.with(presenter.getContext()).load(topAvatarList.get(1)).into(holderTemp.ivs.get(1));

                        holderTemp.ivs.get(0).setVisibility(View.VISIBLE);
                        holderTemp.ivs.get(1).setVisibility(View.VISIBLE);
                        holderTemp.ivs.get(2).setVisibility(View.GONE);
                        holderTemp.ivs.get(3).setVisibility(View.GONE);

                        holderTemp.tvs.get(0).setVisibility(View.VISIBLE);
                        holderTemp.tvs.get(1).setVisibility(View.VISIBLE);
                        holderTemp.tvs.get(2).setVisibility(View.GONE);
                        holderTemp.tvs.get(3).setVisibility(View.GONE);
                    } else if (size ==1) { //1个
                        Picasso.with(presenter.getContext()).load(topAvatarList.get(0)).into(holderTemp.ivs.get(0));

                        holderTemp.ivs.get(0).setVisibility(View.VISIBLE);
                        holderTemp.ivs.get(1).setVisibility(View.GONE);
                        holderTemp.ivs.get(2).setVisibility(View.GONE);
                        holderTemp.ivs.get(3).setVisibility(View.GONE);

                        holderTemp.tvs.get(0).setVisibility(View.VISIBLE);
                        holderTemp.tvs.get(1).setVisibility(View.GONE);
                        holderTemp.tvs.get(2).setVisibility(View.GONE);
                        holderTemp.tvs.get(3).setVisibility(View.GONE);
                    }
                } else { //当前无头像
                    holderTemp.tvTitle2.setVisibility(View.GONE);
                    holderTemp.vHolder.setVisibility(View.GONE);
                    holderTemp.vHolderAll.setVisibility(View.GONE);

                    holderTemp.ivs.get(0).setVisibility(View.GONE);
                    holderTemp.ivs.get(1).setVisibility(View.GONE);
                    holderTemp.ivs.get(2).setVisibility(View.GONE);
                    holderTemp.ivs.get(3).setVisibility(View.GONE);

                    holderTemp.tvs.get(0).setVisibility(View.GONE);
                    holderTemp.tvs.get(1).setVisibility(View.GONE);
                    holderTemp.tvs.get(2).setVisibility(View.GONE);
                    holderTemp.tvs.get(3).setVisibility(View.GONE);
                }
                // Each bind sets a new listener that replaces the previous one, and it is set even
                // when vHolderAll is GONE.
                holderTemp.vHolderAll.setOnClickListener(new DubPlayerBottomPartAdapter$1(this));


                //前四个宝宝头像
                List<String> myBabyAvatarList = dubInfo.getMyBabyAvatarList();
                // Same slot rules as the first avatar row, applied to ivs2 and tvs2 with
                // myDubCount in place of dubNum.
                if (myBabyAvatarList != null && !myBabyAvatarList.isEmpty()) {
                    //显示标题
                    holderTemp.tvTitle22.setVisibility(View.VISIBLE);
                    holderTemp.vHolder2.setVisibility(View.VISIBLE);
                    holderTemp.vHolderAll2.setVisibility(View.VISIBLE);

                    int size = myBabyAvatarList.size();
                    // When hasDubbed is false the description text is not reset, so it keeps
                    // whatever it showed before.
                    if (hasDubbed) { //当前配音文件列表不为空，修改标题为 想你一样配

                        holderTemp.tvDubNumDes2.setText(presenter.getBaseActivity().getString(R.string.txt_dub_num_des_dubed));
                    }
                    int myDubCount = dubInfo.getMyDubCount();

                    if (size > 2) { //多个
                        //load头像
                        Picasso.with(presenter.getContext()).load(myBabyAvatarList.get(0)).into(holderTemp.ivs2.get(0));
                        Picasso.with(presenter.getContext()).load(myBabyAvatarList.get(1)).into(holderTemp.ivs2.get(1));
                        Picasso.with(presenter.getContext()).load(myBabyAvatarList.get(2)).into(holderTemp.ivs2.get(2));

                        holderTemp.ivs2.get(0).setVisibility(View.VISIBLE);
                        holderTemp.ivs2.get(1).setVisibility(View.VISIBLE);
                        holderTemp.ivs2.get(2).setVisibility(View.VISIBLE);

                        holderTemp.tvs2.get(0).setVisibility(View.VISIBLE);
                        holderTemp.tvs2.get(1).setVisibility(View.VISIBLE);
                        holderTemp.tvs2.get(2).setVisibility(View.VISIBLE);

                        holderTemp.ivs2.get(3).setVisibility(myDubCount > 3 ? View.VISIBLE : View.GONE);
                        holderTemp.tvs2.get(3).setVisibility(myDubCount > 3 ? View.VISIBLE : View.GONE);
                    } else if (size == 2) { //两个
                        Picasso.with(presenter.getContext()).load(myBabyAvatarList.get(0)).into(holderTemp.ivs2.get(0));
                        Picasso.with(presenter.getContext()).load(myBabyAvatarList.get(1)).into(holderTemp.ivs2.get(1));

                        holderTemp.ivs2.get(0).setVisibility(View.VISIBLE);
                        holderTemp.ivs2.get(1).setVisibility(View.VISIBLE);
                        holderTemp.ivs2.get(2).setVisibility(View.GONE);
                        holderTemp.ivs2.get(3).setVisibility(View.GONE);

                        holderTemp.tvs2.get(0).setVisibility(View.VISIBLE);
                        holderTemp.tvs2.get(1).setVisibility(View.VISIBLE);
                        holderTemp.tvs2.get(2).setVisibility(View.GONE);
                        holderTemp.tvs2.get(3).setVisibility(View.GONE);
                    } else if (size ==1) { //1个
                        Picasso.with(presenter.getContext()).load(myBabyAvatarList.get(0)).into(holderTemp.ivs2.get(0));

                        holderTemp.ivs2.get(0).setVisibility(View.VISIBLE);
                        holderTemp.ivs2.get(1).setVisibility(View.GONE);
                        holderTemp.ivs2.get(2).setVisibility(View.GONE);
                        holderTemp.ivs2.get(3).setVisibility(View.GONE);

                        holderTemp.tvs2.get(0).setVisibility(View.VISIBLE);
                        holderTemp.tvs2.get(1).setVisibility(View.GONE);
                        holderTemp.tvs2.get(2).setVisibility(View.GONE);
                        holderTemp.tvs2.get(3).setVisibility(View.GONE);
                    }
                } else { //当前无头像
                    holderTemp.tvTitle22.setVisibility(View.GONE);
                    holderTemp.vHolder2.setVisibility(View.GONE);
                    holderTemp.vHolderAll2.setVisibility(View.GONE);

                    holderTemp.ivs2.get(0).setVisibility(View.GONE);
                    holderTemp.ivs2.get(1).setVisibility(View.GONE);
                    holderTemp.ivs2.get(2).setVisibility(View.GONE);
                    holderTemp.ivs2.get(3).setVisibility(View.GONE);

                    holderTemp.tvs2.get(0).setVisibility(View.GONE);
                    holderTemp.tvs2.get(1).setVisibility(View.GONE);
                    holderTemp.tvs2.get(2).setVisibility(View.GONE);
                    holderTemp.tvs2.get(3).setVisibility(View.GONE);
                }
                // Second "view all" area; its listener reports onSelected(false).
                holderTemp.vHolderAll2.setOnClickListener(new DubPlayerBottomPartAdapter$2(this));
            }
        } else if (holder instanceof BottomHolder) {
            BottomHolder holderTemp = (BottomHolder) holder;
            // The title is fixed text and is hidden while there are no recommendations.
            holderTemp.tvTitle.setText("猜你喜欢");
            holderTemp.tvTitle.setVisibility(recommendList != null && recommendList.size() > 0 ? View.VISIBLE : View.GONE);

            // A fresh inner adapter and layout manager are created on every bind of this row, and
            // the inner adapter is given the outer adapter's recommendList.
            DubRecommendListAdapter adapter = new DubRecommendListAdapter(presenter);
            holderTemp.mRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
            holderTemp.mRecyclerView.setAdapter(adapter);
            adapter.setItems(recommendList);
            adapter.setClickListener(new DubRecommendListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) { //更换推荐配音
                    // The click is ignored unless the network check passes; the cast requires the
                    // presenter's activity to be a DubPlayerActivity, otherwise it throws
                    // ClassCastException.
                    if (NetworkAndTextUtils.checkNetworkAndNotify(presenter.getContext()))
                        ((DubPlayerActivity) presenter.getBaseActivity()).refreshItem(position, true);
                }
            });
        } else if (holder instanceof SpaceHolder){
            // The spacer row has no data to bind.
            SpaceHolder holderTemp = (SpaceHolder) holder;
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * isSelectPinglun is true for the first "view all" area and false for the second.
     */
    public interface OnSelectListener {
        void onSelected(boolean isSelectPinglun);
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows whatever the data, so the top and recommendation rows are present
        // even before any data is set.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the top row, 1 the recommendation row, and every higher position the
        // spacer.
        if (position == 0) {
            return TYPE_TOP;
        } else if (position == 1) {
            return TYPE_BOTTOM;
        } else {
            return TYPE_SPACE;
        }
    }

    /**
     * Field names and list orders must match the TopPartHolder binder, which assigns them by id in
     * the same order.
     */
    public static class TopPartHolder extends RecyclerView.ViewHolder {
        //标题
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        //标签
        @Bind({R.id.tvTag1, R.id.tvTag2, R.id.tvTag3})
        List<TextView> tvTags;


        //头像布局，平时显示
        @Bind(R.id.tvDubNumDes)
        TextView tvDubNumDes;
        @Bind(R.id.tvTitle2)
        TextView tvTitle2;
        @Bind(R.id.vHolder)
        View vHolder;
        /**
         * Index i of tvs is shown or hidden together with index i of ivs.
         */
        @Bind({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
        List<RView> tvs;
        @Bind({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4})
        List<ImageView> ivs;
        @Bind(R.id.vHolderAll)
        View vHolderAll;


        //宝宝头像布局，已配显示
        @Bind(R.id.tvDubNumDes2)
        TextView tvDubNumDes2;
        @Bind(R.id.tvTitle22)
        TextView tvTitle22;
        @Bind(R.id.vHolder2)
        View vHolder2;
        @Bind({R.id.tv12, R.id.tv22, R.id.tv32, R.id.tv42})
        List<RView> tvs2;
        @Bind({R.id.iv12, R.id.iv22, R.id.iv32, R.id.iv42})
        List<ImageView> ivs2;
        @Bind(R.id.vHolderAll2)
        View vHolderAll2;

        public TopPartHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @Bind fields here, so they are ready before the first
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the recommendation row's title and its nested RecyclerView, which onBindViewHolder
     * gives a new adapter on each bind.
     */
    public static class BottomHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;

        public BottomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Plain holder for the spacer layout; it binds no views.
     */
    public static class SpaceHolder extends RecyclerView.ViewHolder {

        public SpaceHolder(View itemView) {
            super(itemView);
        }
    }

}
