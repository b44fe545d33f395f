/*
 * Shows the personal page in one of two states, logged out or a user's profile, together with VIP
 * status, optional entry items, a history grid and a paged carousel inside a rebound scroll view.
 * onInitData creates a PersonalListPresenter from the display presenter and this view, then hands
 * it the host activity's intent. From then on, the presenter drives the page through the
 * PersonalListView callbacks (showUserInfo, showLoggedOut, showVariableInfo, the adapter setters
 * and the visibility setters). All clicks arrive in onClick and map to presenter calls. onStart,
 * onStop and onHiddenChanged call presenter.beginAndEnd with true or false according to whether
 * the page is actually visible, and permission and activity results are forwarded to the
 * presenter.
 */
package com.calsazo.calsazo.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.UserInfoVariableInfo;
import com.calsazo.calsazo.presenter.PersonalListPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.PersonalListView;
import com.calsazo.calsazo.widget.EnterItemLayout;
import com.calsazo.calsazo.widget.MyReboundScrollView;
import com.calsazo.calsazo.widget.MyRelativeLayout;

public class PersonalFragmentList extends SubjectFragment implements PersonalListView {

    @Bind(R.id.ivUserImg)
    ImageView ivUserImg;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvToLogin)
    TextView tvToLogin;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tvVipStatus)
    TextView tvVipStatus;
    @Bind(R.id.tvVipDate)
    TextView tvVipDate;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.ivVip)
    ImageView ivVip;
    @Bind(R.id.itemReader)
    EnterItemLayout itemReader;
    @Bind(R.id.itemCoupon)
    EnterItemLayout itemCoupon;
    @Bind(R.id.itemMsg)
    EnterItemLayout itemMsg;
    @Bind(R.id.itemTask)
    EnterItemLayout itemTask;
    @Bind(R.id.itemControl)
    RLinearLayout itemControl;
    @Bind(R.id.mScrollView)
    MyReboundScrollView mScrollView;
    /**
     * The carousel ViewPager is handed to this layout in setBabyAdapter.
     */
    @Bind(R.id.llBaby)
    MyRelativeLayout llBaby;

    @Bind(R.id.babyView)
    ShadowLayout babyView;
    @Bind(R.id.headerBg)
    View headerBg;
    /**
     * presenter is null until onInitData runs, which is why the lifecycle and result callbacks
     * check it before use.
     */
    private PersonalListPresenter presenter;
    /**
     * hasHidden is set on the first onHiddenChanged and never cleared. Until it is set, onStart
     * and onStop ignore isHidden().
     */
    private boolean hasHidden = false;

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound above, because the binder requires each one to be
        // present.
        return R.layout.fragment_personal_list_constraint;
    }

    @Override
    public void onInitData(Bundle bundle) {
        StatusBarUtil.initStatusBar(getActivity());
        presenter = new PersonalListPresenter(getDisplayPresenter(), this);
        // Start-up data comes from the host activity's intent, and the bundle argument is not
        // used.
        presenter.init(getActivity().getIntent());
        // Reaching the scroll view's edge hides the host activity's play bar, and leaving the
        // edge shows it again.
        mScrollView.setOnScrolledListener(new MyReboundScrollView.ReboundEdgeListener() {
            @Override
            public void onEdgeReached(boolean isReached) {
                if (isReached) {
                    getBaseActivity().updateBottomBar(false);
                } else {
                    getBaseActivity().updateBottomBar(true);
                }
            }
        });
        // While the user pulls down, the header background is stretched by the pull distance. A
        // pull up leaves the margin unchanged.
        mScrollView.setScrollingListener(new MyReboundScrollView.PullListener() {
            @Override
            public void onPull(boolean isPullDown, int pullDistance) {
                // The cast assumes headerBg sits inside a RelativeLayout. Any other parent type
                // would throw ClassCastException here.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerBg.getLayoutParams();
                if (isPullDown) {
                    // The absolute value means the sign of pullDistance does not matter: for
                    // example, -120 or 120 both give a bottom margin of 120.
                    layoutParams.bottomMargin = Math.abs(pullDistance);
                    headerBg.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @OnClick({R.id.tvCalendar, R.id.rlHistory, R.id.rlFavor, R.id.itemInvite,
            R.id.itemIntegral, R.id.itemMyCollected, R.id.itemDownLoad,
            R.id.itemRights, R.id.itemSettings, R.id.itemHelp, R.id.itemRedeemCode, R.id.itemScan,
            R.id.ivUserImg, R.id.itemReader, R.id.itemCoupon, R.id.itemMsg, R.id.itemTask, R.id.tvToLogin,
            R.id.vLeft, R.id.vRight, R.id.itemControl, R.id.tvVipStatus})
    public void onClick(View view) {
        // Ids not named in the @OnClick list never reach this method, so the switch has no default
        // case.
        switch (view.getId()) {
            case R.id.ivUserImg://个人，资料
                presenter.goToUserInfoRevise();
                break;
            case R.id.rlHistory://阅读记录
                presenter.goToHistory();
                break;
            case R.id.rlFavor://我的收藏
                presenter.goToFavor();
                break;
            case R.id.itemInvite://二维码
                presenter.showQrCodeListPage();
                break;
            case R.id.itemRedeemCode://兑换码
                presenter.goToRedeemCode();
                break;
            case R.id.itemIntegral://积分
                presenter.goToIntegral();
                break;
            case R.id.itemMyCollected://合辑
                presenter.goToMyCollected();
                break;
            case R.id.itemDownLoad://下载
                presenter.goToDownLoad();
                break;
            case R.id.itemRights://我的权益
                presenter.gotoMyRights();
                break;
            case R.id.itemSettings://设置
                presenter.goToSettings();
                break;
            case R.id.tvVipStatus://开通会员
                presenter.goToVip();
                break;
            case R.id.itemHelp://帮助与反馈
                presenter.goToHelp();
                break;
            case R.id.itemScan://扫码
                presenter.goToScan();
                break;
            case R.id.itemReader://领队
                presenter.goToReader();
                break;
            case R.id.itemCoupon://优惠券
                // The coupon badge is cleared before navigating. A value of -1 is the same value
                // used to clear badges in showLoggedOut and showVariableInfo.
                itemCoupon.setNum(-1);
                presenter.goToItemCoupon();
                break;
            case R.id.itemMsg://消息
                presenter.gotoMsg();
                break;
            case R.id.itemTask://任务
                presenter.goToTaskPage();
                break;
            case R.id.itemControl://管控
                presenter.goPartnerControl();
                break;
            case R.id.tvToLogin:
                presenter.goToLogin();
                break;
            case R.id.tvCalendar:
                // The calendar is opened through the display presenter, not through the list
                // presenter.
                getDisplayPresenter().goToCalendar();
                break;
            case R.id.vLeft:
                // vLeft passes true and vRight passes false, so the presenter picks the page
                // direction from this flag.
                presenter.setCurrentItem(true);
                break;
            case R.id.vRight:
                presenter.setCurrentItem(false);
                break;
        }
    }

    @Override
    public void showUnreadCount(int count) {
        // The count is passed through unchanged. Callers in this class pass -1 when no badge
        // should be shown.
        itemMsg.setNum(count);
    }

    @Override
    public void showLoggedOut() {

        // Resets everything showUserInfo can set. The default avatar is shown, the name is hidden
        // and the login prompt is shown. The VIP badge is made INVISIBLE, so it keeps its layout
        // space. Both badges are cleared, and the optional items, the carousel and the history
        // grid are hidden.
        ivUserImg.setImageResource(R.drawable.icon_userimg_default);
        tvUserName.setVisibility(View.GONE);
        tvToLogin.setVisibility(View.VISIBLE);
        ivVip.setVisibility(View.INVISIBLE);
        // This label is the same one showUserInfo uses for a user who is not a VIP.
        tvVipStatus.setText("\u5f00\u901a\u4f1a\u5458");
        tvVipDate.setVisibility(View.VISIBLE);
        tvVipDate.setText("\u672a\u767b\u5f55");
        itemMsg.setNum(-1);
        itemCoupon.setNum(-1);
        setTaskVisible(false);
        setReaderVisible(false);
        llBaby.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        babyView.setVisibility(View.GONE);
        setControlVisible(false);
    }

    @Override
    public void showVariableInfo(UserInfoVariableInfo info) {

        // When info is null, every optional item is hidden and the coupon badge is cleared. The
        // reader item also needs a non-empty promoter URL to be shown.
        if (info != null && info.getPromoterIndexUrl() != null && info.getPromoterIndexUrl().length() > 0) {
            setReaderVisible(true);
        } else {
            setReaderVisible(false);
        }
        if (info != null && !StringUtils.isEmpty(info.getReadClassIndexUrl())) {
            setTaskVisible(true);
        } else {
            setTaskVisible(false);
        }

        //如果有管控的相关数据,则显示“管控”功能菜单
        boolean hasBranchManage = info != null && info.isHasBranchManage();
        if (hasBranchManage) {
            setControlVisible(true);
        } else {
            setControlVisible(false);
        }

        // A count of zero or below clears the badge with -1. For example, a count of 3 shows 3,
        // and a count of 0 shows nothing.
        if (info != null && info.getUnreadCouponCount() > 0) {
            itemCoupon.setNum(info.getUnreadCouponCount());
        } else {
            itemCoupon.setNum(-1);
        }
    }

    @Override
    public void showUserInfo(UserInfo info) {

        // Glide ties the avatar request to this fragment's lifecycle and shows the placeholder
        // until the bitmap arrives. info is dereferenced here and on the next lines before the
        // null check below.
        Glide.with(this).asBitmap().load(info.getAvatar()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).placeholder(R.drawable.touxiang_1)).into(ivUserImg);
        tvUserName.setVisibility(View.VISIBLE);
        tvUserName.setText(info.getName());
        tvToLogin.setVisibility(View.GONE);
        if (info != null) {
            String vipExpireDate = info.getVipExpireDate();
            // An expiry date for which StringUtils.isEmpty is true is treated as having no
            // membership period at all.
            boolean isTimeOut = StringUtils.isEmpty(vipExpireDate);
            if (!isTimeOut) {
                // When there is an expiry date, the status label depends only on isVip.
                if (info.isVip()) {
                    tvVipStatus.setText("\u7acb\u5373\u7eed\u8d39");
                } else {
                    tvVipStatus.setText("\u5f00\u901a\u4f1a\u5458");
                }
                tvVipDate.setVisibility(View.VISIBLE);
                ivVip.setVisibility(info.isVip() ? View.VISIBLE : View.INVISIBLE);
                // Both string resources receive vipExpireDate as the format argument. For example,
                // a VIP with an expiry date uses txt_vip_expiredate with that date inserted, and a
                // non-VIP uses txt_vip_expiredate_time_out with the same date.
                String format = getResources().getString(info.isVip() ? R.string.txt_vip_expiredate : R.string.txt_vip_expiredate_time_out, vipExpireDate);
                tvVipDate.setText(format);
            } else {
                // With no expiry date, the time-out string is formatted with no argument, and
                // ivVip keeps whatever visibility it had before.
                tvVipDate.setVisibility(View.VISIBLE);
                tvVipStatus.setText("\u5f00\u901a\u4f1a\u5458");
                tvVipDate.setText(getResources().getString(R.string.txt_vip_expiredate_time_out));
            }
        }
        // These three sections are the ones showLoggedOut hides, so a login brings them back.
        llBaby.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        babyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setReaderVisible(boolean isVisible) {
        itemReader.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    public void setTaskVisible(boolean isVisible) {
        // GONE removes the item from the layout entirely instead of leaving an empty gap.
        itemTask.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A result can arrive before onInitData has created the presenter, so it is forwarded only
        // when the presenter exists.
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setHistoryAdapter(RecyclerView.Adapter mAdapter, GridLayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the grid scrolls as part of the outer rebound scroll
        // view rather than on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        // Each call to setHistoryAdapter adds another scroll listener to the same RecyclerView.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading for the lock tag is paused on every state change and resumed only
                // when scrolling stops. For example, dragging pauses it, settling keeps it paused,
                // and idle resumes it.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void setBabyAdapter(PagerAdapter pagerAdapter, ViewPager.PageTransformer pageTransformer) {
        viewPager.setPageTransformer(false, pageTransformer);
        // Up to three pages on each side of the current page stay created, so nearby carousel
        // pages do not need to be rebuilt when swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // llBaby receives the pager only after the adapter is set, so it never holds a pager
        // without an adapter.
        llBaby.setViewPager(viewPager);
    }

    @Override
    public void setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        viewPager.setPageTransformer(false, pageTransformer);
    }

    @Override
    public void setControlVisible(boolean isVisible) {
        itemControl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewPager getBabyViewPager() {
        return viewPager;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The flag is set before anything else, so every later onStart or onStop takes isHidden()
        // into account.
        hasHidden = true;
        super.onHiddenChanged(hidden);
        if (presenter != null) {
            // Hiding the fragment calls beginAndEnd(false), and showing it calls
            // beginAndEnd(true).
            presenter.beginAndEnd(!hidden);
        }
    }

    @Override
    public void onStop() {
        // The condition reduces to: always before the first onHiddenChanged, and afterwards only
        // while the fragment is not hidden. For example, a fragment that is hidden and then
        // stopped makes no extra call, because onHiddenChanged has already ended it.
        if (presenter != null && (!hasHidden || (hasHidden && !isHidden()))) {
            presenter.beginAndEnd(false);
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        // This uses the same visibility rule as onStop, so a hidden fragment is not restarted when
        // its activity starts.
        if (presenter != null && (!hasHidden || (hasHidden && !isHidden()))) {
            presenter.beginAndEnd(true);
        }
        super.onStart();
    }
}
