/*
 * Holds what the record editor works with: the dub's media URLs, volume parameters, the list of
 * lines to record and the audio for every role. The outer class only stores the three nested
 * types, which are static so they can be created without an outer instance. LinesListBean is also
 * reused by DubIntentBean, so its fields are shared by both. None of the fields has a default, so
 * every reference reads null and every number reads 0 until it is set.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

import java.util.List;

public class DubRecordEditorBean extends BaseBean {

    /**
     * A single DubBean for the whole editor, holding the video and background audio URLs.
     */
    private DubBean dub;
    /**
     * The volume settings as one object; it is null if never set.
     */
    private ParamsBean params;
    /**
     * The ordered list of lines; each entry holds its own timing, role and recording state.
     */
    private List<LinesListBean> linesList;
    private List<RoleAudioListBean> roleAudioList;//所有角色音频列表


    public DubBean getDub() {
        return dub;
    }

    public void setDub(DubBean dub) {
        this.dub = dub;
    }

    public List<LinesListBean> getLinesList() {
        return linesList;
    }

    public void setLinesList(List<LinesListBean> linesList) {
        this.linesList = linesList;
    }

    public List<RoleAudioListBean> getRoleAudioList() {
        return roleAudioList;
    }

    public void setRoleAudioList(List<RoleAudioListBean> roleAudioList) {
        this.roleAudioList = roleAudioList;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Two volume values kept side by side, an int type and a double factor; nothing here applies
     * or checks them.
     */
    public static class ParamsBean {

        private int incrVolType;
        /**
         * A double, so fractional factors are kept, and it reads 0.0 when unset.
         */
        private double incrVolFactor;

        public int getIncrVolType() {
            return incrVolType;
        }

        public void setIncrVolType(int incrVolType) {
            this.incrVolType = incrVolType;
        }

        public double getIncrVolFactor() {
            return incrVolFactor;
        }

        public void setIncrVolFactor(double incrVolFactor) {
            this.incrVolFactor = incrVolFactor;
        }
    }

    /**
     * Pairs a role name string with one audio URL.
     */
    public static class RoleAudioListBean {

        private String audioUrl;
        private String role;

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }
    }

    /**
     * One line to record, with its text, its role given both as a name and as an int id, start and
     * end positions, a duration, and flags for recording state and list position.
     */
    public static class LinesListBean {

        private int category;
        /**
         * The duration is stored on its own; no setter works it out from startPosition and
         * endPosition, so all three must be set together to agree.
         */
        private float duration;
        private float endPosition;
        /**
         * Set independently of audioUrl; setting one does not change the other.
         */
        private boolean hasRecord;
        /**
         * The accessors for this field and isTop are isEnd/setEnd and isTop/setTop, so tools that
         * read getters see properties named end and top, while tools that read fields see isEnd
         * and isTop.
         */
        private boolean isEnd;
        private boolean isTop;
        private String lines;
        private int linesId;
        private String role;
        /**
         * Stored beside the role name; nothing here checks that the name and the id refer to the
         * same role.
         */
        private int roleId;
        private float startPosition;
        private String audioUrl;


        public boolean isHasRecord() {
            return hasRecord;
        }

        public void setHasRecord(boolean hasRecord) {
            this.hasRecord = hasRecord;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public boolean isTop() {
            return isTop;
        }

        /**
         * The parameter is named top, so this assignment reaches the field without needing this.
         */
        public void setTop(boolean top) {
            isTop = top;
        }

        public boolean isEnd() {
            return isEnd;
        }

        public void setEnd(boolean end) {
            isEnd = end;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public float getDuration() {
            return duration;
        }

        public void setDuration(float duration) {
            this.duration = duration;
        }

        public String getLines() {
            return lines;
        }

        public void setLines(String lines) {
            this.lines = lines;
        }

        public float getStartPosition() {
            return startPosition;
        }

        public void setStartPosition(float startPosition) {
            this.startPosition = startPosition;
        }

        public float getEndPosition() {
            return endPosition;
        }

        public void setEndPosition(float endPosition) {
            this.endPosition = endPosition;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getLinesId() {
            return linesId;
        }

        public void setLinesId(int linesId) {
            this.linesId = linesId;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }
    }

    /**
     * Groups the URLs for one dub: a plain video, a pure video, a second pure video URL and two
     * background audio URLs, along with an id held as a String.
     */
    public static class DubBean {

        private String id;
        private String name;
        private String pureVideoUrl;
        private String videoUrl;
        /**
         * Held apart from pureVideoUrl; the getter returns only this field and never falls back to
         * the other.
         */
        private String pureVideoUrl480;
        private String bgAudioUrl;
        /**
         * A second background audio URL, stored separately from bgAudioUrl.
         */
        private String bgMuteAudioUrl;


        public String getBgMuteAudioUrl() {
            return bgMuteAudioUrl;
        }

        public void setBgMuteAudioUrl(String bgMuteAudioUrl) {
            this.bgMuteAudioUrl = bgMuteAudioUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPureVideoUrl() {
            return pureVideoUrl;
        }

        public void setPureVideoUrl(String pureVideoUrl) {
            this.pureVideoUrl = pureVideoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPureVideoUrl480() {
            return pureVideoUrl480;
        }

        public void setPureVideoUrl480(String pureVideoUrl480) {
            this.pureVideoUrl480 = pureVideoUrl480;
        }

        public String getBgAudioUrl() {
            return bgAudioUrl;
        }

        public void setBgAudioUrl(String bgAudioUrl) {
            this.bgAudioUrl = bgAudioUrl;
        }
    }
}
