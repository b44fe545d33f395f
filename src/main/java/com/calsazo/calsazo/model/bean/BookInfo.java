/*
 * Models a book's full detail record: catalogue data such as name, author, publisher fields and
 * age bounds, counters, nested media lists, recommended books and comments, plus per-user and
 * client state such as collected, logined, unlocks and localPath. Interactive-video data sits in
 * interactList and interact, alongside videoType. Every member is a plain accessor pair; no method
 * validates, copies or derives a value, so each getter returns the stored reference or primitive
 * as is.
 */
package com.calsazo.calsazo.model.bean;

import com.calsazo.calsazo.model.bean.interactvideo.InteractInfo;
import com.calsazo.calsazo.model.bean.interactvideo.InteractItemInfo;

import java.util.ArrayList;
import java.util.List;

public class BookInfo extends BaseBean {


    /**
     * bookId : 0
     * column : 0
     * name : string
     * faceThumbUrl : string
     * author : string
     * publisherPrecept : string
     * publisherCommunity : string
     * ageMax : 0
     * ageMin : 0
     * ageTag : string
     * intro : string
     * commentNum : 0
     * collectNum : 0
     * canPlay : true
     * analysis : {}
     * detailUrl : string
     * audioVideos : [{"audioVideoId":"string","title":"string","durationText":"string","bannerPrimaryImage":"string","bannerSubImage":"string","audioUrl":"string","videoUrl":"string","persona":1,"obtainType":1,"viewerType":"string","coverImage":"string","maxPutonId":0,"chapters":[{"audioVideoId":"string","title":"string","durationText":"string","bannerPrimaryImage":"string","bannerSubImage":"string","audioUrl":"string","videoUrl":"string","persona":1,"obtainType":1,"viewerType":"string","coverImage":"string"}],"voices":[{"avatar":"string","id":"string","name":"string","title":"string","tag":"string","coverImage":"string","publisherAvatar":"string","audioUrl":"string","detailUrl":"string","video":false,"videoUrl":"string"}]}]
     * pushBooks : [{"type":"string","single":{"bookId":0,"column":0,"name":"string","faceThumbUrl":"string","author":"string","publisherPrecept":"string","publisherCommunity":"string","ageMax":0,"ageMin":0,"ageTag":"string","intro":"string","commentNum":0,"collectNum":0,"canPlay":true,"analysis":{},"detailUrl":"string","audioVideos":[{"audioVideoId":"string","title":"string","durationText":"string","bannerPrimaryImage":"string","bannerSubImage":"string","audioUrl":"string","videoUrl":"string","persona":1,"obtainType":1,"viewerType":"string","coverImage":"string","maxPutonId":0,"chapters":[null],"voices":[{"avatar":"string","id":"string","name":"string","title":"string","tag":"string","coverImage":"string","publisherAvatar":"string","audioUrl":"string","detailUrl":"string","video":false,"videoUrl":"string"}]}]}}]
     * putonTime : string
     * collected : true
     */

    private int bookId;
    /**
     * Like the other int fields, column reads 0 when it is never set.
     */
    private int column;
    private String name;
    private String faceThumbUrl;
    private String author;
    private String publisherPrecept;
    private String publisherCommunity;
    /**
     * ageMin and ageMax are separate ints with no check that min does not exceed max; exactAgeMin
     * and exactAgeMax below form a second, independent pair.
     */
    private int ageMax;
    private int ageMin;
    private String ageTag;
    private String intro;
    /**
     * Counters are stored as given; setCollected does not touch collectNum, so toggling collection
     * must update both.
     */
    private int commentNum;
    private int collectNum;
    private String detailUrl;
    private boolean canPlay;
    private EsotericaBean esoterica;
    private String putonTime;
    private boolean collected;
    /**
     * These three lists are not initialised and are null until set; interactList below, by
     * contrast, starts empty.
     */
    private List<AudioVideosBean> audioVideos;
    private List<BookListItemInfo> pushBooks;
    private List<CommentsBean> comments;

    /**
     * localPath, official, unlocks and logined have no entry in the sample above; they default to
     * null, false, 0 and false.
     */
    private String localPath;
    private boolean official;
    private int unlocks;
    private boolean logined;
    /**
     * The nested question, chat and report objects stay null unless set.
     */
    private BookDetailQuestionInfo question;
    private BookDetailChatInfo bookChat;

    private String jdSkuId;
    private ReportInfo report;

    /**
     * Starts as an empty ArrayList, so getInteractList is non-null unless setInteractList is
     * handed null.
     */
    private List<InteractItemInfo> interactList = new ArrayList<>();

    //  0是普通视频 1 互动视频
    private int videoType = 0;

    /**
     * interact and interactList are stored independently of videoType; nothing here keeps them
     * consistent with it.
     */
    private InteractInfo interact;

    /**
     * Ints default to 0, so an unset range reads as 0 to 0.
     */
    private int exactAgeMin;
    private int exactAgeMax;


    /**
     * Returns an int, while BookInfoShell and BookDetailQuestionInfoWithUser carry bookId as a
     * String, so ids moved between these beans need converting; an unset id reads 0.
     */
    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceThumbUrl() {
        return faceThumbUrl;
    }

    public void setFaceThumbUrl(String faceThumbUrl) {
        this.faceThumbUrl = faceThumbUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublisherPrecept() {
        return publisherPrecept;
    }

    public void setPublisherPrecept(String publisherPrecept) {
        this.publisherPrecept = publisherPrecept;
    }

    public String getPublisherCommunity() {
        return publisherCommunity;
    }

    public void setPublisherCommunity(String publisherCommunity) {
        this.publisherCommunity = publisherCommunity;
    }

    public int getAgeMax() {
        return ageMax;
    }

    public void setAgeMax(int ageMax) {
        this.ageMax = ageMax;
    }

    public int getAgeMin() {
        return ageMin;
    }

    public void setAgeMin(int ageMin) {
        this.ageMin = ageMin;
    }

    public String getAgeTag() {
        return ageTag;
    }

    public void setAgeTag(String ageTag) {
        this.ageTag = ageTag;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public EsotericaBean getEsoterica() {
        return esoterica;
    }

    public void setEsoterica(EsotericaBean esoterica) {
        this.esoterica = esoterica;
    }

    /**
     * Returns false when canPlay was never set, since the field is a primitive.
     */
    public boolean isCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public String getPutonTime() {
        return putonTime;
    }

    public void setPutonTime(String putonTime) {
        this.putonTime = putonTime;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<AudioVideosBean> getAudioVideos() {
        return audioVideos;
    }

    public void setAudioVideos(List<AudioVideosBean> audioVideos) {
        this.audioVideos = audioVideos;
    }

    /**
     * Per the sample above, each pushBooks entry carries a type and a nested single book record in
     * the same shape as this class.
     */
    public List<BookListItemInfo> getPushBooks() {
        return pushBooks;
    }

    public void setPushBooks(List<BookListItemInfo> pushBooks) {
        this.pushBooks = pushBooks;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * Null until set, unlike BookInfoShell, whose localPath starts as an empty string.
     */
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    public int getUnlocks() {
        return unlocks;
    }

    /**
     * Stores any int, including negatives; no bound is checked.
     */
    public void setUnlocks(int unlocks) {
        this.unlocks = unlocks;
    }

    public boolean isLogined() {
        return logined;
    }

    public void setLogined(boolean logined) {
        this.logined = logined;
    }

    public BookDetailQuestionInfo getQuestion() {
        return question;
    }

    public void setQuestion(BookDetailQuestionInfo question) {
        this.question = question;
    }

    /**
     * Returns null when no chat data was set; no default object is created.
     */
    public BookDetailChatInfo getBookChat() {
        return bookChat;
    }

    public void setBookChat(BookDetailChatInfo bookChat) {
        this.bookChat = bookChat;
    }

    public String getJdSkuId() {
        return jdSkuId;
    }

    public void setJdSkuId(String jdSkuId) {
        this.jdSkuId = jdSkuId;
    }

    /**
     * Same rule as the other nested objects: null until setReport is called.
     */
    public ReportInfo getReport() {
        return report;
    }

    public void setReport(ReportInfo report) {
        this.report = report;
    }

    public List<InteractItemInfo> getInteractList() {
        return interactList;
    }

    public void setInteractList(List<InteractItemInfo> interactList) {
        this.interactList = interactList;
    }

    /**
     * Returns 0 unless changed, the default given on the field.
     */
    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public InteractInfo getInteract() {
        return interact;
    }

    public void setInteract(InteractInfo interact) {
        this.interact = interact;
    }

    /**
     * Reads 0 when unset, so a caller cannot tell an absent value from zero.
     */
    public int getExactAgeMin() {
        return exactAgeMin;
    }

    public void setExactAgeMin(int exactAgeMin) {
        this.exactAgeMin = exactAgeMin;
    }

    /**
     * Unrelated to getAgeMax; each pair is read and written on its own.
     */
    public int getExactAgeMax() {
        return exactAgeMax;
    }

    public void setExactAgeMax(int exactAgeMax) {
        this.exactAgeMax = exactAgeMax;
    }
}
