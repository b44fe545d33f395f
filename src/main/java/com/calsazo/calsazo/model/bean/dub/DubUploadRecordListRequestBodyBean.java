/*
 * Builds a request body from a dub id, a noise audio URL and a list of member items. The dubId and
 * noiseAudioUrl have the same names and types as in DubIntentBean, so they can be copied across
 * directly.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

import java.util.List;

public class DubUploadRecordListRequestBodyBean extends BaseBean {

    private int dubId;
    private String noiseAudioUrl;
    /**
     * No initializer, so it is null until set; the setter stores the caller's list by reference.
     */
    private List<DubMemberItemBean> dubMemberList;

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

    public List<DubMemberItemBean> getDubMemberList() {
        return dubMemberList;
    }

    public void setDubMemberList(List<DubMemberItemBean> dubMemberList) {
        this.dubMemberList = dubMemberList;
    }
}
