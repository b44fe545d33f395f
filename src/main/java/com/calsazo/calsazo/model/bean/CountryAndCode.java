package com.calsazo.calsazo.model.bean;

/**
 * The country name and calling code chosen for the phone number.
 */
public class CountryAndCode extends BaseBean {
    private String countryName;
    private String countryCode;

    /**
     * Both values are fixed at construction and there are no setters, so the pair never changes.
     */
    public CountryAndCode(String countryName, String countryCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
