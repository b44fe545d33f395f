/*
 * Collects member attributes as named values: membership status and dates, registration entry, the
 * first child's age and gender, purchase counts with first and last purchases, and picture-book
 * play counts and dates. Each value is a private field behind a getter and setter that keep the
 * upper-case field name exactly, as in getMEMBER_ATTR_STATUS. No setter checks or converts its
 * input, and no field is derived from another.
 */
package com.calsazo.calsazo.model.bean;

public class CustomPropertyBean extends BaseBean{

    /**
     * Status is free text; nothing limits it to a fixed set of values.
     */
    private String MEMBER_ATTR_STATUS;//会员状态
    /**
     * Int fields such as this start at 0, so an unset value and a real 0 look the same to a
     * reader.
     */
    private int MEMBER_ATTR_REGISTER_ENTRY;//最早访问入口
    /**
     * Dates in this class are kept as Strings, so no format or order is enforced; nothing stops a
     * first date from being later than a last date.
     */
    private String MEMBER_ATTR_ACTIVE_DATE;//会员身份生效时间
    private String MEMBER_ATTR_VIP_EXPIRE_DATE;//会员身份失效时间
    private String MEMBER_ATTR_REGISTER_DATE;//会员注册时间

    /**
     * Age is a whole number with no range check, so a negative value is stored as given.
     */
    private int MEMBER_ATTR_CHILD1_AGE;//孩子1年龄
    private String MEMBER_ATTR_CHILD1_GENDER; //孩子1性别

    /**
     * The count fields have no link to the date fields, so raising the count does not update the
     * first or last purchase date; callers set each one.
     */
    private int MEMBER_ATTR_VIP_SUM;//购书次数
    private String  MEMBER_ATTR_VIP_FIRST_DATE;//首次购书时间
    /**
     * Products are stored as int codes; the class does not map them to names.
     */
    private int MEMBER_ATTR_VIP_FIRST_PACK;//首次购买产品
    private String MEMBER_ATTR_VIP_LAST_DATE;//末次购买时间
    private int MEMBER_ATTR_VIP_LAST_PACK;//末次购买产品

    /*绘本*/
    private int MEMBER_ATTR_BOOK_PLAY_SUM;
    /**
     * These play counts are separate values, and this class never sums the child and parent plays
     * into MEMBER_ATTR_BOOK_PLAY_SUM.
     */
    private int MEMBER_ATTR_BOOK_CHILD_PLAY_NUM; //儿歌播放数量
    private int MEMBER_ATTR_BOOK_PARENT_PLAY_NUM; //家长讲解播放数量
    private int MEMBER_ATTR_BOOK_CHILDPLAYTIMES;//儿歌播放次数
    private int MEMBER_ATTR_BOOK_PARENTPLAYTIMES;//绘本日常播放次数--家长讲解
    private String MEMBER_ATTR_BOOK_PLAY_FIRST_DATE;//首次绘本游玩时间
    private String MEMBER_ATTR_BOOK_PLAY_LAST_DATE;//末次绘本游玩时间


    /**
     * Accessors keep the field's exact spelling, so a rename has to change the field, getter and
     * setter together.
     */
    public String getMEMBER_ATTR_STATUS() {
        return MEMBER_ATTR_STATUS;
    }

    public void setMEMBER_ATTR_STATUS(String MEMBER_ATTR_STATUS) {
        this.MEMBER_ATTR_STATUS = MEMBER_ATTR_STATUS;
    }

    public int getMEMBER_ATTR_REGISTER_ENTRY() {
        return MEMBER_ATTR_REGISTER_ENTRY;
    }

    public void setMEMBER_ATTR_REGISTER_ENTRY(int MEMBER_ATTR_REGISTER_ENTRY) {
        this.MEMBER_ATTR_REGISTER_ENTRY = MEMBER_ATTR_REGISTER_ENTRY;
    }

    public String getMEMBER_ATTR_ACTIVE_DATE() {
        return MEMBER_ATTR_ACTIVE_DATE;
    }

    public void setMEMBER_ATTR_ACTIVE_DATE(String MEMBER_ATTR_ACTIVE_DATE) {
        this.MEMBER_ATTR_ACTIVE_DATE = MEMBER_ATTR_ACTIVE_DATE;
    }

    public String getMEMBER_ATTR_VIP_EXPIRE_DATE() {
        return MEMBER_ATTR_VIP_EXPIRE_DATE;
    }

    public void setMEMBER_ATTR_VIP_EXPIRE_DATE(String MEMBER_ATTR_VIP_EXPIRE_DATE) {
        this.MEMBER_ATTR_VIP_EXPIRE_DATE = MEMBER_ATTR_VIP_EXPIRE_DATE;
    }

    public String getMEMBER_ATTR_REGISTER_DATE() {
        return MEMBER_ATTR_REGISTER_DATE;
    }

    public void setMEMBER_ATTR_REGISTER_DATE(String MEMBER_ATTR_REGISTER_DATE) {
        this.MEMBER_ATTR_REGISTER_DATE = MEMBER_ATTR_REGISTER_DATE;
    }

    public int getMEMBER_ATTR_CHILD1_AGE() {
        return MEMBER_ATTR_CHILD1_AGE;
    }

    public void setMEMBER_ATTR_CHILD1_AGE(int MEMBER_ATTR_CHILD1_AGE) {
        this.MEMBER_ATTR_CHILD1_AGE = MEMBER_ATTR_CHILD1_AGE;
    }

    public String getMEMBER_ATTR_CHILD1_GENDER() {
        return MEMBER_ATTR_CHILD1_GENDER;
    }

    public void setMEMBER_ATTR_CHILD1_GENDER(String MEMBER_ATTR_CHILD1_GENDER) {
        this.MEMBER_ATTR_CHILD1_GENDER = MEMBER_ATTR_CHILD1_GENDER;
    }

    public int getMEMBER_ATTR_VIP_SUM() {
        return MEMBER_ATTR_VIP_SUM;
    }

    public void setMEMBER_ATTR_VIP_SUM(int MEMBER_ATTR_VIP_SUM) {
        this.MEMBER_ATTR_VIP_SUM = MEMBER_ATTR_VIP_SUM;
    }

    public String getMEMBER_ATTR_VIP_FIRST_DATE() {
        return MEMBER_ATTR_VIP_FIRST_DATE;
    }

    public void setMEMBER_ATTR_VIP_FIRST_DATE(String MEMBER_ATTR_VIP_FIRST_DATE) {
        this.MEMBER_ATTR_VIP_FIRST_DATE = MEMBER_ATTR_VIP_FIRST_DATE;
    }

    public int getMEMBER_ATTR_VIP_FIRST_PACK() {
        return MEMBER_ATTR_VIP_FIRST_PACK;
    }

    public void setMEMBER_ATTR_VIP_FIRST_PACK(int MEMBER_ATTR_VIP_FIRST_PACK) {
        this.MEMBER_ATTR_VIP_FIRST_PACK = MEMBER_ATTR_VIP_FIRST_PACK;
    }

    public String getMEMBER_ATTR_VIP_LAST_DATE() {
        return MEMBER_ATTR_VIP_LAST_DATE;
    }

    public void setMEMBER_ATTR_VIP_LAST_DATE(String MEMBER_ATTR_VIP_LAST_DATE) {
        this.MEMBER_ATTR_VIP_LAST_DATE = MEMBER_ATTR_VIP_LAST_DATE;
    }

    public int getMEMBER_ATTR_VIP_LAST_PACK() {
        return MEMBER_ATTR_VIP_LAST_PACK;
    }

    public void setMEMBER_ATTR_VIP_LAST_PACK(int MEMBER_ATTR_VIP_LAST_PACK) {
        this.MEMBER_ATTR_VIP_LAST_PACK = MEMBER_ATTR_VIP_LAST_PACK;
    }

    /**
     * MEMBER_ATTR_BOOK_PLAY_SUM carries no line comment; like the other counts it starts at 0 and
     * changes only through this setter.
     */
    public int getMEMBER_ATTR_BOOK_PLAY_SUM() {
        return MEMBER_ATTR_BOOK_PLAY_SUM;
    }

    public void setMEMBER_ATTR_BOOK_PLAY_SUM(int MEMBER_ATTR_BOOK_PLAY_SUM) {
        this.MEMBER_ATTR_BOOK_PLAY_SUM = MEMBER_ATTR_BOOK_PLAY_SUM;
    }

    public int getMEMBER_ATTR_BOOK_CHILD_PLAY_NUM() {
        return MEMBER_ATTR_BOOK_CHILD_PLAY_NUM;
    }

    public void setMEMBER_ATTR_BOOK_CHILD_PLAY_NUM(int MEMBER_ATTR_BOOK_CHILD_PLAY_NUM) {
        this.MEMBER_ATTR_BOOK_CHILD_PLAY_NUM = MEMBER_ATTR_BOOK_CHILD_PLAY_NUM;
    }

    public int getMEMBER_ATTR_BOOK_PARENT_PLAY_NUM() {
        return MEMBER_ATTR_BOOK_PARENT_PLAY_NUM;
    }

    public void setMEMBER_ATTR_BOOK_PARENT_PLAY_NUM(int MEMBER_ATTR_BOOK_PARENT_PLAY_NUM) {
        this.MEMBER_ATTR_BOOK_PARENT_PLAY_NUM = MEMBER_ATTR_BOOK_PARENT_PLAY_NUM;
    }

    /**
     * CHILDPLAYTIMES and PARENTPLAYTIMES are fields apart from CHILD_PLAY_NUM and PARENT_PLAY_NUM,
     * and each one is set on its own.
     */
    public int getMEMBER_ATTR_BOOK_CHILDPLAYTIMES() {
        return MEMBER_ATTR_BOOK_CHILDPLAYTIMES;
    }

    public void setMEMBER_ATTR_BOOK_CHILDPLAYTIMES(int MEMBER_ATTR_BOOK_CHILDPLAYTIMES) {
        this.MEMBER_ATTR_BOOK_CHILDPLAYTIMES = MEMBER_ATTR_BOOK_CHILDPLAYTIMES;
    }

    public int getMEMBER_ATTR_BOOK_PARENTPLAYTIMES() {
        return MEMBER_ATTR_BOOK_PARENTPLAYTIMES;
    }

    public void setMEMBER_ATTR_BOOK_PARENTPLAYTIMES(int MEMBER_ATTR_BOOK_PARENTPLAYTIMES) {
        this.MEMBER_ATTR_BOOK_PARENTPLAYTIMES = MEMBER_ATTR_BOOK_PARENTPLAYTIMES;
    }


    /**
     * Book play dates are Strings like the membership dates, so any comparison of them works on
     * text, not on time.
     */
    public String getMEMBER_ATTR_BOOK_PLAY_FIRST_DATE() {
        return MEMBER_ATTR_BOOK_PLAY_FIRST_DATE;
    }

    public void setMEMBER_ATTR_BOOK_PLAY_FIRST_DATE(String MEMBER_ATTR_BOOK_PLAY_FIRST_DATE) {
        this.MEMBER_ATTR_BOOK_PLAY_FIRST_DATE = MEMBER_ATTR_BOOK_PLAY_FIRST_DATE;
    }

    public String getMEMBER_ATTR_BOOK_PLAY_LAST_DATE() {
        return MEMBER_ATTR_BOOK_PLAY_LAST_DATE;
    }

    public void setMEMBER_ATTR_BOOK_PLAY_LAST_DATE(String MEMBER_ATTR_BOOK_PLAY_LAST_DATE) {
        this.MEMBER_ATTR_BOOK_PLAY_LAST_DATE = MEMBER_ATTR_BOOK_PLAY_LAST_DATE;
    }
}
