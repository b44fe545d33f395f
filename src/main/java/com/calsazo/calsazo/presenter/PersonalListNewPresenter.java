package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.model.bean.ImgAndTxt;
import com.calsazo.calsazo.model.bean.LitePalNewsBean;
import com.calsazo.calsazo.model.bean.MyRightInfo;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.QrCodeBean;
import com.calsazo.calsazo.model.bean.RevisableInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.UserInfoVariableInfo;
import com.calsazo.calsazo.model.bean.event.MsgEvent;
import com.calsazo.calsazo.model.bean.event.RefreshBabyInfoEvent;
import com.calsazo.calsazo.model.bean.event.RefreshFromJsEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.event.ReplyEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PermissionDialogUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.PersonalListView;
import com.calsazo.calsazo.view.activity.MyBoughtActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.litepal.crud.DataSupport;

public class PersonalListNewPresenter extends BasePresenter{
  private final int PERSONAL_CAMERA_REQUEST_CODE = 1025;
  private final int PERSONAL_REQUEST_CAMERA_PERMISSION = 4;
  private PersonalListView mView;
  private int position = 0;
  private UserApi model;
  public PersonalListNewPresenter(DisplayController displayController, PersonalListView personalListView) {
    super(displayController);
    this.mView =personalListView;
    model = new UserApi();
  }
  @Override
  public void init(Intent intent) {
    registerEventBus();
    UserInfo userInfo = AppPreferences.getUserInfo();
    if (userInfo != null) {
      mView.showUserInfo(userInfo);
      getMyPageVariableInfo();
    } else {
      mView.showLoggedOut();
    }
  }
  @Override
  public void resume() {
    super.resume();
       // Logged-out users skip the refresh, which avoids the 401-to-login path in
       // getMyPageVariableInfo.
       if(AppPreferences.getUserInfo()!=null) {
         getMyPageVariableInfo();
      }
  }

  /**
   * Pauses audio and disables it app-wide only when the current or last-saved audio type is
   * GUOXUE_EAR_LIST and the page is showing. A missing saved info returns early.
   */
  private void handleAudio(){
    AudioTypeEnum type = AudioPlayerManager.getInstance().getAudioType();
    if (type == AudioTypeEnum.GUOXUE_EAR_LIST) {
      if(displayController.isDialogShowing()){
        AudioPlayManager.pauseAudio();
        displayController.getBaseActivity().updateBottomBar(false);
        XApplication.setEnabled(false);
      }
    }else if(type == AudioTypeEnum.UNKNOWN){
      CommonPlayInfo info = AppPreferences.getCommonPlayInfo();
      if(info == null)return;
      AudioTypeEnum takeType = info.getAudioType();
      if(takeType == AudioTypeEnum.GUOXUE_EAR_LIST){
        if(displayController.isDialogShowing()){
          AudioPlayManager.pauseAudio();
          displayController.getBaseActivity().updateBottomBar(false);
          XApplication.setEnabled(false);
        }
      }
    }
  }
  /**
   * Fetches at most 5 history items from offset 0. The result is not used beyond dismissing the
   * loading dialog. Without network, nothing is requested and no dialog is dismissed.
   */
  public void getHistoryData(){
    if(NetworkAndTextUtils.hasNetwork(displayController.getContext()))
      model.getHistoryList(5,0,new BaseModel.ResultCallback<PreBookListItemInfo>() {
        @Override
        public void onSuccess(PreBookListItemInfo preBookListItemInfo) {
          if (preBookListItemInfo != null && preBookListItemInfo.getBooks()!=null) {
             preBookListItemInfo.getBooks();
          }
          displayController.getBaseActivity().dismissLoadingDialog();
        }
        @Override
        public void onFailure(int errCode, String message) {
          ToastUtil.show(message);
          displayController.getBaseActivity().dismissLoadingDialog();

        }
        @Override
        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
          displayController.getBaseActivity().dismissLoadingDialog();
        }
      });
  }

  public void onEventMainThread(RefreshBabyInfoEvent event) {
    if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
      getUserInfoFinishedLogin();

    }
  }
  /**
   * Dispatches on event.status strings. Unknown statuses and a null event are ignored.
   */
  public void onEventMainThread(RefreshStatusEvent event) {
    if (event != null) {
       if ("pay_success".equals(event.status)) {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
          getUserInfo();
        }
      } else if ("babyinfo".equals(event.status)) {
          UserInfo userInfo = AppPreferences.getUserInfo();
          if (userInfo != null) {
            mView.showUserInfo(userInfo);
          } else {
            mView.showLoggedOut();
          }
          // The variable info is refetched even when logged out. A 401 from that request then
          // opens the login page.
          getMyPageVariableInfo();

      } else if ("login_success".equals(event.status)) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
          getUserInfoFinishedLogin();
          getMyPageVariableInfo();
        }
      } else if ("personal_logout".equals(event.status)||
              "logout".equals(event.status)) {
        // Logout resets user settings before the view switches to the logged-out state.
        XApplication.initUserSettings(true);
        mView.showLoggedOut();
      }
    }

  }

  public void onEventMainThread(MsgEvent event) {
      UserInfo userInfo = AppPreferences.getUserInfo();
      if (userInfo != null && userInfo.getMemberId()!=null) {
        String memberId = userInfo.getMemberId();
        selectByMemberid(memberId);
      }
  }
  public void onEventMainThread(ReplyEvent event) {
      UserInfo userInfo = AppPreferences.getUserInfo();
      if (userInfo != null && userInfo.getMemberId()!=null) {
        String memberId = userInfo.getMemberId();
        selectByMemberid(memberId);
      }
  }
  /**
   * Same refresh as getUserInfo but unconditional on the page showing, and it also updates the
   * unread badge. Failures are ignored.
   */
  public void onEventMainThread(RefreshFromJsEvent event) {
      if(NetworkAndTextUtils.hasNetwork(displayController.getContext()))
        model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {
          @Override
          public void onSuccess(UserInfo userInfo) {
            if (userInfo != null) {
              AppPreferences.setUserInfo(userInfo);
              AppPreferences.setUser(true);
              mView.showUserInfo(userInfo);
              if (userInfo.getMemberId() != null) {
                String memberId = userInfo.getMemberId();
                selectByMemberid(memberId);
              }
            }
          }

          @Override
          public void onFailure(int errCode, String message) {
          }
          @Override
          public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            int code = errorInfo.code;
          }
        });


  }
  /**
   * Derives the message badge from locally stored news plus the reply flag. The view is touched
   * only while displayController reports isDialogShowing.
   */
  public void selectByMemberid(String memberId) {
    final List<LitePalNewsBean> strs = new ArrayList<LitePalNewsBean>();
    // Matches news rows whose memberId starts with the given id, via a LIKE prefix, newest first.
    // For id "42", rows for "42" and "421" both match.
    List<LitePalNewsBean> allNews = DataSupport.where("memberId like ?", memberId + "%").order("id desc").find(LitePalNewsBean.class);
    if (allNews != null && allNews.size() != 0) {
      strs.clear();
      for (int i = 0; i < allNews.size(); i++) {
        boolean flag = allNews.get(i).isRead();
        if (!flag) {
          strs.add(allNews.get(i));
        }
      }
      // The unread count is pushed first. When it is 0 it may be overwritten below by 1 if a reply
      // is pending, so the badge shows 1 even with no unread news.
      if(displayController.isDialogShowing()){
        mView.showUnreadCount(strs.size());
      }

      if (strs.size() == 0) {
        if (AppPreferences.isReplyState()) {
          if(displayController.isDialogShowing()){

            mView.showUnreadCount(1);
          }
        } else {
          if(displayController.isDialogShowing()){
            mView.showUnreadCount(0);
          }
        }
      }
    } else {
      if (AppPreferences.isReplyState()) {
        if(displayController.isDialogShowing()) {
          mView.showUnreadCount(1);
        }
      } else {
        if(displayController.isDialogShowing()) {
          mView.showUnreadCount(0);
        }
      }
    }
  }
  /**
   * Loads the mutable "my page" data: the study plan, branch manage, reading class and promoter
   * URLs. The navigation methods below silently do nothing until this has succeeded once.
   */
  public void getMyPageVariableInfo(){
    model.getMyPageVariableInfo(new BaseModel.ResultCallback<UserInfoVariableInfo>() {
      @Override
      public void onSuccess(UserInfoVariableInfo variableInfo) {
        // A null result, or one arriving while isDialogShowing is false, is dropped entirely, so
        // variableInfo and the channel URL keep their old values.
        if (variableInfo != null&&displayController.isDialogShowing()) {
          PersonalListNewPresenter.this.variableInfo=variableInfo;
          vipPayPartUrl  = variableInfo.getRenewalPageUrl();
          // The renewal page URL is stored as the app-wide channel. goToVip opens it in preference
          // to the fixed purchase page, so a null or empty value falls back to that page.
          XApplication.setChannel(PersonalListNewPresenter.this.vipPayPartUrl);
          mView.showVariableInfo(variableInfo);
        }
      }
      @Override
      public void onFailure(int errCode, String message) {

      }
      @Override
      public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
        // A 401 here sends the user to the login page. Because resume calls this method, an
        // expired session prompts login on every return to the page.
        if(errorInfo.code==401){
          displayController.toLogin(true);
        }
      }
    });
  }

  /**
   * 获取用户信息并刷新页面
   */
  public void getUserInfo(){
    model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {
      @Override
      public void onSuccess(UserInfo userInfo) {
        if (userInfo != null) {
          AppPreferences.setUserInfo(userInfo);
          AppPreferences.setUser(true);
          if(displayController.isDialogShowing()){
            mView.showUserInfo(userInfo);
          }

        }
      }

      @Override
      public void onFailure(int errCode, String message) {

      }

      @Override
      public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

      }
    });
  }
  /**
   * Refreshes the user after login or a baby change, then always fetches the page variables too.
   * The second request is sent immediately and does not wait for the user info response.
   */
  public void getUserInfoFinishedLogin(){
    model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {
      @Override
      public void onSuccess(UserInfo userInfo) {
        if (userInfo != null) {
          AppPreferences.setUserInfo(userInfo);
          AppPreferences.setUser(true);
          if(displayController.isDialogShowing()){
            mView.showUserInfo(userInfo);
            if (userInfo.getMemberId() != null) {
              String memberId = userInfo.getMemberId();
              selectByMemberid(memberId);
            }
            List<ImgAndTxt> dataList = new ArrayList<>();
            if(userInfo != null) {
              List<Baby> data = userInfo.getBabies();
              // Resets to the first baby, then takes the index of the last baby whose id equals
              // the login baby id. If none matches, it stays 0.
              position = 0;
              if (data != null && !data.isEmpty()) {
                for (int i = 0; i < data.size(); i++) {
                  Baby baby = data.get(i);
                  // Calls equals on getBabyId(), so a baby with a null id would throw here.
                  if (baby.getBabyId().equals(userInfo.getLoginBabyId())) {
                    position = i;
                  }
                  ImgAndTxt imgAndTxt = new ImgAndTxt();
                  imgAndTxt.setImgUrl(baby.getAvatar());
                  imgAndTxt.setName(baby.getName());
                  dataList.add(imgAndTxt);
                }
              }
            }
          }
          // Runs even when the page is not showing, so selectByMemberid may be invoked twice in
          // one success. It only touches the view while showing.
          if (userInfo.getMemberId() != null) {
            String memberId = userInfo.getMemberId();
            selectByMemberid(memberId);
          }
        }

      }

      @Override
      public void onFailure(int errCode, String message) {

      }

      @Override
      public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

      }
    });
    getMyPageVariableInfo();
  }

  public void setStatNav1(String exploreType){
    Properties properties = new Properties();
    properties.setProperty("item",exploreType);
    StatService.trackCustomKVEvent(displayController.getContext(), "click_myPage_nav1", properties);
  }
  public void setStatNav2(String exploreType){
    Properties properties = new Properties();
    properties.setProperty("item",exploreType);
    StatService.trackCustomKVEvent(displayController.getContext(), "click_myPage_nav2", properties);
  }

  public void showQrCodeListPage() {
    if(NetworkAndTextUtils.hasNetwork(displayController.getContext())){

      setStatNav1("邀请有礼");
      getQrListData();
    }else{
      ToastUtil.showNetworkError();
    }
  }
  private void getQrListData(){
    displayController.getBaseActivity().showLoading("数据加载中...");
    model.getQrCodeListImage(new BaseModel.ResultCallback<QrCodeBean>() {
      @Override
      public void onSuccess(QrCodeBean qrCodeBean) {
        // Only a bean with at least one image is forwarded. The loading dialog is dismissed in
        // every branch so it never stays open.
        if(qrCodeBean!=null&&qrCodeBean.getImages()!=null&&qrCodeBean.getImages().size()>0){
          displayController.showBannerText(qrCodeBean.toString());
        }
        displayController.getBaseActivity().dismissLoadingDialog();
      }

      @Override
      public void onFailure(int errCode, String message) {
        displayController.getBaseActivity().dismissLoadingDialog();
        ToastUtil.show(message);
      }

      @Override
      public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
        displayController.getBaseActivity().dismissLoadingDialog();
        if(errorInfo.code==401){
          displayController.toLogin(true);
        }else {
          ToastUtil.show(errorInfo.message);
        }
      }
    });
  }
  public void goToUserInfoRevise() {
    if(NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
      if(AppPreferences.isUser()) {
        Properties properties = new Properties();
        StatService.trackCustomKVEvent(displayController.getContext(), "click_myPage_avatar",properties);
        displayController.getBaseActivity().showLoading("正在跳转中...");
        model.getRevisableInfo(new BaseModel.ResultCallback<RevisableInfo>() {
          @Override
          public void onSuccess(RevisableInfo revisableInfo) {
            displayController.getBaseActivity().dismissLoadingDialog();
            if (revisableInfo != null) {
              displayController.showEditorHint(revisableInfo.toString());
            }else{
              ToastUtil.show("请稍后重试！");
            }
          }

          @Override
          public void onFailure(int errCode, String message) {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.show(message);
          }

          @Override
          public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            displayController.getBaseActivity().dismissLoadingDialog();
            // Only 401 and -1 are reported. Other error codes close the dialog silently.
            if (errorInfo.code == 401) {
              displayController.toLogin(true);
            }else if(errorInfo.code==-1){
              ToastUtil.show(errorInfo.message);
            }
          }
        });
      }else{
        displayController.toLogin(true);
      }
    }
  }
  public void goToHistory() {
    if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
      Properties properties = new Properties();
      StatService.trackCustomKVEvent(displayController.getContext(), "click_myPage_history_more",properties);
      if(AppPreferences.isUser()){
        displayController.showEditor();
      }else{
        displayController.toLogin(true);
      }
    }

  }
  public void goToFavor() {
    if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
      Properties properties = new Properties();
      StatService.trackCustomKVEvent(displayController.getContext(), "click_myPage_collect",properties);
      if(AppPreferences.isUser()){
        displayController.showSaving();
      }else{
        displayController.toLogin(true);
      }
    }
  }

  public void goToMyCollected() {
    if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
      setStatNav2("我的已购");

      Intent intent = new Intent(displayController.getContext(), MyBoughtActivity.class);
      displayController.getBaseActivity().startActivity(intent);
    }
  }
  public void goToDownLoad() {
    setStatNav2("我的下载");
    displayController.refresh();
  }
  public void goToHelp() {
    if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
      setStatNav2("常见问题");
      displayController.hideSkeleton();
    }else{
      ToastUtil.showNetworkError();
    }
  }
  public void goToScan(){
    if(NetworkAndTextUtils.isFastRepeatClick())return;
    setStatNav2("扫一扫");
    // Only API levels from 23 go through the runtime check. Levels below 23 start capture
    // directly without asking.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      if (ContextCompat.checkSelfPermission(displayController.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        PermissionDialogUtils.showPermissionTip(displayController.getContext(),
                "为了识别二维码信息App将申请设备的“相机使用”权限，该功能仅限于识别线下场馆张贴的童书乐园专属二维码,包括图书导读二维码、推广活动二维码等。",()->{
                  //先弹说明性的dialog，确定后再触发系统的权限弹框
                  ActivityCompat.requestPermissions(displayController.getBaseActivity(),
                          new String[]{Manifest.permission.CAMERA},
                          PERSONAL_REQUEST_CAMERA_PERMISSION);
                });
        // Returns before capture. The camera opens later from onRequestPermissionsResult only if
        // the user accepts the system prompt that follows the explanatory dialog.
        return;
      } else {
        startCaptureActivity();
      }
    } else {
      startCaptureActivity();
    }
  }
  private void startCaptureActivity() {
    displayController.setPageIndex(PERSONAL_CAMERA_REQUEST_CODE);
  }

  public void goToSettings() {
    setStatNav2("设置");

    displayController.clearEditor();

  }

  private UserInfoVariableInfo variableInfo;
  public void goToMyStudyPlan() {
    if (variableInfo != null) {
      UrlRouter.openUrl(displayController.getBaseActivity(), variableInfo.getStudyPlanCertificatePageUrl());
    }

  }
  public void goToRedeemCode() {
    if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
      setStatNav2("兑换码");
      String url = "https://wap.kidsbooks.example/wap/redeem/code/index";
      displayController.openWebPage(url,false);
    } else {
      ToastUtil.showNetworkError();
    }
  }

  public void goToIntegral() {
    if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
      setStatNav1("积分兑换");
      displayController.clearInput();
    }
  }
  public void goToItemCoupon() {
    if(NetworkAndTextUtils.hasNetworkFromApp()){
      String url = "https://wap.kidsbooks.example/wap/myCoupon";
      displayController.openWebPage(url,false);
    }
  }
  /**
   * The tracked label depends on VIP state ("renew" vs "open membership"). The URL opened is the
   * channel set from the renewal page, or the fixed purchase page when it is empty.
   */
  public void goToVip() {
    if (AppPreferences.getUserInfo()!=null&&AppPreferences.getUserInfo().isVip()){
      SensorsTracker.getInstance().trackFuncButtonTap(displayController.getString2(R.string.page_title_mine)
              ,displayController.getString2(R.string.page_title_mine),"VIP_导购", "立即续费");
    }else {
      SensorsTracker.getInstance().trackFuncButtonTap(displayController.getString2(R.string.page_title_mine)
              , displayController.getString2(R.string.page_title_mine), "VIP_导购", "开通会员");
    }
    //跳转link
    if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())){
      UrlRouter.openUrl(displayController.getBaseActivity(), StringUtils.isEmpty(XApplication.getChannel())?"http://wap.kidsbooks.example/wap/vippurchase":XApplication.getChannel());
    }
  }
  private String vipPayPartUrl;
  public void goToLogin() {
    //登录
    displayController.toLogin(false);
  }

  @Override
  public void destroy() {
    unregisterEventBus();
  }

  public void toTegral() {
    displayController.clearInput();
  }

  public void gotoIntegralRecord() {
    if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
      String url = "https://wap.kidsbooks.example/wap/small/log";
      displayController.openWebPage(url,false);
    }
  }

  /**
   * 进入我的权益
   */
  public void gotoMyRights() {
    if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
      setStatNav1("我的权益");
      if(AppPreferences.isUser()) {
        displayController.getBaseActivity().showLoading("加载中...");
        model.getMyRightsInfo(new BaseModel.ResultCallback<MyRightInfo>() {
          @Override
          public void onSuccess(MyRightInfo myRightInfo) {
            displayController.getBaseActivity().dismissLoadingDialog();
            if (myRightInfo != null) {
             displayController.openMyRightsPage(myRightInfo.toString());
            }else{
              ToastUtil.show("请稍后重试！");
            }
          }

          @Override
          public void onFailure(int errCode, String message) {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.show(message);
          }

          @Override
          public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            displayController.getBaseActivity().dismissLoadingDialog();
            if (errorInfo.code == 401) {
              displayController.toLogin(true);
            }else if(errorInfo.code==-1){
              ToastUtil.show(errorInfo.message);
            }
          }
        });
      }else{
        displayController.toLogin(true);
      }
    }else{
      ToastUtil.showNetworkError();
    }

  }

  public void gotoMsg() {
    setStatNav2("我的消息");
    displayController.showGrid();
  }

  public void goToPhoto() {
    if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
      if (AppPreferences.isUser()) {
        displayController.showCountdown();
      } else {
        displayController.toLogin(true);
      }
    }else{
      ToastUtil.showNetworkError();
    }
  }

  /**
   * Does nothing for a logged-in user until variableInfo holds a non-empty branch manage URL.
   */
  public void goPartnerControl() {

      if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
        if (AppPreferences.isUser()) {
          if(variableInfo!=null&&!StringUtils.isEmpty(variableInfo.getBranchManageUrl()))
          UrlRouter.openUrl(displayController.getBaseActivity(),  variableInfo.getBranchManageUrl());
        } else {
          displayController.toLogin(true);
        }
      }else{
        ToastUtil.showNetworkError();
      }

  }
  public void goToTaskPage() {

    if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
      if (AppPreferences.isUser()) {
        if(variableInfo!=null&&!StringUtils.isEmpty(variableInfo.getReadClassIndexUrl())){
        setStatNav1("我的阅读课");
        displayController.openWebPage(variableInfo.getReadClassIndexUrl(),false);

        }
      } else {
        displayController.toLogin(true);
      }
    }else{
      ToastUtil.showNetworkError();
    }


  }
  /**
   * Opens the promoter page only while the page is showing and a non-empty URL has been loaded.
   */
  public void goToReader(){
    if(NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
      if(displayController.isDialogShowing()){
        if (variableInfo != null && variableInfo.getPromoterIndexUrl()!=null&&variableInfo.getPromoterIndexUrl().length()>0) {
          setStatNav1("阅读推广人");
          displayController.openWebPage(variableInfo.getPromoterIndexUrl(),false);
        }
      }
    }
  }

  /**
   * Pairs with the request made in goToScan under PERSONAL_REQUEST_CAMERA_PERMISSION (4). Other
   * request codes fall through untouched so a shared activity can dispatch to several presenters.
   */
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == PERSONAL_REQUEST_CAMERA_PERMISSION) {
      // An empty grantResults array, as when the request is interrupted, counts as a denial and
      // shows the toast rather than opening the camera.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startCaptureActivity();
      } else {
        ToastUtil.show("请允许使用摄像头权限，否则无法使用二维码功能");
      }
    }
  }

  /**
   * Only results with RESULT_OK are handled, and only for PERSONAL_CAMERA_REQUEST_CODE, the code
   * startCaptureActivity passes to setPageIndex.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      if(requestCode == PERSONAL_CAMERA_REQUEST_CODE) {
        String codeValue = data.getStringExtra("qr_scan_result");
        // An empty or absent "qr_scan_result" extra is ignored, so a cancelled or blank scan
        // routes nowhere. Any non-empty value is handed to UrlRouter as-is.
        if(!StringUtils.isEmpty(codeValue)){
          UrlRouter.openUrl(displayController.getBaseActivity(), codeValue);
        }
      }
      }
    }
  public void beginAndEnd(boolean assistType) {
    if (assistType) {
      //统计相关
      SensorsTracker.getInstance().trackPageBrowse(displayController.getString2(R.string.page_title_mine)
              ,displayController.getString2(R.string.page_title_mine));
    }
  }
}
