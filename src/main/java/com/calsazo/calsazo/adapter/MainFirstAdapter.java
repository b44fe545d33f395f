/*
 * Drives the home screen's scrolling list as a RecyclerView adapter, where the row order and row
 * kinds come only from a list of integer view-type codes. Callers push data in through updateData,
 * setRecommendBooks, appendRecommendBooks, setOperateGroups and setViewTypes, and the adapter
 * keeps each piece in its own field. Only updateData calls notifyDataSetChanged, so changes made
 * through the other setters show up when the list is next notified or rebound. onCreateViewHolder
 * inflates a layout per code and wraps it in a ButterKnife-bound holder, and onBindViewHolder
 * fills that holder from the cached fields. Most rows get a fresh nested horizontal adapter on
 * every bind, while the recommend row keeps one RecommendAdapter across binds so that appended
 * pages can be added to it.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.calsazo.calsazo.adapter.main.HorizonRecycleColumnAdapter;
import com.calsazo.calsazo.adapter.main.HorizonRecycleDefaultAdapter;
import com.calsazo.calsazo.adapter.main.HorizonRecycleNoticeAdapter;
import com.calsazo.calsazo.adapter.main.HorizonRecycleOperateBookAdapter;
import com.calsazo.calsazo.adapter.main.RecommendAdapter;
import com.calsazo.calsazo.model.bean.BannerBean;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.NavIconsBean;
import com.calsazo.calsazo.model.bean.UserNoticeBean;
import com.calsazo.calsazo.model.bean.main.MainFirstData;
import com.calsazo.calsazo.model.bean.main.OperateGroupItem;
import com.calsazo.calsazo.model.bean.main.OperateItem;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class MainFirstAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row codes stored in viewTypes and returned by getItemViewType; each code picks both the
     * layout in onCreateViewHolder and the branch in onBindViewHolder.
     */
    public final static int VIEW_TYPE_BANNER = 10;
    public final static int VIEW_TYPE_FREE = 11;
    public final static int VIEW_TYPE_NEW = 12;
    public final static int VIEW_TYPE_RECENTLY = 13;
    /**
     * The three operate codes share a layout and differ only in which operate group they show: 140
     * reads group type 1, 141 reads type 2 and 142 reads type 3 through findOperateGroup.
     */
    public final static int VIEW_TYPE_OPERATE = 140;
    public final static int VIEW_TYPE_OPERATE_NOTICE = 141;
    public final static int VIEW_TYPE_OPERATE_COLUMN = 142;
    public final static int VIEW_TYPE_RECOMMEND = 15;

    /**
     * Source of the Context used for inflating, image loading, resources and stats, and of the
     * activity used for string formatting.
     */
    DisplayController presenter;
    /**
     * Kept across updates and null until an update supplies one; when null, the notice image in
     * the banner row is hidden.
     */
    UserNoticeBean memberNotice;
    private List<BannerBean> bannerList;
    private List<BookListItemInfo> freeBookList;
    /**
     * Single books shown side by side in the NEW row; either one may stay null, and its half of
     * the row is then left as inflated.
     */
    private BookListItemInfo newBook, bookPutonPreview;
    private List<NavIconsBean> navList;
    private List<BookListItemInfo> recentBookList;
    private List<BookListItemInfo> recommendBookList;
    private List<OperateGroupItem> operateGroupList;
    /**
     * One entry per adapter position, so position n shows the row kind viewTypes.get(n), and the
     * item count is this list's size.
     */
    private List<Integer> viewTypes;
    /**
     * Created lazily on the first bind of the recommend row and then reused, so appended books go
     * to the same adapter instance.
     */
    private RecommendAdapter recommendAdapter;

    /**
     * Every list starts empty rather than null, so the bind code can call isEmpty on them
     * directly; the single-object fields start null.
     */
    public MainFirstAdapter(DisplayController presenter) {
        this.presenter = presenter;
        bannerList = new ArrayList<>();
        freeBookList = new ArrayList<>();
        navList = new ArrayList<>();
        recentBookList = new ArrayList<>();
        recommendBookList = new ArrayList<>();
        operateGroupList = new ArrayList<>();
        viewTypes = new ArrayList<>();
    }

    /**
     * Merges rather than replaces: each field is overwritten only when the incoming value is
     * non-null and, for lists, non-empty, so a refresh with an empty banner list keeps the old
     * banners. A null data object changes nothing and does not notify.
     */
    public void updateData(MainFirstData data) {
        if (data != null) {
            List<BannerBean> bannerList = data.getBannerList();
            if (bannerList != null && !bannerList.isEmpty()) {
                // Clearing and refilling the same list instance, instead of assigning the new
                // list, keeps the object that was handed to the banner and nav adapters in step
                // with the new data.
                this.bannerList.clear();
                this.bannerList.addAll(bannerList);
            }

            List<NavIconsBean> navList = data.getNavList();
            if (navList != null && !navList.isEmpty()) {
                this.navList.clear();
                this.navList.addAll(navList);
            }

            UserNoticeBean memberNotice = data.getMemberNotice();
            if (null != memberNotice) {
                this.memberNotice = memberNotice;
            }

            List<BookListItemInfo> freeBookList = data.getFreeBookList();
            if (freeBookList != null && !freeBookList.isEmpty()) {
                this.freeBookList.clear();
                this.freeBookList.addAll(freeBookList);
            }

            BookListItemInfo newBook = data.getNewBook();
            if (null != newBook) {
                this.newBook = newBook;
            }

            BookListItemInfo bookPutonPreview = data.getBookPutonPreview();
            if (null != bookPutonPreview) {
                this.bookPutonPreview = bookPutonPreview;
            }

            List<BookListItemInfo> recentBookList = data.getRecentBookList();
            if (recentBookList != null && !recentBookList.isEmpty()) {
                this.recentBookList.clear();
                this.recentBookList.addAll(recentBookList);
            }

            // Rebinds every row, which is also what applies any earlier setter calls that did not
            // notify.
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the recommend books without notifying; the recommend row picks them up on its next
     * bind, when it passes the whole list to replaceBooks. Null or empty input keeps the previous
     * books.
     */
    public void setRecommendBooks(List<BookListItemInfo> recommendBooks) {
        if (recommendBooks != null && !recommendBooks.isEmpty()) {
            recommendBookList.clear();
            recommendBookList.addAll(recommendBooks);
        }

    }

    /**
     * Adds the books to the live recommendAdapter and also mirrors them into recommendBookList, so
     * a later bind that calls replaceBooks shows the same full list. recommendAdapter is only
     * created when the recommend row is bound, so this relies on that row having been bound at
     * least once.
     */
    public void appendRecommendBooks(List<BookListItemInfo> recommendBooks) {
        if (recommendBooks != null && !recommendBooks.isEmpty()) {
            recommendAdapter.appendBooks(recommendBooks);
            recommendBookList.addAll(recommendBooks);
        }
    }

    /**
     * Replaces the operate groups without notifying; null or empty input keeps the previous
     * groups, which the three operate rows look up by type when bound.
     */
    public void setOperateGroups(List<OperateGroupItem> groupList) {
        if (groupList != null && !groupList.isEmpty()) {
            operateGroupList.clear();
            operateGroupList.addAll(groupList);
        }
    }

    /**
     * With clear true the codes replace the current rows, and with clear false they are appended,
     * so [10, 11] followed by [15] with clear false gives three rows. Null or empty input is
     * ignored even when clear is true, so this cannot empty the list, and it does not notify.
     */
    public void setViewTypes(List<Integer> viewTypesIn, boolean clear) {
        if (viewTypesIn != null && !viewTypesIn.isEmpty()) {
            if (clear) {
                viewTypes.clear();
            }

            viewTypes.addAll(viewTypesIn);
        }

    }

    /**
     * Returns the stored code for the position; RecyclerView only asks for positions below
     * getItemCount, so when viewTypes is non-empty the index is in range.
     */
    @Override
    public int getItemViewType(int position) {
        if (viewTypes != null && !viewTypes.isEmpty()) {
            return viewTypes.get(position);
        }
        return -1;
    }

    /**
     * Zero when there are no codes, so the list shows nothing until setViewTypes has been given at
     * least one code.
     */
    @Override
    public int getItemCount() {
        return (viewTypes != null && !viewTypes.isEmpty()) ? viewTypes.size() : 0;
    }

    /**
     * FREE, RECENTLY and all three operate codes inflate the same item_default layout, which is
     * why their holders bind the same ids (mRecyclerView, vMore and, except for FreeHolder,
     * tvTitle).
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BANNER) {
            View view = inflateView(R.layout.layout_main_first_banner, parent);
            return new BannerHolder(view);
        } else if (viewType == VIEW_TYPE_FREE) {
            View view = inflateView(R.layout.layout_main_first_item_default, parent);
            return new FreeHolder(view);
        } else if (viewType == VIEW_TYPE_NEW) {
            View view = inflateView(R.layout.layout_main_first_new, parent);
            return new NewHolder(view);
        } else if (viewType == VIEW_TYPE_RECENTLY) {
            View view = inflateView(R.layout.layout_main_first_item_default, parent);
            return new RecentlyHolder(view);
        } else if (viewType == VIEW_TYPE_OPERATE) {
            View view = inflateView(R.layout.layout_main_first_item_default, parent);
            return new OperateHolder(view);
        } else if (viewType == VIEW_TYPE_OPERATE_NOTICE) {
            View view = inflateView(R.layout.layout_main_first_item_default, parent);
            return new OperateNoticeHolder(view);
        } else if (viewType == VIEW_TYPE_OPERATE_COLUMN) {
            View view = inflateView(R.layout.layout_main_first_item_default, parent);
            return new OperateColumnHolder(view);
        } else if (viewType == VIEW_TYPE_RECOMMEND) {
            View view = inflateView(R.layout.layout_main_first_item_recommend, parent);
            return new RecommendHolder(view);
        }

        return null;
    }

    /**
     * Passing attachToRoot false lets RecyclerView add the view itself, while the parent still
     * supplies the layout params used for inflation.
     */
    private View inflateView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(presenter.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Reads the row code from the position and then checks the holder's class before casting, so a
     * holder of another kind is left untouched instead of throwing ClassCastException.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_BANNER) {
            if (holder instanceof BannerHolder) {
                BannerHolder bannerHolder = (BannerHolder) holder;
                if (bannerList != null && !bannerList.isEmpty()) {
                    // The click listener and loader are set only when there are banners; otherwise
                    // the banner keeps whatever it was last given.
                    bannerHolder.banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            // Only a banner with a non-empty jump URL reacts: the click is
                            // reported under "click_readPage_banner" with its index and URL, and
                            // the URL is then opened through UrlRouter.
                            if (model != null) {
                                BannerBean bean = (BannerBean) model;
                                if (bean != null && !StringUtils.isEmpty(bean.getJumpUrl())) {
                                    String url = bean.getJumpUrl();

                                    Properties prop = new Properties();
                                    prop.setProperty("index", String.valueOf(position));
                                    prop.setProperty("jumpUrl", url);
                                    StatService.trackCustomKVEvent(presenter.getContext(), "click_readPage_banner", prop);
                                    UrlRouter.openUrl(presenter.getContext(), url);
                                }
                            }
                        }
                    });
                    bannerHolder.banner.a(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            // URLs ending in ".gif" are loaded with asGif so they animate, and any
                            // other URL is loaded as a still image; both use the same placeholder
                            // while loading and on error, and the banner page view is cast to
                            // ImageView.
                            if (model != null) {
                                BannerBean bean = (BannerBean) model;
                                if (!StringUtils.isEmpty(bean.getLoadUrl()) && bean.getLoadUrl().endsWith(".gif")) {
                                    Glide.with(presenter.getContext()).asGif().load(bean.getLoadUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_banner_holder).error(R.drawable.icon_banner_holder)).into((ImageView) view);
                                } else {
                                    Glide.with(presenter.getContext()).load(bean.getLoadUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_banner_holder).error(R.drawable.icon_banner_holder)).into((ImageView) view);
                                }
                            }
                        }
                    });
                    bannerHolder.banner.setBannerData(bannerList);
                }

                ///////////setup nav//////////////
                CategoryListHorizonAdapter categoryAdapter = new CategoryListHorizonAdapter(presenter);

                // Gives the nav adapter the shared navList, so it holds whatever the last update
                // put there.
                categoryAdapter.setItems(navList);

                // Five columns, with onMeasure overridden so that the grid's height shrinks to its
                // rows' content instead of the height first measured by the base class.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(presenter.getContext(), 5) {
                    @Override
                    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
                        super.onMeasure(recycler, state, widthSpec, heightSpec);
                        int childTotalHeight = 0;
                        // Width and height are read after super.onMeasure, so they are the
                        // dimensions the base class just measured, and that height becomes the
                        // upper limit for the result.
                        int mWidth = bannerHolder.categoryList.getMeasuredWidth();
                        int mHeight = bannerHolder.categoryList.getMeasuredHeight();
                        int itemCount = state.getItemCount();
                        // With no items the base class's measurement is kept as it is.
                        if (itemCount <= 0) return;
                        // sum the height of the first item of each row of 5, capped by the measured height
                        for (int i = 0; i < itemCount; i++) {
                            try {
                                // getViewForPosition can throw IndexOutOfBoundsException; the
                                // catch below logs it and moves on, so one bad position does not
                                // stop the measurement.
                                View child = recycler.getViewForPosition(i);
                                if (child == null) continue;
                                // Only the first item of each row is measured (positions 0, 5, 10,
                                // …), and measuring stops adding once the total reaches the
                                // measured height. For example, 12 items with 80 px cells and no
                                // margins give rows at 0, 5 and 10, so 240 px in total.
                                if (childTotalHeight < mHeight) {
                                    if (i % 5 != 0) continue;
                                    RecyclerView.LayoutParams llp = (RecyclerView.LayoutParams) child.getLayoutParams();
                                    // Measures the child against the grid's own specs minus its
                                    // padding, honouring the child's layout-param width and
                                    // height, so the heights added match what layout would give.
                                    child.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), llp.width), ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), llp.height));
                                    childTotalHeight += child.getMeasuredHeight() + llp.topMargin + llp.bottomMargin;
                                }
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }

                        // Taking the smaller value means the grid can only shrink below the base
                        // measurement and never grow past it; for example, a measured 300 px and a
                        // content total of 240 px gives 240 px.
                        mHeight = Math.min(mHeight, childTotalHeight);
                        setMeasuredDimension(mWidth, mHeight);
                    }
                };

                bannerHolder.categoryList.setLayoutManager(gridLayoutManager);
                // Turning off nested scrolling lets the outer list handle scrolling, so the nav
                // grid scrolls along with the page.
                bannerHolder.categoryList.setNestedScrollingEnabled(false);
                bannerHolder.categoryList.setAdapter(categoryAdapter);
                // The whole nav grid is hidden when no nav icons have been received.
                bannerHolder.categoryList.setVisibility(navList.isEmpty() ? View.GONE : View.VISIBLE);

                if (memberNotice != null) {
                    if (!StringUtils.isEmpty(memberNotice.getImageUrl())) {
                        ViewGroup.LayoutParams lp = bannerHolder.ivNotice.getLayoutParams();
                        // The notice is 10/11 of the screen width, and its height is scaled by the
                        // image's height/width ratio. For example, a 1080 px screen gives 10800/11
                        // = 981 px wide. A 600×300 image then gives 981*300/600 = 490 px high. The
                        // order of the integer operations matters: width is multiplied before
                        // dividing, to keep precision. A width of 0 leaves the height to wrap its
                        // content.
                        lp.width = ScreenUtils.getScreenWidth(presenter.getContext()) * 10 / 11;
                        lp.height = memberNotice.getWidth() > 0 ? ScreenUtils.getScreenWidth(presenter.getContext()) * 10 / 11 * memberNotice.getHeight() / memberNotice.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
                        bannerHolder.ivNotice.setLayoutParams(lp);
                        bannerHolder.ivNotice.setVisibility(View.VISIBLE);

                        // The notice is loaded as an animated GIF when its URL ends in ".gif" or
                        // its type is 1, and as a still image otherwise.
                        if (!StringUtils.isEmpty(memberNotice.getImageUrl()) && (memberNotice.getImageUrl().endsWith(".gif") || 1 == memberNotice.getType())) {
                            Glide.with(presenter.getContext()).asGif().load(memberNotice.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_banner_holder).error(R.drawable.icon_banner_holder)).into(bannerHolder.ivNotice);
                        } else {
                            Glide.with(presenter.getContext()).load(memberNotice.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_banner_holder).error(R.drawable.icon_banner_holder)).into(bannerHolder.ivNotice);
                        }

                    } else {
                        bannerHolder.ivNotice.setVisibility(View.GONE);
                    }

                    // The click listener is attached whenever a notice exists, even when its image
                    // URL is empty and the view is hidden.
                    bannerHolder.ivNotice.setOnClickListener(new MainFirstAdapterClosure5(this));
                } else {
                    bannerHolder.ivNotice.setVisibility(View.GONE);
                }
            }
        } else if (viewType == VIEW_TYPE_FREE) {
            if (holder instanceof FreeHolder) {
                FreeHolder holder1 = (FreeHolder) holder;

                // A new horizontal adapter is built on every bind and given the shared
                // freeBookList.
                HorizonRecycleDefaultAdapter adapter = new HorizonRecycleDefaultAdapter(presenter);
                holder1.mRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                holder1.mRecyclerView.setNestedScrollingEnabled(false);
                holder1.mRecyclerView.setAdapter(adapter);

                adapter.setItems(freeBookList);
                // Hides the whole row, including its header and more button, when there are no
                // free books.
                holder1.itemView.setVisibility(freeBookList.isEmpty() ? View.GONE : View.VISIBLE);

                // The more button gets a new listener on each bind, which replaces the previous
                // one.
                holder1.vMore.setOnClickListener(new MainFirstAdapterClosure6(this));
            }

        } else if (viewType == VIEW_TYPE_NEW) {
            if (holder instanceof NewHolder) {
                NewHolder holder1 = (NewHolder) holder;

                //newBook
                if (newBook != null) {
                    if (!StringUtils.isEmpty(newBook.getFaceThumbUrl())) {
                        // Without a cover URL, the placeholder drawable is loaded into the view so
                        // that a recycled view does not keep showing an older cover.
                        Picasso.with(presenter.getContext()).load(newBook.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(holder1.ivBook);
                    } else {
                        Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(holder1.ivBook);
                    }
                    // Columns 1 to 4 each choose a label text and a label color; any other value
                    // hides the label and leaves the text empty and the color white.
                    int column = newBook.getColumn();
                    holder1.tvLabel.setVisibility(View.VISIBLE);
                    String txt = "";
                    int color = presenter.getContext().getResources().getColor(R.color.white);
                    if (column == 1) {
                        //绘本
                        txt = "绘本";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_1);
                    } else if (column == 2) {
                        //桥梁书
                        txt = "桥梁书";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_2);
                    } else if (column == 3) {
                        //儿童文学
                        txt = "儿童文学";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_3);
                    } else if (column == 4) {
                        //百科新知
                        txt = "百科新知";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_4);
                    } else {
                        holder1.tvLabel.setVisibility(View.GONE);
                    }
                    holder1.tvLabel.setText(txt);
                    holder1.tvLabel.getHelper().b(color);

                    int playNum = newBook.getPlayNum();
                    // Counts of 10000 or more are divided by 10000 as a float and passed to a
                    // format string, so 25000 becomes 2.5; smaller counts are shown as plain
                    // digits.
                    if (playNum >= 10000) {
                        holder1.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_wan, ((float) playNum / 10000)));
                    } else {
                        holder1.tvNum.setText(String.valueOf(playNum));
                    }
                    holder1.tvBrief.setText(newBook.getBrief());
                }

                // The preview book goes through the same cover, label and count steps as newBook,
                // writing into the Pre views.
                if (bookPutonPreview != null) {
                    if (!StringUtils.isEmpty(bookPutonPreview.getFaceThumbUrl())) {
                        Picasso.with(presenter.getContext()).load(bookPutonPreview.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(holder1.ivBookPre);
                    } else {
                        Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(holder1.ivBookPre);
                    }
                    int column = bookPutonPreview.getColumn();
                    holder1.tvLabelPre.setVisibility(View.VISIBLE);
                    String txt = "";
                    int color = presenter.getContext().getResources().getColor(R.color.white);
                    if (column == 1) {
                        //绘本
                        txt = "绘本";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_1);
                    } else if (column == 2) {
                        //桥梁书
                        txt = "桥梁书";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_2);
                    } else if (column == 3) {
                        //儿童文学
                        txt = "儿童文学";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_3);
                    } else if (column == 4) {
                        //百科新知
                        txt = "百科新知";
                        color = presenter.getContext().getResources().getColor(R.color.color_label_4);
                    } else {
                        holder1.tvLabelPre.setVisibility(View.GONE);
                    }
                    holder1.tvLabelPre.setText(txt);
                    holder1.tvLabelPre.getHelper().b(color);

                    int playNum = bookPutonPreview.getPlayNum();
                    if (playNum >= 10000) {
                        holder1.tvNumPre.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_wan, ((float) playNum / 10000)));
                    } else {
                        holder1.tvNumPre.setText(String.valueOf(playNum));
                    }
                    holder1.tvBriefPre.setText(bookPutonPreview.getBrief());
                }

            }

        } else if (viewType == VIEW_TYPE_RECENTLY) {
            if (holder instanceof RecentlyHolder) {
                RecentlyHolder holder1 = (RecentlyHolder) holder;
                // The title is fixed here rather than taken from the data, because this row reuses
                // the shared default layout.
                holder1.tvTitle.setText("近期新书");

                HorizonRecycleDefaultAdapter adapter = new HorizonRecycleDefaultAdapter(presenter);
                holder1.mRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                holder1.mRecyclerView.setNestedScrollingEnabled(false);
                holder1.mRecyclerView.setAdapter(adapter);
                // Gets the shared recentBookList, which updateData keeps current by clearing and
                // refilling it.
                adapter.setItems(recentBookList);

                // Hides the whole row when there are no recent books.
                holder1.itemView.setVisibility(recentBookList.isEmpty() ? View.GONE : View.VISIBLE);

                holder1.vMore.setOnClickListener(new MainFirstAdapterClosure7(this));
            }

        } else if (viewType == VIEW_TYPE_OPERATE) {
            if (holder instanceof OperateHolder) {
                OperateHolder holder1 = (OperateHolder) holder;

                HorizonRecycleOperateBookAdapter adapter = new HorizonRecycleOperateBookAdapter(presenter);
                holder1.mRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                holder1.mRecyclerView.setNestedScrollingEnabled(false);
                holder1.mRecyclerView.setAdapter(adapter);

                // This row shows the first operate group of type 1; without one, the title and
                // items stay as they were inflated and the row is hidden below.
                OperateGroupItem group = findOperateGroup(1);
                if (group != null) {
                    String title = group.getTitle();
                    holder1.tvTitle.setText(title);

                    List<OperateItem> items = group.getOperateList();
                    if (items != null && !items.isEmpty()) {
                        // Items are handed over only when the list is non-empty, so the fresh
                        // adapter otherwise stays empty.
                        adapter.replaceItems(items);
                    }
                }

                // The row is shown only when the group exists and has at least one item, which is
                // the same condition that lets items reach the adapter.
                holder1.itemView.setVisibility(group == null || group.getOperateList() == null || group.getOperateList().isEmpty() ? View.GONE : View.VISIBLE);
                holder1.vMore.setOnClickListener(new MainFirstAdapterClosure8(this));
            }

        } else if (viewType == VIEW_TYPE_OPERATE_NOTICE) {
            if (holder instanceof OperateNoticeHolder) {
                OperateNoticeHolder holder1 = (OperateNoticeHolder) holder;

                HorizonRecycleNoticeAdapter adapter = new HorizonRecycleNoticeAdapter(presenter);
                holder1.mRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                holder1.mRecyclerView.setNestedScrollingEnabled(false);
                holder1.mRecyclerView.setAdapter(adapter);

                // Same steps as the type-1 row, but reads group type 2 and fills a notice adapter
                // through setData.
                OperateGroupItem group = findOperateGroup(2);
                if (group != null) {
                    String title = group.getTitle();
                    holder1.tvTitle.setText(title);

                    List<OperateItem> items = group.getOperateList();
                    if (items != null && !items.isEmpty()) {
                        adapter.setData(items);
                    }

                }

                holder1.itemView.setVisibility(group == null || group.getOperateList() == null || group.getOperateList().isEmpty() ? View.GONE : View.VISIBLE);
                holder1.vMore.setOnClickListener(new MainFirstAdapterClosure9(this));
            }

        } else if (viewType == VIEW_TYPE_OPERATE_COLUMN) {
            if (holder instanceof OperateColumnHolder) {
                OperateColumnHolder holder1 = (OperateColumnHolder) holder;

                HorizonRecycleColumnAdapter adapter = new HorizonRecycleColumnAdapter(presenter);
                holder1.mRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                holder1.mRecyclerView.setNestedScrollingEnabled(false);
                holder1.mRecyclerView.setAdapter(adapter);

                // Same steps again for group type 3, filling a column adapter through setItems.
                OperateGroupItem group = findOperateGroup(3);
                if (group != null) {
                    String title = group.getTitle();
                    holder1.tvTitle.setText(title);

                    List<OperateItem> items = group.getOperateList();
                    if (items != null && !items.isEmpty()) {
                        adapter.setItems(items);
                    }

                }

                // Hidden when group type 3 is missing or has no items.
                holder1.itemView.setVisibility(group == null || group.getOperateList() == null || group.getOperateList().isEmpty() ? View.GONE : View.VISIBLE);
                holder1.vMore.setOnClickListener(new MainFirstAdapterClosure10(this));
            }

        } else if (viewType == VIEW_TYPE_RECOMMEND) {
            if (holder instanceof RecommendHolder) {
                RecommendHolder holder1 = (RecommendHolder) holder;
                holder1.tvTitle.setText("更多好书");
                // The layout manager, the adapter and the more-button listener are set only on the
                // first bind; later binds reuse recommendAdapter and only refresh its books.
                if (null == recommendAdapter) {
                    recommendAdapter = new RecommendAdapter(presenter);
                    GridLayoutManager manager = new GridLayoutManager(presenter.getContext(), 3);
                    holder1.mRecyclerView.setLayoutManager(manager);
                    holder1.mRecyclerView.setNestedScrollingEnabled(false);
                    holder1.mRecyclerView.setAdapter(recommendAdapter);
                    holder1.vMore.setOnClickListener(new MainFirstAdapterClosure2(this));
                }
                // Passes the full recommendBookList on every bind, which already includes any
                // books that appendRecommendBooks added, so a rebind does not drop appended pages.
                recommendAdapter.replaceBooks(recommendBookList);
                LogUtil.log("============VIEW_TYPE_RECOMMEND=" + viewTypes.size() + "=" + recommendBookList.size());
                // Hides the row until at least one recommended book has been set or appended.
                holder1.itemView.setVisibility(recommendBookList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Scans the groups in order and returns the first one whose type matches, so if two groups
     * share a type the earlier one wins; returns null when no group matches.
     */
    private OperateGroupItem findOperateGroup(int type) {
        if (operateGroupList != null && !operateGroupList.isEmpty()) {
            for (OperateGroupItem item : operateGroupList) {
                if (item.getType() == type) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Holds the banner, the nav grid and the notice image, which are all bound together in the
     * BANNER branch.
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
     * Built from item_default, which also has a title view; this holder does not bind it, so the
     * free row's title stays as inflated.
     */
    public static class FreeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.vMore)
        View vMore;

        public FreeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Two book panels, one for newBook and one for the preview book, with parallel view ids; the
     * Pre-suffixed views belong to the preview book.
     */
    public static class NewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvLabel)
        RTextView tvLabel;
        @Bind(R.id.tvNum)
        TextView tvNum;
        @Bind(R.id.tvBrief)
        TextView tvBrief;


        @Bind(R.id.ivBookPre)
        ImageView ivBookPre;
        @Bind(R.id.tvNamePre)
        TextView tvNamePre;
        @Bind(R.id.tvLabelPre)
        RTextView tvLabelPre;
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

    /**
     * The RECENTLY row's views from the shared default layout; onBindViewHolder sets its title
     * text itself.
     */
    public static class RecentlyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.vMore)
        View vMore;

        public RecentlyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Views of the type-1 operate row, with the title taken from the group.
     */
    public static class OperateHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.vMore)
        View vMore;

        public OperateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Views of the type-2 operate row, bound from the same default layout ids as the other operate
     * holders.
     */
    public static class OperateNoticeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.vMore)
        View vMore;

        public OperateNoticeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Views of the type-3 operate row; same ids as the other operate holders, with a different
     * adapter set on mRecyclerView.
     */
    public static class OperateColumnHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.vMore)
        View vMore;

        public OperateColumnHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Views of the recommend row from its own layout; mRecyclerView is set up as a three-column
     * grid only on the first bind.
     */
    public static class RecommendHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.vMore)
        View vMore;

        public RecommendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
