/*
 * Gathers what is handed over when dubbing starts: the dub's name and int id, a noise audio URL, a
 * preview video path, recorded items and the role lines to be voiced. The setters only store
 * references, so the caller keeps sharing the lists it passes in.
 */
package com.calsazo.calsazo.model.bean.dub;

import android.util.SparseArray;

import com.calsazo.calsazo.model.bean.BaseBean;

import java.util.List;

/**
 * 进入配音参数接收
 */

public class DubIntentBean extends BaseBean{
    private String name;
    private int dubId;
    private String noiseAudioUrl;
    private String preVideoPath;
    /**
     * A SparseArray maps int keys to values without boxing the keys; here each value is a String,
     * and the keys need not be contiguous.
     */
    private SparseArray<String> recordList;
    /**
     * Stored apart from recordList; neither setter updates the other, so a caller that fills both
     * must keep them consistent itself.
     */
    private List<String> recordArray;
    /**
     * Reuses the nested LinesListBean of DubRecordEditorBean, so a change to that class changes
     * what this list carries.
     */
    private List<DubRecordEditorBean.LinesListBean> roleLineList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDubId() {
        return dubId;
    }

    public void setDubId(int dubId) {
        this.dubId = dubId;
    }

    public String getNoiseAudioUrl() {
        return noiseAudioUrl;
    }

    public void setNoiseAudioUrl(String noiseAudioUrl) {
        this.noiseAudioUrl = noiseAudioUrl;
    }

    public String getPreVideoPath() {
        return preVideoPath;
    }

    public void setPreVideoPath(String preVideoPath) {
        this.preVideoPath = preVideoPath;
    }

    public SparseArray<String> getRecordList() {
        return recordList;
    }

    public void setRecordList(SparseArray<String> recordList) {
        this.recordList = recordList;
    }

    public List<String> getRecordArray() {
        return recordArray;
    }

    public void setRecordArray(List<String> recordArray) {
        this.recordArray = recordArray;
    }

    public List<DubRecordEditorBean.LinesListBean> getRoleLineList() {
        return roleLineList;
    }

    public void setRoleLineList(List<DubRecordEditorBean.LinesListBean> roleLineList) {
        this.roleLineList = roleLineList;
    }
}
