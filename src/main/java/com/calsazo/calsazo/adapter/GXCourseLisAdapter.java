/*
 * Feeds a RecyclerView with a banner header at position 0, one row per course, and an optional "no
 * more" footer after the last row. setItems and setBannerList copy the caller's lists into lists
 * the adapter owns, and refreshItems also triggers a redraw. getItemCount and getItemViewType turn
 * positions into these three kinds, and course rows are offset by one to make room for the header.
 * Binding a row formats its play count and price, and clicking a course or banner shows a loading
 * dialog, asks CourseModel for details, and closes the dialog in every callback.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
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
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.GXCourseListItemBean;
import com.calsazo.calsazo.model.bean.GXDetailCommonBean;
import com.calsazo.calsazo.model.bean.GxCourseBannerInfo;
import com.calsazo.calsazo.model.bean.GxCourseBannerListItem;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ClickUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PriceFormatter;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.widget.GXBannerRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class GXCourseLisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; the three
     * values must stay distinct.
     */
    private final int TYPE_HEAD = 10000;

    private final int TYPE_ITEM = 10001;

    private final int TYPE_BOTTOM = 10002;

    DisplayController presenter;
    /**
     * Owned by the adapter: setItems copies into it rather than keeping the caller's list, so
     * later edits to that list do not reach the adapter.
     */
    private List<GXCourseListItemBean> items;
    CourseModel courseModel;
    private List<GxCourseBannerListItem> bannerItems;
    /**
     * setShowBottom does not notify, so a change shows only after the next notifyDataSetChanged,
     * for example through refreshItems.
     */
    private boolean showBottom = false;

    public GXCourseLisAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
        courseModel = new CourseModel();
        bannerItems = new ArrayList<GxCourseBannerListItem>();
    }

    /**
     * A null list is ignored and the previous banners stay. No notify happens here, so the header
     * picks up new banners on its next bind.
     */
    public void setBannerList(List<GxCourseBannerListItem> list) {
        if (list == null) {
            return;
        }
        if (bannerItems != null) {
            bannerItems.clear();
            bannerItems.addAll(list);
        }
    }

    /**
     * A null list is ignored and the old rows are kept. An empty list clears the rows, which makes
     * getItemCount return 0.
     */
    public void setItems(List<GXCourseListItemBean> list) {
        if (list == null) {
            return;
        }
        if (items != null) {
            items.clear();
            items.addAll(list);
        }
    }

    /**
     * Use this instead of setItems when the list is already on screen, because the change has to
     * be announced to the RecyclerView.
     */
    public void refreshItems(List<GXCourseListItemBean> list) {
        setItems(list);
        notifyDataSetChanged();
    }

    public void setShowBottom(boolean show) {
        showBottom = show;
    }

    @Override
    public int getItemCount() {
        // With no courses the count is 0, so the banner header is hidden too, even when banners
        // are set.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        // header plus the items, plus the footer when it is shown
        return showBottom ? items.size() + 2 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }

        // Example: with 3 courses and showBottom on, the count is 5, so position 4 is the footer
        // and positions 1 to 3 are course rows.
        if (getItemCount() != 0 && showBottom && position == getItemCount() - 1) {
            return TYPE_BOTTOM;
        }

        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gx_banner, parent, false);
            return new ViewHolderHead(view);
        } else if (viewType == TYPE_BOTTOM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new ViewHolderBottom(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gx_course_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Subtracting 1 skips the header, so position 1 binds items[0] and position 3 binds
            // items[2].
            final GXCourseListItemBean item = items.get(position - 1);
            if (item == null) {
                return;
            }
            final ViewHolder viewHolder = (ViewHolder) holder;
            //pic
            if (!StringUtils.isEmpty(item.getCoverImage())) {
                Picasso.with(presenter.getContext()).load(item.getCoverImage()).placeholder(R.drawable.icon_book_placeholder).error(R.drawable.icon_book_placeholder).into(viewHolder.ivImg);
            }
            // Play counts are shown in three bands: 999 is shown as is, 2500 becomes 2.5 in the
            // txt_format_num_k string, and 25000 becomes 2.5 in the txt_format_num_w string.
            if (item.getPlayNum() < 1000) {
                viewHolder.tvNum.setText(String.valueOf(item.getPlayNum()));
            } else if (item.getPlayNum() < 10000) {
                float num = (float) item.getPlayNum() / 1000;
                viewHolder.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_k, num));
            } else {
                float num = (float) item.getPlayNum() / 10000;
                viewHolder.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, num));
            }


            //title
            viewHolder.tvTitle.setText(item.getName());
            viewHolder.tvSubTitle.setText(item.getDescription());

            // Purchased rows hide both VIP price views and set the status colour and size, because
            // a recycled holder may still carry values from an unpurchased row.
            if (item.isPurchased()) {
                viewHolder.tvPurchasedTag.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setText("去学习");
                viewHolder.ivVipPrice.setVisibility(View.GONE);
                viewHolder.tvVipPrice.setVisibility(View.GONE);
                viewHolder.tvStatus.setTextColor(Color.parseColor("#FFB800"));
                viewHolder.tvStatus.setTextSize(13f);
            } else {
                viewHolder.tvPurchasedTag.setVisibility(View.INVISIBLE);
                // The base price falls back from getPriceV2 to getPrice, and the VIP price falls
                // back from getActivityPrice to getVipPrice. Both are ints that get a ¥ prefix
                // with no decimal formatting, so 30 shows as ¥30.
                int priceV2 = item.getPriceV2() != null ? item.getPriceV2().getPrice() : item.getPrice().getPrice();
                int vipPrice = item.getActivityPrice() != null ? item.getActivityPrice().getPrice() : item.getVipPrice().getPrice();
                String price = "¥" + priceV2;
                String price_vip = "¥" + vipPrice;
                // Size 16 restores the default here, because the purchased branch sets 13 on the
                // same shared view.
                viewHolder.tvStatus.setTextSize(16f);
                // When VIP pricing is distinguished, the VIP price gets its own view. The
                // visibility of tvVipPrice and ivVipPrice is set in this branch, because recycled
                // holders may have hidden them.
                if (item.isDistinguishVip()) {
                    viewHolder.tvStatus.setText(price);
                    viewHolder.tvVipPrice.setText(price_vip);
                    viewHolder.tvVipPrice.setVisibility(View.VISIBLE);
                    viewHolder.ivVipPrice.setVisibility(View.VISIBLE);
                } else {
                    // When both prices are equal, a single price is shown. Otherwise one formatted
                    // string holds both, for example ¥30 struck through and then ¥20.
                    if (priceV2 == vipPrice) {
                        viewHolder.tvStatus.setText(price);
                    } else {
                        // smaller grey regular price, then the VIP price in orange
                        viewHolder.tvStatus.setText(PriceFormatter.create()
                                .appendScaled(0.7f, price)
                                .color(price, 0, presenter.getBaseActivity().getResources().getColor(R.color.color_9999))
                                .strikethrough(price, 0)
                                .append("  ")
                                .appendColored(Color.parseColor("#FF5E2C"), price_vip)
                                .build());
                    }
                    viewHolder.tvVipPrice.setVisibility(View.GONE);
                    viewHolder.ivVipPrice.setVisibility(View.GONE);
                }
            }
            // The click first logs a guoxue_sku_click event with the course name. It then checks
            // the network, shows the loading dialog and asks for the course detail. Every callback
            // closes the dialog, and only a non-null result is passed on, as its toString, to
            // showSavingMessage.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Properties properties = new Properties();
                    properties.setProperty("name", item.getName());
                    StatService.trackCustomKVEvent(presenter.getContext(), "guoxue_sku_click", properties);
                    if (NetworkAndTextUtils.checkNetworkAndNotify(presenter.getContext())) {
                        presenter.getBaseActivity().showLoading("加载中...");
                        courseModel.getDetailCommon(item.getCourseId(), new BaseModel.ResultCallback<GXDetailCommonBean>() {
                            @Override
                            public void onSuccess(GXDetailCommonBean gxDetailCommonBean) {
                                presenter.getBaseActivity().dismissLoadingDialog();
                                if (gxDetailCommonBean != null) {
                                    presenter.showSavingMessage(gxDetailCommonBean.toString());
                                }
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                ToastUtil.show(errorMsg);
                                presenter.getBaseActivity().dismissLoadingDialog();
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                ToastUtil.show(errorInfo.message);
                                presenter.getBaseActivity().dismissLoadingDialog();
                            }
                        });
                    }
                }
            });
            // Hides the divider under the last course row. Example: with 3 courses the last row is
            // at position 3, which is count 5 minus 2 with the footer, or count 4 minus 1 without
            // it.
            viewHolder.vDiv.setVisibility((showBottom ? getItemCount() - 2 : getItemCount() - 1) == position ? View.INVISIBLE : View.VISIBLE);
            // Stores the adapter position at bind time, so it can go stale if rows move without a
            // rebind.
            viewHolder.itemView.setTag(position);
        } else if (holder instanceof ViewHolderHead) {
            ViewHolderHead viewHolder = (ViewHolderHead) holder;
            // Each bind resends the banner list and replaces the click listener, so the header
            // stays in line with the latest setBannerList call.
            viewHolder.bannerLayout.setData(bannerItems, presenter.getContext());
            viewHolder.bannerLayout.setOnItemClickListener(new GXBannerRelativeLayout.ItemClickListener() {
                @Override
                public void onItemClick(GxCourseBannerListItem item, int position) {
                    if (item != null) {
                        // This is the first of two fast-click guards and runs before the network
                        // check. The second, isFastRepeatClick, runs after it, and either one ends
                        // the click silently.
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        if (NetworkAndTextUtils.checkNetworkAndNotify(presenter.getContext())) {
                            String salePackId = String.valueOf(item.getSalePackId());

                            if (NetworkAndTextUtils.isFastRepeatClick()) {
                                return;
                            }

                            if (!StringUtils.isEmpty(salePackId)) {
                                presenter.getBaseActivity().showLoading("加载中...");
                                // Same flow as a course click: the dialog closes in every
                                // callback, and a non-null result goes, as its toString, to
                                // showEditorText.
                                courseModel.getCourseBannerInfo(salePackId, new BaseModel.ResultCallback<GxCourseBannerInfo>() {
                                    @Override
                                    public void onSuccess(GxCourseBannerInfo gxCourseOrderInfo) {
                                        presenter.getBaseActivity().dismissLoadingDialog();
                                        if (gxCourseOrderInfo != null) {
                                            presenter.showEditorText(gxCourseOrderInfo.toString());
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String errorMsg) {
                                        ToastUtil.show(errorMsg);
                                        presenter.getBaseActivity().dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                        ToastUtil.show(errorInfo.message);
                                        presenter.getBaseActivity().dismissLoadingDialog();
                                    }
                                });
                            }
                        }
                    }
                }
            });
        } else if (holder instanceof ViewHolderBottom) {
            ViewHolderBottom viewHolder = (ViewHolderBottom) holder;
            // Sets the footer's visibility again at bind time, so a recycled footer follows the
            // current showBottom value.
            viewHolder.llItemBottom.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Footer holder for item_nomore. ButterKnife fills llItemBottom from the inflated view, so the
     * layout must contain that id.
     */
    protected class ViewHolderBottom extends RecyclerView.ViewHolder {
        @Bind(R.id.llItemBottom)
        LinearLayout llItemBottom;

        public ViewHolderBottom(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header holder for item_gx_banner, which must contain a GXBannerRelativeLayout with the id
     * bannerLayout.
     */
    protected class ViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.bannerLayout)
        GXBannerRelativeLayout bannerLayout;

        public ViewHolderHead(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivImg)
        ImageView ivImg;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvSubTitle)
        TextView tvSubTitle;
        @Bind(R.id.tvStatus)
        TextView tvStatus;
        @Bind(R.id.tvPurchasedTag)
        TextView tvPurchasedTag;
        @Bind(R.id.vDiv)
        View vDiv;
        @Bind(R.id.ivVipPrice)
        ImageView ivVipPrice;
        @Bind(R.id.tvVipPrice)
        TextView tvVipPrice;
        @Bind(R.id.tvNum)
        TextView tvNum;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
