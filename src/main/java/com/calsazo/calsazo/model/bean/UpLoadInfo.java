package com.calsazo.calsazo.model.bean;

/**
 * An upload token and the domain of the uploaded files.
 */
public class UpLoadInfo extends BaseBean {
    private String token;
    /**
     * Kept beside the token; nothing here combines it with a file name.
     */
    private String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
