/*
 * Drives a paged poem list screen. It loads pages of poems from HomeDataService into a
 * PoemAudioListAdapter and reports loading, empty and error states to a ListRefreshView. When a
 * poem is tapped, it fetches that poem's share data and opens a PublishShareDialog. init must run
 * before any load, because it builds the Glide options and the adapter that the load callbacks
 * use. initData and refreshData reset the paging state (offset, currentPage, isLastPage), and
 * loadMoreData advances it. Saving a cover can detour through a storage-permission request, which
 * resumes in onRequestPermissionsResult using values stored in fields.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.squareup.picasso.Picasso;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.adapter.PoemAudioListAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.HomeDataService;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.model.bean.PrePoemBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ListRefreshView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PoemListPresenter extends BasePresenter {
	private ListRefreshView mView;
	private com.calsazo.calsazo.adapter.PoemAudioListAdapter adapter = null;
	private List<Poem> mData= null;
	private HomeDataService model;
	private boolean isLastPage = false;
	/**
	 * Page size. A response with fewer than limit poems marks the list as finished, so with 7 a
	 * reply of 5 poems sets isLastPage.
	 */
	private int limit = 7; // 页面长度
	/**
	 * Written on each load but not read in this class. It holds the start index of the last page
	 * fetched.
	 */
	private int offset = 0;  // 起始索引
	/**
	 * Count of pages held in mData. The next page starts at currentPage * limit, so after the
	 * first load (currentPage 1) loadMoreData asks for offset 7.
	 */
	private int currentPage = 1; // 当前页面
	/**
	 * Replaced by a new dialog on every shareSomething call.
	 */
	PublishShareDialog pDialog = null;
	/**
	 * Cover URL and poem id kept so that a save can be retried with the same values once the
	 * storage permission is granted.
	 */
	private String m_coverImag;
	private int m_pomeid;
	public PoemListPresenter(DisplayController displayController, ListRefreshView lView) {
		super(displayController);
		mView = lView;
		mData = new ArrayList<Poem>();
		model = new HomeDataService();
	}
	public boolean isLastPage() {
		return isLastPage;
	}
	public void setLastPage(boolean isLastPage) {
		this.isLastPage = isLastPage;
	}
	/**
	 * Turns off both disk and memory caching, so every Glide load that uses these options fetches
	 * the image again. It is null until init runs.
	 */
	com.bumptech.glide.request.RequestOptions options = null;
	@Override
	public void init(Intent intent) {
		options = new com.bumptech.glide.request.RequestOptions()
					.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
					.skipMemoryCache(true);
		//注册EventBus
		registerEventBus();
		// The adapter reports a tapped poem by its id, and that id goes straight into the share
		// flow.
		adapter = new PoemAudioListAdapter(displayController);
		adapter.setOnClickListener((poemid) -> showShareWindow(poemid));
		mView.setupRecyclerView(adapter, new LinearLayoutManager(displayController.getContext()));
		// The first page is requested as soon as the view is wired up.
		initData();
	}	
		
	public void initData() {
		// Returns before showing any loading dialog when the network check fails.
		if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) return;

		// Every callback branch below dismisses this dialog, whether the load succeeds or fails.
		displayController.getBaseActivity().showLoading("数据加载中...");
		// Offset 0 makes this a full reload that replaces whatever is listed.
		model.getPoems(0, limit, new BaseModel.ResultCallback<PrePoemBean>() {
			@Override
			public void onSuccess(PrePoemBean v) {
				displayController.getBaseActivity().dismissLoadingDialog();

				if (null != v && null != v.getPoems()) {
					List<Poem> lst = v.getPoems();
					// A short page means no more data, so the footer is shown. A full page of 7
					// clears both flags, so loading more stays possible.
					if (lst.size() < limit) {
						setLastPage(true);
						adapter.setShowFooter(true);
					} else {
						setLastPage(false);
						adapter.setShowFooter(false);
					}
					// Paging is reset together with the list, so the next loadMoreData starts at
					// offset limit rather than continuing from an old position.
					mData.clear();
					offset = 0;
					currentPage = 1;
					mData.addAll(lst);
					adapter.setPoems(mData);
					// The empty view and finishLoading are touched only while displayController
					// reports its dialog as showing.
					if (displayController.isDialogShowing()) {
						if (lst.size() == 0) {
							mView.showEmptyView(true);
						} else {
							mView.showEmptyView(false);
						}
					}

				} else {
					// A null response or a null poem list counts as empty, but the old mData is
					// kept.
					if (displayController.isDialogShowing()) {
						mView.showEmptyView(true);
					}
				}

				if (displayController.isDialogShowing()) {
					mView.finishLoading(true);
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				displayController.getBaseActivity().dismissLoadingDialog();

				if (displayController.isDialogShowing()) {
					mView.finishLoading(true);
					ToastUtil.showToast(strMsg);
					mView.showEmptyView(true);
				}
			}

			@Override
			public void onFailure(NetworkMgr.ErrorInfo error) {
				displayController.getBaseActivity().dismissLoadingDialog();

				if (displayController.isDialogShowing()) {
					mView.finishLoading(true);
					// A 401 sends the user to login instead of showing the empty view.
					if (error.code == 401) {
						displayController.toLogin(true);
					} else {
						ToastUtil.showToast(error.message);
						mView.showEmptyView(true);
					}
				}
			}
		});
	}

	/**
	 * Same as initData, including the loading dialog.
	 */
	public void refresh() {
		initData();
	}
		
	/**
	 * Reloads from offset 0 like initData, but without the loading dialog, the empty-view handling
	 * or the dialog-showing guard.
	 */
	public void refreshData() {
		if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) return;
		model.getPoems(0, limit, new BaseModel.ResultCallback<PrePoemBean>() {
			@Override
			public void onSuccess(PrePoemBean v) {
				if (null != v && null != v.getPoems()) {
					List<Poem> lst = v.getPoems();
					if (lst.size() < limit) {
						setLastPage(true);
						adapter.setShowFooter(true);
					} else {
						setLastPage(false);
						adapter.setShowFooter(false);
					}
					mData.clear();
					offset = 0;
					currentPage = 1;
					mData.addAll(lst);
					adapter.setPoems(mData);
				}
				// Runs even when the response is null, so the view's loading state always ends.
				mView.finishLoading(true);
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
                mView.finishLoading(true);
                ToastUtil.showToast(strMsg);
			}

			@Override
			public void onFailure(NetworkMgr.ErrorInfo error) {
                mView.finishLoading(true);
                if (error.code == 401) {
					displayController.toLogin(true);
                } else {
                    ToastUtil.showToast(error.message);
                }
            }
		});
	}
	
	/**
	 * Appends the next page. There is no network check, and the offset comes from currentPage;
	 * with currentPage 2 and limit 7 the request starts at 14.
	 */
	public void loadMoreData() {
		model.getPoems(currentPage * limit, limit, new BaseModel.ResultCallback<PrePoemBean>() {
			@Override
			public void onSuccess(PrePoemBean v) {
				if (null != v && null != v.getPoems()) {
					List<Poem> lst = v.getPoems();
					// This only ever sets the last-page flag. A full page leaves the flag and the
					// footer as they were.
					if (lst.size() < limit) {
						setLastPage(true);
						adapter.setShowFooter(true);
					}
					// Records the start of the page just appended, then moves currentPage on, for
					// example from offset 7 with currentPage 1 to currentPage 2.
					offset = currentPage * limit;
					currentPage ++;
					mData.addAll(lst);
					adapter.setPoems(mData);
				}
				mView.finishLoading(false);
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				mView.finishLoading(false);
			}

			@Override
			public void onFailure(NetworkMgr.ErrorInfo error) {
				mView.finishLoading(false);
				// A 401 goes to login. Only code -1 shows its message; other errors just end the
				// loading state.
				if (error.code == 401) {
					displayController.toLogin(true);
				} else if (error.code == -1) {
					ToastUtil.showToast(error.message);
				}
			}
		});
	}

	/**
	 * Opens the share dialog for one poem. It needs the network, ignores a rapid second tap and
	 * shows a loader until the share data request returns.
	 */
	public void showShareWindow(final int poemId) {
		if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
			ToastUtil.showNoNetworkToast();
			return;
		}

		if (NetworkAndTextUtils.isFastRepeatClick()) return;

		displayController.getBaseActivity().showLoading("正在加载中...");

		RequestApi api = new RequestApi();
		api.sharePoemInfo(poemId, new BaseModel.ResultCallback() {
			@Override
			public void onSuccess(Object o) {
				// The untyped callback delivers a map. Its numeric "code" is read as a Double, and
				// only 0 opens the dialog; any other code closes the loader without a message.
				Map<String, Object> map = (Map<String, Object>) o;
				double code = (Double) map.get("code");
                displayController.getBaseActivity().dismissLoadingDialog();
				if (code == 0.0) {
					Map<String, String> data = (Map<String, String>) map.get("data");
					// The data map is wrapped as a JSONObject, so the dialog and its listeners can
					// read fields with getString and optString.
					JSONObject obj = new JSONObject(data);
					shareSomething(obj, poemId);
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				displayController.getBaseActivity().dismissLoadingDialog();
				ToastUtil.showToast(strMsg);
			}

			@Override
			public void onFailure(NetworkMgr.ErrorInfo error) {
				if (error != null && error.code == 401) {
					// On 401, XApplication.initUserSettings(false) runs before the redirect to
					// login.
					XApplication.initUserSettings(false);
					displayController.toLogin(true);
				} else {
					ToastUtil.showToast(error.message);
				}
				displayController.getBaseActivity().dismissLoadingDialog();
			}
		});
	}	

	/**
	 * Builds a fresh share dialog from the share JSON. The cover image and its caption are made
	 * visible only when a non-empty imageUrl is present.
	 */
	private void shareSomething(JSONObject obj, int poemId) {
		 pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
		 if (obj.toString().contains("imageUrl") && !StringUtils.isEmpty(obj.optString("imageUrl", ""))) {
				try {
					pDialog.getCoverImage().setVisibility(View.VISIBLE);
					pDialog.getCoverDesText().setVisibility(View.VISIBLE);
					final String coverUrl = obj.getString("imageUrl");
					// Stored so that onRequestPermissionsResult (request 104) can save this same
					// cover after the user grants the permission.
					m_coverImag = coverUrl;
					m_pomeid = poemId;
					if (!StringUtils.isEmpty(coverUrl)) {
						Picasso.with(getDisplayController().getBaseActivity()).load(coverUrl).into(pDialog.getCoverImage());
					}
					// A long press saves the cover. On SDK 23 and later it first asks for the
					// write permission when that permission is missing.
					pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View view) {
							// Runtime storage permission is checked from SDK 23 on. On older
							// versions the cover is saved directly.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								int writeStoragePermission = ContextCompat.checkSelfPermission(displayController.getBaseActivity(),
																		Manifest.permission.WRITE_EXTERNAL_STORAGE);

								if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
									// Request code 104 is the value onRequestPermissionsResult
									// matches to retry the cover save.
									ActivityCompat.requestPermissions(displayController.getBaseActivity(),
										new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
										104);
								} else {
									saveCoverToLocal(coverUrl, poemId);
								}
							} else {
								saveCoverToLocal(coverUrl, poemId);
							}

							// Returning false leaves the long press unconsumed.
							return false;
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
		}

		// The dialog's four buttons each get a listener bound to this presenter and the same share
		// JSON.
		pDialog.setFirstClickListener(new PoemListPresenterClosure13(this, obj));
		pDialog.setSecondClickListener(new PoemListPresenterClosure14(this, obj));
		pDialog.setThirdClickListener(new PoemListPresenterClosure15(this, obj));
		pDialog.setFourthClickListener(new PoemListPresenterClosure2(this, obj));
        pDialog.show();
	}
	/**
	 * Decodes the cover with Glide and stores it through BitmapUtils.saveBitmapWithIndex under a
	 * fixed name plus the poem id, so covers of different poems are stored separately. The loader
	 * is dismissed on success, failure and load error alike.
	 */
	private void saveCoverToLocal(final String coverUrl, final int poemId) {
		displayController.getBaseActivity().showLoading("处理中...");
		Glide.with(displayController.getContext()).asBitmap().load(coverUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
				if (BitmapUtils.saveBitmapWithIndex(displayController.getContext(), resource, "img_tmp_share_book", poemId)) {
					ToastUtil.showToast("保存图片成功");
				} else {
					ToastUtil.showToast("保存图片失败，请稍后重试");
				}
				displayController.getBaseActivity().dismissLoadingDialog();
			}

			@Override
			public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
				ToastUtil.showToast("保存图片失败，请稍后重试");
				displayController.getBaseActivity().dismissLoadingDialog();
			}
		});
	}
	/**
	 * Saves the image under the fixed name "img_tmp_h5page_book", then shares the cached path for
	 * that name to QQ as an image share. qqShareListener reports the outcome, and a failed save
	 * only shows a toast.
	 */
	public void saveImage(final String url) {
		Glide.with(getDisplayController().getContext()).asBitmap().load(url).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
        	@Override
			public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
				if (BitmapUtils.saveBitmap(getDisplayController().getContext(), resource, "img_tmp_h5page_book",
										false)) {
					Bundle params = new Bundle();
					params.putInt(com.tencent.connect.share.QQShare.SHARE_TO_QQ_KEY_TYPE, com.tencent.connect.share.QQShare.SHARE_TO_QQ_TYPE_IMAGE);
					params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
					XApplication.getTencentApi().shareToQQ(getDisplayController().getBaseActivity(), params, qqShareListener);
				} else {
					ToastUtil.showToast("分享失败,请重试!");
				}
			}
		});
	}

	/**
	 * Runs only when a stored Weibo token has a valid session. With a non-empty imageUrl it builds
	 * an image-and-text message; otherwise it builds a web page object from thumbUrl, title,
	 * pageUrl and desc.
	 */
	final void wbShare(JSONObject obj) {
		if (AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity()).isSessionValid()) {
			if (obj.toString().contains("imageUrl") && !StringUtils.isEmpty(obj.optString("imageUrl", ""))) {
				try {
					// Assigned to the field, which request 103 in onRequestPermissionsResult later
					// passes to saveImage.
					imageUrl = obj.getString("imageUrl");
					Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
							WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

							ImageObject imageObject = new ImageObject();
							imageObject.setImageObject(resource);
							weiboMessage.imageObject = imageObject;

							TextObject textObject = new TextObject();
							UserInfo userInfo = AppPreferences.getUserInfo();
							if (userInfo != null) {
								// The user's name is put into the text when user info is stored;
								// otherwise a fixed sentence is used.
								textObject.text = "我是#" + userInfo.getName() + "# 我为小读者代言";
							} else {
								textObject.text = "我为小读者代言";
							}

							weiboMessage.textObject = textObject;
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				try {
					// Assigned to the field, which PoemListPresenterClosure13x1 reads as its
					// thumbnail URL.
					thumbUrl = obj.getString("thumbUrl");
					Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
							try {
								WebpageObject mediaObject = new WebpageObject();
								mediaObject.setThumbImage(resource);
								mediaObject.title = obj.getString("title");
								mediaObject.actionUrl = obj.getString("pageUrl");
								mediaObject.description = obj.getString("desc");
								// Each message gets a new random UUID as its identify value.
								mediaObject.identify = UUID.randomUUID().toString();
								mediaObject.defaultText = "小读者学堂";

								WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
								weiboMessage.mediaObject = mediaObject;
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Shows a toast for completion, error or cancel of a QQ share. Warnings are ignored.
	 */
	IUiListener qqShareListener = new IUiListener() {
		@Override
		public void onWarning(int code) {

		}

		@Override
		public void onComplete(Object o) {
			ToastUtil.showToast("分享成功!");
		}

		@Override
		public void onError(UiError ex) {
			ToastUtil.showToast("分享失败,请重试!");
		}

		@Override
		public void onCancel() {
			ToastUtil.showToast("分享取消!");
		}
	};
	/**
	 * Shared by the share paths. Whichever of them ran last decides the value that later readers
	 * see.
	 */
	String thumbUrl, imageUrl;
	@Override
	public void destroy() {
		// Pairs with the registerEventBus call in init.
		unregisterEventBus();
		super.destroy();
	}

	/**
	 * Handles request code 104 (cover save) and 103 (image save); other codes are ignored.
	 * grantResults is empty when the request is interrupted, so the length check comes first.
	 */
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 104) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				saveCoverToLocal(m_coverImag, m_pomeid);
			} else {
				ToastUtil.showToast("请允许小读者学堂读取分享的图片，否则无法分享！");
			}

			return;
		}

		if (requestCode == 103) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				saveImage(imageUrl);
			} else {
				ToastUtil.showToast("请允许小读者学堂读取文件，否则无法保存图片！");
			}
			return;
		}
	}

	/**
	 * Weibo auth callback for one share. It saves the token on the UI thread, then builds the same
	 * message types as wbShare from shareParams.
	 */
	private class WeiboAuthListener implements  WbAuthListener{
		JSONObject shareParams = null;
		public WeiboAuthListener(JSONObject obj) {
			shareParams = obj;
		}

		@Override
		public void onSuccess(final Oauth2AccessToken token) {
			ThreadUtil.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The token is written before building the message, so later wbShare calls
					// pass the isSessionValid check.
					AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
					ToastUtil.showToast("授权成功");
					if (shareParams.toString().contains("imageUrl") && !StringUtils.isEmpty(shareParams.optString("imageUrl", ""))) {
							try {
								imageUrl = shareParams.getString("imageUrl");
								Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
									@Override
									public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
										WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

										ImageObject imageObject = new ImageObject();
										imageObject.setImageObject(resource);
										weiboMessage.imageObject = imageObject;

										TextObject textObject = new TextObject();
										UserInfo userInfo = AppPreferences.getUserInfo();
										if (userInfo != null) {
											textObject.text = "我是#" + userInfo.getName() + "# 我为小读者代言";
										} else {
											textObject.text = "我为小读者代言";
										}

										weiboMessage.textObject = textObject;
									}
								});
							} catch (JSONException e) {
								e.printStackTrace();
							}
					} else {
						try {
							thumbUrl = shareParams.getString("thumbUrl");
							Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
								@Override
								public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
									try {
										WebpageObject mediaObject = new WebpageObject();
										mediaObject.setThumbImage(resource);
										mediaObject.title = shareParams.getString("title");
										mediaObject.actionUrl = shareParams.getString("pageUrl");
										mediaObject.description = shareParams.getString("desc");
										mediaObject.identify = UUID.randomUUID().toString();
										mediaObject.defaultText = "小读者学堂";

										WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
										weiboMessage.mediaObject = mediaObject;
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							});
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			});


		}

		@Override
		public void cancel() {
			ToastUtil.showToast("取消授权");
		}

		@Override
		public void onFailure(WbConnectErrorMessage e) {
			ToastUtil.showToast(e.getErrorMessage());
		}
	}
}
