/*
 * Shows poems as square cover tiles in a horizontal list. On a tap, it fetches that poem's details
 * and shows them as a tip. setPoems fills the list, and onBindViewHolder sizes and fills each tile
 * and attaches a HorizonItemClickListener. That listener calls back into onPoemClick, which checks
 * the network, shows a loading dialog and requests the poem through RequestApi. Every callback
 * path dismisses the dialog.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PoemHorizonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Poem> poems = new ArrayList<>();
    private DisplayController displayPresenter;
    private RequestApi poemRepository;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so every holder this adapter gets is a HorizonViewHolder.
        return createHorizonViewHolder(parent, viewType);
    }

    public PoemHorizonAdapter(DisplayController presenter) {
        displayPresenter = presenter;
        poemRepository = new RequestApi();
    }

    public HorizonViewHolder createHorizonViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizon_poem, parent, false);
        return new HorizonViewHolder(layout);
    }

    /**
     * Copies the given poems, so later changes to info are not seen; null empties the list. It
     * then redraws every tile.
     */
    public void setPoems(List<Poem> info) {
        poems.clear();
        if (info != null) {
            poems.addAll(info);
        }
        this.notifyDataSetChanged();
    }

    private int selectedPosition = -1;

    @Override
    public int getItemCount() {
        if (poems == null || poems.isEmpty()) {
            return 0;
        }
        return poems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Poem poem = poems.get(position);
        if (poem != null) {
            // The cast holds because onCreateViewHolder only creates HorizonViewHolder instances.
            HorizonViewHolder poemHolder = (HorizonViewHolder) holder;
            ViewGroup.LayoutParams params = poemHolder.coverView.getLayoutParams();
            // Three tiles span the screen width minus 48dp, and width and height are equal, so the
            // tile is square. Example: on a 1080px-wide screen where 48dp is 144px, each side is
            // (1080 - 144) / 3 = 312px. Integer division drops any remainder.
            params.height = params.width = (ScreenUtils.getScreenWidth(displayPresenter.getContext()) - ScreenUtils.dp2px(displayPresenter.getContext(), 48.0F)) / 3;
            poemHolder.coverView.setLayoutParams(params);
            // Without a URL the placeholder is loaded, so a recycled view does not keep the
            // previous cover.
            if (!StringUtils.isEmpty(poem.getFaceThumbUrl())) {
                Picasso.with(displayPresenter.getContext()).load(poem.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(poemHolder.coverView);
            } else {
                Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_book_placeholder).into(poemHolder.coverView);
            }
            poemHolder.nameView.setText(poem.getName());
            poemHolder.subtitleView.setText(poem.getSubhead());
            // The position captured here is the one onPoemClick receives.
            poemHolder.parentLayout.setOnClickListener(new HorizonItemClickListener(this, poem, poemHolder, position));
            poemHolder.itemView.setTag(position);
        }
    }

    /**
     * checkNetworkAndNotify returning false stops everything, so the current type is not changed.
     * nameView and position are passed in but not read here.
     */
    final void onPoemClick(Poem poem, TextView nameView, int position) {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayPresenter.getContext())) {
            return;
        }
        AppPreferences.setCurrentType(0);
        if (NetworkAndTextUtils.hasNetwork(displayPresenter.getContext())) {
            // The loading dialog stays up until one of the three callbacks below dismisses it.
            displayPresenter.getBaseActivity().showLoading("加载中...");
            poemRepository.getPoemInfo(String.valueOf(poem.getPoemId()), new BaseModel.ResultCallback<Poem>() {
                @Override
                public void onSuccess(Poem poem) {
                    // The callback's poem hides the tapped poem parameter. A null result only
                    // closes the dialog, with no tip.
                    if (poem != null) {
                        displayPresenter.getBaseActivity().dismissLoadingDialog();
                        displayPresenter.showTip(poem.toString());
                    } else {
                        displayPresenter.getBaseActivity().dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // Here the toast comes before the dialog is dismissed; the other failure path
                    // does the reverse.
                    ToastUtil.show(msg);
                    displayPresenter.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayPresenter.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(error.message);
                }
            });
        }
    }

    public static class HorizonViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, subtitleView;
        ImageView coverView;
        RelativeLayout parentLayout;

        public HorizonViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            subtitleView = (TextView) itemView.findViewById(R.id.tvSubTitle);
            coverView = (ImageView) itemView.findViewById(R.id.ivFaceThumbUrl);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent);
        }
    }
}
