/*
 * Builds the tabbed dub category screen. init sets the title, logs an open event, pauses audio,
 * fetches the category list and, on a first visit, shows a guide over the My Dub view. initData
 * fills the shared data list with a fixed all-categories entry followed by the server's
 * categories. It then creates a new CategoryPagerAdapter over that list, whose pages are
 * DubHomeItemFragment instances keyed by category id. Tab visibility and the loading state on the
 * view follow the outcome of that request.
 */
package com.calsazo.calsazo.presenter.dub;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.tencent.stat.StatService;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.DubModel;
import com.calsazo.calsazo.model.bean.dub.DubCategoryListBean;
import com.calsazo.calsazo.model.bean.dub.DubCategoryListItem;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.dub.MyDubActivity;
import com.calsazo.calsazo.view.fragment.dub.DubHomeItemFragment;
import com.calsazo.calsazo.view.view.dub.DubTabView;
import com.calsazo.calsazo.widget.GuideDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class DubHomeViewpagePresenter extends BasePresenter {

	private DubModel model;
	private DubTabView mView;
	private List<DubCategoryListItem> data = null;
	private CategoryPagerAdapter adapter;

	public DubHomeViewpagePresenter(DisplayController displayController, DubTabView dubView) {
		super(displayController);
		this.mView = dubView;
		data = new ArrayList<>();
		model = new DubModel();
	}

	@Override
	public void init(Intent intent) {
		mView.setTitle("亲子配音");
		Properties properties = new Properties();
		StatService.trackCustomKVEvent(displayController.getContext(), "dub_open_list", properties);
		boolean isMyDubFirst = AppPreferences.isFirstMyDub();
		AudioPlayManager.pauseAudio();
		initData();
		if (isMyDubFirst) {
			// Posting defers the guide to a later turn of the UI thread, after the My Dub view can
			// be positioned, so showBelow can anchor to it. The first-visit flag is cleared only
			// if the guide was actually shown.
			mView.getMyDubView().post(new Runnable() {
				@Override
				public void run() {
					if (displayController.isDialogShowing()) {
						GuideDialog guideDialog = new GuideDialog(displayController.getContext());
						guideDialog.showBelow(mView.getMyDubView());//显示引导背景
						AppPreferences.setFirstMyDub(false);
					}
				}
			});
		}
	}

	public void initData() {
		if (NetworkAndTextUtils.hasNetworkFromApp()) {
			displayController.getBaseActivity().showLoading("数据加载中...");
			model.getDubCategoryListData(new BaseModel.ResultCallback<DubCategoryListBean>() {
				@Override
				public void onSuccess(DubCategoryListBean dubCategoryListBean) {
					displayController.getBaseActivity().dismissLoadingDialog();
					if (dubCategoryListBean != null && dubCategoryListBean.getCategoryList() != null && !dubCategoryListBean.getCategoryList().isEmpty()) {
						// The first tab is always a locally built entry with category id 0, placed
						// before the server categories.
						data.clear();
						DubCategoryListItem item = new DubCategoryListItem();
						item.setName("全部");
						item.setCategoryId(0);
						data.add(item);
						data.addAll(dubCategoryListBean.getCategoryList());
						mView.setLoading(true);
					} else {
						data.clear();
						DubCategoryListItem item = new DubCategoryListItem();
						item.setName("全部");
						item.setCategoryId(0);
						data.add(item);
						mView.setLoading(false);
					}
					// A fresh adapter is created on every successful load. It holds a reference to
					// data, not a copy, so later clear and add calls on data change what it
					// reports.
					adapter = new CategoryPagerAdapter(displayController.getBaseActivity().getSupportFragmentManager(), data);
					mView.setupPager(adapter);
					if (displayController.isDialogShowing()) {
						mView.setTabVisible(false);
					}
				}

				@Override
				public void onFailure(int code, String msg) {
					displayController.getBaseActivity().dismissLoadingDialog();
					if (displayController.isDialogShowing()) {
						mView.setTabVisible(true);
					}
					ToastUtil.show(msg);
				}

				@Override
				public void onFailure(NetworkMgr.ErrorInfo error) {
					ToastUtil.show(error.message);
					if (displayController.isDialogShowing()) {
						mView.setTabVisible(true);
					}
					displayController.getBaseActivity().dismissLoadingDialog();
				}
			});
		}else {
			mView.setTabVisible(true);
		}
	}

	/**
	 * Opens the My Dub screen only when the app reports a network connection; otherwise nothing
	 * happens.
	 */
	public void gotoMyDubPage() {
		if (NetworkAndTextUtils.hasNetworkFromApp()) {
			Intent intent = new Intent(displayController.getContext(), MyDubActivity.class);
			displayController.startActivityForIntent2(intent);
		}
	}

	/**
	 * Pager over the category list: each position becomes a DubHomeItemFragment for that
	 * category's id, with the category name as the tab title.
	 */
	public class CategoryPagerAdapter extends FragmentPagerAdapter {
		private List<DubCategoryListItem> categories = new ArrayList<>();

		public CategoryPagerAdapter(FragmentManager fm, List<DubCategoryListItem> categoryList) {
			super(fm);
			categories = categoryList;
		}

		@Override
		public Fragment getItem(int position) {
			return DubHomeItemFragment.newInstance(categories.get(position).getCategoryId(), true);
		}

		@Override
		public int getCount() {
			return (categories != null && !categories.isEmpty()) ? categories.size() : 0;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Positions beyond the list get an empty title instead of throwing.
			if (categories != null && categories.size() >= position + 1) {
				return categories.get(position).getName();
			} else {
				return "";
			}
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return (DubHomeItemFragment) super.instantiateItem(container, position);
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE tells the pager that every existing page is gone, so a data
			// change makes it rebuild all pages.
			return POSITION_NONE;
		}
	}
}
