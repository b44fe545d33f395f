/*
 * Country picker list built on PinyinSectionAdapter: the base class sorts the countries into
 * letter sections and, through its constructor, adds the hot block on top, while this class
 * inflates and fills the letter headers and country rows. Tapping a country row hands that country
 * to CountryClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.PinyinProvider;
import com.calsazo.calsazo.model.bean.Country;
import com.calsazo.calsazo.presenter.display.DisplayController;

import java.util.List;

public class CountryAdapter extends PinyinSectionAdapter {
    DisplayController presenter;

    public CountryAdapter(List<? extends PinyinProvider> data, DisplayController presenter) {
        super(data, presenter);
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // LetterViewHolder casts the inflated root to TextView, so item_letter must have a
        // TextView as its root.
        return new LetterViewHolder(presenter.getBaseActivity().getLayoutInflater().inflate(R.layout.item_letter, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(presenter.getBaseActivity().getLayoutInflater().inflate(R.layout.item_country_large_padding, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, PinyinProvider item, int position) {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        // Every non-header entry must be a Country, or this cast throws.
        Country country = (Country) item;
        holder.nameView.setText(country.name);
        // A code of 86 is shown as "+86".
        holder.codeView.setText("+" + country.code);
        // Replaces the listener the base onBindViewHolder has just set, so taps on country rows
        // skip the base onClick and its OnItemClickListener; only header rows keep that path.
        viewHolder.itemView.setOnClickListener(new CountryClickListener(this, country));
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, SectionHeader item, int position) {
        LetterViewHolder holder = (LetterViewHolder) viewHolder;
        // A header label "b" is shown as "B"; labels without letter case, such as the hot-section
        // one, pass through unchanged.
        holder.textView.setText(item.label.toUpperCase());
    }

    class CountryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, codeView;

        CountryViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            codeView = (TextView) view.findViewById(R.id.tv_code);
        }
    }

    public class LetterViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public LetterViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }
}
