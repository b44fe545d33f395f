/*
 * Feeds a RecyclerView home page whose rows are a list of header view types followed by
 * recommended book cells and an optional trailing row. Callers load content through
 * setMainFirstData, setOperateGroups, setRecommendBooks and the two header-type setters. The lists
 * live in adapter fields that every bind reads again, so a setter that does not call
 * notifyDataSetChanged needs a later notify before its change shows. getItemViewType answers from
 * headerTypes by position, onCreateViewHolder inflates one layout per type into a
 * ButterKnife-bound holder, and onBindViewHolder fills it, building a fresh child adapter for each
 * horizontal strip. Operate rows find their group by subtracting headerCount from their position,
 * so header order must match group order.
 */
package com.calsazo.calsazo.adapter.main;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ruffian.library.widget.RTextView;
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.CategoryListHorizonAdapter;
import com.calsazo.calsazo.listener.ValueCallback2;
import com.calsazo.calsazo.model.bean.BannerBean;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.NavIconsBean;
import com.calsazo.calsazo.model.bean.UserNoticeBean;
import com.calsazo.calsazo.model.bean.main.MainFirstData;
import com.calsazo.calsazo.model.bean.main.OperateGroupItem;
import com.calsazo.calsazo.model.bean.main.OperateItem;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.widget.loadmore.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Rows from 0 up to headerTypes.size() - 1 take their type from headerTypes, and the rest are
 * recommended books. One more bottom row is added when showBottomFooter is false. Example: 4
 * header types, 10 books and showBottomFooter false give 15 rows, with position 14 as the bottom
 * row.
 */
public class MainFirstGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the Context, the activity resources and the navigation calls openBookList and
     * openOperateList. Every inflate and image load goes through it, so it must be set before any
     * bind.
     */
    DisplayController presenter;


    /**
     * Each list is created in the constructor and never reassigned, so the null checks on these
     * fields always pass. Setters clear and refill them in place.
     */
    private List<BannerBean> bannerList;
    private List<NavIconsBean> navIconList;
    /**
     * A null notice hides the notice image in the banner row.
     */
    UserNoticeBean memberNotice;
    private List<BookListItemInfo> freeBookList;
    /**
     * newBook keeps the last non-null value it received, while bookPutonPreview is replaced on
     * every data load, null included.
     */
    BookListItemInfo newBook;
    BookListItemInfo bookPutonPreview;
    private List<BookListItemInfo> recentBookList;
    /**
     * Its size sets how many rows follow the header rows.
     */
    private List<BookListItemInfo> recommendBookList;

    private List<OperateGroupItem> operateGroups;

    /**
     * Each entry is a TYPE_ constant and its index is its adapter position. Duplicates are not
     * filtered and give repeated rows of that type.
     */
    private List<Integer> headerTypes;//顶部类型

    //页面类型
    int pageType = 1;

    /**
     * 定义顶部类型
     */
    public static final int TYPE_BANNER = 10;//轮播+导航
    public static final int TYPE_FREE = 11;//免费
    public static final int TYPE_NEW = 12;//新书+预告
    public static final int TYPE_RECENTLY = 13;//近期新书
    /**
     * The three operate types share one lookup: the row's position minus headerCount indexes
     * operateGroups.
     */
    public static final int TYPE_OPERATE = 140;//运营
    public static final int TYPE_OPERATE_NOTICE = 141;//运营-公告
    public static final int TYPE_OPERATE_COLUMN = 142;//运营-栏目

    public static final int TYPE_RECOMMEND_TITLE = 15;//推荐-标题
    public static final int TYPE_RECOMMEND = 151;//推荐
    /**
     * Returned only for the last position, and only when showBottomFooter is false.
     */
    public static final int TYPE_RECOMMEND_BOTTOM = 16;//推荐-底部

    /**
     * When true, no trailing row is counted or typed. When false, getItemCount adds one row and
     * getItemViewType gives it TYPE_RECOMMEND_BOTTOM.
     */
    private boolean showBottomFooter = true;
    /**
     * Equals operateGroups.size() after the last non-empty setOperateGroups. Bind checks each
     * index against it before calling get.
     */
    private int operateGroupCount = 0;
    /**
     * Marks the position where operate groups start counting. It defaults to 3, becomes the list
     * size in setHeaderTypes, and is left alone by appendHeaderTypes. Example: setHeaderTypes with
     * 3 types, then appendHeaderTypes with [140, 142], puts group 0 at position 3 and group 1 at
     * position 4.
     */
    private int headerCount = 3;


    ValueCallback2 eventListener;

    /**
     * Every list starts empty, so getItemCount stays 0 until header types arrive.
     */
    public MainFirstGridAdapter(DisplayController presenter) {
        this.presenter = presenter;
        bannerList = new ArrayList<>();
        freeBookList = new ArrayList<>();
        navIconList = new ArrayList<>();
        recentBookList = new ArrayList<>();
        recommendBookList = new ArrayList<>();

        operateGroups = new ArrayList<>();
        headerTypes = new ArrayList<>();
    }


    /**
     * Takes effect on the next count and type query; nothing is notified here.
     */
    public void setShowBottomFooter(boolean showBottomFooter) {
        this.showBottomFooter = showBottomFooter;
    }

    /**
     * pageType feeds the title icons, tracking names, child adapter source info and list openings.
     * No notify is sent, so rows already bound keep the old value until they are bound again.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Null input does nothing. Each list is replaced only by a non-empty incoming list, so an
     * empty or missing list keeps what was shown before. memberNotice and bookPutonPreview are
     * always overwritten, even with null, while newBook changes only for a non-null value. The two
     * has-more flags are copied first and decide the load-more footers at bind time.
     */
    public void setMainFirstData(MainFirstData mainFirstData) {
        if (mainFirstData != null) {
            this.freeBookHasMore = mainFirstData.isFreebookHasMore();
            this.recentBookHasMore = mainFirstData.isRecentBookHasMore();
            List<BannerBean> list = mainFirstData.getBannerList();
            if (null != list && !list.isEmpty()) {
                bannerList.clear();
                bannerList.addAll(list);
            }

            List<NavIconsBean> list1 = mainFirstData.getNavList();
            if (null != list1 && !list1.isEmpty()) {
                navIconList.clear();
                navIconList.addAll(list1);
            }

            memberNotice = mainFirstData.getMemberNotice();

            List<BookListItemInfo> list2 = mainFirstData.getFreeBookList();
            if (null != list2 && !list2.isEmpty()) {
                freeBookList.clear();
                freeBookList.addAll(list2);
            }

            BookListItemInfo newBookInfo = mainFirstData.getNewBook();
            if (null != newBookInfo) {
                newBook = newBookInfo;
            }

            bookPutonPreview = mainFirstData.getBookPutonPreview();

            List<BookListItemInfo> list4 = mainFirstData.getRecentBookList();
            if (null != list4 && !list4.isEmpty()) {
                recentBookList.clear();
                recentBookList.addAll(list4);
            }
            // This setter and the two append methods notify. setRecommendBooks, setOperateGroups
            // and setHeaderTypes do not.
            notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list leaves the old books in place. No notify is sent, so a caller must
     * refresh afterwards for the new books to show.
     */
    public void setRecommendBooks(List<BookListItemInfo> recommendBooks) {
        if (null != recommendBooks && !recommendBooks.isEmpty()) {
            recommendBookList.clear();
            recommendBookList.addAll(recommendBooks);
        }
    }

    /**
     * Adds to the end and refreshes the whole adapter. Example: a page of 10 after 20 books gives
     * book rows 0 to 29 after the headers.
     */
    public void appendRecommendBooks(List<BookListItemInfo> recommendBooks) {
        if (null != recommendBooks && !recommendBooks.isEmpty()) {
            recommendBookList.addAll(recommendBooks);
            notifyDataSetChanged();
        }
    }

    /**
     * Null or empty input keeps both the old groups and the old operateGroupCount, and no notify
     * is sent.
     */
    public void setOperateGroups(List<OperateGroupItem> operateGroups) {
        if (null != operateGroups && !operateGroups.isEmpty()) {
            this.operateGroups.clear();
            this.operateGroups.addAll(operateGroups);
            operateGroupCount = operateGroups.size();
        }
    }

    /**
     * 设置头部区域，严格的顺序
     */
    public void setHeaderTypes(List<Integer> headerTypes) {
        // Null or empty input changes nothing. Otherwise the call also empties the recommended
        // books and nav icons, so setRecommendBooks and the nav data have to come after it.
        // headerCount then marks the end of this list for the operate-group lookup.
        if (null != headerTypes && !headerTypes.isEmpty()) {
            this.headerTypes.clear();

            if (null != bannerList && !bannerList.isEmpty()) {
                bannerList.clear();
                bannerList.addAll(bannerList);
            }

            if (null != recommendBookList && !recommendBookList.isEmpty()) {
                recommendBookList.clear();
            }
            if (null != navIconList && !navIconList.isEmpty()) {
                navIconList.clear();
            }


            this.headerTypes.addAll(headerTypes);

            headerCount = this.headerTypes.size();
        }
    }

    /**
     * Appended types come after those from setHeaderTypes and leave headerCount unchanged, which
     * is how the first appended operate row gets group index 0.
     */
    public void appendHeaderTypes(List<Integer> headerTypes) {
        if (null != headerTypes && !headerTypes.isEmpty()) {
            this.headerTypes.addAll(headerTypes);
            notifyDataSetChanged();
        }
    }

    /**
     * Positions inside headerTypes return the stored type. Past it, the result is TYPE_RECOMMEND,
     * except the last position when showBottomFooter is false. Example: 3 types, 4 books and
     * showBottomFooter false give a count of 8, so position 7 is TYPE_RECOMMEND_BOTTOM and
     * positions 3 to 6 are TYPE_RECOMMEND. The -1 for an empty header list pairs with getItemCount
     * returning 0.
     */
    @Override
    public int getItemViewType(int position) {

        if (null == headerTypes || headerTypes.isEmpty()) {
            return -1;
        }

        if (position < headerTypes.size()) {
            return headerTypes.get(position);
        }

        // getItemCount minus one is the bottom row's position only because that row is counted
        // when showBottomFooter is false.
        int itemCount = getItemCount();
        if (showBottomFooter) {//尾部

        } else {
            itemCount -= 1;
            if (itemCount == position) {
                return TYPE_RECOMMEND_BOTTOM;
            }
        }
        return TYPE_RECOMMEND;
    }

    /**
     * 获取推荐列表中的下标，不在推荐区域时返回 -1
     */
    public int getRecommendIndex(int position) {
        // Example: with 5 header types, position 7 gives book index 2 and position 4 gives -1.
        int size = headerTypes.size();
        if (position >= size) {
            return position - size;
        }
        return -1;
    }

    /**
     * Zero header types give zero rows even when recommended books are loaded. Otherwise the count
     * is headers plus books, plus one when showBottomFooter is false.
     */
    @Override
    public int getItemCount() {
        if (null == headerTypes || headerTypes.isEmpty()) {
            return 0;
        }
        int count = headerTypes.size();
        if (null != recommendBookList && !recommendBookList.isEmpty()) {
            count += recommendBookList.size();
        }
        if (showBottomFooter) {//尾部

        } else {
            count += 1;
        }
        return count;
    }

    /**
     * Free, recent and the three operate types all inflate layout_main_first_item_default but get
     * separate holder classes. An unlisted type such as -1 returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            View view = inflateView(R.layout.layout_main_first_banner, parent);
            return new BannerHolder(view);
        } else if (viewType == TYPE_FREE) {
            View view = inflateView(R.layout.layout_main_first_item_default, parent);
            return new FreeHolder(view);
        } else if (viewType == TYPE_NEW) {
            View view = inflateView(R.layout.layout_main_first_new, parent);
            return new NewHolder(view);
        } else if (viewType == TYPE_RECENTLY) {
            View view = inflateView(R.layout.layout_main_first_item_default, parent);
            return new RecentlyHolder(view);
        } else if (viewType == TYPE_OPERATE) {
            View view = inflateView(R.layout.layout_main_first_item_default, parent);
            return new OperateHolder(view);
        } else if (viewType == TYPE_OPERATE_NOTICE) {
            View view = inflateView(R.layout.layout_main_first_item_default, parent);
            return new OperateNoticeHolder(view);
        } else if (viewType == TYPE_OPERATE_COLUMN) {
            View view = inflateView(R.layout.layout_main_first_item_default, parent);
            return new OperateColumnHolder(view);
        } else if (viewType == TYPE_RECOMMEND_TITLE) {
            View view = inflateView(R.layout.layout_main_first_item_grid_title, parent);
            return new RecommendTitleHolder(view);
        } else if (viewType == TYPE_RECOMMEND_BOTTOM) {
            View view = inflateView(R.layout.layout_main_first_item_grid_bottom, parent);
            return new RecommendBottomHolder(view);
        } else if (viewType == TYPE_RECOMMEND) {
            View view = inflateView(R.layout.layout_main_first_item_grid, parent);
            return new RecommendHolder(view);
        }

        return null;
    }

    /**
     * Passing the parent with attachToRoot false lets the layout's root params resolve against the
     * RecyclerView while leaving attachment to it.
     */
    private View inflateView(int layoutId, ViewGroup container) {
        return LayoutInflater.from(presenter.getContext()).inflate(layoutId, container, false);
    }


    /**
     * The type is computed again from the position, not read from the holder. Each branch checks
     * the holder class, so a holder of another class is skipped silently. Every bind creates new
     * child adapters, layout managers and listeners.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder == null) {
            return;
        }
        int viewType = getItemViewType(position);

        if (viewType == TYPE_BANNER) {
            if (viewHolder instanceof BannerHolder) {
                final BannerHolder holder = (BannerHolder) viewHolder;
                // With no banners the XBanner turns INVISIBLE and keeps its space, while the nav
                // grid and notice below are still set up.
                if (null != bannerList && !bannerList.isEmpty()) {
                    holder.banner.setVisibility(View.VISIBLE);

                    // Every banner tap is tracked with its position. The StatService event and the
                    // route call happen only when the banner has a jump URL.
                    holder.banner.setOnItemClickListener(new XBanner.d() {
                        @Override
                        public void a(XBanner banner, Object model, View view, int position) {
                            if (null != model) {
                                BannerBean bean = (BannerBean) model;
                                SensorsTracker.getInstance().trackOperateLocClick(CommonUtils.getReadingModeName(pageType), "首页轮播图", 2, bean.getTitle(), position, "");
                                if (null != bean && !StringUtils.isEmpty(bean.getJumpUrl())) {
                                    String url = bean.getJumpUrl();
                                    Properties properties = new Properties();
                                    properties.setProperty("index", String.valueOf(position));
                                    properties.setProperty("jumpUrl", url);
                                    StatService.trackCustomKVEvent(presenter.getContext(), "click_readPage_banner", properties);
                                    UrlRouter.openUrl(presenter.getContext(), url);
                                }
                            }
                        }
                    });
                    // This callback loads each banner image into the view it is handed. It takes
                    // Glide's GIF path only when the load URL ends in .gif, and one placeholder
                    // drawable covers both loading and failure.
                    holder.banner.a(new XBanner.e() {
                        @Override
                        public void a(XBanner banner, Object model, View view, int position) {
                            if (null != model) {
                                BannerBean bean = (BannerBean) model;
                                if (!StringUtils.isEmpty(bean.getLoadUrl()) && bean.getLoadUrl().endsWith(".gif")) {
                                    Glide.with(presenter.getContext()).asGif().load(bean.getLoadUrl())
                                            .apply(new RequestOptions().placeholder(R.drawable.icon_banner_holder)
                                                    .error(R.drawable.icon_banner_holder)).into((ImageView) view);
                                } else {
                                    Glide.with(presenter.getContext()).load(bean.getLoadUrl())
                                            .apply(new RequestOptions().placeholder(R.drawable.icon_banner_holder)
                                                    .error(R.drawable.icon_banner_holder)).into((ImageView) view);
                                }
                            }
                        }
                    });
                    holder.banner.setBannerData(bannerList);

                    // The indicator container is looked up by id inside XBanner and, if found,
                    // gets a bottom margin of dp_10. The cast requires its layout params to be
                    // RelativeLayout params.
                    LinearLayout linearLayout = holder.banner.findViewById(R.id.xbanner_pointId);
                    if (null != linearLayout) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                        lp.bottomMargin = (int) presenter.getBaseActivity().getResources().getDimension(R.dimen.dp_10);
                        linearLayout.setLayoutParams(lp);
                    }
                } else {
                    holder.banner.setVisibility(View.INVISIBLE);
                }

                // The nav grid gets a fresh adapter and a five-column manager on every bind, with
                // pageType as its source id.
                CategoryListHorizonAdapter categoryListHorizonAdapter = new CategoryListHorizonAdapter(presenter);
                categoryListHorizonAdapter.setItems(navIconList);
                categoryListHorizonAdapter.setSourceId(pageType);
                // After normal measuring, the height becomes the sum of the first child in each
                // row of five, capped by the measured height. The width keeps what super measured,
                // and nothing changes when the state has no items.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(presenter.getContext(), 5) {
                    @Override
                    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
                        super.onMeasure(recycler, state, widthSpec, heightSpec);
                        int measuredWidth = holder.categoryList.getMeasuredWidth();
                        int measuredHeight = holder.categoryList.getMeasuredHeight();
                        int itemCount = state.getItemCount();

                        // 累加每行第一个子项的高度，结果不超过已测量的高度
                        if (itemCount > 0) {
                            int maxHeight = 0;
                            // Example: 7 icons measure only children 0 and 5. At 90px each with no
                            // margins the sum is 180, so a measured height of 400 becomes 180.
                            // Rows stop being added once the sum reaches the measured height.
                            for (int i = 0; i < itemCount; i++) {
                                try {
                                    View view = recycler.getViewForPosition(i);
                                    // i % 5 == 0 picks the first column of each row and matches
                                    // the span count 5 above; changing one requires changing the
                                    // other.
                                    if (view != null && maxHeight < measuredHeight && i % 5 == 0) {
                                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                                        //计算子view占用的宽高
                                        view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width)
                                                , ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height)
                                        );
                                        maxHeight = maxHeight + view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                                    }
                                } catch (IndexOutOfBoundsException e) {
                                    // An IndexOutOfBoundsException from getViewForPosition is
                                    // logged, and the loop goes on to the next position.
                                    e.printStackTrace();
                                }

                            }
                            setMeasuredDimension(measuredWidth, Math.min(measuredHeight, maxHeight));
                        }

                    }
                };
                holder.categoryList.setLayoutManager(gridLayoutManager);
                holder.categoryList.setNestedScrollingEnabled(false);
                holder.categoryList.setAdapter(categoryListHorizonAdapter);
                // The grid is hidden when there are no nav icons, for example after setHeaderTypes
                // cleared them and no data has come since.
                holder.categoryList.setVisibility(navIconList.isEmpty() ? View.GONE : View.VISIBLE);

                if (null != memberNotice) {
                    if (!StringUtils.isEmpty(memberNotice.getImageUrl())) {
                        ViewGroup.LayoutParams params = holder.ivNotice.getLayoutParams();
                        // The notice is screen width minus 32dp wide, and its height keeps the
                        // image ratio in integer math. Example: 1000px wide and a 750x300 image
                        // give 1000 * 300 / 750 = 400px. A width of 0 leaves the height to wrap
                        // its content.
                        params.width = (int) (ScreenUtils.getScreenWidth(presenter.getContext()) - presenter.getBaseActivity().getResources().getDimension(R.dimen.dp_32));
                        params.height = memberNotice.getWidth() > 0 ? params.width * memberNotice.getHeight() / memberNotice.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
                        holder.ivNotice.setLayoutParams(params);
                        holder.ivNotice.setVisibility(View.VISIBLE);

                        // The GIF path is chosen when the URL ends in .gif or the notice type is
                        // 1; other URLs use Glide's default load.
                        if (!StringUtils.isEmpty(memberNotice.getImageUrl()) && (memberNotice.getImageUrl().endsWith(".gif") || 1 == memberNotice.getType())) {
                            Glide.with(presenter.getContext()).asGif().load(memberNotice.getImageUrl())
                                    .apply(new RequestOptions().placeholder(R.drawable.icon_banner_holder)
                                            .error(R.drawable.icon_banner_holder)).into(holder.ivNotice);
                        } else {
                            Glide.with(presenter.getContext()).load(memberNotice.getImageUrl())
                                    .apply(new RequestOptions().placeholder(R.drawable.icon_banner_holder)
                                            .error(R.drawable.icon_banner_holder)).into(holder.ivNotice);
                        }
                    } else {
                        holder.ivNotice.setVisibility(View.GONE);
                    }

                    // The click listener is attached whenever a notice exists, even when its image
                    // is hidden for lacking a URL.
                    holder.ivNotice.setOnClickListener(new MainFirstGridAdapterClosure12(this));
                } else {
                    holder.ivNotice.setVisibility(View.GONE);
                }
            }
        } else if (viewType == TYPE_FREE) {
            if (viewHolder instanceof FreeHolder) {
                final FreeHolder holder = (FreeHolder) viewHolder;

                HorizonRecycleDefaultAdapter freeAdapter = new HorizonRecycleDefaultAdapter(presenter);
                holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                holder.mRecyclerView.setNestedScrollingEnabled(false);
                holder.mRecyclerView.setAdapter(freeAdapter);
                // The footer marker goes into the shared freeBookList itself, and the last-item
                // check stops a second marker on a later rebind. The marker stays until
                // setMainFirstData refills the list with non-empty content.
                if (freeBookHasMore && !freeBookList.get(freeBookList.size() - 1).isLoadMoreFooter()) {
                    BookListItemInfo footer = new BookListItemInfo();
                    footer.setLoadMoreFooter(true);
                    freeBookList.add(footer);
                } else {
                    holder.mRecyclerView.setStackFromEnd(false);
                }

                // Dragging past the strip's end calls openBookList with first argument 1, the
                // section title string and the current pageType.
                holder.mRecyclerView.setDragListener(new LoadMoreRecyclerView.DragListener() {
                    @Override
                    public void onDragReached() {
                        presenter.openBookList(1, "限时免费", pageType);
                    }
                });
                freeAdapter.setItems(freeBookList);
                freeAdapter.setTrackInfo("限时免费", "图书-限时免费", 5);
                freeAdapter.setColumnType(pageType);
                // Scrolling to 0 makes a rebound strip start at its first book.
                holder.mRecyclerView.scrollToPosition(0);

                setTitleIcon(holder.ivTitle);

                // The whole row is hidden when there are no free books, though it keeps its
                // position in headerTypes.
                holder.itemView.setVisibility(freeBookList.isEmpty() ? View.GONE : View.VISIBLE);
                holder.vMore.setOnClickListener(new MainFirstGridAdapterClosure14(this));
            }

        } else if (viewType == TYPE_NEW) {
            if (viewHolder instanceof NewHolder) {
                final NewHolder holder = (NewHolder) viewHolder;
                // With newBook null, the main card's views keep whatever they already held; only
                // the preview card has an explicit hidden state.
                if (null != newBook) {
                    if (!StringUtils.isEmpty(newBook.getFaceThumbUrl())) {
                        Picasso.with(presenter.getContext()).load(newBook.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(holder.ivBook);
                    } else {
                        Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(holder.ivBook);
                    }
                    int column = newBook.getColumn();
                    holder.tvLabel.setVisibility(View.VISIBLE);
                    int color = presenter.getContext().getResources().getColor(R.color.white);
                    String columnName = "";
                    // Columns 1 to 5 each pick a label color resource and a name. Any other value
                    // hides the label and leaves white with empty text.
                    if (column == 1) {
                        color = presenter.getContext().getResources().getColor(R.color.color_label_1);
                        columnName = "绘本";
                    } else if (column == 2) {
                        columnName = "桥梁书";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_2);
                    } else if (column == 3) {
                        columnName = "儿童文学";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_3);
                    } else if (column == 4) {
                        columnName = "百科新知";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_4);
                    } else if (column == 5) {
                        columnName = "家长课堂";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_5);
                    } else {
                        holder.tvLabel.setVisibility(View.GONE);
                    }
                    holder.tvName.setText(newBook.getName());
                    holder.tvLabel.setText(columnName);
                    // The chosen color goes to the label helper's b, and white is passed when the
                    // label is hidden.
                    holder.tvLabel.getHelper().b(color);
                    // Counts under 1000 show as the plain number. Counts from 1000 to 9999 are
                    // divided by 1000 as a float, so 2500 passes 2.5 to txt_format_num_k. Counts
                    // of 10000 and up are divided by 10000, so 35000 passes 3.5 to
                    // txt_format_num_w.
                    if (newBook.getPlayNum() < 1000) {
                        holder.tvNum.setText(String.valueOf(newBook.getPlayNum()));
                    } else if (newBook.getPlayNum() < 10000) {
                        float playNum = newBook.getPlayNum() / 1000f;
                        holder.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_k, playNum));
                    } else {
                        float playNum = newBook.getPlayNum() / 10000f;
                        holder.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, playNum));
                    }
                    holder.tvBrief.setText(newBook.getSubhead());
                    holder.bookClick.setOnClickListener(new MainFirstGridAdapterClosure15(this));
                }

                if (null != bookPutonPreview) {
                    holder.groupPreBook.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(bookPutonPreview.getFaceThumbUrl())) {
                        Picasso.with(presenter.getContext()).load(bookPutonPreview.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(holder.ivBookPre);
                    } else {
                        Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(holder.ivBookPre);
                    }
                    // Same column-to-label mapping as the main card.
                    int column = bookPutonPreview.getColumn();
                    holder.tvLabelPre.setVisibility(View.VISIBLE);
                    int color = presenter.getContext().getResources().getColor(R.color.white);
                    String columnName = "";
                    if (column == 1) {
                        color = presenter.getContext().getResources().getColor(R.color.color_label_1);
                        columnName = "绘本";
                    } else if (column == 2) {
                        columnName = "桥梁书";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_2);
                    } else if (column == 3) {
                        columnName = "儿童文学";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_3);
                    } else if (column == 4) {
                        columnName = "百科新知";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_4);
                    } else if (column == 5) {
                        columnName = "家长课堂";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_5);
                    } else {
                        holder.tvLabelPre.setVisibility(View.GONE);
                    }
                    holder.tvNamePre.setText(bookPutonPreview.getName());
                    holder.tvLabelPre.setText(columnName);
                    holder.tvLabelPre.getHelper().b(color);
                    // Same count scaling as the main card, applied to the preview's play count.
                    if (bookPutonPreview.getPlayNum() < 1000) {
                        holder.tvNumPre.setText(String.valueOf(bookPutonPreview.getPlayNum()));
                    } else if (bookPutonPreview.getPlayNum() < 10000) {
                        float playNum = bookPutonPreview.getPlayNum() / 1000f;
                        holder.tvNumPre.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_k, playNum));
                    } else {
                        float playNum = bookPutonPreview.getPlayNum() / 10000f;
                        holder.tvNumPre.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, playNum));
                    }

                    // The play count is hidden when the preview has no video URL.
                    boolean noVideo = StringUtils.isEmpty(bookPutonPreview.getVideoUrl());
                    holder.tvNumPre.setVisibility(noVideo ? View.GONE : View.VISIBLE);

                    holder.tvBriefPre.setText(bookPutonPreview.getSubhead());
                    // An empty put-on time hides the time text with INVISIBLE, keeping its space;
                    // the string is still formatted with the empty value.
                    String dateText = bookPutonPreview.getPutonTime();
                    boolean isToday = StringUtils.isEmpty(dateText);
                    holder.tvTimePre.setText(presenter.getBaseActivity().getResources().getString(R.string.txt_puton_time, dateText));
                    holder.tvTimePre.setVisibility(isToday ? View.INVISIBLE : View.VISIBLE);

                    // This listener also receives the row's position, unlike the main card's
                    // listener.
                    holder.bookPreClick.setOnClickListener(new MainFirstGridAdapterClosure16(this, position));
                } else {
                    // Hides the group and also each of the preview's text views separately.
                    holder.groupPreBook.setVisibility(View.GONE);
                    holder.tvNumPre.setVisibility(View.GONE);
                    holder.tvTimePre.setVisibility(View.GONE);
                    holder.tvLabelPre.setVisibility(View.GONE);
                }
                setTitleIcon(holder.ivTitle);
            }
        } else if (viewType == TYPE_RECENTLY) {
            if (viewHolder instanceof RecentlyHolder) {
                final RecentlyHolder holder = (RecentlyHolder) viewHolder;

                // Free and recent rows share one layout; only this row writes its title text here.
                holder.tvTitle.setText("近期新书");

                HorizonRecycleDefaultAdapter recentlyAdapter = new HorizonRecycleDefaultAdapter(presenter);
                holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                holder.mRecyclerView.setNestedScrollingEnabled(false);
                holder.mRecyclerView.setAdapter(recentlyAdapter);

                setTitleIcon(holder.ivTitle);
                // Same footer rule as the free row, driven by recentBookHasMore and
                // recentBookList.
                if (recentBookHasMore && !recentBookList.get(recentBookList.size() - 1).isLoadMoreFooter()) {
                    BookListItemInfo footer = new BookListItemInfo();
                    footer.setLoadMoreFooter(true);
                    recentBookList.add(footer);
                } else {
                    holder.mRecyclerView.setStackFromEnd(false);
                }

                holder.mRecyclerView.setDragListener(new LoadMoreRecyclerView.DragListener() {
                    @Override
                    public void onDragReached() {
                        // Dragging past the end calls openBookList with first argument 2, the
                        // section title string and pageType.
                        presenter.openBookList(2, "近期新书", pageType);
                    }
                });

                recentlyAdapter.setColumnType(pageType);
                recentlyAdapter.setTrackInfo("近期新书", "图书-近期新书", 7);
                recentlyAdapter.setItems(recentBookList);
                holder.mRecyclerView.scrollToPosition(0);

                holder.itemView.setVisibility(recentBookList.isEmpty() ? View.GONE : View.VISIBLE);
                holder.vMore.setOnClickListener(new MainFirstGridAdapterClosure2(this));
            }
        } else if (viewType == TYPE_OPERATE) {
            if (viewHolder instanceof OperateHolder) {
                final OperateHolder holder = (OperateHolder) viewHolder;

                final HorizonRecycleOperateBookAdapter bookAdapter = new HorizonRecycleOperateBookAdapter(presenter);
                holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                holder.mRecyclerView.setNestedScrollingEnabled(false);
                holder.mRecyclerView.setAdapter(bookAdapter);

                setTitleIcon(holder.ivTitle);

                // Example: headerCount 3 and this row at position 4 give group 1. A row whose
                // index falls outside the group range keeps its old title text and shows the new,
                // empty strip.
                int index = position - headerCount;


                if (null != operateGroups && !operateGroups.isEmpty() && index >= 0 && index < operateGroupCount) {

                    OperateGroupItem operateGroupItem = operateGroups.get(index);

                    if (null != operateGroupItem) {
                        String t = operateGroupItem.getTitle();
                        holder.tvTitle.setText(t);

                        bookAdapter.setSourceInfo(pageType, t);

                        final List<OperateItem> operateItems = operateGroupItem.getOperateList();
                        final String groupId = operateGroupItem.getOperateGroupId();

                        // The footer marker goes into the group's own operate list, so it persists
                        // across binds; the last-item check keeps it single.
                        if (operateGroupItem.isShowLoadMore() && !operateItems.get(operateItems.size() - 1).isLoadMoreFooter()) {
                            OperateItem footer = new OperateItem();
                            footer.setLoadMoreFooter(true);
                            operateItems.add(footer);
                        } else {
                            holder.mRecyclerView.setStackFromEnd(false);
                        }
                        // openOperateList gets 0 for this row type, 1 for notice rows and 2 for
                        // column rows, plus the group id and title. An empty group id makes the
                        // drag do nothing.
                        holder.mRecyclerView.setDragListener(new LoadMoreRecyclerView.DragListener() {
                            @Override
                            public void onDragReached() {
                                if (!StringUtils.isEmpty(groupId)) {
                                    presenter.openOperateList(0, groupId, t);
                                }
                            }
                        });

                        bookAdapter.replaceItems(operateItems);
                        holder.mRecyclerView.scrollToPosition(0);

                        holder.itemView.setVisibility(null == operateItems || operateItems.isEmpty() ? View.GONE : View.VISIBLE);
                        holder.vMore.setOnClickListener(new MainFirstGridAdapterClosure4(this, groupId, t));
                    }
                }
            }
        } else if (viewType == TYPE_OPERATE_NOTICE) {
            if (viewHolder instanceof OperateNoticeHolder) {
                final OperateNoticeHolder holder = (OperateNoticeHolder) viewHolder;

                final HorizonRecycleNoticeAdapter noticeAdapter = new HorizonRecycleNoticeAdapter(presenter);
                holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                holder.mRecyclerView.setNestedScrollingEnabled(false);
                holder.mRecyclerView.setAdapter(noticeAdapter);

                setTitleIcon(holder.ivTitle);

                // Same group lookup and footer handling as the operate row, with a notice adapter
                // and first argument 1.
                int index = position - headerCount;
                if (null != operateGroups && !operateGroups.isEmpty() && index >= 0 && index < operateGroupCount) {

                    OperateGroupItem operateGroupItem = operateGroups.get(index);

                    if (null != operateGroupItem) {
                        String t = operateGroupItem.getTitle();
                        holder.tvTitle.setText(t);
                        noticeAdapter.setSource(pageType, t);

                        final List<OperateItem> operateItems = operateGroupItem.getOperateList();
                        final String groupId = operateGroupItem.getOperateGroupId();

                        if (operateGroupItem.isShowLoadMore() && !operateItems.get(operateItems.size() - 1).isLoadMoreFooter()) {
                            OperateItem footer = new OperateItem();
                            footer.setLoadMoreFooter(true);
                            operateItems.add(footer);
                        } else {
                            holder.mRecyclerView.setStackFromEnd(false);
                        }
                        holder.mRecyclerView.setDragListener(new LoadMoreRecyclerView.DragListener() {
                            @Override
                            public void onDragReached() {
                                if (!StringUtils.isEmpty(groupId)) {
                                    presenter.openOperateList(1, groupId, t);
                                }
                            }
                        });

                        noticeAdapter.setData(operateItems);
                        holder.mRecyclerView.scrollToPosition(0);

                        holder.itemView.setVisibility(null == operateItems || operateItems.isEmpty() ? View.GONE : View.VISIBLE);

                        holder.vMore.setOnClickListener(new MainFirstGridAdapterClosure6(this, groupId, t));
                    }
                }
            }
        } else if (viewType == TYPE_OPERATE_COLUMN) {
            if (viewHolder instanceof OperateColumnHolder) {
                final OperateColumnHolder holder = (OperateColumnHolder) viewHolder;

                final HorizonRecycleColumnAdapter columnAdapter = new HorizonRecycleColumnAdapter(presenter);
                holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                holder.mRecyclerView.setNestedScrollingEnabled(false);
                holder.mRecyclerView.setAdapter(columnAdapter);

                setTitleIcon(holder.ivTitle);

                // Same group lookup and footer handling as the operate row, with a column adapter
                // and first argument 2.
                int index = position - headerCount;
                if (null != operateGroups && !operateGroups.isEmpty() && index >= 0 && index < operateGroupCount) {

                    OperateGroupItem operateGroupItem = operateGroups.get(index);

                    if (null != operateGroupItem) {
                        String t = operateGroupItem.getTitle();
                        holder.tvTitle.setText(t);
                        columnAdapter.setColumnInfo(pageType, t);

                        final List<OperateItem> operateItems = operateGroupItem.getOperateList();
                        final String groupId = operateGroupItem.getOperateGroupId();

                        if (operateGroupItem.isShowLoadMore() && !operateItems.get(operateItems.size() - 1).isLoadMoreFooter()) {
                            OperateItem footer = new OperateItem();
                            footer.setLoadMoreFooter(true);
                            operateItems.add(footer);
                        } else {
                            holder.mRecyclerView.setStackFromEnd(false);
                        }
                        holder.mRecyclerView.setDragListener(new LoadMoreRecyclerView.DragListener() {
                            @Override
                            public void onDragReached() {
                                if (!StringUtils.isEmpty(groupId)) {
                                    presenter.openOperateList(2, groupId, t);
                                }
                            }
                        });

                        columnAdapter.setItems(operateItems);
                        holder.mRecyclerView.scrollToPosition(0);

                        holder.itemView.setVisibility(null == operateItems || operateItems.isEmpty() ? View.GONE : View.VISIBLE);
                        holder.vMore.setOnClickListener(new MainFirstGridAdapterClosure8(this, groupId, t));
                    }
                }
            }
        } else if (viewType == TYPE_RECOMMEND_TITLE) {
            // Only the icon is set; tvTitle is not written here.
            if (viewHolder instanceof RecommendTitleHolder) {
                setTitleIcon(((RecommendTitleHolder) viewHolder).ivTitle);
            }
        } else if (viewType == TYPE_RECOMMEND) {
            if (viewHolder instanceof RecommendHolder) {
                RecommendHolder holder = (RecommendHolder) viewHolder;

                // Example: 6 header types and position 9 give book 3. The index is never negative,
                // because this type is only returned past the header list.
                int index = position - headerTypes.size();

                if (null != recommendBookList && !recommendBookList.isEmpty() && index < recommendBookList.size()) {
                    final BookListItemInfo book = recommendBookList.get(index);

                    if (!StringUtils.isEmpty(book.getFaceThumbUrl())) {
                        Picasso.with(presenter.getContext()).load(book.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(holder.ivBook);
                    } else {
                        Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(holder.ivBook);
                    }
                    int column = book.getColumn();
                    holder.tvLabel.setVisibility(View.VISIBLE);
                    int color = presenter.getContext().getResources().getColor(R.color.white);
                    String columnName = "";
                    if (column == 1) {
                        color = presenter.getContext().getResources().getColor(R.color.color_label_1);
                        columnName = "绘本";
                    } else if (column == 2) {
                        columnName = "桥梁书";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_2);
                    } else if (column == 3) {
                        columnName = "儿童文学";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_3);
                    } else if (column == 4) {
                        columnName = "百科新知";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_4);
                    } else if (column == 5) {
                        columnName = "家长课堂";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_5);
                    } else {
                        holder.tvLabel.setVisibility(View.GONE);
                    }
                    holder.tvLabel.setText(columnName);
                    holder.tvLabel.getHelper().b(color);

                    if (book.getPlayNum() < 1000) {
                        holder.tvNum.setText(String.valueOf(book.getPlayNum()));
                    } else if (book.getPlayNum() < 10000) {
                        float playNum = book.getPlayNum() / 1000f;
                        holder.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_k, playNum));
                    } else {
                        float playNum = book.getPlayNum() / 10000f;
                        holder.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, playNum));
                    }

                    holder.tvTitle.setText(book.getName());
                    // The listener receives both the book and its index in the recommend list.
                    holder.itemView.setOnClickListener(new MainFirstGridAdapterClosure9(this, index, book));


                }
            }
        }
    }


    /**
     * pageType values other than 1, 2 or 3 leave the image as it was, which on a recycled holder
     * is the previous icon.
     */
    private void setTitleIcon(ImageView ivTitle) {
        if (pageType == 1) {
            ivTitle.setImageResource(R.drawable.icon_title_1);
        } else if (pageType == 2) {
            ivTitle.setImageResource(R.drawable.icon_title_2);
        } else if (pageType == 3) {
            ivTitle.setImageResource(R.drawable.icon_title_3);
        }
    }

    public void setEventListener(ValueCallback2 eventListener) {
        this.eventListener = eventListener;
    }


    /**
     * ButterKnife binds the fields by id in the constructor, so the banner layout must contain
     * banner, navRecyclerView and ivNotice.
     */
    public static class BannerHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.banner)
        XBanner banner;
        @Bind(R.id.navRecyclerView)
        RecyclerView categoryList;
        @Bind(R.id.ivNotice)
        ImageView ivNotice;

        public BannerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inflated from the same default layout as the recent and operate rows; this holder binds no
     * title text view.
     */
    public static class FreeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivTitle)
        ImageView ivTitle;
        @Bind(R.id.mRecyclerView)
        LoadMoreRecyclerView mRecyclerView;
        @Bind(R.id.vMore)
        View vMore;

        public FreeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds two book cards. The Pre fields belong to the preview card, and groupPreBook shows or
     * hides that card's views as one.
     */
    public static class NewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivTitle)
        ImageView ivTitle;
        @Bind(R.id.bookClick)
        View bookClick;
        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.tvLabel)
        RTextView tvLabel;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvNum)
        TextView tvNum;
        @Bind(R.id.tvBrief)
        TextView tvBrief;

        @Bind(R.id.bookPreClick)
        View bookPreClick;
        @Bind(R.id.groupPreBook)
        Group groupPreBook;
        @Bind(R.id.ivBookPre)
        ImageView ivBookPre;
        @Bind(R.id.tvLabelPre)
        RTextView tvLabelPre;
        @Bind(R.id.tvNamePre)
        TextView tvNamePre;
        @Bind(R.id.tvNumPre)
        TextView tvNumPre;
        @Bind(R.id.tvBriefPre)
        TextView tvBriefPre;
        @Bind(R.id.tvTimePre)
        TextView tvTimePre;

        public NewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class RecentlyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivTitle)
        ImageView ivTitle;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.mRecyclerView)
        LoadMoreRecyclerView mRecyclerView;
        @Bind(R.id.vMore)
        View vMore;

        public RecentlyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same ids as the other strip holders. A separate class lets the instanceof checks in
     * onBindViewHolder tell the row kinds apart.
     */
    public static class OperateHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivTitle)
        ImageView ivTitle;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.mRecyclerView)
        LoadMoreRecyclerView mRecyclerView;
        @Bind(R.id.vMore)
        View vMore;

        public OperateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class OperateNoticeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivTitle)
        ImageView ivTitle;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.mRecyclerView)
        LoadMoreRecyclerView mRecyclerView;
        @Bind(R.id.vMore)
        View vMore;

        public OperateNoticeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class OperateColumnHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivTitle)
        ImageView ivTitle;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.mRecyclerView)
        LoadMoreRecyclerView mRecyclerView;
        @Bind(R.id.vMore)
        View vMore;

        public OperateColumnHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * tvTitle is bound but not written in onBindViewHolder.
     */
    public static class RecommendTitleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivTitle)
        ImageView ivTitle;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        public RecommendTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One grid cell of the recommended list, filled from recommendBookList by index.
     */
    public static class RecommendHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.tvLabel)
        RTextView tvLabel;
        @Bind(R.id.tvNum)
        TextView tvNum;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        public RecommendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Created only for the bottom row, which exists when showBottomFooter is false.
     * onBindViewHolder has no branch for it, so it shows as inflated.
     */
    public static class RecommendBottomHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        public RecommendBottomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both flags are set on every non-null setMainFirstData and are false until then, so no
     * load-more footer appears before data arrives.
     */
    private boolean freeBookHasMore = false;
    private boolean recentBookHasMore = false;
}
