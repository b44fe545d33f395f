/*
 * Backs a two-column photo picker. init sets the title and passes the "num" extra (0 if absent) to
 * PhotoAdapter. On its first run it also wires a listener that keeps the adapter's latest
 * selection. It then starts a background scan of external MediaStore images into PhotoInfoBean
 * objects for the adapter. selected returns that selection as a serializable "list" extra with
 * RESULT_OK, and closes the screen with a fade whether or not anything was chosen.
 */
package com.calsazo.calsazo.presenter;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.PhotoAdapter;
import com.calsazo.calsazo.model.bean.PhotoInfoBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.PhotoView2;
import com.calsazo.calsazo.widget.MyGridLayoutManager2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoPresenter extends BasePresenter {

    private PhotoView2 mView;
    private PhotoAdapter adapter = null;
    /**
     * Value of the "num" extra, passed to PhotoAdapter's constructor.
     */
    private int num = 0;
    private List<PhotoInfoBean> mData;
    /**
     * Replaced on every onSelectionChanged; null until the first change.
     */
    private List<PhotoInfoBean> checkedList;

    public PhotoPresenter(DisplayController displayController, PhotoView2 view) {
        super(displayController);

        mView = view;

        mData = new ArrayList<>();
    }

    @Override
    public void init(Intent data) {
        mView.showTitle("相册");
        num = data.getIntExtra("num", 0);

        // A null adapter means this is the first init. Later calls update the title and num, but
        // keep the existing adapter and data and do not rescan.
        if (adapter == null) {
            adapter = new PhotoAdapter(displayController, num);
            mView.initRecyclerView(adapter, new MyGridLayoutManager2(displayController.getContext(), 2));

            adapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }

                @Override
                public void onSelectionChanged(List<PhotoInfoBean> selectedPhotos) {
                    checkedList = selectedPhotos;
                }
            });

            serchPhoto();
        }
    }

    private void serchPhoto() {
        // The loading dialog shown here is dismissed by the worker thread once the scan ends.
        displayController.getBaseActivity().showLoading("请稍候...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mData == null)
                    mData = new ArrayList<>();

                // Clearing first keeps a repeated scan from appending duplicates.
                mData.clear();
                //ContentResolver对象
                ContentResolver cr = displayController.getBaseActivity().getContentResolver();
                //图片的uri
                Uri photoUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Matches any of the three MIME types. It is sorted by DATE_MODIFIED with no
                // direction given, so SQL's default ascending order puts the oldest first.
                Cursor cursor = cr.query(photoUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png", "image/jpg"}, MediaStore.Images.Media.DATE_MODIFIED);

                //遍历结果集
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    // The SIZE column is read as an int.
                    int fileSize = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));

                    PhotoInfoBean p = new PhotoInfoBean();
                    p.setPath(filePath);
                    p.setName(fileName);
                    p.setSize(fileSize);
                    mData.add(p);
                }


                // When nothing is found, a toast is shown and the adapter gets no data.
                if (adapter != null) {
                    if (mData != null && mData.size() > 0) {
                        adapter.setPhotos(mData);
                    } else {
                        ToastUtil.show("未找到照片");
                    }
                }
                // The cursor closes only after the adapter is updated, and the dialog is dismissed
                // last.
                cursor.close();
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        }).start();
    }


    public void selected() {
        // A result is set only for a non-empty selection; otherwise no result is set here before
        // finishing.
        if (checkedList != null && checkedList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) checkedList);
            displayController.getBaseActivity().setResult(android.app.Activity.RESULT_OK, intent);
        }
        displayController.finishWithTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void destroy() {

    }
}
