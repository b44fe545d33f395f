/*
 * Collects one recorded line's audio URL, line id and role id for submission; it has setters only,
 * so nothing in this class reads the values back.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * One recorded line of a dubbing, as submitted.
 */
public class DubMemberItemBean extends BaseBean {
    private String audioUrl;
    private int linesId;
    private int roleId;

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setLinesId(int linesId) {
        this.linesId = linesId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }
}
