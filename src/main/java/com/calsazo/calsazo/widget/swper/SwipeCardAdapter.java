/*
 * Turns a list of CardItem into image cards for a RecyclerView, with onCreateViewHolder and
 * onBindViewHolder delegating to createCardHolder and bindCard. SwipeCardCallback reorders a list
 * and then asks this adapter to rebind, so both must hold the same list instance.
 */
package com.calsazo.calsazo.widget.swper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.ImageLoader;

import java.util.ArrayList;

public class SwipeCardAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<CardItem> items;

    public class CardViewHolder extends RecyclerView.ViewHolder {

        public ImageView cardImage;

        public CardViewHolder( View itemView) {
            super(itemView);
            cardImage = itemView.findViewById(R.id.recy_item_im);
        }
    }

    public SwipeCardAdapter( ArrayList<CardItem> items , Context context) {
        this.items = items;
        this.context = context;
    }

    public CardViewHolder createCardHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent leaves the card with no layout params, so the RecyclerView
        // falls back to the layout manager's defaults, which SwipeCardLayoutManager sets to wrap
        // content.
        View itemView = LayoutInflater.from(context).inflate(R.layout.recylerview_swper_item, null);
        return new CardViewHolder(itemView);
    }


    public void bindCard(CardViewHolder cardViewHolder, int position) {
        ImageLoader.load2(context,items.get(position).imageUrl,cardViewHolder.cardImage);

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CardViewHolder instances.
        bindCard((CardViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType) {
        return createCardHolder(viewGroup, viewType);
    }
}
