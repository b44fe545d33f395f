/*
 * Receives the result of a poem request started from PlayClickListener, and reaches the list's
 * display controller through playClick.poemAudioAdapter. Every outcome dismisses the activity's
 * loading dialog. A non-null poem is also shown as a tip through its toString, and both failure
 * forms show their message as a toast.
 */
package com.calsazo.calsazo.adapter;

import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.ToastUtil;

class PlayCallback implements BaseModel.ResultCallback<Poem> {
	final PlayClickListener playClick;

	PlayCallback(PlayClickListener playClick) {
		this.playClick = playClick;
	}

	@Override
	public void onSuccess(Poem response) {
		if (response != null) {
			playClick.poemAudioAdapter.displayPresenter.getBaseActivity().dismissLoadingDialog();
			playClick.poemAudioAdapter.displayPresenter.showTip(response.toString());
		} else {
			playClick.poemAudioAdapter.displayPresenter.getBaseActivity().dismissLoadingDialog();
		}
	}

	@Override
	public void onFailure(int eventId, String reason) {
		ToastUtil.showToast(reason);
		playClick.poemAudioAdapter.displayPresenter.getBaseActivity().dismissLoadingDialog();
	}

	@Override
	public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
		playClick.poemAudioAdapter.displayPresenter.getBaseActivity().dismissLoadingDialog();
		ToastUtil.showToast(errorInfo.message);
	}
}
