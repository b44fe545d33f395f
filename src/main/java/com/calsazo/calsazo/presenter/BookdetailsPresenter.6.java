package com.calsazo.calsazo.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.tauth.Tencent;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.listener.MessageListener;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.AudioVideosBean;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.DeviceInfoBean;
import com.calsazo.calsazo.model.bean.LeBoLinkHistoryInfo;
import com.calsazo.calsazo.model.bean.VideoHistoryInfo;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.receiver.NetStateChangeReceiver;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CommonShareUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.net.NetStateListener;
import com.calsazo.calsazo.view.VideoDetailView;
import com.calsazo.calsazo.view.activity.LeboActivity;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class BookdetailsPresenter extends BasePresenter implements NetStateListener {

	VideoDetailView mView;
	private RequestApi bookModel;
	private int needFreshState = -1;
	private static final int FRESH_STATE_COMMENT = 1;
	private static final int FRESH_STATE_SHARE = 2;

	int currentViewType = -1;
	private boolean fromQuestion = false;
	BookInfo bookInfo;
	List<AudioVideosBean> audioVideosBeanList;
	private int bookId;
	private int audioVideoId;
	String imageUrl;

	private DeviceInfoBean local_deviceinfo;    //LeBo连接过的设备
	private boolean isDeviceConnected = false;
	private String device_name_connect;

	OrientationUtils orientationUtils;
	private CountDownTimer playedTimeCount;

	/**
	 * 通知服务端退出播放时的视频信息
	 */
	public void submitBookdetailVideoPosition(){
	    // Nothing is reported unless book info and at least one audio/video entry are loaded, so
	    // the index lookups below stay in range.
	    if(null == bookInfo || null == audioVideosBeanList || audioVideosBeanList.size() == 0){
	        return;
        }
        int viewerType = -1;
        // With two entries, view type 2 selects the second entry; with one entry, the only one.
        // Any other list size leaves viewerType at -1.
        if(currentViewType == 2){
            if(audioVideosBeanList.size() == 1){
                viewerType = audioVideosBeanList.get(0).getViewerType();
            }else if(audioVideosBeanList.size() == 2){
                viewerType = audioVideosBeanList.get(1).getViewerType();
            }
        }else if(currentViewType == 1){
            viewerType = audioVideosBeanList.get(0).getViewerType();
        }
        int duration = -1;
        if (null != mView && null != mView.getVideoPlayer()) {
            duration = mView.getVideoPlayer().getDuration();
        }

        // The server receives whole seconds: a 125400 ms duration is sent as 125, and an unknown
        // duration of -1 ms truncates to 0. The request is fire-and-forget; every callback ignores
        // the result.
        if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            bookModel.submitVideoPosition("quitPlay",
                    bookInfo.getBookId() + "", viewerType, duration / 1000, new ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {

                        }

                        @Override
                        public void onFailure(int code, String output) {

                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

                        }
                    });
        }
    }


	public void deleteVideoRecord() {
		if (null != bookInfo) {
			int videoType = bookInfo.getVideoType();
			VideoHistoryInfo videoHistory = AppPreferences.getVideoHistory();
			if (videoHistory == null) {
				return;
			}
			int bookId = bookInfo.getBookId();
			// Video type 1 records are keyed by book id alone; other types need the book, video
			// and viewer type together.
			if (videoType == 1) {
				if (bookId > 0) {
					videoHistory.deleteInteractVideoRecord(bookId);
				} else {
					return;
				}
			} else {
				if (audioVideosBeanList == null) {
					return;
				}
				int videoId = -1;
				int progress = -1;

				if (currentViewType == 2) {
					if (audioVideosBeanList.size() == 1) {
						videoId = audioVideosBeanList.get(0).getAudioVideoId();
						progress = audioVideosBeanList.get(0).getViewerType();
					} else if (audioVideosBeanList.size() == 2) {
						videoId = audioVideosBeanList.get(1).getAudioVideoId();
						progress = audioVideosBeanList.get(1).getViewerType();
					}
				} else if (currentViewType == 1) {
					// 取  list.get(0) audioVideoId
					videoId = audioVideosBeanList.get(0).getAudioVideoId();
					progress = audioVideosBeanList.get(0).getViewerType();
				}
				// Nothing is deleted, and history is not saved, unless all three ids are positive.
				// For a list size other than 1 or 2 under view type 2, they stay -1 and the method
				// returns.
				if (bookId > 0 && progress > 0 && videoId > 0) {
					videoHistory.deleteVideoRecode(bookId, videoId, progress);
				} else {
					return;
				}
			}
			// The history is written back only after a successful delete; every early return
			// leaves the stored history unchanged.
			AppPreferences.setVideoHistory(videoHistory);
		}
	}
	public int getCurrentPercent(){
	    int percent = 0;
        if(mView != null && mView.getVideoPlayer() != null){
            int currentPosition = mView.getVideoPlayer().getCurrentPositionWhenPlaying();
            if(mView.getVideoPlayer().getDuration() > 0){
                // Integer arithmetic: at 45000 ms of 180000 ms, 45000 * 100 / 180000 = 25. The
                // multiplication runs before the division, so positions above about 21474836 ms
                // overflow int, and the range check below then falls back to 0.
                percent = (currentPosition * 100 / mView.getVideoPlayer().getDuration());
            }
            // Negative or over-100 results, such as a stale position after a seek or an overflow,
            // are reported as 0 rather than clamped.
            if(percent < 0 || percent > 100){
                percent = 0;
            }
        }
        return percent;
    }

	@Override
	public void resume() {
		// This is added on every resume, so whatever removes it must run once for each resume to
		// avoid stacking listeners.
		mView.getAppBarLayout().addOnOffsetChangedListener(appBarStateChangeListener);
		super.resume();
		// Both refresh reasons reload the details the same way, without the two boolean options.
		// The flag is cleared even when offline, so a missed refresh is not retried on the next
		// resume.
		if(needFreshState == FRESH_STATE_COMMENT || needFreshState == FRESH_STATE_SHARE){
			if (mView!=null && bookInfo!=null) {
	            if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
					if(needFreshState == FRESH_STATE_COMMENT){
						initBoookDetailsInfo(bookInfo.getBookId(), false, false);
					}else if(needFreshState == FRESH_STATE_SHARE){
						initBoookDetailsInfo(bookInfo.getBookId(), false, false);
					}
	                resetActivity();
	            } else {
	                ToastUtil.showNoNetwork();
	            }
	        }
	        needFreshState = -1;
		}

		if(bookInfo != null && !StringUtils.isEmpty(bookInfo.getName())){
			// 页面浏览统计：图书_详情页
			SensorsTracker.getInstance().trackPageBrowse("图书_详情页", bookInfo.getName());
		}

		// The report UI is handled once per return from the question flow; fromQuestion is cleared
		// before handling.
		if (displayController.isDialogShowing() && fromQuestion && mView.getReportView().getVisibility() == View.VISIBLE
				&& bookInfo != null) {
			fromQuestion = false;
			handleReportUI();
		}
		NetStateChangeReceiver.registerObserver(BookdetailsPresenter.this);

	}

	private void resetActivity() {
		AppPreferences.setComments("");
		if (mView != null && mView.getDetailPlayer()!= null) {
	        mView.getDetailPlayer().clearCurrentCache() ;
			mView.getDetailPlayer().release();
        }

	}

    // 切换到移动网络时
    @Override
    public void onNetMobileConnected() {
		// Once the user has skipped the mobile-network prompt, switching networks neither pauses
		// playback nor shows a toast.
		if(mView.getVideoPlayer().isNetPromptSkipped()){
			return;
		}
		if(!AppPreferences.isMobileNetVideo()){
			mView.getVideoPlayer().pausePlay();
			mView.getVideoPlayer().getNetChangeContainer().setVisibility(View.VISIBLE);
		}else{
			ToastUtil.show("当前正使用移动网络");
		}
    }

    @Override
	public void destroy() {
		if (playedTimeCount != null) {
			playedTimeCount.cancel();
		}


        // Registration passes this presenter, but unregistration passes the activity.
        NetStateChangeReceiver.unregisterObserver(displayController.getBaseActivity());
		releasePlayer();
		unregisterEventBus();
		AppPreferences.setComments("");
		if (displayController.isDialogShowing()) {
			if (mView.getDetailPlayer() != null) {
				mView.getDetailPlayer().clearCurrentCache();
				mView.getDetailPlayer().release();
			}
			if (mView.getVideoPlayer() != null) {
				mView.getVideoPlayer().clearCurrentCache();
				mView.getVideoPlayer().release();
			}
			if (orientationUtils!= null) {
				orientationUtils.releaseListener();
			}
		}

		// The callback is removed and then all callbacks on the shared sender are cleared, so
		// other listeners on the same singleton are dropped too.
		DLNASender.getInstance().removeCallback(callback);
		DLNASender.getInstance().clearCallback();
		super.destroy();
	}


	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 104) {
			// grantResults[0] assumes a single permission per request; an empty result array, such
			// as from a cancelled request, would throw.
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				ToastUtil.show("请再次长按保存图片");
			} else {
				ToastUtil.show("请允许小读者学堂读取分享的图片，否则无法分享！");
			}
		} else if (requestCode == 103) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				saveImage(imageUrl);
			} else {
				ToastUtil.show("请允许小读者学堂读取文件，否则无法保存图片！");
			}
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("onActivityResult", "onActivityResult onCreate requestCode=" + requestCode + " data=" + data);
		// Request code 888 is the device picker started by ToLeBoActivity; 10103 is routed to the
		// Tencent QQ share listener. Every other code goes to the SSO handler, if one exists.
		if (requestCode == 888) {
			searchDevice(data);
		} else if (requestCode == 10103) {//qq
			Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
		} else if (CommonShareUtil.getInstance().getSsoHandler() != null) {
			CommonShareUtil.getInstance().getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * 处理投屏设备选择页面返回的结果
	 */
	private void searchDevice(Intent data) {
		if (data != null) {

			if (AppPreferences.getLeLinkDeviceInfo() != null) {

				if (AppPreferences.getDisconnectLeLinkDeviceInfo() != null) {

					// The device the user just disconnected is the same as the stored one, so no
					// reconnect is attempted.
					if (AppPreferences.getDisconnectLeLinkDeviceInfo().getName().equals(AppPreferences.getLeLinkDeviceInfo().getName())) {
						return;
					}
					disConnectLeBo(AppPreferences.getDisconnectLeLinkDeviceInfo());
					// The pending disconnect is cleared after use, so it is handled only once.
					AppPreferences.setDisconnectLeLinkDeviceInfo((DeviceInfoBean) null);
				}

				local_deviceinfo = AppPreferences.getLeLinkDeviceInfo();
				if (local_deviceinfo != null) {

					device_name_connect = local_deviceinfo.getName();
					local_device_connect(false);
				}
			}

		} else {   //判断本地设备连接
			// With no result data, the picker was simply closed; if a device is still connected,
			// the casting overlay is shown again.
			if(local_deviceinfo!=null){
				device_name_connect = local_deviceinfo.getName();
				if (isDeviceConnected) {
					pauseVideo();
					showLeboView("正在播放中", device_name_connect);
				}
			}

		}

	}


	/**
	 * LeBo 逻辑处理
	 */
	public void local_device_connect(boolean isPosition) {
		local_deviceinfo = AppPreferences.getLeLinkDeviceInfo();
		if (local_deviceinfo != null && local_deviceinfo.getName() != null) {
			device_name_connect = local_deviceinfo.getName();
			if (mView != null) {
				pauseVideo();
			}

			showLeboView("正在启动中", device_name_connect);
			connectDevice();
			// mView is used here without a null check, unlike the pause above.
			mView.getVideoPlayer().getmStartButtonAndTime().setEnabled(false);       //不可点击
		}else{
			if (mView != null) {
				if(mView.getVideoPlayer()!=null){
					pauseVideo();
				}
			}
			ToLeBoActivity();
		}


	}

	public void connectDevice() {
		// Connects only when the cached name still matches the stored device info.
		if (device_name_connect != null && device_name_connect.equals(local_deviceinfo.getName())){
			connects(local_deviceinfo);
		}
	}

	/**
	 * 打开投屏设备选择页面
	 */
	public void ToLeBoActivity() {
		pauseVideo();
		Intent intent = new Intent(getDisplayController().getBaseActivity(), LeboActivity.class);
		intent.putExtra("isConnected", isDeviceConnected);
		displayController.getBaseActivity().startActivityForResult(intent, 888);
	}


	private void initAllCast() {
		mUIHandler = new MessageHandler(Looper.getMainLooper());
		setUIUpdateListener(mUIUpdateListener);
		initLelinkService(displayController.getContext());
	}

	public void setUIUpdateListener(MessageListener listener) {
		mUIHandler.setListener(listener);
	}

	public void initLelinkService(final Context context) {
		initLelinkPlayer(context);
	}


	private DLNADeviceConnectListener dlnaDeviceConnectListener;

	private void initLelinkPlayer(final Context context) {
		if (dlnaDeviceConnectListener == null) {
			dlnaDeviceConnectListener = new DLNADeviceConnectListener() {
				@Override
				public void onConnect(DeviceInfo devInfo, int error) {
					LogUtil.log("connect onConnect  errorCode=" + error);
					String msg;
					// The sender reports success with error code 2000; any other code is treated
					// as a failure. Each outcome posts a text message and then a state message, in
					// that order.
					if (error == 2000) {
						if (mUIHandler != null) {
							msg = devInfo.getDevice().getDetails().getFriendlyName() + "连接成功";
							mUIHandler.sendMessage(buildTextMessage(msg));
							mUIHandler.sendMessage(buildStateMessage(STATE_CONNECT_SUCCESS, msg));
						}
					} else {
						msg = devInfo.getDevice().getDetails().getFriendlyName() + "连接失败";

						if (mUIHandler != null) {
							mUIHandler.sendMessage(buildTextMessage(msg));
							mUIHandler.sendMessage(buildStateMessage(STATE_CONNECT_FAILED, msg));
						}
					}
				}

				@Override
				public void onDisconnect(DeviceInfo dev, int error) {
					LogUtil.log("connect onDisconnect data=" + JsonUtil.toJson(dev) + " errorCode=" + error);
					String msg;
					if (mUIHandler != null) {
						msg = dev.getDevice().getDetails().getFriendlyName() + "连接断开";
						mUIHandler.sendMessage(buildTextMessage(msg));
						mUIHandler.sendMessage(buildStateMessage(STATE_DISCONNECT, msg));
					}
				}
			};
		}
		// This registers callback, not dlnaDeviceConnectListener, so the listener built above is
		// never handed to the sender here.
		DLNASender.getInstance().addCallback(callback);


	}


	private static final int STATE_CONNECT_SUCCESS = 2;
	private static final int STATE_DISCONNECT = 3;
	private static final int STATE_CONNECT_FAILED = 4;

	private void saveLeBoLinkHistoryInfo() {
		if (null != bookInfo) {
			int videoType = bookInfo.getVideoType();
			LeBoLinkHistoryInfo lbly = new LeBoLinkHistoryInfo();
			lbly.setBookId(bookInfo.getBookId());
			if (videoType == 1) {
				if (bookInfo.getInteract() != null && !StringUtils.isEmpty(bookInfo.getInteract().getAudioVideoId())) {
					// parseInt throws NumberFormatException if the interactive id is non-numeric.
					lbly.setAudioVideoId(Integer.parseInt(bookInfo.getInteract().getAudioVideoId()));
				} else {
					return;
				}
				lbly.setLinkLeBo(isDeviceConnected);
				AppPreferences.setLeboLinkHistory(lbly);
				AppPreferences.setSuspendStatus(true);
			} else {
				// For a two-entry list, view type 1 selects the first entry and any other view
				// type selects the second. With more than two entries, no id is set, but the
				// record is still saved.
				if (null != bookInfo.getAudioVideos() && bookInfo.getAudioVideos().size() > 0) {
					if (bookInfo.getAudioVideos().size() == 1) {
						lbly.setAudioVideoId(bookInfo.getAudioVideos().get(0).getAudioVideoId());
					} else if (bookInfo.getAudioVideos().size() == 2) {
						if (currentViewType == 1) {
							lbly.setAudioVideoId(bookInfo.getAudioVideos().get(0).getAudioVideoId());
						} else {
							lbly.setAudioVideoId(bookInfo.getAudioVideos().get(1).getAudioVideoId());
						}
					}
				} else {
					return;
				}
				lbly.setLinkLeBo(isDeviceConnected);
				AppPreferences.setLeboLinkHistory(lbly);
				AppPreferences.setSuspendStatus(true);

			}
		}
	}

	private MessageHandler mUIHandler;

	/**
	 * This handler runs on the main looper, so listener callbacks that touch views happen on the
	 * UI thread even though the DLNA callbacks may not.
	 */
	private class MessageHandler extends Handler {

		private static final int MSG_STRING = 1;
		private static final int MSG_OBJECT = 2;
		private MessageListener listener;

		private MessageHandler(Looper looper) {
			super(looper);
		}

		private void setListener(MessageListener listener) {
			this.listener = listener;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_STRING:
					String content = (String) msg.obj;
					if (listener != null) {
						listener.showText(content);
					}
					break;
				case MSG_OBJECT:
					int state = msg.arg1;
					Object object = msg.obj;
					if (listener != null) {
						listener.onStateChanged(state, object);
					}
					break;
			}
		}
	}


	private Message buildTextMessage(String content) {
		Message msg = Message.obtain();
		msg.what = MessageHandler.MSG_STRING;
		msg.obj = content;
		return msg;
	}

	private Message buildStateMessage(int state) {
		return buildStateMessage(state, null);
	}

	private Message buildStateMessage(int state, Object object) {
		Message msg = Message.obtain();
		msg.what = MessageHandler.MSG_OBJECT;
		msg.arg1 = state;
		// A null object leaves obj unset, so the listener receives null.
		if (object != null)
			msg.obj = object;
		return msg;
	}

	/**
	 * Every change of connection state pauses local playback. On success, the TV play URL is
	 * fetched; on failure, two failure overlays are shown in turn.
	 */
	public void connectState(boolean isConnected) {
		isDeviceConnected = isConnected;
		if (local_deviceinfo != null) {
			device_name_connect = local_deviceinfo.getName();
			pauseVideo();
			if (isConnected) {

				getTvVideoPlayUrlandPlay();


			} else {   //更新连接状态
				showLeboView("连接失败!", device_name_connect);
				LeBoCOnnectErrorView();

			}
		}
	}

	public void playState(String mes) {
		if (local_deviceinfo != null) {
			device_name_connect = local_deviceinfo.getName();
		}else{
			return;
		}
		if (mView == null) {
			return;
		}
		if (mView.getDetailPlayer() != null) {
			mView.getDetailPlayer().getmLeBoRelativeLayout().setVisibility(View.VISIBLE);     //播放提示
			mView.getDetailPlayer().getmLeBoDeviceConnectState().setText(mes);
			mView.getDetailPlayer().getmLeBoDeviceName().setText(device_name_connect);
			mView.getDetailPlayer().getmLeBoText().setVisibility(View.VISIBLE);
			mView.getDetailPlayer().getmLeBoButton().setVisibility(View.GONE);
		}


		if (mView.getVideoPlayer() != null) {
			mView.getVideoPlayer().getmLeBoRelativeLayout().setVisibility(View.VISIBLE);     //播放提示
			mView.getVideoPlayer().getmLeBoDeviceConnectState().setText(mes);
			mView.getVideoPlayer().getmLeBoDeviceName().setText(device_name_connect);
			mView.getVideoPlayer().getmLeBoText().setVisibility(View.VISIBLE);
			mView.getVideoPlayer().getmLeBoButton().setVisibility(View.GONE);
        }


	}

	public void showLeboView(String msg, String device_name_connect) {

		if (msg != null) {
			if(mView==null){
				return;
			}
			// The overlay is skipped entirely unless the detail player has a current player, even
			// though the changes below target the video player.
			if(mView.getDetailPlayer()==null || mView.getDetailPlayer().getCurrentPlayer()==null){
				return;
			}
		// Only these exact strings show the disconnect control. Note that "连接失败!" with an
		// exclamation mark, passed by connectState, does not match.
		if (msg.equals("连接成功") || msg.equals("正在播放中") || msg.equals("连接失败")) {
			mView.getVideoPlayer().getmLeBoDisconnect().setVisibility(View.VISIBLE);
		} else {
			mView.getVideoPlayer().getmLeBoDisconnect().setVisibility(View.INVISIBLE);
        }
        mView.getVideoPlayer().getmLeBoRelativeLayout().setVisibility(View.VISIBLE);     //播放提示
        mView.getVideoPlayer().getmLeBoDeviceConnectState().setText(msg);
        mView.getVideoPlayer().getmLeBoDeviceName().setText(device_name_connect);
        mView.getVideoPlayer().getmLeBoText().setVisibility(View.VISIBLE);
        mView.getVideoPlayer().getmLeBoButton().setVisibility(View.GONE);
        mView.getVideoPlayer().getmStartButtonAndTime().setEnabled(false);       //不可点击
        }
    }

    public void hideLeBoView() {
		if(mView!=null){
			if(mView.getVideoPlayer()!=null){
				mView.getVideoPlayer().getmLeBoRelativeLayout().setVisibility(View.GONE);
				mView.getVideoPlayer().getmLeBoText().setVisibility(View.GONE);
				mView.getVideoPlayer().getmLeBoButton().setVisibility(View.VISIBLE);
				mView.getVideoPlayer().getmStartButtonAndTime().setEnabled(true);       //可点击
			}

		}
    }

    /**
	 * 连接失败
	 */
	public void LeBoCOnnectErrorView() {
		if (local_deviceinfo != null) {
			device_name_connect = local_deviceinfo.getName();
			showLeboView("连接失败", device_name_connect);
		}
	}

	public void showUnlockShare() {
    if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            displayController.getBaseActivity().showLoadingDialog("正在加载中...");
            bookModel.shareBookNew(bookId, new ResultCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            Map map = (Map) response;
                            // Gson-style maps hold numbers as Double, so the code is cast to
                            // double before comparing with 0. A non-zero code only dismisses the
                            // dialog, with no message.
                            double code = (double) map.get("code");
                            displayController.getBaseActivity().dismissLoadingDialog();
                            if (code == 0) {
                                Map data = (Map) map.get("data");
                                JSONObject jsonObject = new JSONObject(data);
                                unlockShare(jsonObject);
                            }
                        }

                        @Override
                        public void onFailure(int code, String output) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show(output);

                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                            // When errorInfo is null, the else branch dereferences it.
                            if (errorInfo != null && errorInfo.code == 401) {
                                XApplication.initUserSettings( false);
								displayController.toLogin(true);
                            } else {
                                ToastUtil.show(errorInfo.message);
                            }
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }
                    }

            );

        } else {
            ToastUtil.showNoNetwork();
        }
    }
}
