/*
 * Drives the account management screen. init parses the JSON "data" extra into an
 * AccountManagerBean and fills the phone number and the WeChat binding state into the view.
 * unBindWX asks the server to unbind, and on code 0 it clears the flag and redraws through
 * initView. showOffDialog shows a custom dialog whose cancel text dismisses it through
 * AccountPresenter$2. toChangPhone and unBindWX read accountManagerBean, which stays null when the
 * extra is missing or does not parse, so they depend on init having found data.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.AccountManagerBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.AccountView;

import java.util.Map;

public class AccountPresenter extends BasePresenter {
    private AccountView mView;
    /**
     * Shared by init, toChangPhone and the unbind callback; it is null until init parses the
     * extra.
     */
    AccountManagerBean accountManagerBean;

    public AccountPresenter(DisplayController displayController, AccountView view) {
        super(displayController);
        mView=view;
    }

    @Override
    public void init(Intent intent) {
        mView.setTitle("账号管理");
        accountManagerBean = JsonUtil.fromJson(intent.getStringExtra("data"), AccountManagerBean.class);
        if (accountManagerBean!=null){
            initView(accountManagerBean);
        }
    }

    private void initView(AccountManagerBean accountManagerBean) {
        // A null phone leaves the view's current phone text as it is.
        if (accountManagerBean.getPhone() != null) {
            mView.setPhone(accountManagerBean.getPhone());
        }
        mView.setWeChatBound(accountManagerBean.isWeChatBind());
    }


    public void toChangPhone() {
        // Passes the phone number currently held in the bean, which the unbind flow does not
        // change.
        displayController.showProgress(accountManagerBean.getPhone());
    }

    public void unBindWX() {
        new UserApi().unbindWX(new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                Map<String, Object> params = (Map<String, Object>) o;
                // The response is cast to a map, and its "code" is read as a double; 0 means
                // success and any other value shows the failure toast.
                double code = (double) params.get("code");
                if (code == 0) {
                    // Updates the local bean and redraws, so the screen shows the unbound state
                    // without fetching again.
                    accountManagerBean.setWeChatBind(false);
                    initView(accountManagerBean);
                    ToastUtil.show("解绑成功");
                } else {
                    ToastUtil.show("解绑失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Both failure paths only show the message and leave the binding state unchanged.
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                ToastUtil.show(errorInfo.message);
            }

        });
    }


    public void showOffDialog() {
        View view = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.account_off_dialog, null);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);

        MaterialDialog.Builder editorBuilder = new MaterialDialog.Builder(displayController.getBaseActivity());
        editorBuilder.customView(view, false);
        // The dialog is shown here; only its cancel listener is wired.
        MaterialDialog dialog = editorBuilder.show();

        // Walks three parents up from the custom view to reach the dialog's outer container and
        // makes it transparent; the null checks skip this when the hierarchy is shallower.
        if (dialog.getCustomView().getParent() != null &&
                dialog.getCustomView().getParent().getParent() != null &&
                dialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) dialog.getCustomView().getParent().getParent().getParent();
            viewGroup.setBackgroundColor(Color.TRANSPARENT);
        }
        // Wired after show, with the dialog itself, so the cancel text closes this exact dialog.
        tv_cancle.setOnClickListener(new AccountPresenter$2(this, dialog));

    }

    @Override
    public void destroy() {

    }
}
