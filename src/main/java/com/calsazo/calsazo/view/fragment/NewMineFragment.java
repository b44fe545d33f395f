/*
 * Drives the personal "mine" page: it binds its views with ButterKnife, hands data loading and
 * navigation to PersonalListNewPresenter, and implements PersonalListView so the presenter can
 * push results back through showUserInfo, showLoggedOut, showVariableInfo and showUnreadCount.
 * Those callbacks switch between the logged-in and logged-out groups and set the VIP text, the red
 * dots and the optional entries. A click goes first to onClick, which builds an AspectJ join point
 * and passes it to ClickTracker's around advice; handleItemClick then dispatches on the view id.
 * The presenter is created in onInitData, so the click, lifecycle and result callbacks that use it
 * depend on that having run. Visibility changes in onResume and onHiddenChanged reach the
 * presenter through beginAndEnd.
 */
package com.calsazo.calsazo.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.UserInfoVariableInfo;
import com.calsazo.calsazo.presenter.PersonalListNewPresenter;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.PersonalListView;
import com.calsazo.calsazo.widget.EnterItemLayout;
import com.calsazo.calsazo.widget.MyReboundScrollView;
import cn.leo.click.ClickTracker;

/***
 * 个人列表
 */
public class NewMineFragment extends SubjectFragment implements PersonalListView {
    // 用户信息
    @Bind(R.id.llUserNameEditor)
    LinearLayout llUserNameEditor;
    @Bind(R.id.ivUserImg)
    RImageView ivUserImg;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvUserPhone)
    TextView tvUserPhone;
    // 未登录
    @Bind(R.id.unLoginGroup)
    Group unLoginGroup;
    @Bind(R.id.tvUnLoginNotice)
    TextView tvUnLoginNotice;
    @Bind(R.id.tvToLogin)
    TextView tvToLogin;
    // 登录
    @Bind(R.id.loginGroup)
    Group loginGroup;
    @Bind(R.id.tvVipStatus)
    RTextView tvVipStatus;
    @Bind(R.id.tvVipDate)
    TextView tvVipDate;
    @Bind(R.id.ivVip)
    ImageView ivVip;
    // 个人信息公共部分
    @Bind(R.id.vHeader)
    View vHeader;
    /**
     * Unread-message and unread-coupon dots are toggled between VISIBLE and INVISIBLE, so the
     * entries keep their layout when the dots are hidden.
     */
    @Bind(R.id.itemMsgRedPoint)
    RView itemMsgRedPoint;
    @Bind(R.id.itemCouponRedPoint)
    RView itemCouponRedPoint;
    @Bind(R.id.tvCalendar)
    RelativeLayout tvCalendar;
    @Bind(R.id.headerBg)
    View headerBg;
    @Bind(R.id.itemReader)
    EnterItemLayout itemReader;
    // 总控
    @Bind(R.id.itemControl)
    EnterItemLayout itemControl;
    //我的学习计划
    @Bind(R.id.itemMyStudyPlan)
    EnterItemLayout itemMyStudyPlan;

    @Bind(R.id.itemCoupon)
    LinearLayout itemCoupon;
    @Bind(R.id.itemDownLoad)
    LinearLayout itemDownLoad;
    @Bind(R.id.itemMyCollected)
    LinearLayout itemMyCollected;
    @Bind(R.id.itemInvite)
    RelativeLayout itemInvite;
    @Bind(R.id.itemIntegral)
    LinearLayout itemIntegral;
    /**
     * The rebound scroll view's edge listener shows or hides the host bottom bar, and its pull
     * listener stretches headerBg, both wired in onInitData.
     */
    @Bind(R.id.mScrollView)
    MyReboundScrollView mScrollView;

    // 必须在静态初始化块之前声明，否则会覆盖其中设置的值
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointSignature = null;

    /**
     * Created in onInitData; until then it is null, which is why the lifecycle and result
     * callbacks check it before forwarding.
     */
    private PersonalListNewPresenter presenter;

    /**
     * Becomes true on the first onHiddenChanged call, whichever direction it goes, and is never
     * reset. From then on onResume only starts the presenter when the fragment is not hidden.
     */
    private boolean wasHidden = false;


    @OnClick({R.id.tvCalendar, R.id.itemMsg, R.id.llUserNameEditor, R.id.ivUserImg, R.id.itemReader, R.id.itemDownLoad, R.id.itemCoupon,
            R.id.itemHelp, R.id.itemControl, R.id.tvToLogin, R.id.itemScan, R.id.tvUserPhone, R.id.itemSettings, R.id.tvVipStatus,
            R.id.itemMyCollected, R.id.itemInvite, R.id.itemIntegral, R.id.itemRedeemCode, R.id.itemMyStudyPlan})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Any Throwable from the advice chain, checked or not, is rethrown unchanged through
        // rethrowUnchecked rather than wrapped.
        try {
            // 点击经由切面处理后再执行 handleItemClick
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointSignature, this, this, view);
            ClickTracker clickTracker = ClickTracker.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The fragment, view and join point are packed into an argument array for the
            // NewMineFragmentClick closure, so ClickTracker can decide whether the click goes
            // ahead. SensorsData tracking is recorded afterwards.
            clickTracker.aroundOnClick(new NewMineFragmentClick(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // The status bar is set up and the presenter built before the scroll listeners are
        // attached. presenter.init reads the host activity's Intent, not fragment arguments.
        StatusBarUtil.initStatusBar(getActivity());
        presenter = new PersonalListNewPresenter(getDisplayPresenter(), this);
        presenter.init(getActivity().getIntent());
        mScrollView.setOnScrolledListener(new MyReboundScrollView.ReboundEdgeListener() {
            @Override
            public void onEdgeReached(boolean edgeReached) {
                // At a scroll edge the host activity's play bar is hidden, away from it shown
                // again.
                if (edgeReached) {
                    getBaseActivity().updateBottomBar(false);
                } else {
                    getBaseActivity().updateBottomBar(true);
                }
            }
        });

        mScrollView.setScrollingListener(new MyReboundScrollView.PullListener() {
            @Override
            public void onPull(boolean pull, int distance) {
                // headerBg's bottom margin follows the pull distance; for example, a pull with
                // distance -120 sets bottomMargin to 120. When pull is false the margin is left as
                // it is.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) headerBg.getLayoutParams();

                if (pull) {
                    lp.bottomMargin = Math.abs(distance);
                    headerBg.setLayoutParams(lp);
                }
            }
        });
    }


    @Override
    public ViewPager getBabyViewPager() {
        return null;
    }

    @Override
    public void setPageTransformer(ViewPager.PageTransformer reverseDrawingOrder) {

    }

    @Override
    public void setBabyAdapter(PagerAdapter adapter, ViewPager.PageTransformer pageTransformer) {

    }

    public void setPagerScrollable(boolean isScrollable) {

    }

    @Override
    public void setHistoryAdapter(RecyclerView.Adapter adapter, GridLayoutManager layoutManager) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_list_constraint_new;
    }

    /**
     * A count of zero or below hides the message dot. Any positive count shows it without showing
     * the number.
     */
    @Override
    public void showUnreadCount(int msgUnReadCount) {
        itemMsgRedPoint.setVisibility(msgUnReadCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showLoggedOut() {
        // Resets every logged-in element to its guest state: the default avatar, the logged-out
        // group, the hidden VIP badge, the "开通会员" button and the "未登录" date text. It also hides
        // both red dots and the conditional entries, so nothing from a previous account stays on
        // screen.
        ivUserImg.setImageResource(R.mipmap.icon_header_unlogin);
        switchLoginGroup(false);
        ivVip.setVisibility(View.INVISIBLE);
        tvVipStatus.setText("开通会员");
        tvVipDate.setVisibility(View.VISIBLE);
        tvVipDate.setText("未登录");
        itemMsgRedPoint.setVisibility(View.INVISIBLE);
        itemCouponRedPoint.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the study plan entry's space here, while showVariableInfo uses GONE
        // and removes it.
        itemMyStudyPlan.setVisibility(View.INVISIBLE);
        setPagerScrollable(false);
        setReaderVisible(false);
        setControlVisible(false);
    }

    /**
     * 切换登录和未登录状态布局
     */
    private void switchLoginGroup(boolean isLogin) {
        unLoginGroup.setVisibility(isLogin ? View.INVISIBLE : View.VISIBLE);
        loginGroup.setVisibility(isLogin ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showVariableInfo(UserInfoVariableInfo data) {
        // With null data every optional entry is hidden. The reader entry needs a non-empty
        // promoter URL, so a null or "" URL gives GONE.
        setReaderVisible(data != null && data.getPromoterIndexUrl() != null && data.getPromoterIndexUrl().length() > 0);
        setPagerScrollable(data != null && (!StringUtils.isEmpty(data.getReadClassIndexUrl())));
        setControlVisible(data != null && data.isHasBranchManage());
        // The study plan entry shows only when its certificate page URL is non-empty. Otherwise it
        // is GONE and the entries below it move up.
        itemMyStudyPlan.setVisibility(data != null && data.getStudyPlanCertificatePageUrl() != null && (!StringUtils.isEmpty(data.getStudyPlanCertificatePageUrl())) ? View.VISIBLE : View.GONE);
        // The coupon dot shows only for a positive unread coupon count. Null data or a count of
        // zero keeps it INVISIBLE.
        if (data != null && data.getUnreadCouponCount() > 0) {
            itemCouponRedPoint.setVisibility(data.getUnreadCouponCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        } else {
            itemCouponRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // A null user leaves the current display untouched, including the login groups.
        if(userInfo==null){
            return;
        }
        // Glide loads the avatar as a bitmap with the automatic disk cache and memory caching
        // enabled, showing the default portrait placeholder while loading.
        Glide.with(this)
                .asBitmap()
                .load(userInfo.getAvatar())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(false)
                        .placeholder(R.drawable.touxiang_1))
                .into(ivUserImg);
        tvUserName.setText(userInfo.getName());
        // The phone number goes through StringUtils.formatPhone before display. The name is shown
        // as given.
        tvUserPhone.setText(StringUtils.formatPhone(userInfo.getPhone()));
        switchLoginGroup(true);
        if (userInfo != null) {
            String vipExpireDate = userInfo.getVipExpireDate();
            // With an expiry date present, a VIP user gets "立即续费", a visible badge and the date in
            // txt_vip_expiredate. A non-VIP user gets "开通会员", no badge and the date in the
            // expired-format string. With no date, the expired string is used without a date
            // argument and the badge visibility is left unchanged.
            if (!StringUtils.isEmpty(vipExpireDate)) {
                if (userInfo.isVip()) {
                    tvVipStatus.setText("立即续费");
                } else {
                    tvVipStatus.setText("开通会员");
                }
                tvVipDate.setVisibility(View.VISIBLE);
                ivVip.setVisibility(userInfo.isVip() ? View.VISIBLE : View.INVISIBLE);
                tvVipDate.setText(getResources().getString(userInfo.isVip()
                        ? R.string.txt_vip_expiredate
                        : R.string.txt_vip_expiredate_time_out, vipExpireDate));
            } else{
                tvVipDate.setVisibility(View.VISIBLE);
                tvVipStatus.setText("开通会员");
                tvVipDate.setText(getResources().getString(R.string.txt_vip_expiredate_time_out));
            }
        }
    }

    @Override
    public void setReaderVisible(boolean needShow) {
        // GONE removes the reader entry from the layout, unlike the INVISIBLE red dots.
        itemReader.setVisibility(needShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to the presenter first, then to the superclass. The null check
        // skips forwarding if onInitData has not run yet.
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded the same way, presenter first, so a screen the presenter
        // launched can report back.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setControlVisible(boolean needShow) {
        itemControl.setVisibility(needShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Marks the fragment as having gone through show/hide switching, which changes how
        // onResume decides.
        wasHidden = true;
        super.onHiddenChanged(hidden);
        if (presenter != null) {
            // Showing the fragment passes true to beginAndEnd and hiding it passes false.
            presenter.beginAndEnd(!hidden);
        }
        // Only when the page becomes visible and AppPreferences reports a logged-in user is the
        // "babyinfo" event posted through EventUtil.
        if (!hidden&& AppPreferences.isUser()){
            EventUtil.post("babyinfo");
        }
    }




    @Override
    public void onResume() {
        // Example: a fragment that was never shown or hidden always starts the presenter on
        // resume. One that was hidden and is still hidden when the activity resumes is skipped, so
        // a background tab does not start.
        if(presenter!=null){
            if(wasHidden){//如果Fragment已经被隐藏过，那么当且仅当Fragment没有被隐藏时才执行beginAndEnd
                if(!isHidden()){
                    presenter.beginAndEnd(true);
                }
            }else{//如果没有隐藏过则直接执行beginAndEnd
                presenter.beginAndEnd(true);
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding in onDestroyView releases the bound view fields together with the view
        // hierarchy they belong to; onCreateView binds them again for the next view.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound to the hierarchy returned by the superclass, which inflates the layout
        // named by getLayoutId.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Static so it can be called from the click closure with the fragment passed in. Each case
     * uses fragment.presenter, so a click before onInitData would fail. Tracked entries send a
     * SensorsTracker event with the mine page title before navigating.
     */
    static final void handleItemClick(NewMineFragment fragment, View view, org.aspectj.lang.JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.itemMsg:
                SensorsTracker.getInstance().trackFuncButtonTap(fragment.getString(R.string.page_title_mine), fragment.getString(R.string.page_title_mine), "我的_消息", "消息");
                fragment.presenter.gotoMsg();
                break;
            // The name editor, avatar and phone all open the same profile editing screen.
            case R.id.llUserNameEditor:
            case R.id.ivUserImg:
            case R.id.tvUserPhone:
                fragment.presenter.goToUserInfoRevise();
                break;
            case R.id.itemReader:
                fragment.presenter.goToReader();
                break;
            case R.id.itemDownLoad:
                SensorsTracker.getInstance().trackFuncButtonTap(fragment.getString(R.string.page_title_mine), fragment.getString(R.string.page_title_mine), "我的_下载", "我的下载");
                fragment.presenter.goToDownLoad();
                break;
            case R.id.itemCoupon:
                SensorsTracker.getInstance().trackFuncButtonTap(fragment.getString(R.string.page_title_mine), fragment.getString(R.string.page_title_mine), "我的_卡券", "我的卡券");
                // Hides the coupon red dot right away before leaving the
                // page; it comes back only when showVariableInfo sees unread coupons again.
                fragment.itemCouponRedPoint.setVisibility(View.INVISIBLE);
                fragment.presenter.goToItemCoupon();
                break;
            case R.id.itemHelp:
                fragment.presenter.goToHelp();
                break;
            case R.id.tvVipStatus:
                fragment.presenter.goToVip();
                break;
            case R.id.itemMyCollected:
                SensorsTracker.getInstance().trackFuncButtonTap(fragment.getString(R.string.page_title_mine), fragment.getString(R.string.page_title_mine), "我的_已购", "我的已购");
                fragment.presenter.goToMyCollected();
                break;
            // The calendar goes through the display presenter from the superclass, not through
            // this fragment's presenter.
            case R.id.tvCalendar:
                SensorsTracker.getInstance().trackFuncButtonTap(fragment.getString(R.string.page_title_mine), fragment.getString(R.string.page_title_mine), "图书_翻书历", "翻书历");
                fragment.getDisplayPresenter().goToCalendar();
                break;
            case R.id.itemControl:
                fragment.presenter.goPartnerControl();
                break;
            case R.id.tvToLogin:
                fragment.presenter.goToLogin();
                break;
            case R.id.itemSettings:
                SensorsTracker.getInstance().trackFuncButtonTap(fragment.getString(R.string.page_title_mine), fragment.getString(R.string.page_title_mine), "我的_设置", "设置");
                fragment.presenter.goToSettings();
                break;
            case R.id.itemScan:
                fragment.presenter.goToScan();
                break;
            case R.id.itemInvite:
                SensorsTracker.getInstance().trackFuncButtonTap(fragment.getString(R.string.page_title_mine), fragment.getString(R.string.page_title_mine), "我的_邀请有礼", "邀请有礼");
                fragment.presenter.showQrCodeListPage();
                break;
            case R.id.itemIntegral:
                SensorsTracker.getInstance().trackFuncButtonTap(fragment.getString(R.string.page_title_mine), fragment.getString(R.string.page_title_mine), "我的_积分兑换", "积分兑换");
                fragment.presenter.goToIntegral();
                break;
            case R.id.itemMyStudyPlan:
                SensorsTracker.getInstance().trackFuncButtonTap(fragment.getString(R.string.page_title_mine), fragment.getString(R.string.page_title_mine), "我的_我的荣誉", "我的荣誉");
                fragment.presenter.goToMyStudyPlan();
                break;
            case R.id.itemRedeemCode:
                fragment.presenter.goToRedeemCode();
                break;
            // Ids not listed, including any not named in the @OnClick annotation, fall through and
            // do nothing.
            default:
                break;
        }
    }

    /**
     * Builds the static join point that describes onClick: its name, declaring class, View
     * parameter and void return. onClick combines it with the live arguments in makeJP. It runs
     * once, from the static block.
     */
    private static void initJoinPoints6() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("NewMineFragment.java", NewMineFragment.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.fragment.NewMineFragment", "android.view.View", "view", "", "void"), 188);
    }

    static {
        initJoinPoints6();
    }

    /**
     * Because T is erased, the cast is unchecked and no wrapping happens, so checked exceptions
     * pass up through onClick unchanged. The declared RuntimeException return type lets callers
     * write "throw", which keeps the compiler satisfied.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
