/*
 * Holds one baby's profile. name, birthday and gender have setters, so an edit can change them in
 * place. The id, avatar, age, grades and interest tags can only be read.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * A baby of the member's account.
 */
public class Baby extends BaseBean {
    private String babyId;
    private String name;
    private String avatar;
    /**
     * An int here, while the answer and read-aloud beans keep a baby's age as a String.
     */
    private int age;
    private int ageGrade;
    private int babyGrade;
    /**
     * A String, so any date format is up to the writer and reader.
     */
    private String birthday;
    /**
     * An int code that the shown code does not interpret.
     */
    private int gender;
    private List<String> interestTagIds;

    public String getBabyId() {
        return babyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public int getAgeGrade() {
        return ageGrade;
    }

    public int getBabyGrade() {
        return babyGrade;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public List<String> getInterestTagIds() {
        return interestTagIds;
    }
}
