/*
 * Pairs a keyword and a search count string with an int hotImageView; unlike most beans here, it
 * does not extend BaseBean.
 */
package com.calsazo.calsazo.model.bean;

public class HotSearchKeyWord {
    private int hotImageView;
    /**
     * searchSum is kept as text, so sorting by it compares strings, and "9" sorts after "10".
     */
    private String keyWord,searchSum;

    public int getHotImageView() {
        return hotImageView;
    }

    public void setHotImageView(int hotImageView) {
        this.hotImageView = hotImageView;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getSearchSum() {
        return searchSum;
    }

    public void setSearchSum(String searchSum) {
        this.searchSum = searchSum;
    }
}
