/*
 * Carries a report's URL and whether it was already clicked, both read-only through getters.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The reading report of a book.
 */
public class ReportInfo extends BaseBean {
    private String reportUrl;
    private boolean clickedReport;

    public String getReportUrl() {
        return reportUrl;
    }

    public boolean isClickedReport() {
        return clickedReport;
    }
}
