/*
 * Shows the personal page: user avatar and name, credit and membership labels, and a set of tab
 * and shortcut entries. onInitData creates the PersonalPresenter that every click branch calls, so
 * clicks depend on it having run. onClick maps each clicked id to one presenter navigation, and
 * showNotLoggedIn and showUserInfo are the PersonalView callbacks that update the header.
 */
package com.calsazo.calsazo.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.presenter.PersonalPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.PersonalView;

public class PersonalFragment extends SubjectFragment implements PersonalView {

    private PersonalPresenter presenter;

    @Bind(R.id.ivUserImg)
    ImageView ivUserImg;

    @Bind(R.id.tvUserName)
    TextView tvUserName;

    @Bind(R.id.tvToLogin)
    TextView tvToLogin;

    @Bind(R.id.llCredit)
    LinearLayout llCredit;

    @Bind(R.id.tvCredit)
    TextView tvCredit;

    @Bind(R.id.tvTime)
    TextView tvTime;

    @Bind(R.id.tvHuiben)
    TextView tvHuiben;

    @Bind(R.id.tvWenxue)
    TextView tvWenxue;

    @Bind(R.id.tvBaike)
    TextView tvBaike;

    @Bind(R.id.tvQiaoliang)
    TextView tvQiaoliang;

    @Bind(R.id.tvNonMem)
    TextView tvNonMem;


    @Bind(R.id.tvInvite)
    TextView tvInvite;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // As in ParentClassFragment, below API 23 the fake status bar is removed from the layout.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mFakeStatusBar.setVisibility(View.GONE);
        }
        presenter = new PersonalPresenter(getDisplayPresenter(), this);
        // init receives the hosting activity's intent, so getActivity() must be non-null at this
        // point.
        presenter.init(getActivity().getIntent());
    }

    @OnClick({R.id.tabHistory, R.id.tabFavor, R.id.tabDownload, R.id.tabHelp, R.id.tabSettings,
            R.id.tabRedeemCode, R.id.tvTime, R.id.tvToLogin, R.id.llCredit, R.id.ivUserImg,R.id.llPersonalVist,R.id.llPersonalCodeshop})
    public void onClick(View view) {
        // The avatar, history, favourites, membership time, login, help and redeem-code entries go
        // ahead only when checkNetworkAndNotify returns true; llCredit, downloads, settings and
        // the two llPersonal rows call the presenter without that check.
        switch (view.getId()) {
            case R.id.ivUserImg:
                if (NetworkAndTextUtils.checkNetworkAndNotify(getActivity())) {
                    presenter.goToUserInfoRevise();
                }
                break;

            case R.id.tabHistory:
                if (NetworkAndTextUtils.checkNetworkAndNotify(getActivity())) {
                    presenter.goToHistory();
                }
                break;
            case R.id.llCredit:
                presenter.gotoIntegralRecord();
                break;
            case R.id.tabFavor:
                if (NetworkAndTextUtils.checkNetworkAndNotify(getActivity())) {
                    presenter.goToFavor();
                }
                break;
            case R.id.tabDownload:
                presenter.goToDownLoad();
                break;
            case R.id.tabSettings:
                presenter.goToSettings();
                break;
            case R.id.tvTime:
                if (NetworkAndTextUtils.checkNetworkAndNotify(getActivity())) {
                    presenter.goToVip();
                }
                break;
            case R.id.tvToLogin:
                if (NetworkAndTextUtils.checkNetworkAndNotify(getActivity())) {
                    presenter.goToLogin();
                }
                break;
            case R.id.tabHelp:
                if (NetworkAndTextUtils.checkNetworkAndNotify(getActivity())) {
                    presenter.goToHelp();
                }
                break;
            case R.id.tabRedeemCode:
                if (NetworkAndTextUtils.checkNetworkAndNotify(getActivity())) {
                    presenter.goToRedeemCode();
                }
                break;
            case R.id.llPersonalVist:
                presenter.showQrCodeListPage();
                break;
            case R.id.llPersonalCodeshop:
                presenter.toTegral();
                break;
        }
    }

    @Override
    public void showNotLoggedIn() {
        // Resets the header to a signed-out state: default avatar, login prompt instead of the
        // name, and the four membership labels hidden in favour of the non-member text.
        ivUserImg.setImageResource(R.drawable.my_avatar);
        tvUserName.setVisibility(View.GONE);
        tvToLogin.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the credit row's space, so the surrounding layout does
        // not shift.
        llCredit.setVisibility(View.INVISIBLE);
        // The text asks the user to log in to see membership info; the tvNonMem text below invites
        // them to become a member.
        tvTime.setText("登录后可查看会员信息");
        tvHuiben.setVisibility(View.GONE);
        tvWenxue.setVisibility(View.GONE);
        tvBaike.setVisibility(View.GONE);
        tvQiaoliang.setVisibility(View.GONE);
        tvNonMem.setVisibility(View.VISIBLE);
        tvNonMem.setText("快去开通会员,尊享会员专属特权！");

        // tvInvite is hidden too while signed out, leaving tvNonMem as the only visible label in
        // that group.
        tvInvite.setVisibility(View.GONE);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }
}
