package com.sytario.hrms.model;

/**
 * Element type of getEmpCodeResult; nothing reads its fields.
 */
public class EmployeeCode {
}
