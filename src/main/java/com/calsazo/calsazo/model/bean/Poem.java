/*
 * Describes one poem for listing and playback: display fields, counters, links to neighbouring
 * poems, the user's own reading and client-side flags. Values arrive through setters, and the
 * class adds no logic beyond its defaults.
 */
package com.calsazo.calsazo.model.bean;

public class Poem extends BaseBean {
    /**
     * A numeric id, while prevPoemId and nextPoemId below are strings, so comparing neighbours
     * with this id needs a conversion.
     */
    private int poemId;

    private String name;
    private String subhead; //副标题
    private String faceThumbUrl; //封面
    private int duration;  //时长
    private int playNum; //播放量
    /**
     * Starts at zero until setReadMembers runs.
     */
    private int readMembers = 0;   //演播成员数
    private String putonTime;   //上架时间

    /**
     * Null until setMyRead runs, so callers must check it before reading from it.
     */
    private PoemReadBean myRead;
    private String detailUrl;

    /**
     * Both neighbour ids stay null until set, and code stepping to the next or previous poem must
     * handle that.
     */
    private String nextPoemId;  //下一首诗歌ID
    private String prevPoemId;  //上一首诗歌ID

    private boolean hasPoster; //是否有海报

    /**
     * Starts false; isPlaying() with setPlaying form a bean property named playing.
     */
    private boolean isPlaying = false;  //是否正在播放

    /**
     * A boolean defaults to false, so an unset bean reads as logged out.
     */
    private boolean userLogined;    //是否已登陆

    public Poem() {
    }

    public int getPoemId() {
        return poemId;
    }

    public void setPoemId(int poemId) {
        this.poemId = poemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public String getPutonTime() {
        return putonTime;
    }

    public void setPutonTime(String putonTime) {
        this.putonTime = putonTime;
    }

    public String getFaceThumbUrl() {
        return faceThumbUrl;
    }

    public void setFaceThumbUrl(String faceThumbUrl) {
        this.faceThumbUrl = faceThumbUrl;
    }

    public PoemReadBean getMyRead() {
        return myRead;
    }

    public void setMyRead(PoemReadBean myRead) {
        this.myRead = myRead;
    }

    public boolean isUserLogined() {
        return userLogined;
    }

    public void setUserLogined(boolean userLogined) {
        this.userLogined = userLogined;
    }

    public String getPrevPoemId() {
        return prevPoemId;
    }

    public void setPrevPoemId(String prevPoemId) {
        this.prevPoemId = prevPoemId;
    }

    public String getNextPoemId() {
        return nextPoemId;
    }

    public void setNextPoemId(String nextPoemId) {
        this.nextPoemId = nextPoemId;
    }

    /**
     * isHasPoster follows the is-prefix rule, giving a bean property named hasPoster.
     */
    public boolean isHasPoster() {
        return hasPoster;
    }

    public void setHasPoster(boolean hasPoster) {
        this.hasPoster = hasPoster;
    }

    public int getReadMembers() {
        return readMembers;
    }

    public void setReadMembers(int readMembers) {
        this.readMembers = readMembers;
    }

    public boolean isPlaying(){
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

}
