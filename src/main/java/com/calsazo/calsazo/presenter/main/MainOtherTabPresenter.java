/*
 * Presents one extra home tab described by a JSON string given to the constructor: page type 1
 * shows a web page, and page type 2 shows a paged book list with an optional header image.
 * initData parses the JSON once and sets up whichever mode applies; refreshData and loadMoreData
 * then fill the list seven books at a time. For web pages, events from the app bus are turned into
 * replies handed to the pending callback held by the object from mView.initJoinPoints(), and
 * lifecycle calls are forwarded to that object. Network callbacks and event handlers touch mView
 * only while displayController.isDialogShowing() and mView.isAttached() are both true.
 */
package com.calsazo.calsazo.presenter.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.calsazo.calsazo.adapter.main.MainOtherTabAdapter;
import com.calsazo.calsazo.model.BaseModel.ResultCallback;
import com.calsazo.calsazo.model.MainDataApi;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.event.RefreshChallengeResultH5Event;
import com.calsazo.calsazo.model.bean.event.RefreshQuestionResultH5Event;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.event.WxH5LoginAuthEvent;
import com.calsazo.calsazo.model.bean.main.OtherTabContent;
import com.calsazo.calsazo.model.bean.main.TabListItem;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.view.main.MainWebView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainOtherTabPresenter extends BasePresenter {

	private MainDataApi model;
	private MainWebView mView;

	/**
	 * Web page URL; it stays null unless the page type is 1 and the JSON gave a non-empty jump
	 * URL, and the web-only handlers check it.
	 */
	private String h5;// h5路径
	/**
	 * Stays -1 until initData parses the tab; 1 means web page, 2 means book list.
	 */
	private int pageType = -1;
	/**
	 * Seven items per request; a page of exactly seven means more may follow.
	 */
	private int offset, limit = 7;
	private int currentPage = 1;

	private String tabId;

	private boolean hasMore = true;// 是否还有更多
	private MainOtherTabAdapter adapter;
	/**
	 * Makes initRegister set up the web object only once.
	 */
	private boolean isFirstLoading = true;
	/**
	 * Makes initData run its body only on the first call.
	 */
	private boolean isFistData = true;

	/**
	 * JSON for a TabListItem, parsed in initData.
	 */
	private String data;

	/**
	 * Forwarded only for web-page tabs that have a URL set.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (pageType == 1 && !StringUtils.isEmpty(h5)) {
			mView.initJoinPoints().handleActivityResult(requestCode, resultCode, data);
		}
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (pageType == 1 && !StringUtils.isEmpty(h5)) {
			mView.initJoinPoints().handlePermissionsResult(requestCode, permissions, grantResults);
		}
	}

	public MainOtherTabPresenter(DisplayController displayController, MainWebView mView, String data) {
		super(displayController);
		this.mView = mView;
		model = new MainDataApi();
		this.data = data;
	}

	@Override
	public void init(Intent intent) {
		registerEventBus();
	}

	public void initData() {
		// Later calls return at once, even if the first call failed to parse the JSON.
		if (isFistData) {
			isFistData = false;
		} else {
			return;
		}
		TabListItem item = JsonUtil.fromJson(data, TabListItem.class);
		if (item == null) {
			return;
		}
		tabId = item.getTabId();
		pageType = item.getPageType();
		String headImg = item.getHeadImg();
		String jumpUrl = item.getJumpUrl();
		// Types outside 1 to 3 leave the tab blank; type 3 passes this check, but neither branch
		// below handles it.
		if (pageType < 1 || pageType > 3) {
			return;
		}
		if (pageType == 1) {
			initH5(jumpUrl);
		} else if (pageType == 2) {
			adapter = new MainOtherTabAdapter(displayController);
			mView.setupList(adapter, new LinearLayoutManager(displayController.getContext()));
			if (StringUtils.isEmpty(headImg)) {
				// Loading mode is on when the tab has no header image.
				mView.setLoading(true);
			} else {
				mView.setLoading(false);
			}
			// Passing true means that with no network the view gets setRefreshing(true), and that
			// the header URL is not saved.
			refreshData(true);
		}
	}

	/**
	 * Reloads the first page at offset 0. The callback uses adapter, which only the page-type-2
	 * branch of initData creates, so that branch must have run first.
	 */
	public void refreshData(final boolean isRefresh) {

		if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
			if (isRefresh) {
				mView.setRefreshing(true);
			}
			return;
		}

		model.loadOtherTabContent(tabId, 0, limit, new ResultCallback<OtherTabContent>() {

			@Override
			public void onSuccess(OtherTabContent data) {
				String headImg = data.getHeadImg();
				String jumpUrl = data.getJumpUrl();
				boolean isDialogShowing = displayController.isDialogShowing();
				boolean isAttached = mView.isAttached();
				if (isDialogShowing && isAttached)
					mView.setLoading(StringUtils.isEmpty(headImg));
				// Only the non-refresh path, reached through refreshData(), stores the header
				// image URL through EventUtil.
				if(!isRefresh){
					EventUtil.saveHeaderUrl(headImg);
				}
				adapter.setHeaderUrl(headImg);
				List<BookListItemInfo> bookList = data.getBookList();
				if (bookList == null || bookList.isEmpty()) {
					hasMore = false;
				} else {
					// A full page of 7 keeps paging on, and the paging position resets to the
					// first page only when books arrived; e.g. 7 books give hasMore true, while 3
					// give false.
					hasMore = bookList.size() == limit;
					offset = 0;
					currentPage = 1;
				}
				adapter.setHasMore(hasMore);
				adapter.replaceItems(bookList);
				if (isDialogShowing && isAttached) {
					mView.setRefreshing(false);
					mView.finishLoading(true);
				}
			}

			@Override
			public void onFailure(int code, String message) {
				boolean isDialogShowing = displayController.isDialogShowing();
				boolean isAttached = mView.isAttached();
				if (isDialogShowing && isAttached) {
					mView.setRefreshing(true);
					mView.finishLoading(true);
				}
			}

			@Override
			public void onFailure(NetworkMgr.ErrorInfo info) {
				boolean isDialogShowing = displayController.isDialogShowing();
				boolean isAttached = mView.isAttached();
				if (isDialogShowing && isAttached) {
					mView.setRefreshing(true);
					mView.finishLoading(true);
				}
			}
		});
	}

	public void refreshData() {
		refreshData(false);
	}

	public void loadMoreData() {
		// Requests from currentPage * limit: after the first page that is 7, and each non-empty
		// reply moves currentPage on, so the next request starts at 14; an empty reply stops
		// paging without moving it.
		model.loadOtherTabContent(tabId, currentPage * limit, limit, new ResultCallback<OtherTabContent>() {
			@Override
			public void onSuccess(OtherTabContent data) {
				List<BookListItemInfo> bookList = data.getBookList();
				if (bookList == null || bookList.isEmpty()) {
					hasMore = false;
				} else {
					hasMore = bookList.size() == limit;
					offset = currentPage * limit;
					currentPage += 1;
				}
				adapter.setHasMore(hasMore);
				adapter.appendItems(bookList);
				boolean isDialogShowing = displayController.isDialogShowing();
				boolean isAttached = mView.isAttached();
				if (isDialogShowing && isAttached) {
					mView.finishLoading(false);
				}
			}

			@Override
			public void onFailure(int code, String message) {
				boolean isDialogShowing = displayController.isDialogShowing();
				boolean isAttached = mView.isAttached();
				if (isDialogShowing && isAttached) {
					mView.finishLoading(false);
				}
			}

			@Override
			public void onFailure(NetworkMgr.ErrorInfo info) {
				boolean isDialogShowing = displayController.isDialogShowing();
				boolean isAttached = mView.isAttached();
				if (isDialogShowing && isAttached) {
					mView.finishLoading(false);
				}
			}
		});
	}

	public boolean hasMore() {
		return hasMore;
	}

	/**
	 * An empty URL leaves h5 unset, so initRegister and the web-only handlers do nothing.
	 */
	private void initH5(String url) {
		if (StringUtils.isEmpty(url)) {
			return;
		}
		h5 = url;
		mView.loadUrl(h5);
	}

	/**
	 * Needs initData to have set h5 first; it passes the URL and the stored token to setup before
	 * registering the JavaScript handlers.
	 */
	public void initRegister() {
		if (!StringUtils.isEmpty(h5) && isFirstLoading) {
			isFirstLoading = false;
			mView.initJoinPoints().setup(h5, AppPreferences.getToken());
			mView.initJoinPoints().registerJsHandlers();
		}
	}

	/**
	 * Answers the pending page callback at most once: nothing is sent if there is no callback or
	 * the page has not loaded, and the callback is cleared after use so a later event cannot
	 * answer the same call again.
	 */
	private void webViewCallBack(String data) {
		if (mView.initJoinPoints() == null) {
			return;
		}
		if (mView.initJoinPoints().getCallBackFunction() == null) {
			return;
		}
		if (!mView.isWebLoaded()) {
			return;
		}
		mView.initJoinPoints().getCallBackFunction().onCallBack(data);
		mView.initJoinPoints().setCallBackFunction(null);
	}

	public void onEventMainThread(WxH5LoginAuthEvent event) {
		boolean isDialogShowing = displayController.isDialogShowing();
		boolean isAttached = mView.isAttached();
		if (!isDialogShowing || !isAttached) {
			return;
		}
		if (mView.initJoinPoints() == null) {
			return;
		}
		if (mView.initJoinPoints().getVisibility() == View.VISIBLE) {
			try {
				JSONObject jsonObject = new JSONObject();
				// A null or empty auth code is sent as an empty string, giving {"code":""}.
				if (event.code != null && event.code.length() > 0) {
					jsonObject.put("code", event.code);
				} else {
					jsonObject.put("code", "");
				}
				webViewCallBack(jsonObject.toString());
			} catch (JSONException e) {
			}
		}
	}

	public void onEventMainThread(RefreshStatusEvent event) {
		boolean isDialogShowing = displayController.isDialogShowing();
		boolean isAttached = mView.isAttached();
		if (!isDialogShowing || !isAttached) {
			return;
		}
		if (mView.initJoinPoints() == null) {
			return;
		}
		if (mView.initJoinPoints().getVisibility() == View.VISIBLE) {
			try {
				// Payment results reply with the stored order id, plus code "0" for success or "1"
				// for failure.
				if (event != null && "pay_success".equals(event.status)) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("payRecordId", AppPreferences.getOrderId());
					jsonObject.put("code", "0");
					webViewCallBack(jsonObject.toString());
				} else if (event != null && "pay_failed".equals(event.status)) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("payRecordId", AppPreferences.getOrderId());
					jsonObject.put("code", "1");
					webViewCallBack(jsonObject.toString());
				}
			} catch (JSONException e) {
			}
			// Share results reply with a bare "0", "1" or "-1" for success, failure and cancel,
			// not with JSON.
			if (event != null && "share_success".equals(event.status)) {
				webViewCallBack("0");
			} else if (event != null && "share_fail".equals(event.status)) {
				webViewCallBack("1");
			} else if (event != null && "share_cancel".equals(event.status)) {
				webViewCallBack("-1");
			}
		}
	}

	public void onEventMainThread(RefreshQuestionResultH5Event event) {
		boolean isDialogShowing = displayController.isDialogShowing();
		boolean isAttached = mView.isAttached();
		if (!isDialogShowing || !isAttached) {
			return;
		}
		if (mView.initJoinPoints() == null) {
			return;
		}
		if (mView.initJoinPoints().getVisibility() == View.VISIBLE) {
			try {
				// Reply shape: {"code":"0","data":{"finished":result}}; the challenge handler
				// below also adds stars to data.
				JSONObject jsonObject = new JSONObject();
				jsonObject.putOpt("code", String.valueOf(0));
				JSONObject jsonObjectData = new JSONObject();
				jsonObjectData.put("finished", event.result);
				jsonObject.put("data", jsonObjectData);
				webViewCallBack(jsonObject.toString());
			} catch (JSONException e) {
			}
		}
	}

	public void onEventMainThread(RefreshChallengeResultH5Event event) {
		boolean isDialogShowing = displayController.isDialogShowing();
		boolean isAttached = mView.isAttached();
		if (!isDialogShowing || !isAttached) {
			return;
		}
		if (mView.initJoinPoints() == null) {
			return;
		}
		if (mView.initJoinPoints().getVisibility() == View.VISIBLE) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.putOpt("code", String.valueOf(0));
				JSONObject jsonObjectData = new JSONObject();
				jsonObjectData.put("finished", event.result);
				jsonObjectData.put("stars", event.stars);
				jsonObject.put("data", jsonObjectData);
				webViewCallBack(jsonObject.toString());
			} catch (JSONException e) {
			}
		}
	}

	/**
	 * Both lifecycle hooks pass on to the web object only while the view is live and that object
	 * is visible.
	 */
	@Override
	public void resume() {
		super.resume();
		resumeHandle();
	}

	@Override
	public void pause() {
		super.pause();
		pauseHandle();
	}

	public void pauseHandle() {
		boolean isDialogShowing = displayController.isDialogShowing();
		boolean isAttached = mView.isAttached();
		if (!isDialogShowing || !isAttached) {
			return;
		}
		if (mView.initJoinPoints() == null) {
			return;
		}
		// Pausing calls both onPause and pauseContent, while resuming only calls onResume.
		if (mView.initJoinPoints().getVisibility() == View.VISIBLE) {
			mView.initJoinPoints().onPause();
			mView.initJoinPoints().pauseContent();
		}
	}

	public void resumeHandle() {
		boolean isDialogShowing = displayController.isDialogShowing();
		boolean isAttached = mView.isAttached();
		if (!isDialogShowing || !isAttached) {
			return;
		}
		if (mView.initJoinPoints() == null) {
			return;
		}
		if (mView.initJoinPoints().getVisibility() == View.VISIBLE) {
			mView.initJoinPoints().onResume();
		}
	}

	/**
	 * Releases the web object only when the view is live and the object is visible, then lets the
	 * base class finish.
	 */
	@Override
	public void destroy() {
		boolean isDialogShowing = displayController.isDialogShowing();
		boolean isAttached = mView.isAttached();
		if (isDialogShowing && isAttached && mView.initJoinPoints() != null) {
			if (mView.initJoinPoints().getVisibility() == View.VISIBLE) {
				mView.initJoinPoints().release();
			}
		}
		super.destroy();
	}
}
