/*
 * Shows a list of poems as one title row each and loads a poem's details when a row is tapped.
 * setPoems replaces the adapter's own list and redraws. onBindViewHolder fills the row and
 * attaches a PoemVerticalListAdapter$1 holding the poem and position, which reaches back through
 * the static loadPoem into the private one. That loader checks the network, shows a loading dialog
 * through the presenter's activity and requests the poem by id; each callback path dismisses the
 * dialog.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PoemVerticalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Package-visible so the row click listener can reach its context.
	 */
	DisplayController presenter;
	private RequestApi poemModel;
	/**
	 * Owned by the adapter; lists passed in are copied into it, never kept.
	 */
	private List<Poem> poems = new ArrayList<>();

	// Lets the separate click listener class reach the private loader.
	static void loadPoem(PoemVerticalListAdapter adapter, Poem poem) {
		adapter.loadPoem(poem);
	}

	public PoemVerticalListAdapter(DisplayController presenter) {
		this.presenter = presenter;
		poemModel = new RequestApi();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		View itemView;

		itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_list_poem, parent, false);

		return new ViewHolder(itemView);
	}

	public void setPoems(List<Poem> poems) {
		// Clearing before the copy means a null argument leaves the list empty.
		this.poems.clear();
		if (poems != null) {
			this.poems.addAll(poems);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return (poems == null || poems.isEmpty()) ? 0 : poems.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final Poem poem = poems.get(position);
		// A null entry leaves the holder showing whatever it was last bound to.
		if (poem != null) {
			ViewHolder vh = (ViewHolder) holder;
			String name = poem.getName();
			String subhead = poem.getSubhead();
			// For example, name "Spring" and subhead "Night" give "Spring | Night"; a null part
			// appears as the text null.
			vh.tvTitle.setText(name + " | " + subhead);
			vh.parent.setOnClickListener(new PoemVerticalListAdapter$1(this, position, poem));
			vh.itemView.setTag(position);
		}
	}

	private void loadPoem(Poem poem) {
		if (!NetworkAndTextUtils.checkNetworkAndNotify(presenter.getContext())) {
			return;
		}
		// Set only after the network check passes, so a tap without network leaves the stored type
		// unchanged.
		AppPreferences.setCurrentType(0);
		if (NetworkAndTextUtils.hasNetwork(presenter.getContext())) {
			presenter.getBaseActivity().showLoading("加载中...");
			// The id is sent as text. The dialog is dismissed on success, on a null result and on
			// both kinds of failure.
			poemModel.getPoemInfo(String.valueOf(poem.getPoemId()), new BaseModel.ResultCallback<Poem>() {
				@Override
				public void onSuccess(Poem result) {
					if (result != null) {
						presenter.getBaseActivity().dismissLoadingDialog();
						presenter.showTip(result.toString());
					} else {
                        presenter.getBaseActivity().dismissLoadingDialog();
					}

				}

				@Override
				public void onFailure(int code, String message) {
					ToastUtil.show(message);
					presenter.getBaseActivity().dismissLoadingDialog();
				}

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    presenter.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(errorInfo.message);
                }

            });
        }
    }

	public static class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.tvTitle)
		TextView tvTitle;
		@Bind(R.id.parent)
		RelativeLayout parent;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
