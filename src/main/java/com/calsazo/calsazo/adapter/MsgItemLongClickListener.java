/*
 * Long-click handler that asks the presenter to show a delete confirmation dialog. The dialog's
 * confirm button is wired to a MsgDeleteConfirmListener, which reads this listener's bean and
 * adapter.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.bean.LitePalNewsBean;

class MsgItemLongClickListener implements View.OnLongClickListener {
    final LitePalNewsBean bean;
    final MsgAdapter outer;

    MsgItemLongClickListener(MsgAdapter msgAdapter, LitePalNewsBean bean) {
        this.outer = msgAdapter;
        this.bean = bean;
    }

    @Override
    public boolean onLongClick(View view) {
        // A new confirm listener is made on each long click, so it always refers to this row's
        // current bean.
        outer.presenter.showConfirmDialog("温馨提示", "您确定删除此条消息吗", "确定", "取消", false, new MsgDeleteConfirmListener(this));
        return false;
    }
}
