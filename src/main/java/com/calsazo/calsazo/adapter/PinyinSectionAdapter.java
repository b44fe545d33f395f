/*
 * RecyclerView adapter that keeps items and their letter section headers in one flat sorted list.
 * setData copies the items, makes one SectionHeader per distinct first letter, with every
 * non-letter start sharing "#", sorts so each header comes right before its items, and can put a
 * fixed hot block on top. View type, creation and binding split on whether an entry is a
 * SectionHeader, with subclasses supplying the views. Clicks go from onClick through the closure
 * to onClickBody, which finds the holder in holderMap and reports the entry to the
 * OnItemClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.lib.PinyinProvider;
import com.calsazo.calsazo.model.bean.Country;
import com.calsazo.calsazo.presenter.display.DisplayController;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;

public abstract class PinyinSectionAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static final String TAG = PinyinSectionAdapter.class.getSimpleName();
    /**
     * Maps each bound row view to its holder so onClickBody can get from the clicked View to an
     * adapter position; weak keys let entries for discarded views be collected.
     */
    private WeakHashMap<View, VH> holderMap = new WeakHashMap<>();

    /**
     * Items and headers together in display order; an index here is an adapter position.
     */
    public final ArrayList<PinyinProvider> items = new ArrayList<>();
    /**
     * Headers from the last setData; the set drops repeats because SectionHeader equality ignores
     * case, so "B" from "Beijing" and "b" from "bali" count once.
     */
    public final HashSet<SectionHeader> headers = new HashSet<>();

    /**
     * A no-op default, so onClickBody can call the listener before one has been set.
     */
    private OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(PinyinProvider item, int position) {
        }
    };

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SelectCountryPyAdapter.java", PinyinSectionAdapter.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.calsazo.calsazo.adapter.SelectCountryPyAdapter", "android.view.View", "v",
                        "", "void"), 168);
    }

    public interface OnItemClickListener {
        void onItemClick(PinyinProvider item, int position);
    }

    public PinyinSectionAdapter(List<? extends PinyinProvider> data, DisplayController presenter) {
        if (data == null) return;
        setData(data, true);
    }

    public void setData(List<? extends PinyinProvider> items, boolean hotCountries) {
        // A null list returns early, keeping the current contents and headers and sending no
        // notify.
        if (items == null) return;
        this.items.clear();
        this.items.addAll(items);
        headers.clear();
        for (PinyinProvider item : items) {
            String pinyin = item.getPinyin();
            // Items with empty pinyin get no header; the comparator sorts them among the
            // non-letter entries.
            if (!TextUtils.isEmpty(pinyin)) {
                char firstLetter = pinyin.charAt(0);
                if (!isLetter(firstLetter)) {
                    firstLetter = '#';
                }
                headers.add(new SectionHeader("" + firstLetter));
            }
        }
        this.items.addAll(headers);
        Collections.sort(this.items, new Comparator<PinyinProvider>() {
            @Override
            public int compare(PinyinProvider lhs, PinyinProvider rhs) {
                return compareByPinyin(lhs, rhs);
            }

            public int compareByPinyin(PinyinProvider lhs, PinyinProvider rhs) {
                // getPinyin must be non-null for every entry here. When both start with a letter
                // the whole lowercase text decides, so header "b" sorts after every "a..." entry
                // and, being a prefix, before "bali". Letter starts come before all others; among
                // the rest the "#" header comes first, then plain string order.
                String leftLower = lhs.getPinyin().toLowerCase();
                String rightLower = rhs.getPinyin().toLowerCase();
                char leftLetter = leftLower.isEmpty() ? '\0' : leftLower.charAt(0);
                char rightLetter = rightLower.isEmpty() ? '\0' : rightLower.charAt(0);

                if (isLetter(leftLetter) && isLetter(rightLetter)) {
                    return leftLower.compareTo(rightLower);
                } else if (isLetter(leftLetter) && !isLetter(rightLetter)) {
                    return -1;
                } else if (!isLetter(leftLetter) && isLetter(rightLetter)) {
                    return 1;
                } else if (leftLetter == '#' && lhs instanceof SectionHeader) {
                    return -1;
                } else if (rightLetter == '#' && rhs instanceof SectionHeader) {
                    return 1;
                }
                return leftLower.compareTo(rightLower);
            }
        });
        // Added after sorting so the block stays on top; inserting each at index 0 reverses the
        // written order, leaving the hot header first and the countries in reverse order of
        // insertion. This header is not put in headers, and these countries can also appear in the
        // sorted part.
        if (hotCountries) {
            this.items.add(0, new Country(65, "新加坡"));
            this.items.add(0, new Country(81, "日本"));
            this.items.add(0, new Country(1, "美国"));
            this.items.add(0, new Country(1, "加拿大"));
            this.items.add(0, new Country(86, "中国"));
            this.items.add(0, new SectionHeader("热门"));
        }
        notifyDataSetChanged();
    }

    private boolean isLetter(char letter) {
        // Only ASCII letters count, so a pinyin starting with a digit, an accented letter or a CJK
        // character goes under "#".
        if (('a' <= letter && 'z' >= letter) || ('A' <= letter && 'Z' >= letter)) {
            return true;
        }
        return false;
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        PinyinProvider item = items.get(position);
        // Registers the holder and sets this adapter as the click listener before the subclass
        // bind, so a subclass may replace the listener there.
        holderMap.put(holder.itemView, holder);
        holder.itemView.setOnClickListener(this);
        if (item instanceof SectionHeader) {
            bindHeaderViewHolder(holder, (SectionHeader) item, position);
        } else {
            bindItemViewHolder(holder, item, position);
        }
    }

    public int positionOf(PinyinProvider item) {
        // Uses the item's equals; returns -1 when the item is absent.
        return items.indexOf(item);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_HEADER goes to createHeaderViewHolder; every other type, including custom
        // ones from getViewTypeFor, goes to createItemViewHolder.
        return viewType == VIEW_TYPE_HEADER ? createHeaderViewHolder(parent, viewType) : createItemViewHolder(parent, viewType);
    }

    public abstract VH createHeaderViewHolder(ViewGroup parent, int viewType);

    public void bindHeaderViewHolder(VH holder, SectionHeader header, int position) {
    }

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public void bindItemViewHolder(VH holder, PinyinProvider item, int position) {
    }

    public int sectionPosition(String sectionLabel) {
        // A probe header finds the section because equals compares lowercase labels, so
        // sectionPosition("A") matches header "a"; returns -1 when there is no such section.
        SectionHeader section = new SectionHeader(sectionLabel);
        return items.indexOf(section);
    }

    @Override
    public int getItemViewType(int position) {
        PinyinProvider it = items.get(position);
        return it instanceof SectionHeader ? VIEW_TYPE_HEADER : getViewTypeFor(it, position);
    }

    public int getViewTypeFor(PinyinProvider item, int position) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public boolean isHeaderPosition(int position) {
        // Out-of-range positions return false rather than throwing.
        if (position < 0 || position >= items.size()) {
            return false;
        }
        PinyinProvider provider = items.get(position);
        return provider instanceof SectionHeader;
    }

    public static final class SectionHeader implements PinyinProvider {
        public final String label;

        public SectionHeader(String label) {
            this.label = label;
        }

        @Override
        @NonNull
        public String getPinyin() {
            // Lowercased so headers sort against the lowercased item pinyin in setData's
            // comparator.
            return label.toLowerCase();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SectionHeader that = (SectionHeader) o;
            // equals and hashCode both use the lowercased label, so they agree and the HashSet
            // removes duplicates that differ only in case.
            return label.toLowerCase().equals(that.label.toLowerCase());
        }

        @Override
        public int hashCode() {
            return label.toLowerCase().hashCode();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    // Body of onClick, run through the click aspect.
    static final void onClickBody(PinyinSectionAdapter adapter, View v, JoinPoint joinPoint) {
        RecyclerView.ViewHolder holder;
        // A view not bound through onBindViewHolder has no entry, so the click is logged and
        // dropped.
        if ((holder = (RecyclerView.ViewHolder) adapter.holderMap.get(v)) == null) {
            Log.e(TAG, "Holder onClick event, but why holder == null?");
            return;
        }
        // While the list is updating this can be NO_POSITION (-1), and then the click is ignored.
        int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        PinyinProvider item;
        item = (PinyinProvider) adapter.items.get(pos);
        // pos indexes items directly, so a header row that keeps this listener reports its
        // SectionHeader too.
        adapter.clickListener.onItemClick(item, pos);
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] state = {this, v, joinPoint};
            // The body runs only if the object from cn.leo.click.d.d() runs the closure; the slot
            // order must match PinyinClickClosure.run.
            clickAspect.a(new PinyinClickClosure(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included, through the erased generic
            // cast in sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
