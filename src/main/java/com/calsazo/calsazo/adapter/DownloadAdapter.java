/*
 * Backs a RecyclerView list of downloads that shows either in-progress or finished items,
 * depending on the downloading flag. Each row looks up its stored business record through
 * DBController, keyed by the hashCode of the download's uri, and fills its icon, name and type
 * label from it. In edit mode, rows show check boxes. Select-all fills the selectedIng or
 * selectedFinished map, keyed by the same hash as a string. In-progress rows register a listener
 * that refreshes progress and drops the stored record once the download is removed. Finished rows
 * hand clicks to ViewHolderEdClickListener, whose permission callbacks open the players through
 * the access methods below.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.woblog.android.downloader.DownloadService;
import cn.woblog.android.downloader.callback.c;
import cn.woblog.android.downloader.domain.DownloadInfo;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.callback.SimpleDownloadCallback;
import com.calsazo.calsazo.lib.db.DBController;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.download.MyBusinessInfLocal;
import com.calsazo.calsazo.network.DownLoadMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.AudioBlurActivity;
import com.calsazo.calsazo.view.activity.LocalPlayerActivity;

import java.lang.ref.SoftReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A single view type is used. The downloading flag alone decides both which holder is created and
 * which one bind casts to. It should therefore be set before the list is filled, and not flipped
 * while holders of the other kind are still attached.
 */
public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Provides the Context for inflating, images and intents, and the base activity whose loading
     * dialog the permission callbacks dismiss.
     */
    DisplayController presenter;
    /**
     * Obtained from DownloadService for the presenter's context. Its d is called on finished
     * entries that have no stored record.
     */
    final c  downloadCallback;

    /**
     * true means rows use item_download_common_ing and DownloadingViewHolder. false means
     * item_download_common_ed and FinishedViewHolder.
     */
    private boolean downloading = true;

    public boolean getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * When true, both holder kinds show their check box containers.
     */
    private boolean editMode = false;

    public boolean getDownloading() {
        return downloading;
    }

    public boolean getAllSelected() {
        return allSelected;
    }

    /**
     * Forces a full rebind, because binding is what copies rows into the selection maps. Setting
     * it to false does not remove entries already in them.
     */
    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
        notifyDataSetChanged();
    }

    private boolean allSelected = false;
    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    DBController dbController;
    RequestApi dataModel;


    /**
     * Selected finished downloads keyed by String.valueOf(uri.hashCode()); a uri hashing to -42 is
     * stored under "-42". selectedIng uses the same scheme for in-progress rows.
     */
    HashMap<String, DownloadInfo> selectedFinished=null;
    HashMap<String, DownloadInfo> selectedIng=null;

    public HashMap<String, DownloadInfo> getSelectedFinished() {
        return selectedFinished;
    }

    public HashMap<String, DownloadInfo> getSelectedIng() {
        return selectedIng;
    }

    /**
     * A SQLException from DBController.getInstance is only printed. The two selection maps and the
     * RequestApi are created regardless.
     */
    public DownloadAdapter(DisplayController presenter) {
        this.presenter = presenter;
        this.downloadCallback=DownloadService.a(this.presenter.getContext());
        try {
            dbController = DBController.getInstance(this.presenter.getContext());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        selectedFinished=new HashMap<>();
        selectedIng=new HashMap<>();
        dataModel = new RequestApi();
    }

    private List<DownloadInfo> downloadInfos = new ArrayList<>();

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen. A null list leaves the adapter empty.
     */
    public void setDownloadInfos(List<DownloadInfo> list) {
        this.downloadInfos.clear();
        if (list != null) {
            this.downloadInfos.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list and otherwise its size.
        return downloadInfos != null && !downloadInfos.isEmpty() ? downloadInfos.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Layout choice follows the downloading flag at creation time, not any property of the
        // item.
        if (getDownloading()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_common_ing, parent, false);
            return new DownloadingViewHolder(view);
        } else {
            View viewFinished = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_common_ed, parent, false);
            return new FinishedViewHolder(viewFinished);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final DownloadInfo  downloadInfo = downloadInfos.get(position);

        // Casts to the holder kind matching the current flag, which must agree with the flag used
        // when the holder was created.
        if (getDownloading()) {
            ((DownloadingViewHolder) holder).bind(downloadInfo, position, presenter.getContext());
        } else {
            ((FinishedViewHolder) holder).bind(downloadInfo, position, presenter.getContext());
        }
    }

    /**
     * 类型 1 和 3 为音频
     */
    private boolean isAudio(String type) {
        // Types "1" and "3" are audio. Any other value, including null, counts as non-audio.
        return "1".equals(type) || "3".equals(type);
    }

    protected class FinishedViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameText;
        TextView sizeText;
        TextView statusText;
        RelativeLayout checkContainer;
        CheckBox checkBox;
        RelativeLayout itemContainer;
        TextView classifyText;
        DownloadInfo downloadInfo;
        /**
         * Read by the permission callbacks as the audio id whenever the stored record has none.
         */
        String uri;
        // 外部适配器的引用，供单独文件中的回调使用
        final DownloadAdapter adapter = DownloadAdapter.this;

        /**
         * Called from BsAClosure1x1 once the server grants playback; it opens the audio player.
         */
        static void access$6700(FinishedViewHolder holder, MyBusinessInfLocal businessInfoLocal) {
            holder.openBlurPlayer(businessInfoLocal);
        }

        /**
         * Delegates to isAudioType with the same rules as isAudio.
         */
        static boolean access$6800(FinishedViewHolder holder, String type) {
            return holder.isAudioType(type);
        }

        /**
         * Called from BsAClosure1x2 once the server grants playback; it opens the local video
         * player.
         */
        static void access$7000(FinishedViewHolder holder, MyBusinessInfLocal businessInfoLocal) {
            holder.openLocalPlayer(businessInfoLocal);
        }

        public FinishedViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_icon);
            sizeText = (TextView) view.findViewById(R.id.tv_size);
            statusText = (TextView) view.findViewById(R.id.tv_status);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            checkContainer = (RelativeLayout) view.findViewById(R.id.rlCheck);
            checkBox = (CheckBox) view.findViewById(R.id.cbCheck);
            itemContainer= (RelativeLayout) view.findViewById(R.id.rl_item_ed);
            classifyText= (TextView) view.findViewById(R.id.tv_classify);
        }

        /**
         * The row's content comes from the stored record, found by the int hash of downloadInfo's
         * uri. Size, status text and check box state come from the DownloadInfo itself.
         */
        public void bind(final DownloadInfo  downloadInfo, final int position, final Context context) {
            this.downloadInfo=downloadInfo;
            try {
                 MyBusinessInfLocal businessInfoLocal=dbController.getBusinessInfo(downloadInfo.getUri().hashCode());
                Log.i("----->","----->download = downloadInfo2===="+(businessInfoLocal!=null ? businessInfoLocal.getLocalPath() : null)+downloadInfo.getId()+"="+downloadInfo.getUri()+ (businessInfoLocal!=null));
                if(businessInfoLocal!=null){
                    // Audio records are passed to the download manager's d and skip the icon, name
                    // and label setup that video rows get.
                    if (isAudio(businessInfoLocal.getType())) {
                       DownLoadMgr.getDownloadManager().d(downloadInfo);
                    } else {
                        // Picasso is called only for a non-empty icon address, so a row without
                        // one keeps whatever image its view already held.
                        if (!StringUtils.isEmpty(businessInfoLocal.getIcon())) {
                            Picasso.with(context).load(businessInfoLocal.getIcon()).into(icon);
                        }
                        nameText.setText(businessInfoLocal.getName());
                        classifyText.setText(typeLabel(businessInfoLocal.getType()));
                    }
                    // Clicking a row starts the permission check through
                    // ViewHolderEdClickListener; this only happens when a stored record was found.
                    itemContainer.setOnClickListener(new ViewHolderEdClickListener(this,businessInfoLocal));
                }else {
                    //兼容有些可能因各种原因造成的业务数据库中数据缺失
                    downloadCallback.d(downloadInfo);
                }
            } catch (SQLException e) {
                e.printStackTrace();
                // A database error is handled like a missing record.
                downloadCallback.d(downloadInfo);
            }
            sizeText.setText(FileUtil.formatSize(downloadInfo.getSize()));
            statusText.setText("已下载");
            // With select-all on, a single bind adds every item in the list to selectedFinished,
            // not just this row. The containsKey check keeps an existing entry from being
            // replaced.
            if (getEditMode() == true) {
                checkContainer.setVisibility(View.VISIBLE);
                if (getAllSelected()) {
                    checkBox.setChecked(true);
                    for(DownloadInfo item:downloadInfos){
                        if(!selectedFinished.containsKey(String.valueOf(item.getUri().hashCode()))){
                            selectedFinished.put(String.valueOf(item.getUri().hashCode()),item);
                        }
                    }
                }
            } else {
                // Leaving edit mode only hides and unchecks the box; selectedFinished is not
                // cleared here.
                checkBox.setChecked(false);
                checkContainer.setVisibility(View.GONE);
            }
            // The check container gets a fresh listener on each bind, so a recycled row toggles
            // the item it is currently showing.
            checkContainer.setOnClickListener(new ViewHolderEdCheckListener(this,downloadInfo));
        }

        /**
         *  打开音频播放器
         * @param businessInfoLocal 业务数据库数据
         */
        private void openBlurPlayer(MyBusinessInfLocal businessInfoLocal) {
            // The record's bookInfo string is parsed back into a BookInfo. A null result shows an
            // "invalid data" toast and opens nothing.
            BookInfo bookInfo = JsonUtil.fromJson(businessInfoLocal.getBookInfo(), BookInfo.class);
            if (bookInfo != null) {
                // Stores the playback type from typeCode and marks playback as offline before the
                // player starts.
                AppPreferences.setCurrentType(typeCode(businessInfoLocal.getType()));
                AppPreferences.setPlayingOnline(false);
                Intent intent = new Intent(presenter.getContext(), AudioBlurActivity.class);
                intent.putExtra("localPath", businessInfoLocal.getLocalPath());
                // The path is set on bookInfo before toString builds the data extra, so that
                // string is produced after the path is in place.
                bookInfo.setLocalPath(businessInfoLocal.getLocalPath());
                intent.putExtra("isOnLine", false);//判断是否离线播放
                intent.putExtra("data", bookInfo.toString());
                presenter.getContext().startActivity(intent);
            } else {
                ToastUtil.show("数据失效了！");
            }
        }

        /**
         *  打开视频播放器
         * @param businessInfoLocal 业务数据库数据
         */
        private void openLocalPlayer(MyBusinessInfLocal businessInfoLocal) {
            presenter.getContext()
                    .startActivity(new Intent(presenter.getContext(), LocalPlayerActivity.class)
                            .putExtra("url", "file://"+businessInfoLocal.getLocalPath()));


        }

        /**
         * item 类型  孩子视频/音频  家长视频/音频
         */
        private String typeLabel(String type) {
            // 0 and 2 are child and parent video, 1 and 3 are child and parent audio. Anything
            // else gives an empty label.
            if ("0".equals(type) || "2".equals(type)) {
                return "0".equals(type) ? "孩子视频" : "家长视频";
            } else if ("1".equals(type) || "3".equals(type)) {
                return "1".equals(type) ? "孩子音频" : "家长音频";
            }
            return "";
        }

        /**
         * Same mapping as the adapter's isAudio: only "1" and "3" return true.
         */
        private boolean isAudioType(String type) {
            if ("0".equals(type) || "2".equals(type)) {
                return false;
            } else if ("1".equals(type) || "3".equals(type)) {
                return true;
            }
            return false;
        }

        /**
         * Maps "1" to 2 and "3" to 1. Every other type, including null, falls back to 2.
         */
        private int typeCode(String type) {
            if ("1".equals(type)) {
                return 2;
            } else if ("3".equals(type)) {
                return 1;
            }
            return 2;
        }
    }

    protected class DownloadingViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView nameText;
        TextView sizeText;
        TextView statusText;
        RelativeLayout checkContainer;
        CheckBox checkBox;
        ImageView actionButton;
        DownloadInfo downloadInfo;
        ProgressBar progressBar;
        TextView classifyText;

        /**
         * State for the speed readout. Because holders are recycled, these values carry over when
         * the holder is rebound to another download.
         */
        long lastTime =System.currentTimeMillis();
        long currentTime=System.currentTimeMillis();
        int speedSeconds=0;
        double speed=0;
        long  lastProgress=0;
        final DownloadAdapter adapter = DownloadAdapter.this;

        public DownloadingViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_icon);
            sizeText = (TextView) view.findViewById(R.id.tv_size);
            statusText = (TextView) view.findViewById(R.id.tv_status);
            progressBar= (ProgressBar) view.findViewById(R.id.pb);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            checkContainer = (RelativeLayout) view.findViewById(R.id.rlCheck);
            checkBox = (CheckBox) view.findViewById(R.id.cbCheck);
            actionButton = (ImageView) view.findViewById(R.id.iv_action);
            classifyText= (TextView) view.findViewById(R.id.tv_classify);
        }
        /**
         * A null item skips the record lookup, check box, listener and selection handling, but
         * updateProgress and the action listener still run.
         */
        public void bind(DownloadInfo downloadInfo1, final int position, final Context context) {
            this.downloadInfo = downloadInfo1;
            if (downloadInfo != null ) {
                try {
                    MyBusinessInfLocal businessInfoLocal= dbController.getBusinessInfo(downloadInfo1.getUri().hashCode());
                    if(businessInfoLocal!=null){
                        // As in the finished list, audio records go to the download manager's d
                        // and keep no icon, name or label set here.
                        if(isAudio(businessInfoLocal.getType())){
                            DownLoadMgr.getDownloadManager().d(downloadInfo1);
                        }else{
                            if (!StringUtils.isEmpty(businessInfoLocal.getIcon())) {
                                Picasso.with(context)
                                        .load(businessInfoLocal.getIcon())
                                        .into(icon);
                            }
                            // Names longer than 14 characters are cut to their first 12 plus
                            // "..."; a 20-character name shows as 15 characters. Names of 13 or 14
                            // characters are shown whole.
                            if (businessInfoLocal.getName().length() > 14) {
                                nameText.setText(businessInfoLocal.getName().substring(0, 12) + "...");
                            } else {
                                nameText.setText(businessInfoLocal.getName());
                            }
                            classifyText.setText(typeLabel(businessInfoLocal.getType()));
                        }
                    }

                } catch (SQLException e) {
                    e.printStackTrace();
                }

                // Select-all copies every listed item into selectedIng, as the finished holder
                // does for selectedFinished.
                if (getEditMode() == true) {
                    checkContainer.setVisibility(View.VISIBLE);
                    if (getAllSelected()) {
                        checkBox.setChecked(true);
                        for(DownloadInfo item:downloadInfos){
                            if(!selectedIng.containsKey(String.valueOf(item.getUri().hashCode()))){
                                selectedIng.put(String.valueOf(item.getUri().hashCode()),item);
                            }
                        }
                    }
                } else {
                    checkBox.setChecked(false);
                    checkContainer.setVisibility(View.GONE);
                }
                checkContainer.setOnClickListener(new ViewHolderIngCheckListener(this,downloadInfo1));

                // Replaces any listener previously set on this DownloadInfo. The holder is held
                // through a SoftReference, so a holder the garbage collector has reclaimed is
                // simply skipped.
                downloadInfo.setDownloadListener(new SimpleDownloadCallback(new SoftReference<Object>(DownloadingViewHolder.this)) {
                    @Override
                    public void onDone() {
                         downloadInfo.getStatus();
                            // Once the download reports STATUS_REMOVED, its stored record is
                            // deleted under the same uri hash, so the list cannot pick it up
                            // again.
                            if(downloadInfo.getStatus()==DownloadInfo.STATUS_REMOVED){
                                try {
                                        dbController.deleteBusinessInfo(downloadInfo.getUri().hashCode());
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                        }
                        // Refreshes only while the holder is still reachable through the
                        // reference.
                        if ((getReference() != null) && (getReference().get() != null)) {
                            ((DownloadingViewHolder)getReference().get()).updateProgress();
                        }
                    }
                });
            }
            // Runs on every bind, so the row shows the current state before the next download
            // event arrives.
            updateProgress();
            actionButton.setOnClickListener(new ViewHolderIngActionListener(this));
        }

        /**
         * The same type codes as the finished list, but labelled story or reading version instead
         * of child or parent.
         */
        private String typeLabel(String type) {
            if ("0".equals(type) || "2".equals(type)) {
                return "0".equals(type) ? "故事版视频" : "讲读版视频";
            } else if ("1".equals(type) || "3".equals(type)) {
                return "1".equals(type) ? "故事版音频" : "讲读版音频";
            }
            return "";
        }



        private void updateProgress() {


                // With no item bound, the row is reset to an empty size, zero progress and an
                // unselected action button.
                if (downloadInfo == null) {
                    sizeText.setText("");
                    progressBar.setProgress(0);
                    actionButton.setSelected(false);
                   statusText.setText("not downloadInfo");
                    return;
                }
                // Any status not listed below leaves the row's views as they were.
                switch (downloadInfo.getStatus()) {
                    case 0:
                        statusText.setText("not downloadInfo");
                        break;
                    case 3:
                        //等待
                        sizeText.setText("");
                        progressBar.setProgress(0);
                        actionButton.setSelected(false);
                        statusText.setText("Waiting");
                        break;
                    case DownloadInfo.STATUS_PREPARE_DOWNLOAD:
                    case DownloadInfo.STATUS_DOWNLOADING:
                        // A selected action button marks the row as active, while paused, error
                        // and reset rows deselect it.
                        actionButton.setSelected(true);
                        try{
                            // Percentage of bytes received: 250 of 1000 gives 25.
                            progressBar.setProgress((int)(100.0*(double)downloadInfo.getProgress()/(double)downloadInfo.getSize()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        sizeText.setText(FileUtil.formatSize(downloadInfo.getProgress()) + "/" +FileUtil.formatSize(downloadInfo.getSize()));

                        currentTime = System.currentTimeMillis();
                        // Whole seconds since the last update, raised to 1 when under a second;
                        // 2500 ms gives 2.
                        speedSeconds = (int) ((currentTime-lastTime)/ 1000);
                        if(speedSeconds==0) {
                            speedSeconds = 1;
                        }
                        // Takes the formatted size of the bytes received since the last update.
                        // Its last character is treated as a unit and the rest must parse as a
                        // number. For a string like "512K" over 2 seconds, the row shows
                        // "256.0K/s".
                        String speedStr = FileUtil.formatShortSize((downloadInfo.getProgress() - lastProgress));
                        speed = Double.parseDouble(speedStr.substring(0, speedStr.length() - 1)) / speedSeconds;
                        speedStr = speed +""+ speedStr.substring(speedStr.length() - 1) + "/s";
                        statusText.setText(speedStr);
                        // Saves the baseline for the next downloading update's difference.
                        lastProgress = downloadInfo.getProgress();
                        lastTime=System.currentTimeMillis();
                        break;
                    case DownloadInfo.STATUS_PAUSED:
                    case DownloadInfo.STATUS_ERROR:
                        actionButton.setSelected(false);
                        String speedStr2 = FileUtil.formatShortSize((downloadInfo.getProgress() - lastProgress));
                        // Paused and failed rows always show a zero speed; the formatted value
                        // above is overwritten.
                        speedStr2 ="0.0k"+ "/s";
                        statusText.setText(speedStr2);
                        try{
                            progressBar.setProgress((int)(100.0*(double)downloadInfo.getProgress()/(double)downloadInfo.getSize()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        sizeText.setText(FileUtil.formatSize(downloadInfo.getProgress()) + "/" +FileUtil.formatSize(downloadInfo.getSize()));
                        // With lastTime at 0, the first downloading update after this one measures
                        // elapsed time from the epoch. Its computed speed is therefore close to
                        // zero.
                        lastTime=0;
                        // Resets the progress baseline to the point where the download stopped.
                        lastProgress=downloadInfo.getProgress();
                        break;
                    case DownloadInfo.STATUS_COMPLETED:
                        try{
                            progressBar.setProgress((int)(100.0*(double)downloadInfo.getProgress()/(double)downloadInfo.getSize()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        sizeText.setText(FileUtil.formatSize(downloadInfo.getProgress()) + "/" +FileUtil.formatSize(downloadInfo.getSize()));
                        // Announces the change through EventUtil once a download completes.
                        EventUtil.notifyDownloadChanged();
                        break;
                    case DownloadInfo.STATUS_REMOVED:
                        // The later writes replace the earlier ones, so a removed row ends with an
                        // empty size, zero progress, an unselected button and "Waiting".
                        sizeText.setText("");
                        progressBar.setProgress(0);
                        statusText.setText("not downloadInfo");
                        sizeText.setText("");
                        progressBar.setProgress(0);
                        actionButton.setSelected(false);
                        statusText.setText("Waiting");
                        break;
                }

        }

    }


}
