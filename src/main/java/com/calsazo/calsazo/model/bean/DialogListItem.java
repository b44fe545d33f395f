/*
 * Models one selectable row of a dialog list: an age grade, three levels of title text, and a
 * checked flag.
 */
package com.calsazo.calsazo.model.bean;

public class DialogListItem extends BaseBean {
    /**
     * The 0 and false initializers are overwritten, since both constructors reach the
     * five-argument one, which assigns every field.
     */
    private int ageGrade = 0;
    private String title;
    private boolean checked = false;
    private String subTitle;
    private String miniTitle;

    /**
     * Delegates with selected set to false, so items built this way start unchecked.
     */
    public DialogListItem(int itemAgeGrade, String itemTitle, String itemSubTitle,String itemMiniTitle) {
        this(itemAgeGrade, itemTitle, itemSubTitle,itemMiniTitle, false);
    }

    /**
     * Stores the arguments as given; null titles are kept without a check.
     */
    public DialogListItem(int itemAgeGrade, String itemTitle, String itemSubTitle,String itemMiniTitle, boolean selected) {
        ageGrade = itemAgeGrade;
        title = itemTitle;
        subTitle = itemSubTitle;
        miniTitle = itemMiniTitle;
        checked = selected;
    }
    public int getAgeGrade() {
        return ageGrade;
    }

    public void setAgeGrade(int ageGrade) {
        this.ageGrade = ageGrade;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getMiniTitle() {
        return miniTitle;
    }

    public void setMiniTitle(String miniTitle) {
        this.miniTitle = miniTitle;
    }
}
