/*
 * Runs an editable photo preview. init reads a serializable list of PhotoInfoBean and a start
 * index from the intent and shows them through a reused EditablePhotoPagerAdapter; a missing or
 * empty list finishes the activity at once. Deletes go through a confirmation dialog at the bottom
 * of the screen, whose two listeners either just dismiss it or dismiss it and call doDelete with
 * the captured position. goback, and deleting the last photo, both return the current list as a
 * RESULT_OK extra named "list" and finish with a fade.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.EditablePhotoPagerAdapter;
import com.calsazo.calsazo.model.bean.PhotoInfoBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.PreviewEditableView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PerviewViewPagerEditablePresenter extends BasePresenter {

    private PreviewEditableView mView;
    private EditablePhotoPagerAdapter pagerAdapter;
    /**
     * Edited in place by doDelete and returned to the caller; init replaces it with the intent's
     * list.
     */
    List<PhotoInfoBean> list;

    /**
     * Starting page from the intent, or 0 when the extra is absent.
     */
    int position = 0;

    public PerviewViewPagerEditablePresenter(DisplayController display, PreviewEditableView view) {
        super(display);

        mView = view;
        list = new ArrayList<>();
    }

    @Override
    public void init(Intent data) {
        list = (List<PhotoInfoBean>) data.getSerializableExtra("data");
        position = data.getIntExtra("position",0);

        // The adapter is created once and reused if init runs again.
        if (pagerAdapter == null) {
            pagerAdapter = new EditablePhotoPagerAdapter(displayController.getContext());
        }

        if (list != null && !list.isEmpty()) {
            mView.showPhotos(pagerAdapter, list, position);
        } else {
            displayController.getBaseActivity().finish();
        }
    }

    public void doDelete(int position) {
        // Also returns early when the intent carried no list, leaving the pager as it is.
        if (list == null || pagerAdapter == null || mView == null) {
            return;
        }
        if (list.size() > 1) {
            // remove(Object) drops the first element equal to the one at position, so it removes
            // that element unless an earlier element is equal to it.
            list.remove(list.get(position));
            // Keeps the same index when a later photo moves into it, and otherwise steps back one.
            // With 3 photos, deleting index 2 leaves size 2, and 2 > 2 is false, so index 1 is
            // shown; deleting index 0 leaves size 2 and shows index 0.
            if (list.size() > position) {
                mView.showPhotos(pagerAdapter, list, position);
            } else {
                mView.showPhotos(pagerAdapter, list, position - 1);
            }
        } else {
            // Deleting the only photo returns an empty list and closes the preview rather than
            // showing an empty pager.
            list.clear();
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) list);
            displayController.getBaseActivity().setResult(android.app.Activity.RESULT_OK, intent);
            displayController.finishWithTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    public void goback() {
        Intent intent = new Intent();
        intent.putExtra("list", (Serializable) list);
        displayController.getBaseActivity().setResult(android.app.Activity.RESULT_OK, intent);
        displayController.finishWithTransition(R.anim.fade_in, R.anim.fade_out);
    }


    public void showDeleteDialog(int position){
        View view = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.question_share_del_dialog, null);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(view, false);
        MaterialDialog dialog = builder.show();

        // Walks up three parents from the custom view and gives that container the rounded
        // background; each level is null-checked, so a shallower hierarchy is left unstyled.
        if (dialog.getCustomView().getParent() != null && dialog.getCustomView().getParent().getParent() != null && dialog.getCustomView().getParent().getParent().getParent() != null) {
            ((ViewGroup) dialog.getCustomView().getParent().getParent().getParent()).setBackgroundResource(R.drawable.bg_rectangle_two_radius10);
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width fills the screen, height wraps the content, and the window is then pinned to the
        // bottom.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        // Cancel only dismisses the dialog; delete dismisses it and removes the page at the
        // position passed in here.
        tv_cancle.setOnClickListener(new PerviewViewPagerEditablePresenter$1(this, dialog));
        tv_delete.setOnClickListener(new PerviewViewPagerEditablePresenter$2(this, dialog, position));
    }

    @Override
    public void destroy() {

    }
}
