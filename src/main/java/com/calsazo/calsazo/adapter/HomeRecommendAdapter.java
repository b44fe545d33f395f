/*
 * Builds the home recommendation screen as a RecyclerView whose rows follow a fixed order: banner,
 * category and headline block, free books, recent books, a poem and notice block, a run of
 * variable topic rows, the topic book lists, and the guess list. The owner pushes data through the
 * setters. Most of them copy into lists the adapter allocated itself and then call
 * notifyDataSetChanged, so RecyclerView rebinds the rows. getItemViewType works out each row's
 * section from headerCount, so setVariableSize must hold the number of topic rows before the next
 * notify lands. Binding builds fresh child adapters for the nested lists each time those rows
 * bind, while the poem list adapter is created once and kept.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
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
import com.lihang.ShadowLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.BannerBean;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.HeadLineItem;
import com.calsazo.calsazo.model.bean.NavIconsBean;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.model.bean.TopicBooksItemBean;
import com.calsazo.calsazo.model.bean.UserNoticeBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.BannerRelativeLayout;
import com.calsazo.calsazo.widget.ForbiddenScrollableViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页推荐列表适配器
 */

public class HomeRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private UserApi userApi;
    /**
     * Supplies the Context, and the base activity used for string formatting, to every inflate,
     * image load and child adapter in this class, so it must be non-null from construction on.
     */
    DisplayController presenter;
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder. Because
     * they are final ints with literal initializers, they are constant expressions and can serve
     * as case labels in onBindViewHolder's switch.
     */
    private final int typeBanner = 10; //轮播
    private final int typeCategory = 11; // 头部条目分类icon
    private final int typeRecently = 12; // 近期新书
    private final int typePoem = 13; // 必背古诗文
    private final int typeVariable = 14; // 可变横向专题列表
    private final int typeTopicBooks = 15; // 主题书单
    private final int typeLike = 16; // 猜你喜欢
    private final int typeFree = 17; // 免费体验
    private final int typeUnused = 18;
    /**
     * Banner data handed to the banner layout each time row 0 binds.
     */
    private List<BannerBean> banners;
    /**
     * Icons for the five-column grid in the category row. A null passed to setTileIcons leaves the
     * current icons in place.
     */
    private List<NavIconsBean> categoryIcons;//头部功能分类icon
    /**
     * The count of these icons decides which of the three part layouts the category row shows:
     * one, two, three, or four and more.
     */
    List<NavIconsBean> partIcons;//条目部分分类icon
    private List<BookListItemInfo> recentBooks;// 近期新书
    private List<BookListItemInfo> extraBooks;
    private List<TopicBookListItemBean> topicBookList;//主题书单
    /**
     * Keyed by variable-row index, which is the adapter position minus 5, not by adapter position.
     * A key with no entry leaves that row's nested list unset.
     */
    private HashMap<Integer, List<TopicBooksItemBean>> topicBooksMap;//主题书单详细
    /**
     * One entry per variable row, giving its title, id and book count. bindTopicBooks replaces the
     * reference, and variable rows whose key is at or beyond its size are left unbound.
     */
    private List<TopicBookListItemBean> topicList;
    private List<BookListItemInfo> guessBooks;// 猜你喜欢书单
    private List<BookListItemInfo> freeBooks;// 免费体验书单
    /**
     * Holds the index passed to setAgeGrade. Setting it does not notify the list.
     */
    int tabIndex = 0; 
    private String freeTitle = "免费体验";
    String recentTitle = "近期新书";
    private String recommendTitle = "为你推荐";
    private String topicTitle = "主题书单";
    private String guessTitle = "猜你喜欢";
    /**
     * Jump URL of the headline that the category row currently shows. It is refreshed on bind and
     * on each headline page change.
     */
    private String jumpUrl;

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.pageChangeListener = onPageChangeListener;
    }

    /**
     * Applied to the banner layout only while row 0 binds, so a listener set after that bind takes
     * effect on the next rebind.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = null;

    /**
     * Number of variable topic rows placed between the poem row at position 4 and the topic books
     * row. It is zero until setVariableSize is called.
     */
    private int headerCount = 0;
    /**
     * Topic books sit at headerCount + 5 and the guess list at headerCount + 6. With headerCount
     * 2, they fall at positions 7 and 8.
     */
    private int topicBooksOffset = 5;
    private int likeOffset = 6;
    /**
     * Banner, category, free, recent, poem, topic books and guess: the seven rows present even
     * when headerCount is zero.
     */
    private int fixedItemCount = 7;
    /**
     * Starts as an empty bean, so before setUserNotice the poem row sees an empty image URL and
     * hides the notice. A null here hides it too.
     */
    UserNoticeBean notice;
    private List<HeadLineItem> headLines;//头条列表
    /**
     * Replaced by a new pager adapter on every bind of the category row.
     */
    private HeadLinePagerAdapter headLinePagerAdapter;
    public PositionListener positionListener;

    public void setAgeGrade(int index) {
        tabIndex = index;
    }

    /**
     * Allocates every list up front, so the setters' null checks on the fields pass and binding
     * sees empty lists instead of null.
     */
    public HomeRecommendAdapter(DisplayController presenter) {
        this.presenter = presenter;
        banners = new ArrayList<>();
        recentBooks = new ArrayList<>();
        extraBooks = new ArrayList<>();
        notice = new UserNoticeBean();
        categoryIcons = new ArrayList<>();
        topicBookList = new ArrayList<>();
        guessBooks = new ArrayList<>();
        freeBooks = new ArrayList<>();
        topicBooksMap=new HashMap<>();
        topicList=new ArrayList<>();
        headLines = new ArrayList<>();
        userApi = new UserApi();
        partIcons = new ArrayList<>();
    }

    /**
     * Callback the owner registers through setPositionListener. It receives a position.
     */
    public interface PositionListener {
        void onLoadMore(int postion);
    }

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * The given list is copied into the adapter's own list. Passing null clears it.
     */
    public void setBanners(List<BannerBean> banners) {
        if (this.banners != null) {
            this.banners.clear();
            if (banners != null) {
                this.banners.addAll(banners);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the recent books with a copy of the given list. The argument must be non-null,
     * because addAll throws NullPointerException on null.
     */
    public void setBooks(List<BookListItemInfo> recentBooks) {
        if (this.recentBooks != null) {
            this.recentBooks.clear();
            this.recentBooks.addAll(recentBooks);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the given object itself rather than copying it, so later changes to that object show
     * up on the next bind.
     */
    public void setUserNotice(UserNoticeBean notice) {
       this.notice=notice;
            notifyDataSetChanged();
    }

    /**
     * A null list is ignored: the previous icons stay, and no notify happens.
     */
    public void setTileIcons(List<NavIconsBean> categoryIcons) {
        if (this.categoryIcons != null && categoryIcons!=null) {
            this.categoryIcons.clear();
            this.categoryIcons.addAll(categoryIcons);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the headlines with a copy. The first one becomes the default text shown on the
     * category row. The argument must be non-null for addAll.
     */
    public void setHeadlines(List<HeadLineItem> headLine) {
        if (this.headLines != null) {
            this.headLines.clear();
            this.headLines.addAll(headLine);
            notifyDataSetChanged();
        }
    }
    /**
     * Refreshes only the nested poem list, without rebinding the outer row. It does nothing until
     * the poem row has been bound once and the adapter exists.
     */
    public void notifyPoemChanged(){
        if (poemListAdapter != null) {
            poemListAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Replaces the topic book lists shown in the topic books row. The argument must be non-null
     * for addAll.
     */
    public void setTopicBookList(List<TopicBookListItemBean> topicBookList) {
        if (this.topicBookList != null) {
            this.topicBookList.clear();
            this.topicBookList.addAll(topicBookList);
            notifyDataSetChanged();
        }
    }
    /**
     * position is the variable-row key, counted from 0, not an adapter position. Books stored
     * under key 2 appear at adapter position 7. Both the book list and topicList are kept by
     * reference.
     */
    public void bindTopicBooks(List<TopicBooksItemBean> topicBooks,int position, List<TopicBookListItemBean> topicList) {
        topicBooksMap.put(position,topicBooks);
        this.topicList=topicList;
        notifyDataSetChanged();
    }
    /**
     * Clears the guess list before adding, so repeated calls replace the contents instead of
     * accumulating them.
     */
    public void appendGuessBooks(List<BookListItemInfo> guessBooks) {
        if (this.guessBooks != null) {
            this.guessBooks.clear();
            this.guessBooks.addAll(guessBooks);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the free books. An empty list makes the free row hide its title and grid on the
     * next bind.
     */
    public void setFreeBooks(List<BookListItemInfo> freeBooks) {
        if (this.freeBooks != null) {
            this.freeBooks.clear();
            this.freeBooks.addAll(freeBooks);
            notifyDataSetChanged();
        }
    }
    /**
     * Does not notify. The new count takes effect on the next notifyDataSetChanged, so call it
     * before the setter whose refresh should use the new layout.
     */
    public void setVariableSize(int headerCount) {
        this.headerCount=headerCount;
    }
    /**
     * Unlike setTileIcons, a null list clears the part icons and notifies, which makes the
     * category row hide all three part layouts.
     */
    public void setNavIcons(List<NavIconsBean> objects) {
        if (objects!=null) {
            if (this.partIcons != null) {
                this.partIcons.clear();
                this.partIcons.addAll(objects);
                notifyDataSetChanged();
            }
        }else{
            partIcons.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Positions 0 to 4 are fixed. After them, the two offsets are checked before falling back to a
     * variable row. With headerCount 3: positions 5, 6 and 7 are variable, 8 is topic books and 9
     * is the guess list. With headerCount 0, position 5 is topic books and 6 is the guess list.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return typeBanner;
        } else if (position == 1) {
            return typeCategory;
        } else if (position == 2) {
            return typeFree;
        } else if (position == 3) {
            return typeRecently;
        } else if (position == 4) {
            return typePoem;
        }else if (headerCount+topicBooksOffset == position) {
    return typeTopicBooks;
    } else if (headerCount+likeOffset == position) {
    return typeLike;
    }else {
            return typeVariable;
        }

    }

    /**
     * Seven fixed rows plus one per variable topic row. A headerCount of 3 gives 10 rows.
     */
    @Override
    public int getItemCount() {
        return fixedItemCount+ headerCount;
    }

    /**
     * Chooses the layout and holder by view type. Each holder binds its views through ButterKnife
     * in its constructor.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeBanner) {
            View view = inflate(R.layout.layout_banner_home_recommend);
            return new BannerHolder(view);
        } else if (viewType == typeCategory) {
            // Only the category row inflates against the parent, with attachToRoot false, so its
            // layout's root layout_ attributes are turned into LayoutParams.
            View view = inflate(R.layout.item_category_home_recommend, parent);
            return new CategoryHolder(view);
        } else if (viewType == typeFree) {
            View view = inflate(R.layout.item_free_home_recommend);
            return new FreeHolder(view);
        } else if (viewType == typeRecently) {
            View view = inflate(R.layout.item_recently_home_recommend);
            return new RcentlyHolder(view);
        } else if (viewType == typePoem) {
            View view = inflate(R.layout.item_poem_audio_home_recommend);
            return new PoemHolder(view);
        }else if (viewType == typeTopicBooks) {
        View view = inflate(R.layout.item_topicbooks_home_recommend);
        return new TopicBooksHolder(view);
    } else if (viewType == typeLike) {
        View view = inflate(R.layout.item_guess_like_home_recommend);
        return new LikeHolder(view);
    } else {
            View view = inflate(R.layout.item_variable_home_recommend);
            return new VariableHolder(view);
        }
    }

    /**
     * Inflates without a parent, so the layout's root layout_ attributes are not turned into
     * LayoutParams, and RecyclerView supplies its defaults when it adds the view.
     */
    private View inflate(int id) {
        return View.inflate(presenter.getContext(), id, null);
    }

    /**
     * Uses the parent only to build LayoutParams. The view is not attached, since RecyclerView
     * adds it itself.
     */
    private View inflate(int id, ViewGroup parent) {
        return LayoutInflater.from(presenter.getContext()).inflate(id, parent, false);
    }


    /**
     * Created on the first poem bind and reused afterwards, and also the target of
     * notifyPoemChanged.
     */
    private PoemVerticalListAdapter poemListAdapter;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The type is worked out again from the position. The instanceof guards below skip binding
        // when the holder does not match that type.
        final int type = getItemViewType(position);
            switch (type) {
                case typeBanner:
                    if (holder instanceof BannerHolder) {
                        BannerHolder bannerHolder = (BannerHolder) holder;
                        // A null listener leaves whatever listener the banner layout already has.
                        if (pageChangeListener != null) {
                            bannerHolder.bannerLayout.setOnPageChangeListener(pageChangeListener);
                        }
                        bannerHolder.bannerLayout.setBanners(banners, presenter.getContext());
                    }
                    break;
                case typeCategory:
                    if (holder instanceof CategoryHolder) {
                        final CategoryHolder categoryHolder = (CategoryHolder) holder;
                        // A new grid adapter on each bind, filled from categoryIcons as they stand
                        // at that moment.
                        CategoryListHorizonAdapter adapter = new CategoryListHorizonAdapter(presenter);
                        adapter.setItems(categoryIcons);
                        // A five-column grid whose measured height is capped at the list's own
                        // measured height, so the nested list can size itself inside the outer
                        // scroll.
                        GridLayoutManager layoutManager = new GridLayoutManager(presenter.getContext(), 5) {
                            @Override
                            public void onMeasure(@NonNull RecyclerView.Recycler recycler,
                                                  @NonNull RecyclerView.State state, int widthSpec,
                                                  int heightSpec) {
                                super.onMeasure(recycler, state, widthSpec, heightSpec);
                                // Despite its name, this holds the list's measured width, which
                                // becomes the measured width below.
                                int deviceHeight = categoryHolder.categoryList.getMeasuredWidth();
                                final int scrollMaxHeight = categoryHolder.categoryList.getMeasuredHeight();
                                int counterHeight = 0;
                                // With no items, the custom height is skipped and the size from
                                // super.onMeasure stands.
                                int count = state.getItemCount();
                                if (count > 0) {
                                    for (int index = 0; index < count; index++) {
                                        try {
                                            View view = recycler.getViewForPosition(index);
                                            // Only the first child of each five-item row is
                                            // measured, and rows stop adding once the total
                                            // reaches the cap. Twelve icons make rows at indices
                                            // 0, 5 and 10. At 100 px each plus 20 px of margins,
                                            // that is 360, and with a 300 px cap the min gives
                                            // 300.
                                            if (view != null && counterHeight < scrollMaxHeight && index % 5 == 0) {
                                                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                                                int widthSpec2 = ViewGroup.getChildMeasureSpec(widthSpec,
                                                        getPaddingLeft() + getPaddingRight(), layoutParams.width);
                                                int heightSpec2 = ViewGroup.getChildMeasureSpec(heightSpec,
                                                        getPaddingTop() + getPaddingBottom(), layoutParams.height);
                                                view.measure(widthSpec2, heightSpec2);
                                                counterHeight += view.getMeasuredHeight() + layoutParams.topMargin
                                                        + layoutParams.bottomMargin;
                                            }
                                        } catch (IndexOutOfBoundsException e) {
                                            // A position the recycler cannot supply is logged, and
                                            // its row adds no height.
                                            e.printStackTrace();
                                        }
                                    }
                                    //最终计算的高度
                                    counterHeight = Math.min(scrollMaxHeight, counterHeight);
                                    // The width stays the list's own measured width, and the
                                    // height is the summed and clamped row height.
                                    setMeasuredDimension(deviceHeight, counterHeight);
                                }
                            }
                        };
                        categoryHolder.categoryList.setLayoutManager(layoutManager);
                        categoryHolder.categoryList.setAdapter(adapter);
                        categoryHolder.categoryList.setNestedScrollingEnabled(false);
                        // An empty icon list removes the grid from layout entirely.
                        categoryHolder.categoryList.setVisibility(categoryIcons.isEmpty() ? View.GONE : View.VISIBLE);
                        // The headline block appears only when at least one headline exists.
                        // Otherwise it is removed from layout below.
                        if (headLines != null && !headLines.isEmpty()) {
                            HeadLineItem defaultHeadline = headLines.get(0);
                            // Shows the first headline on bind, before any page has been selected.
                            jumpUrl = defaultHeadline.getJumpUrl();
                            categoryHolder.tvTitle.setText(defaultHeadline.getTitle());
                            categoryHolder.tvSubTitle.setText(defaultHeadline.getSubhead());
                            List<String> tags = defaultHeadline.getTags();
                            // Labels are touched only when there are tags. The first label is
                            // shown only when non-empty, and the second is hidden when there is a
                            // single tag.
                            if (tags != null && !tags.isEmpty()) {
                                int length = tags.size();
                                String label1 = tags.get(0);
                                categoryHolder.tvLabels.get(0).setVisibility(StringUtils.isEmpty(label1) ? View.INVISIBLE : View.VISIBLE);
                                categoryHolder.tvLabels.get(0).setText(label1);
                                if (length>1 ){
                                    String label2 =  tags.get(1);
                                    categoryHolder.tvLabels.get(1).setVisibility(StringUtils.isEmpty(label2) ? View.INVISIBLE : View.VISIBLE);
                                    categoryHolder.tvLabels.get(1).setText(label2);
                                }else{
                                    categoryHolder.tvLabels.get(1).setVisibility(View.INVISIBLE);
                                }

                            }

                            //使用快速自定义滑动动画
                            if(headLines!=null&&!headLines.isEmpty()){
                                // Keeps every headline page attached, so swiping never has to
                                // recreate one.
                                categoryHolder.vp.setOffscreenPageLimit(headLines.size());
                              int size=headLines.size();
                                // Swiping is allowed only when there are two or more headlines.
                                categoryHolder.vp.setScrollable(size>1);
                            }
                            categoryHolder.vp.setPageTransformer(true,
                                    com.welbelio.transformer.library.AnimationTransformer.newBuilder()
                                            .addEffects(new int[]{98})
                                            .setRotation(-10)
                                            .addEffects(new int[]{97})
                                            .setMode(3)
                                            .setListener(new com.welbelio.transformer.library.conf.TransformCallback() {
                                                @Override
                                                public void transform(View view, float position) {

                                                }

                                            })
                                            .setTranslateDistance(40)
                                            .setScaleOffset(80)
                                            .build());
                            // A fresh pager adapter on each bind. Its items are set only after the
                            // listener is attached.
                            headLinePagerAdapter = new HeadLinePagerAdapter(presenter.getContext());
                            categoryHolder.vp.setAdapter(headLinePagerAdapter);
                            categoryHolder.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    if (headLines != null && !headLines.isEmpty()) {
                                        int space = headLines.size();
                                        // The modulo folds any page index back into the headline
                                        // list. With 3 headlines, page 7 maps to headline 1. The
                                        // range check then guards the get call.
                                        int pos = position % space;
                                        if (pos >= 0 && pos < space) {
                                            HeadLineItem headLine1 = headLines.get(pos);
                                            // Sets the offscreen limit again to the current
                                            // headline count, which may have changed since bind.
                                            categoryHolder.vp.setOffscreenPageLimit(headLines.size());
                                            // Tracks the selected page's URL so it matches the
                                            // title and labels shown beside it.
                                            jumpUrl = headLine1.getJumpUrl();
                                            categoryHolder.tvTitle.setText(headLine1.getTitle());
                                            categoryHolder.tvSubTitle.setText(headLine1.getSubhead());
                                            List<String> tags = headLine1.getTags();
                                            if (tags != null && !tags.isEmpty()) {
                                                int length = tags.size();
                                                String label1 = tags.get(0);
                                                categoryHolder.tvLabels.get(0).setVisibility(StringUtils.isEmpty(label1) ? View.INVISIBLE : View.VISIBLE);
                                                categoryHolder.tvLabels.get(0).setText(label1);
                                                if (length>1 ){
                                                    String label2 =  tags.get(1);
                                                    categoryHolder.tvLabels.get(1).setVisibility(StringUtils.isEmpty(label2) ? View.INVISIBLE : View.VISIBLE);
                                                    categoryHolder.tvLabels.get(1).setText(label2);
                                                }else{
                                                    categoryHolder.tvLabels.get(1).setVisibility(View.INVISIBLE);
                                                }

                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }
                            });
                            // Feeds the pager the adapter's own headline list, the same list that
                            // onPageSelected indexes.
                            headLinePagerAdapter.setItems(headLines);
                            categoryHolder.slHeadLine.setVisibility(View.VISIBLE);
                        } else {
                            categoryHolder.slHeadLine.setVisibility(View.GONE);
                        }
                        // One icon uses part1 with its second slot invisible. Two icons fill
                        // part1. Three use part2. Four or more use part1 and part3 with exactly
                        // the first four icons.
                        if (partIcons != null && partIcons.size() != 0) {
                            switch (partIcons.size()) {
                                // A single icon: part1 shows one image, and the second image keeps
                                // its space but is invisible.
                                case 1:
                                    categoryHolder.part1.setVisibility(View.VISIBLE);
                                    categoryHolder.part2.setVisibility(View.GONE);
                                    categoryHolder.part3.setVisibility(View.GONE);
                                    ImageLoader.loadPlaceholder(presenter.getContext(), partIcons.get(0).getIcon(), categoryHolder.ivPart1Icon1, R.drawable.icon_banner_holder);
                                    categoryHolder.ivPart1Icon1.setOnClickListener(new HomeRecommendAdapterClosure13(this));
                                    categoryHolder.ivPart1Icon2.setVisibility(View.INVISIBLE);
                                    break;
                                // The second slot is made visible again, since a recycled holder
                                // may have hidden it in the one-icon case.
                                case 2:
                                    categoryHolder.part1.setVisibility(View.VISIBLE);
                                    categoryHolder.part2.setVisibility(View.GONE);
                                    categoryHolder.part3.setVisibility(View.GONE);
                                    ImageLoader.loadPlaceholder(presenter.getContext(), partIcons.get(0).getIcon(), categoryHolder.ivPart1Icon1, R.drawable.icon_banner_holder);
                                    categoryHolder.ivPart1Icon1.setOnClickListener(new HomeRecommendAdapterClosure14(this));
                                    ImageLoader.loadPlaceholder(presenter.getContext(), partIcons.get(1).getIcon(), categoryHolder.ivPart1Icon2, R.drawable.icon_banner_holder);
                                    categoryHolder.ivPart1Icon2.setVisibility(View.VISIBLE);
                                    categoryHolder.ivPart1Icon2.setOnClickListener(new HomeRecommendAdapterClosure15(this));
                                    break;
                                // Only part2 is shown, holding all three icons.
                                case 3:
                                    categoryHolder.part1.setVisibility(View.GONE);
                                    categoryHolder.part2.setVisibility(View.VISIBLE);
                                    categoryHolder.part3.setVisibility(View.GONE);
                                    ImageLoader.loadPlaceholder(presenter.getContext(), partIcons.get(0).getIcon(), categoryHolder.ivPart2Icon1, R.drawable.icon_banner_holder);
                                    categoryHolder.ivPart2Icon1.setOnClickListener(new HomeRecommendAdapterClosure16(this));
                                    ImageLoader.loadPlaceholder(presenter.getContext(), partIcons.get(1).getIcon(), categoryHolder.ivPart2Icon2, R.drawable.icon_banner_holder);
                                    categoryHolder.ivPart2Icon2.setOnClickListener(new HomeRecommendAdapterClosure17(this));
                                    ImageLoader.loadPlaceholder(presenter.getContext(), partIcons.get(2).getIcon(), categoryHolder.ivPart2Icon3, R.drawable.icon_banner_holder);
                                    categoryHolder.ivPart2Icon3.setOnClickListener(new HomeRecommendAdapterClosure18(this));
                                    break;
                                // Only icons 0 to 3 are read, so any icons beyond the fourth are
                                // not shown. The second part1 slot is forced visible for the same
                                // recycling reason.
                                default:
                                    categoryHolder.part1.setVisibility(View.VISIBLE);
                                    categoryHolder.part2.setVisibility(View.GONE);
                                    categoryHolder.part3.setVisibility(View.VISIBLE);
                                    categoryHolder.ivPart1Icon2.setVisibility(View.VISIBLE);
                                    ImageLoader.loadPlaceholder(presenter.getContext(), partIcons.get(0).getIcon(), categoryHolder.ivPart1Icon1, R.drawable.icon_banner_holder);
                                    categoryHolder.ivPart1Icon1.setOnClickListener(new HomeRecommendAdapterClosure2(this));
                                    ImageLoader.loadPlaceholder(presenter.getContext(), partIcons.get(1).getIcon(), categoryHolder.ivPart1Icon2, R.drawable.icon_banner_holder);
                                    categoryHolder.ivPart1Icon2.setOnClickListener(new HomeRecommendAdapterClosure3(this));
                                    ImageLoader.loadPlaceholder(presenter.getContext(), partIcons.get(2).getIcon(), categoryHolder.ivPart3Icon3, R.drawable.icon_banner_holder);
                                    categoryHolder.ivPart3Icon3.setOnClickListener(new HomeRecommendAdapterClosure4(this));
                                    ImageLoader.loadPlaceholder(presenter.getContext(), partIcons.get(3).getIcon(), categoryHolder.ivPart3Icon4, R.drawable.icon_banner_holder);
                                    categoryHolder.ivPart3Icon4.setOnClickListener(new HomeRecommendAdapterClosure5(this));
                            }

                        } else {
                            // No part icons, so all three part layouts are removed from layout.
                            categoryHolder.part1.setVisibility(View.GONE);
                            categoryHolder.part2.setVisibility(View.GONE);
                            categoryHolder.part3.setVisibility(View.GONE);
                        }


                    }
                    break;
                case typeRecently:
                    if (holder instanceof RcentlyHolder) {
                        RcentlyHolder rcentlyHolder = (RcentlyHolder) holder;
                        // A new three-column grid adapter on each bind. Its book list is set after
                        // it is attached.
                        HomeItemHorizonRecommendAdapter adapter = new HomeItemHorizonRecommendAdapter(presenter);

                        rcentlyHolder.mRecyclerView.setLayoutManager(new GridLayoutManager(presenter.getContext(), 3));
                        rcentlyHolder.mRecyclerView.setNestedScrollingEnabled(false);
                        rcentlyHolder.mRecyclerView.setAdapter(adapter);
                        // Tags clicks in this row with an event name and the row title for the
                        // child adapter's statistics.
                        adapter.setStatInfo("click_readPage_newbook", recentTitle);
                        rcentlyHolder.more.setOnClickListener(new HomeRecommendAdapterClosure6(this));
                        // The title row is switched to visible once recent books exist. This
                        // branch does not hide it.
                        if (recentBooks != null && !recentBooks.isEmpty()) {
                            rcentlyHolder.rlTitle.setVisibility(View.VISIBLE);
                        }
                        adapter.setBookList(recentBooks);
                    }
                    break;
                case typePoem:
                    // 必背古诗文
                    if (holder instanceof PoemHolder) {
                        PoemHolder poemHolder = (PoemHolder) holder;
                        // The layout manager and adapter are attached only on the first poem bind.
                        // Later binds reuse the stored adapter without attaching it again.
                        if (poemListAdapter == null) {
                            poemListAdapter = new PoemVerticalListAdapter(presenter);
                            poemHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
                            poemHolder.mRecyclerView.setNestedScrollingEnabled(false);
                            poemHolder.mRecyclerView.setAdapter(poemListAdapter);
                        }
                            // The shadow layout in this row is hidden on every bind.
                            poemHolder.slLayout.setVisibility(View.GONE);
                        // The notice block is shown only when the notice exists and has a
                        // non-empty image URL.
                        if (notice != null) {
                            if (!StringUtils.isEmpty(notice.getImageUrl())) {
                                ViewGroup.LayoutParams layoutParams = poemHolder.ivNotice.getLayoutParams();
                                // The notice image is 10/11 of the screen width, and its height
                                // keeps the notice's aspect ratio. On a 1080-pixel screen the
                                // width is 981. A 1:2 height-to-width notice then gets a height of
                                // 490, using integer division. A notice width of zero leaves the
                                // height to wrap its content.
                                layoutParams.width = ScreenUtils.getScreenWidth(presenter.getContext()) * 10 / 11;
                                layoutParams.height = notice.getWidth() > 0 ? ScreenUtils.getScreenWidth(presenter.getContext()) * 10 / 11 * notice.getHeight() / notice.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
                                poemHolder.ivNotice.setLayoutParams(layoutParams);
                                poemHolder.llNotice.setVisibility(View.VISIBLE);
                                // Loads the image as an animated GIF when the URL ends in ".gif"
                                // or the notice type is 1. Otherwise it loads as a normal image.
                                // Both cases share the same placeholder and error drawable.
                                if (!StringUtils.isEmpty(notice.getImageUrl()) && (notice.getImageUrl().endsWith(".gif") || 1 == notice.getType())) {
                                    Glide.with(presenter.getContext()).asGif().load(notice.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_banner_holder).error(R.drawable.icon_banner_holder)).into(poemHolder.ivNotice);
                                } else {
                                    Glide.with(presenter.getContext()).load(notice.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_banner_holder).error(R.drawable.icon_banner_holder)).into(poemHolder.ivNotice);
                                }
                            } else {
                                poemHolder.llNotice.setVisibility(View.GONE);
                            }
                            // The click listener is attached even when the image URL is empty,
                            // while llNotice is hidden.
                            poemHolder.llNotice.setOnClickListener(new HomeRecommendAdapterClosure7(this));
                        } else {
                            poemHolder.llNotice.setVisibility(View.GONE);
                        }
                    }
                    break;
                case typeTopicBooks:
                    if (holder instanceof TopicBooksHolder) {
                        TopicBooksHolder topicBooksHolder = (TopicBooksHolder) holder;
                        // A new three-column adapter holding the topic book lists, rebuilt on each
                        // bind of this row.
                        TopicBookListHorizonAdapter adapter = new TopicBookListHorizonAdapter(presenter);

                        topicBooksHolder.mRecyclerView.setLayoutManager(new GridLayoutManager(presenter.getContext(), 3));
                        topicBooksHolder.mRecyclerView.setNestedScrollingEnabled(false);
                        topicBooksHolder.mRecyclerView.setAdapter(adapter);
                        adapter.setItems(topicBookList);
                        topicBooksHolder.more.setOnClickListener(new HomeRecommendAdapterClosure8(this));
                        // As with the recent row, the title is only switched to visible here when
                        // data exists.
                        if (topicBookList != null && !topicBookList.isEmpty()) {
                            topicBooksHolder.rlTitle.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                case typeVariable:
                    if (holder instanceof VariableHolder) {
                        VariableHolder variableHolder = (VariableHolder) holder;
                        if (topicList != null && !topicList.isEmpty()) {
                            // fixedItemCount - 2 is 5, the first variable position, so position 5
                            // gives key 0 and position 7 gives key 2. The key matches what
                            // bindTopicBooks stored.
                            int key = position - (fixedItemCount - 2);
                            final HomeItemHorizonRecommendVariableAdapter adapter = new HomeItemHorizonRecommendVariableAdapter(presenter);
                            variableHolder.mRecyclerView.setLayoutManager(new GridLayoutManager(presenter.getContext(), 3));
                            variableHolder.mRecyclerView.setNestedScrollingEnabled(false);
                            variableHolder.mRecyclerView.setAdapter(adapter);
                            // A key at or beyond topicList's size leaves this holder's title, list
                            // and click handler untouched.
                            if (key < topicList.size()) {

                                variableHolder.title.setText(topicList.get(key).getTitle());
                                // A key with no stored books leaves the nested adapter empty and
                                // does not change the row's visibility.
                                if (topicBooksMap.containsKey(key)) {
                                    // A stored null or empty list removes the whole row from
                                    // layout. Otherwise the row is made visible again.
                                    int visibility=(topicBooksMap.get(key)==null||topicBooksMap.get(key).isEmpty())?View.GONE:View.VISIBLE;
                                    List<TopicBooksItemBean> bookList=topicBooksMap.get(key);
                                    adapter.setBookList(bookList);
                                    variableHolder.itemView.setVisibility(visibility);
                                }

                                int finalKey = key;
                                final String topicTitle = topicList.get(key).getTitle();
                                final String topicId = topicList.get(key).getTopicId();
                                final int bookNum = topicList.get(key).getBookNum();
                                // Formats the "more" text from a string resource, using the
                                // topic's book count.
                                variableHolder.more.setText(presenter.getBaseActivity().getString(R.string.txt_count_total_num, bookNum));
                                variableHolder.title.setText(topicTitle);
                                // The statistics tag for a variable row is its key as text, with
                                // the topic title.
                                adapter.setStatInfo(String.valueOf(finalKey), topicTitle);
                                // The click handler receives the key, the title and the topic id
                                // captured for this row.
                                variableHolder.more.setOnClickListener(new HomeRecommendAdapterClosure10(this, finalKey, topicTitle, topicId));
                            }
                        } else {
                            // With no topics at all, every variable row is removed from layout.
                            variableHolder.itemView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case typeLike:
                    if (holder instanceof LikeHolder) {
                        LikeHolder likeHolder = (LikeHolder) holder;
                        HomeItemHorizonRecommendAdapter adapter = new HomeItemHorizonRecommendAdapter(presenter);
                        likeHolder.mRecyclerView.setLayoutManager(new GridLayoutManager(presenter.getContext(), 3));
                        likeHolder.mRecyclerView.setNestedScrollingEnabled(false);
                        likeHolder.mRecyclerView.setAdapter(adapter);
                        // Tags this row's clicks with the guess event name and the guess title.
                        adapter.setStatInfo("click_readPage_book_guess", guessTitle);
                        adapter.setBookList(guessBooks);
                        // The handler receives this row's adapter position, which is headerCount +
                        // 6.
                        likeHolder.more.setOnClickListener(new HomeRecommendAdapterClosure9(this, position));
                        if (guessBooks != null && !guessBooks.isEmpty()) {
                            likeHolder.rlTitle.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case typeFree:
                    if (holder instanceof FreeHolder) {
                        FreeHolder freeHolder = (FreeHolder) holder;
                        HomeItemHorizonRecommendAdapter adapter = new HomeItemHorizonRecommendAdapter(presenter);
                        // Only the free row turns this option off. The recent and guess rows keep
                        // the child adapter's default.
                        adapter.setUseConstraintLayout(false);
                        freeHolder.mRecyclerView.setLayoutManager(new GridLayoutManager(presenter.getContext(), 3));
                        freeHolder.mRecyclerView.setNestedScrollingEnabled(false);
                        freeHolder.mRecyclerView.setAdapter(adapter);
                        // The free row reuses the recent row's event name, with its own title.
                        adapter.setStatInfo("click_readPage_newbook", freeTitle);
                        // Unlike the other book rows, this row shows or hides both the title and
                        // the grid, so a recycled holder ends up matching the current data.
                        if (freeBooks != null && !freeBooks.isEmpty()) {
                            freeHolder.rlTitle.setVisibility(View.VISIBLE);
                            freeHolder.mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            freeHolder.rlTitle.setVisibility(View.GONE);
                            freeHolder.mRecyclerView.setVisibility(View.GONE);
                        }
                        adapter.setBookList(freeBooks);
                    }
                    break;
                default:
                    break;
            }
    }

    /**
     * Holds the banner layout for row 0, bound by ButterKnife from the item view.
     */
    public static class BannerHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.bannerLayout)
        BannerRelativeLayout bannerLayout;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the category row's views: the icon grid, the three part layouts with their image
     * slots, and the headline pager with its title, subtitle and labels.
     */
    public static class CategoryHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.categoryList)
        RecyclerView categoryList;
        @Bind(R.id.part1)
        LinearLayout part1;
        @Bind(R.id.part2)
        LinearLayout part2;
        @Bind(R.id.part3)
        LinearLayout part3;
        @Bind(R.id.part2_part2)
        LinearLayout part2Part2;
        @Bind(R.id.iv_part1_icon1)
        ImageView ivPart1Icon1;
        @Bind(R.id.iv_part1_icon2)
        ImageView ivPart1Icon2;
        @Bind(R.id.iv_part2_icon1)
        ImageView ivPart2Icon1;
        @Bind(R.id.iv_part2_icon2)
        ImageView ivPart2Icon2;
        @Bind(R.id.iv_part2_icon3)
        ImageView ivPart2Icon3;
        @Bind(R.id.iv_part3_icon3)
        ImageView ivPart3Icon3;
        @Bind(R.id.iv_part3_icon4)
        ImageView ivPart3Icon4;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvSubTitle)
        TextView tvSubTitle;
        @Bind(R.id.slHeadLine)
        ShadowLayout slHeadLine;
        /**
         * Bound in the order listed, so index 0 is the first tag label and index 1 the second, as
         * the headline binding expects.
         */
        @Bind({R.id.tvLabel1, R.id.tvLabel2})
        List<TextView> tvLabels;
        /**
         * A pager whose swiping can be switched on and off through setScrollable. The category
         * bind enables it only for two or more headlines.
         */
        @Bind(R.id.vp)
        ForbiddenScrollableViewPager vp;

        public CategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the recent books row: a title bar, a "more" link and a nested grid.
     */
    public static class RcentlyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlTitle)
        RelativeLayout rlTitle;
        @Bind(R.id.more)
        TextView more;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;

        public RcentlyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same view set as the recent row, used for the free books.
     */
    public static class FreeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlTitle)
        RelativeLayout rlTitle;
        @Bind(R.id.more)
        TextView more;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;

        public FreeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the nested poem list, the notice image and its container, and a shadow layout that the
     * bind always hides.
     */
    public static class PoemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.ivNotice)
        ImageView ivNotice;
        @Bind(R.id.llNotice)
        LinearLayout llNotice;
        @Bind(R.id.slLayout)
        ShadowLayout slLayout;

        public PoemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the topic book lists row: a nested grid, a title bar and a "more" link.
     */
    public static class TopicBooksHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.rlTitle)
        RelativeLayout rlTitle;
        @Bind(R.id.more)
        TextView more;

        public TopicBooksHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the guess row: a title bar, a "more" link and a nested grid.
     */
    public static class LikeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlTitle)
        RelativeLayout rlTitle;
        @Bind(R.id.more)
        TextView more;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;

        public LikeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one variable topic row. The title and "more" text are set from topicList at bind time.
     */
    public static class VariableHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlTitle)
        RelativeLayout rlTitle;
        @Bind(R.id.more)
        TextView more;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.mRecyclerView)
        RecyclerView mRecyclerView;

        public VariableHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps a zone number from 1 to 5 to a fixed section title.
     */
    private String getZoneTitle(int zone) {
        switch (zone) {
            case 1:
                return "绘本";
            case 2:
                return "桥梁书";
            case 3:
                return "儿童文学";
            case 4:
                return "百科新知";
            case 5:
                return "家长课堂";
        }
        // Any zone outside 1 to 5, zero and negatives included, falls back to the same title as
        // zone 3.
        return "儿童文学";
    }

}
