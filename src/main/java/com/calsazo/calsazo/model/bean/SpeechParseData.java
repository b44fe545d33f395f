/*
 * Holds one speech-evaluation record as plain fields: course and unit identity, a title, a read
 * flag, four integer scores, an audio link, a duration and an XML analysis string. Each accessor
 * reads or writes one field with no checks or conversion. Callers get back exactly what was set,
 * or null for unset strings and 0 for unset numbers.
 */
package com.calsazo.calsazo.model.bean;

public class SpeechParseData extends BaseBean {
    private String unitName;
    private String courseId;
    private String courseName;
    /**
     * Starts at 0, the same as the Java default for an int, so a record whose type was never set
     * reads as type 0.
     */
    private int speechType = 0;
    private String titleName;
    private boolean isRead;
    private String recordGxName;
    /**
     * The four scores are independent ints. Nothing here derives totalScore from the other three
     * or limits their range, so any consistency between them rests on whoever fills the object.
     */
    private int totalScore;
    private int phoneScore;
    private int fluencyScore;
    private int integrityScore;
    private String audioUrl;
    /**
     * Starts at 0, and this class does not fix the unit of the value.
     */
    private int duration = 0;


    private int unitId;
    private String analysisXml;

    public String getAnalysisXml() {
        return analysisXml;
    }

    public void setAnalysisXml(String analysisXml) {
        this.analysisXml = analysisXml;
    }

    /**
     * The boolean field isRead is exposed as isRead and setRead, the bean-style pair for a boolean
     * property named read.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getSpeechType() {
        return speechType;
    }

    public void setSpeechType(int speechType) {
        this.speechType = speechType;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getRecordGxName() {
        return recordGxName;
    }

    public void setRecordGxName(String recordGxName) {
        this.recordGxName = recordGxName;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getPhoneScore() {
        return phoneScore;
    }

    public void setPhoneScore(int phoneScore) {
        this.phoneScore = phoneScore;
    }

    public int getFluencyScore() {
        return fluencyScore;
    }

    public void setFluencyScore(int fluencyScore) {
        this.fluencyScore = fluencyScore;
    }

    public int getIntegrityScore() {
        return integrityScore;
    }

    public void setIntegrityScore(int integrityScore) {
        this.integrityScore = integrityScore;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
