/*
 * Builds the home screen list for a RecyclerView. Position 0 holds a banner, position 1 holds a
 * category and notice block, then comes one section per server code in itemTypes, and a bottom
 * spacer comes last. The set methods only copy section data and do not refresh the list. Callers
 * then call updateHomeData to set the section order, VIP flags and notice, recompute the item
 * count and redraw. getItemViewType maps a position to a view type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it, giving most sections a fresh nested adapter
 * and handing click listeners this adapter.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.BannerBean;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.PlanBookItem;
import com.calsazo.calsazo.model.bean.PlanStatusBean;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.model.bean.UserNoticeBean;
import com.calsazo.calsazo.model.bean.VipStatusBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.BannerRelativeLayout;
import com.calsazo.calsazo.widget.CategoryLayout;
import com.calsazo.calsazo.widget.MyGridLayoutManager;
import com.calsazo.calsazo.widget.RoundCornerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids, each one more than the last: banner 0, category 1, recently 2, unread 3, poem
     * 4, free 5, recommend 6, space bottom 7, plan 8, topic books 9. They only need to be
     * distinct, since onCreateViewHolder compares them one by one.
     */
    private final int viewTypeBanner = 0, viewTypeCategory = viewTypeBanner + 1, viewTypeRecently = viewTypeCategory + 1, viewTypeUnread = viewTypeRecently + 1
            , viewTypePoem = viewTypeUnread + 1, viewTypeFree = viewTypePoem + 1, viewTypeRecommend = viewTypeFree + 1, viewTypeSpaceBottom = viewTypeRecommend + 1,viewTypePlan = viewTypeSpaceBottom + 1
            ,viewTypeTopicBooks = viewTypePlan + 1;
    /**
     * Maps the server section codes 1 to 7 found in itemTypes to view types; filled once in the
     * constructor.
     */
    private Map<Integer, Integer> viewTypeMap = null;

    /**
     * Supplies the Context for inflating, image loading and screen size, and is passed to every
     * nested adapter and read by the click listeners.
     */
    DisplayController presenter;
    /**
     * Banner, category and bottom spacer plus one row per entry of itemTypes; before the first
     * updateHomeData it is 3, so the list shows only those three rows.
     */
    private int itemCount = 3;

    /**
     * These lists are created in the constructor and afterward only cleared and refilled by the
     * setters, so a bind never finds them null.
     */
    private List<BannerBean> banners;
    private List<BookListItemInfo> newBooks;
    private List<BookListItemInfo> unreadBooks;
    private List<BookListItemInfo> freeBooks;
    private List<BookListItemInfo> recommendBooks;
    private List<Poem> poems;
    private PlanStatusBean planStatus;
    private List<TopicBookListItemBean> topicBooks;
    private VipStatusBean vipStatus;
    /**
     * Notice shown inside the category row; updateHomeData may replace it with null, which the
     * category bind handles by hiding the notice area.
     */
    UserNoticeBean userNotice;

    //为你推荐
    String recentTitle;
    //近期新书
    String newBookTitle = "近期新书";
    //我还未读
    String unreadTitle = "我还未读";
    //本月免费书
    String freeTitle = "本月免费书";
    //为你推荐
    String recommendTitle = "为你推荐";
    //主题书单
    String topicTitle = "主题书单";

    UserApi dataModel;

    int displayMode = 0;

    /**
     * Server section codes in display order; entry i is drawn at position i + 2.
     */
    private List<Integer> itemTypes;
    /**
     * Kept across binds so notifyPoemChanged can refresh the poem grid without rebinding its row.
     */
    private PoemHorizonAdapter poemAdapter;

    /**
     * Set by updateHomeData; only while true does updateVisibility hide the top view of the row
     * after the plan section.
     */
    private boolean vipMode = false;

    /**
     * Position of the plan section in VIP mode: 2 plus the number of codes before the first code
     * 6, recomputed in updateHomeData.
     */
    private int vipOffset = 2;

    /**
     * Static entry so other classes in this package can reach the private applyTitle of a given
     * adapter.
     */
    static void applyTitle(HomeAdapter adapter, int position, String title) {
        adapter.applyTitle(position, title);
    }

    /**
     * Creates every list plus a default VIP status and notice bean up front, so a bind before any
     * data arrives finds empty objects rather than null, and fills the code-to-view-type table.
     */
    public HomeAdapter(DisplayController presenter) {
        super();
        this.presenter = presenter;
        this.vipStatus = new VipStatusBean();
        this.banners = new ArrayList<>();
        this.newBooks = new ArrayList<>();
        this.unreadBooks = new ArrayList<>();
        this.freeBooks = new ArrayList<>();
        this.recommendBooks = new ArrayList<>();
        this.poems = new ArrayList<>();
        this.itemTypes = new ArrayList<>();
        this.userNotice = new UserNoticeBean();
        this.topicBooks = new ArrayList<>();
        viewTypeMap = new HashMap<>();
        // Keys are parsed from strings into the Integer codes 1 to 7 that itemTypes carries.
        viewTypeMap.put(Integer.valueOf("1"),viewTypeRecently);
        viewTypeMap.put(Integer.valueOf("2"),viewTypeUnread);
        viewTypeMap.put(Integer.valueOf("3"),viewTypeRecommend);
        viewTypeMap.put(Integer.valueOf("4"),viewTypeFree);
        viewTypeMap.put(Integer.valueOf("5"),viewTypePoem);
        viewTypeMap.put(Integer.valueOf("6"),viewTypePlan);
        viewTypeMap.put(Integer.valueOf("7"),viewTypeTopicBooks);
        dataModel = new UserApi();
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Replaces the banners with a copy of the given elements; null just empties the list. Like the
     * other setters it does not notify, so the change shows on the next bind, for example after
     * updateHomeData.
     */
    public void setBanners(List<BannerBean> banners) {
        this.banners.clear();
        if (banners != null) {
            this.banners.addAll(banners);
        }
    }

    public void setNewBooks(List<BookListItemInfo> newBooks) {
        this.newBooks.clear();
        if (newBooks != null) {
            this.newBooks.addAll(newBooks);
        }
    }

    public void setUnreadBooks(List<BookListItemInfo> unreadBooks) {
        this.unreadBooks.clear();
        if (unreadBooks != null) {
            this.unreadBooks.addAll(unreadBooks);
        }
    }

    public void setFreeBooks(List<BookListItemInfo> freeBooks) {
        this.freeBooks.clear();
        if (freeBooks != null) {
            this.freeBooks.addAll(freeBooks);
        }
    }

    /**
     * Replaces the recommended books the same way as setBanners and stores recentTitle with them.
     */
    public void setRecommendBooks(List<BookListItemInfo> recommendBooks,String recentTitle) {
        this.recommendBooks.clear();
        if (recommendBooks != null) {
            this.recommendBooks.addAll(recommendBooks);
        }
        this.recentTitle = recentTitle;
    }

    /**
     * Unlike the other setters, a null argument returns early and keeps the current poems instead
     * of clearing them. The poem row hands this list to its adapter on its next bind.
     */
    public void setPoems(List<Poem> poems) {
        if (poems == null) {
            return;
        }
        this.poems.clear();
        if (this.poems != null) {
            this.poems.addAll(poems);
        }
    }

    /**
     * Stores the reference as given; null makes the plan row hide its container.
     */
    public void setPlanStatus(PlanStatusBean planStatus){
        this.planStatus = planStatus;
    }

    /**
     * Applies a full home layout: replaces VIP status and notice, copies the section codes, sets
     * itemCount to 3 plus their number, recomputes vipOffset when isVip is true, then redraws
     * every row. itemTypes must not be null, because ArrayList.addAll throws on null. Example:
     * codes [1, 3, 6] give itemCount 6.
     */
    public void updateHomeData(List<Integer> itemTypes,VipStatusBean vipStatusBean,UserNoticeBean userNotice,boolean isVip) {
        this.vipStatus = vipStatusBean;
        this.userNotice = userNotice;
        this.itemTypes.clear();
        if (this.itemTypes != null) {
            this.itemTypes.addAll(itemTypes);
        }
        // Reset before adding so repeated calls do not accumulate rows.
        itemCount = 3;
        vipMode = isVip;
        itemCount += this.itemTypes.size();
        // Only VIP mode recomputes vipOffset; otherwise the old value stays but updateVisibility
        // ignores it. Worked: [2, 5, 6, 4] gives 2 + 2 = 4, the plan row's position, so the row at
        // 5 hides its top view. With no 6 the result is 2 plus the code count, one below
        // itemCount, so vipOffset + 1 matches no row.
        if(vipMode){
            this.vipOffset = 2;
            // count the sections placed before the plan section
            for (int type : itemTypes){
                if (type != 6){
                    vipOffset += 1;
                }else{
                    break;
                }
            }
        }
        // A full redraw, since both the row count and the row types can change.
        notifyDataSetChanged();
    }

    /**
     * Refreshes only the nested poem grid; does nothing until the poem row has been bound once and
     * created poemAdapter.
     */
    public void notifyPoemChanged() {
        if (poemAdapter != null) {
            poemAdapter.notifyDataSetChanged();
        }
    }

    public void setTopicBooks(List<TopicBookListItemBean> topicBooks) {
        this.topicBooks.clear();
        if (topicBooks != null) {
            this.topicBooks.addAll(topicBooks);
        }
    }

    /**
     * Turns a section index into a view type through viewTypeMap. Any index past the codes, or
     * every index when there are none, yields the bottom spacer; this is how the last row, at
     * index itemTypes.size(), becomes the spacer. Each stored code must be a key in viewTypeMap,
     * since the Integer result is unboxed.
     */
    public int getItemTypeForIndex(int index) {
        if (itemTypes == null || itemTypes.isEmpty() || index >= itemTypes.size()) {
           return viewTypeSpaceBottom;
        }
        return viewTypeMap.get(itemTypes.get(index));
    }

    /**
     * Positions 0 and 1 are fixed; positions 2 to 8 read itemTypes entries 0 to 6, and any later
     * position is the spacer. Example with codes [1, 3, 6]: 2 is recently, 3 recommend, 4 plan,
     * and 5 the spacer because index 3 is past the codes. So at most seven sections can appear.
     */
    @Override
    public int getItemViewType(int position){
        if(position == 0){
            return viewTypeBanner;
        }else if(position == 1){
            return viewTypeCategory;
        }else if(position == 2){
            return getItemTypeForIndex(0);
        }else if(position == 3){
            return getItemTypeForIndex(1);
        }else if(position == 4){
            return getItemTypeForIndex(2);
        }else if(position == 5){
            return getItemTypeForIndex(3);
        }else if(position == 6){
            return getItemTypeForIndex(4);
        }else if(position == 7){
            return getItemTypeForIndex(5);
        }else if(position == 8){
            return getItemTypeForIndex(6);
        }else{
            return viewTypeSpaceBottom;
        }

    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Inflates the layout for the view type and wraps it in its holder; the spacer type, and any
     * value not listed, falls through to the bottom space layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == viewTypeBanner) {
            View view = inflateView(R.layout.layout_banner_home);
            return new BannerViewHolder(view);
        } else if (viewType == viewTypeCategory) {
            View view = inflateView(R.layout.item_category_home);
            return new CategoryViewHolder(view);
        } else if(viewType == viewTypePlan){
            View view = inflateView(R.layout.item_plan_home);
            return new PlanViewHolder(view);
        } else if (viewType == viewTypeRecently) {
            View view = inflateView(R.layout.item_recently_home);
            return new RecentlyViewHolder(view);
        } else if (viewType == viewTypeUnread) {
            View view = inflateView(R.layout.item_unread_home);
            return new UnreadViewHolder(view);
        } else if (viewType == viewTypePoem) {
            View view = inflateView(R.layout.item_poem_audio_home);
            return new PoemAudioViewHolder(view);
        } else if (viewType == viewTypeFree) {
            View view = inflateView(R.layout.item_free_home);
            return new FreeViewHolder(view);
        } else if (viewType == viewTypeRecommend) {
            View view = inflateView(R.layout.item_recommend_home);
            return new RecommendViewHolder(view);
        } else if(viewType == viewTypeTopicBooks){
            View view = inflateView(R.layout.item_topicbooks_home);
            return new TopicBooksViewHolder(view);
        } else {
            View view = inflateView(R.layout.item_space_bottom);
            return new SpaceBottomViewHolder(view);
        }
    }

    /**
     * Inflates with the presenter's Context and no parent view group.
     */
    private View inflateView(int layoutId) {
        return View.inflate(presenter.getContext(), layoutId, null);
    }


    /**
     * Picks the fill logic by holder class; each holder class belongs to exactly one view type
     * from onCreateViewHolder. Section rows pass position - 2, their index in itemTypes, as a
     * string to their nested adapter, and call updateVisibility to decide whether their top view
     * shows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof BannerViewHolder) {
            ((BannerViewHolder) viewHolder).bannerLayout.setBanners(banners, presenter.getContext());
        } else if (viewHolder instanceof CategoryViewHolder) {
            CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            holder.roundCornerLayout.setRounded(true);
            // A null notice hides the notice area; a notice without an image URL also hides it but
            // still gets the click listener below.
            if(userNotice != null){
                if(!StringUtils.isEmpty(userNotice.getImageUrl())){
                    ViewGroup.LayoutParams params = holder.noticeImage.getLayoutParams();
                    // A square notice image gets a fixed height of one third of the screen width.
                    // Otherwise height keeps the image aspect ratio over 10/11 of screen width: on
                    // a 1080 px screen, a 600x300 image gives 1080*10/11*300/600 = 490 px. Integer
                    // math truncates, and a zero width leaves the height to wrap its content.
                    if(userNotice.getWidth() == userNotice.getHeight()){
                        params.height = ScreenUtils.getScreenWidth(presenter.getContext())/3;
                    }else{
                        params.height = userNotice.getWidth() > 0 ? ScreenUtils.getScreenWidth(presenter.getContext())*10/11*userNotice.getHeight()/userNotice.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    holder.noticeImage.setLayoutParams(params);
                    holder.noticeLayout.setVisibility(View.VISIBLE);
                    // Plays as a GIF when the URL ends in .gif or the notice type is 1; otherwise
                    // Glide loads a still image. Both paths use the same placeholder and error
                    // drawable.
                    if(!StringUtils.isEmpty(userNotice.getImageUrl()) && (userNotice.getImageUrl().endsWith(".gif") || 1 == userNotice.getType())){
                        Glide.with(presenter.getContext()).asGif().load(userNotice.getImageUrl()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_banner_holder)
                                .error(R.drawable.icon_banner_holder)).into(holder.noticeImage);
                    }else{
                        Glide.with(presenter.getContext()).load(userNotice.getImageUrl()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_banner_holder)
                                .error(R.drawable.icon_banner_holder)).into(holder.noticeImage);
                    }

                }else{
                    holder.noticeLayout.setVisibility(View.GONE);
                }
                // The listener reads userNotice when tapped, so it follows the latest notice, not
                // this bind's.
                holder.noticeLayout.setOnClickListener(new HomeAdapterFirstClickListener(this));
            }else{
                holder.noticeLayout.setVisibility(View.GONE);
            }
            // Each category tile's checked state mirrors one flag of vipStatus.
            holder.huibenCategory.setChecked(vipStatus.isHbVipStatus());
            holder.wenxueCategory.setChecked(vipStatus.isWxVipStatus());
            holder.baikeCategory.setChecked(vipStatus.isBkVipStatus());
            holder.jiazhangCategory.setChecked(vipStatus.isJzktVipStatus());
            holder.qiaoliangshuCategory.setChecked(vipStatus.isQlVipStatus());
            // Each tile gets its own listener class, built with this adapter.
            holder.huibenCategory.setOnClickListener(new HomeAdapterNinthClickListener(this));
            holder.qiaoliangshuCategory.setOnClickListener(new LoginRequiredAction2ClickListener(this));
            holder.wenxueCategory.setOnClickListener(new LoginRequiredAction3ClickListener(this));
            holder.baikeCategory.setOnClickListener(new LoginRequiredAction4ClickListener(this));
            holder.jiazhangCategory.setOnClickListener(new LoginRequiredAction5ClickListener(this));
        }  else if(viewHolder instanceof PlanViewHolder){
            PlanViewHolder holder = (PlanViewHolder) viewHolder;
            // A null plan status hides the whole plan container.
            if(planStatus != null){
                int status = planStatus.getStatus();
                PlanBookItem book = planStatus.getBook();
                // Status 0 shows the plan entry with the start text and hides the more button and
                // the book status block.
                if(status == 0){
                    holder.moreButton.setVisibility(View.INVISIBLE);
                    holder.planContainer.setVisibility(View.VISIBLE);
                    holder.planLayout.setVisibility(View.VISIBLE);
                    holder.planStartText.setVisibility(View.VISIBLE);
                    holder.planExpireText.setVisibility(View.GONE);
                    holder.moreButton.setVisibility(View.INVISIBLE);
                    holder.statusLayout.setVisibility(View.GONE);
                }else if(status == 1){
                    holder.moreButton.setVisibility(View.VISIBLE);
                    holder.planContainer.setVisibility(View.VISIBLE);
                    holder.planLayout.setVisibility(View.GONE);
                    holder.moreButton.setVisibility(View.VISIBLE);
                    holder.statusLayout.setVisibility(View.VISIBLE);
                    if(book != null) {
                        holder.titleText.setText(book.getName());
                        holder.briefText.setText(book.getBrief());

                        holder.labelText.setText(book.getColumn());
                        if (!StringUtils.isEmpty(book.getFaceThumbUrl())) {
                            Picasso.with(presenter.getContext()).load(book.getFaceThumbUrl()).placeholder(R.drawable.icon_default_template).into(holder.coverImage);
                        } else {
                            Picasso.with(presenter.getContext()).load(R.drawable.icon_default_template).into(holder.coverImage);
                        }
                        if(planStatus.isClocked()){
                            holder.unClockInLayout.setVisibility(View.GONE);
                            holder.clockedInLayout.setVisibility(View.VISIBLE);
                        }else{
                            holder.unClockInLayout.setVisibility(View.VISIBLE);
                            holder.clockedInLayout.setVisibility(View.GONE);
                        }
                    }
                }else if(status == 2){
                    holder.moreButton.setVisibility(View.VISIBLE);
                    holder.planContainer.setVisibility(View.VISIBLE);
                    holder.planLayout.setVisibility(View.VISIBLE);
                    holder.planStartText.setVisibility(View.GONE);
                    holder.planExpireText.setVisibility(View.VISIBLE);
                    holder.moreButton.setVisibility(View.VISIBLE);
                    holder.statusLayout.setVisibility(View.GONE);
                }else if(status == 3){
                    holder.planContainer.setVisibility(View.GONE);
                }
                // Listeners capture this bind's status, book and position, so a later status
                // change reaches them only after a rebind.
                holder.planLayout.setOnClickListener(new RevisableInfoRefreshClickListener(this,status));
                holder.statusLayout.setOnClickListener(new PlanBookClickListener(this,status,book));
                holder.moreButton.setOnClickListener(new PlanActionClickListener(this,status,position));
                updateVisibility(position,holder.topView);
            }else{
                holder.planContainer.setVisibility(View.GONE);
            }
        }else if (viewHolder instanceof RecentlyViewHolder) {
            RecentlyViewHolder holder = (RecentlyViewHolder) viewHolder;
            // A new adapter is made on every bind and shown as a three-column grid of the new
            // books after the first.
            HomeHorizonAdapter adapter = new HomeHorizonAdapter(presenter);
            holder.recyclerView.setLayoutManager(new MyGridLayoutManager(this.presenter.getContext(),3, LinearLayoutManager.VERTICAL,false));
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setAdapter(adapter);
            // position - 2 is the section's index in itemTypes, e.g. 0 for the first section.
            adapter.setSectionInfo(String.valueOf(position-2),newBookTitle);
            // The first new book fills the header card; the grid gets a copy of the list minus
            // that book, so newBooks itself keeps all its entries.
            if(newBooks != null && !newBooks.isEmpty()){
                BookListItemInfo book = newBooks.get(0);
                if (book != null) {
                    if(!StringUtils.isEmpty(book.getFaceThumbUrl())){
                        Picasso.with(presenter.getContext()).load(book.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).error(R.drawable.icon_book_placeholder).into(holder.coverImage);
                    } else {
                        Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(holder.coverImage);
                    }
                    // The week title is built from the book's puton time formatted by StringUtils.
                    holder.weekTitleText.setText(presenter.getBaseActivity().getString(R.string.txt_week_title,StringUtils.formatDate(book.getPutonTime())));
                    holder.titleText.setText(book.getName());
                    holder.typeText.setText(book.getAgeTag());
                    holder.typeText.setBackground(presenter.getContext().getResources().getDrawable(R.drawable.bg_only_default_label));
                    holder.labelText.setText(get(book.getColumn()));
                    holder.briefText.setText(book.getSubhead());
                    // Play counts below 1000 are shown as is; below 10000 they are divided by
                    // 1000, so 2500 becomes 2.5; from 10000 they are divided by 10000, so 35000
                    // becomes 3.5. Each range has its own format string.
                    if (book.getPlayNum() < 1000) {
                        holder.playNumText.setText(presenter.getBaseActivity().getString(R.string.text_play_num,book.getPlayNum()));
                    } else if (book.getPlayNum() < 10000) {
                        float num = book.getPlayNum()/1000f;
                        holder.playNumText.setText(presenter.getBaseActivity().getString(R.string.text_play_num_k,num));
                    } else {
                        float num = book.getPlayNum()/10000f;
                        holder.playNumText.setText(presenter.getBaseActivity().getString(R.string.text_play_num_w,num));
                    }
                }
                // The header card listener receives the first book even if that entry is null.
                holder.lastBookLayout.setOnClickListener(new BookItemClickListener(this,book));
                List<BookListItemInfo> items = new ArrayList<>();
                items.addAll(newBooks);
                items.remove(0);
                adapter.setItems(items);
            }
            // The more button and top view are set up even when there are no new books.
            holder.moreButton.setOnClickListener(new FirstShelfClickListener(this,position));
            updateVisibility(position,holder.topView);
        } else if (viewHolder instanceof UnreadViewHolder) {
            UnreadViewHolder holder = (UnreadViewHolder) viewHolder;
            // Vertical list of unread books, rebuilt on each bind and tagged with the section
            // index and title.
            HomeItemVerticalAdapter adapter = new HomeItemVerticalAdapter(presenter);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setAdapter(adapter);
            adapter.setSource(String.valueOf(position-2),unreadTitle);
            adapter.setBooks(unreadBooks);
            holder.moreButton.setOnClickListener(new SecondShelfClickListener(this,position));
            updateVisibility(position,holder.topView);
        } else if (viewHolder instanceof PoemAudioViewHolder) {
            PoemAudioViewHolder holder = (PoemAudioViewHolder) viewHolder;
            // The poem adapter is created once, together with its three-column grid, and reused;
            // later binds only hand it the current poems.
            if (poemAdapter == null) {
                poemAdapter = new PoemHorizonAdapter(presenter);
                holder.recyclerView.setLayoutManager(new MyGridLayoutManager(presenter.getContext(),3, LinearLayoutManager.VERTICAL,false));
                holder.recyclerView.setNestedScrollingEnabled(false);
                holder.recyclerView.setAdapter(poemAdapter);
            }
            poemAdapter.setPoems(poems);
            holder.moreButton.setOnClickListener(new ShelfMoreClickListener(this,position));
            updateVisibility(position,holder.topView);
        } else if (viewHolder instanceof FreeViewHolder) {
            FreeViewHolder holder = (FreeViewHolder) viewHolder;
            // Same pattern as the unread row, using the free books and their title.
            HomeItemVerticalAdapter adapter = new HomeItemVerticalAdapter(presenter);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setAdapter(adapter);
            adapter.setSource(String.valueOf(position-2),freeTitle);
            adapter.setBooks(freeBooks);
            holder.moreButton.setOnClickListener(new HomeAdapterSixthClickListener(this,position));
            updateVisibility(position,holder.topView);
        } else if (viewHolder instanceof RecommendViewHolder) {
            RecommendViewHolder holder = (RecommendViewHolder) viewHolder;
            // Same pattern again, with the recommended books and recommendTitle.
            HomeItemVerticalAdapter adapter = new HomeItemVerticalAdapter(presenter);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setAdapter(adapter);
            adapter.setSource(String.valueOf(position-2),recommendTitle);
            adapter.setBooks(recommendBooks);
            holder.moreButton.setOnClickListener(new HomeAdapterSeventhClickListener(this,position));
            updateVisibility(position,holder.topView);
        }else if(viewHolder instanceof TopicBooksViewHolder){
            TopicBooksViewHolder holder = (TopicBooksViewHolder) viewHolder;
            // Topic lists use their own adapter and receive no section index or title.
            TopicBookListAdapter adapter = new TopicBookListAdapter(presenter);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setAdapter(adapter);
            adapter.setTopics(topicBooks);
            holder.moreButton.setOnClickListener(new HomeAdapterEighthClickListener(this,position));
            updateVisibility(position,holder.topView);
        } else if (viewHolder instanceof SpaceBottomViewHolder) {
            // The spacer has nothing to bind.
            SpaceBottomViewHolder spaceBottomViewHolder = (SpaceBottomViewHolder) viewHolder;
        }
    }

    /**
     * Sets the top view of a section row. In VIP mode the row right after the plan section hides
     * it, e.g. position 5 when vipOffset is 4. At position 2, the first section directly under the
     * category row, it hides while the notice has an image. The second check runs last, so it
     * overrides the first.
     */
    private void updateVisibility(int position,View topView){
        if(vipMode && (position == vipOffset + 1)){
            topView.setVisibility(View.GONE);
        }else{
            topView.setVisibility(View.VISIBLE);
        }
        if(position == 2 && userNotice != null && !StringUtils.isEmpty(userNotice.getImageUrl())){
            topView.setVisibility(View.GONE);
        }
    }

    private void applyTitle(int position,String defaultTitle){
    }

    /**
     * Maps a book column code 1 to 5 to its label; any other code keeps the initial value, the
     * same label as code 3.
     */
    private String get(int type){
        String result = "儿童文学";
        if(type == 1){
            result = "绘本";
        }else if(type == 2){
            result = "桥梁书";
        }else if(type == 3){
            result = "儿童文学";
        }else if(type == 4){
            result = "百科新知";
        }else if(type == 5){
            result = "家长课堂";
        }
        return result;
    }
    /**
     * Holds the banner layout, which receives the banner list and Context on each bind.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerRelativeLayout bannerLayout;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerLayout = (BannerRelativeLayout) itemView.findViewById(R.id.bannerLayout);
        }
    }

    /**
     * Caches the five category tiles, the notice image and its container, and the rounded wrapper.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        CategoryLayout huibenCategory, wenxueCategory, baikeCategory, jiazhangCategory,qiaoliangshuCategory;
        ImageView noticeImage;
        LinearLayout noticeLayout;
        RoundCornerLayout roundCornerLayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            huibenCategory = (CategoryLayout) itemView.findViewById(R.id.categoryHuiben);
            wenxueCategory = (CategoryLayout) itemView.findViewById(R.id.categoryWenxue);
            baikeCategory = (CategoryLayout) itemView.findViewById(R.id.categoryBaike);
            jiazhangCategory = (CategoryLayout) itemView.findViewById(R.id.categoryJiazhang);
            qiaoliangshuCategory = (CategoryLayout)itemView.findViewById(R.id.categoryQiaoliangshu);
            noticeLayout = (LinearLayout) itemView.findViewById(R.id.llNotice);
            noticeImage = (ImageView)itemView.findViewById(R.id.ivNotice);
            roundCornerLayout = (RoundCornerLayout) itemView.findViewById(R.id.roundCornerLayout);
        }
    }

    /**
     * Caches the nested grid, more button and top view, plus the header card views filled from the
     * first new book.
     */
    public static class RecentlyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView moreButton;
        ImageView coverImage;
        TextView titleText,briefText,labelText,typeText;
        TextView playNumText,weekTitleText;
        View topView;
        RelativeLayout lastBookLayout;
        public RecentlyViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.mRecyclerView);
            moreButton = (TextView) itemView.findViewById(R.id.more);
            topView = itemView.findViewById(R.id.vTop);
            coverImage = (ImageView) itemView.findViewById(R.id.ivBook);
            titleText = (TextView)itemView.findViewById(R.id.tvTitle);
            briefText = (TextView)itemView.findViewById(R.id.tvBrief);
            labelText = (TextView)itemView.findViewById(R.id.tvLabel);
            typeText = (TextView)itemView.findViewById(R.id.tvType);
            playNumText = (TextView)itemView.findViewById(R.id.tvPlayNum);
            weekTitleText = (TextView)itemView.findViewById(R.id.tvTitleWeek);
            lastBookLayout = (RelativeLayout) itemView.findViewById(R.id.rlLastBook);
        }
    }

    /**
     * Caches the nested list, more button and top view of the unread row.
     */
    public static class UnreadViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView moreButton;
        View topView;

        public UnreadViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.mRecyclerView);
            moreButton = (TextView) itemView.findViewById(R.id.more);
            topView = itemView.findViewById(R.id.vTop);
        }
    }

    /**
     * Caches the nested grid, more button and top view of the poem row.
     */
    public static class PoemAudioViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView moreButton;
        View topView;

        public PoemAudioViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.mRecyclerView);
            moreButton = (TextView) itemView.findViewById(R.id.more);
            topView = itemView.findViewById(R.id.vTop);
        }
    }

    /**
     * Caches the nested list, more button and top view of the free row.
     */
    public static class FreeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView moreButton;
        View topView;

        public FreeViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.mRecyclerView);
            moreButton = (TextView) itemView.findViewById(R.id.more);
            topView = itemView.findViewById(R.id.vTop);
        }
    }

    /**
     * Caches the nested list, more button and top view of the recommend row.
     */
    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView moreButton;
        View topView;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.mRecyclerView);
            moreButton = (TextView) itemView.findViewById(R.id.more);
            topView = itemView.findViewById(R.id.vTop);
        }
    }

    /**
     * Caches the nested list, more button and top view of the topic row.
     */
    public static class TopicBooksViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView moreButton;
        View topView;

        public TopicBooksViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.mRecyclerView);
            moreButton = (TextView) itemView.findViewById(R.id.more);
            topView = itemView.findViewById(R.id.vTop);
        }
    }


    /**
     * Caches the plan entry, start and expire texts, book status block, clock-in layouts and the
     * book detail views.
     */
    public static class PlanViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout planLayout,statusLayout,unClockInLayout,clockedInLayout;
        LinearLayout planContainer;
        TextView moreButton,planStartText,planExpireText;
        View topView;

        TextView titleText,briefText,labelText,statusText;
        ImageView coverImage,statusIcon;

        public PlanViewHolder(View itemView) {
            super(itemView);
            moreButton = (TextView) itemView.findViewById(R.id.more);
            topView = itemView.findViewById(R.id.vTop);
            planStartText = (TextView) itemView.findViewById(R.id.tvPlanStart);
            planExpireText = (TextView) itemView.findViewById(R.id.tvPlanExpire);
            planLayout = (RelativeLayout) itemView.findViewById(R.id.rlPlan);
            statusLayout = (RelativeLayout) itemView.findViewById(R.id.rlPlanStatus);
            unClockInLayout = (RelativeLayout) itemView.findViewById(R.id.rlUnClockIn);
            clockedInLayout = (RelativeLayout) itemView.findViewById(R.id.rlClockInEd);
            planContainer = (LinearLayout) itemView.findViewById(R.id.llPlan);

            coverImage = (ImageView) itemView.findViewById(R.id.ivBook);
            statusIcon = (ImageView) itemView.findViewById(R.id.ivPlanStatus);
            labelText = (TextView)itemView.findViewById(R.id.tvLabel);
            titleText = (TextView)itemView.findViewById(R.id.tvTitle);
            briefText = (TextView)itemView.findViewById(R.id.tvBrief);
            statusText = (TextView)itemView.findViewById(R.id.tvPlanStatus);
        }
    }

    /**
     * Wraps the bottom space view; nothing is bound to it.
     */
    public static class SpaceBottomViewHolder extends RecyclerView.ViewHolder {
        public SpaceBottomViewHolder(View view) {
            super(view);
        }

    }
}
