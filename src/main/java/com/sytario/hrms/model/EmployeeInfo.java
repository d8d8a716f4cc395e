/*
 * Plain holder of one employee's code, name, three date-like strings, designation and mobile
 * number. The class declares only setters.
 */
package com.sytario.hrms.model;

/**
 * An employee row of tb_employee, filled by EmployeeAccess.
 */
public class EmployeeInfo {
    private int empCode;

    private String empName;

    private String empDob;

    private String empDoj;

    private String empDow;

    private String empDesignation;

    /**
     * A long holds ten-digit numbers such as 9876543210, which are above int's maximum of
     * 2147483647.
     */
    private long empMobno;

    public void setEmpCode(int empCode) {
        this.empCode = empCode;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmpDob(String empDob) {
        this.empDob = empDob;
    }

    public void setEmpDoj(String empDoj) {
        this.empDoj = empDoj;
    }

    public void setEmpDow(String empDow) {
        this.empDow = empDow;
    }

    public void setEmpDesignation(String empDesignation) {
        this.empDesignation = empDesignation;
    }

    public void setEmpMobno(long empMobno) {
        this.empMobno = empMobno;
    }
}
