/*
 * Shows a two-row page. Row 0 holds a title and two lesson images, and any other position holds a
 * title, an inner list of topic books and a more label. setData replaces both lists and redraws
 * the rows. The click listeners attached while binding keep a reference to this adapter and read
 * parentLessons and presenter when tapped. Image sizes are computed once in the constructor from
 * the screen width so that two images fit side by side.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.ParentLessonBean;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ParentClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int parentViewType = 0;
    private final int topicBookViewType = 1;
    private String parentTitle = "父母课堂";
    private String topicBookTitle = "主题书单";
    /**
     * Package-private so the lesson click listeners can read it at tap time.
     */
    List<ParentLessonBean> parentLessons;
    private List<TopicBookListItemBean> topicBooks;
    /**
     * Supplies the Context for inflation, Picasso and sizing, and receives the actions from the
     * click listeners.
     */
    DisplayController presenter;
    private int itemWidth = 0;
    private int itemHeight = 0;

    public ParentClassAdapter(DisplayController presenter){
        this.presenter = presenter;
        parentLessons = new ArrayList<>();
        topicBooks = new ArrayList<>();

        //一行两个条目
        itemWidth = (ScreenUtils.getScreenWidth(presenter.getContext()) - ScreenUtils.dp2px(presenter.getContext(), 3 *  2 * 8))/2;

        // For example, with a screen width of 1080 and dp2px returning 144 for 48, the width is
        // (1080 - 144) / 2 = 468 and the height is 468 * 115 / 168 = 320 after integer division.
        // Multiplying before dividing keeps 115 / 168 from truncating to 0.
        itemHeight = itemWidth * 115 / 168;//根据条目的宽度等比例计算高度

    }

    /**
     * Both lists are cleared before refilling, so each call replaces rather than appends. The list
     * objects themselves are kept, and the listeners read through them.
     */
    public void setData(List<ParentLessonBean> parentLessonBeanList, List<TopicBookListItemBean> topicBookPageList){

        parentLessons.clear();
        topicBooks.clear();

        if(parentLessons!=null){
            parentLessons.addAll(parentLessonBeanList);
        }

        if(topicBooks!=null){
            topicBooks.addAll(topicBookPageList);
        }

        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {



        if(viewType==parentViewType){
            View inflate = inflateView(R.layout.item_parentclass_parentclasspage);
            return new ParentLessonViewHolder(inflate);
        }

        View inflate = inflateView(R.layout.item_topicbooklist_parentclasspage);
        return new TopicBookViewHolder(inflate);
    }

    private View inflateView(int viewId){
        // With a null root, the layout's own root layout_ attributes are not applied to the
        // returned view.
        return View.inflate(presenter.getContext(), viewId, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ParentLessonViewHolder){
            ParentLessonViewHolder parentLessonViewHolder = (ParentLessonViewHolder) holder;
            parentLessonViewHolder.title.setText(parentTitle);

            // Both images are sized only when there is at least one lesson. The second image gets
            // a picture only when a second lesson with a non-empty URL exists.
            if(parentLessons!=null && !parentLessons.isEmpty()){

                ViewGroup.LayoutParams params = parentLessonViewHolder.image1.getLayoutParams();
                params.width = itemWidth;
                params.height = itemHeight;
                parentLessonViewHolder.image1.setLayoutParams(params);

                ViewGroup.LayoutParams params2 = parentLessonViewHolder.image2.getLayoutParams();
                params2.width = itemWidth;
                params2.height = itemHeight;
                parentLessonViewHolder.image2.setLayoutParams(params2);

                if(!StringUtils.isEmpty(parentLessons.get(0).getPicUrl())){
                    Picasso.with(presenter.getContext()).load(parentLessons.get(0).getPicUrl()).into(parentLessonViewHolder.image1);
                }

                if(parentLessons.size() > 1 && !StringUtils.isEmpty(parentLessons.get(1).getPicUrl())){
                    Picasso.with(presenter.getContext()).load(parentLessons.get(1).getPicUrl()).into(parentLessonViewHolder.image2);
                }

            }

            // New listeners are made on each bind. They look up the lesson at tap time, so a tap
            // after setData acts on the new data even before a rebind.
            parentLessonViewHolder.image1.setOnClickListener(new FirstLessonClickListener(this));

            parentLessonViewHolder.image2.setOnClickListener(new SecondLessonClickListener(this));

        }else if(holder instanceof TopicBookViewHolder){
            TopicBookViewHolder topicBookViewHolder = (TopicBookViewHolder) holder;
            topicBookViewHolder.title.setText(topicBookTitle);

            if(topicBooks!=null && !topicBooks.isEmpty()){

                // Each bind creates a new inner adapter and layout manager, and the inner list is
                // given every topic book.
                TopicBookAdapter topicBookAdapter =  new TopicBookAdapter(presenter);
                topicBookViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
                topicBookViewHolder.recyclerView.setNestedScrollingEnabled(false);
                topicBookViewHolder.recyclerView.setAdapter(topicBookAdapter);
                topicBookAdapter.setItems(topicBooks);

                // The more label gets its listener only when there are topic books.
                topicBookViewHolder.more.setOnClickListener(new MoreTopicBooksClickListener(this));

            }
        }
    }

    @Override
    public int getItemCount() {
        // There are always two rows, even when both lists are empty; position 0 is the lesson row
        // and every other position is the topic book row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        if(position==0){
            return parentViewType;
        }

        return topicBookViewType;
    }

    public static class ParentLessonViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image1;
        public ImageView image2;

        public ParentLessonViewHolder(View itemView) {
            super(itemView);

            image1 = (ImageView) itemView.findViewById(R.id.iv1);
            image2 = (ImageView) itemView.findViewById(R.id.iv2);
            title = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    public static class TopicBookViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView recyclerView;
        TextView more;

        public TopicBookViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvTitle);
            more = (TextView) itemView.findViewById(R.id.more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.mRecyclerView);

        }
    }
}
