/*
 * Serializable holder for two print-query filters, the applicant and the print user, each set and
 * read through plain getters and setters with no checks.
 */
package com.elrinix.app.pspmsaoa.print.vo;

import java.io.Serializable;

public class PrintCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private String applicant; // 申请人

    private String printUser; // 责任人 目前是操作人

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getPrintUser() {
        return printUser;
    }

    public void setPrintUser(String printUser) {
        this.printUser = printUser;
    }

}
