package com.sytario.hrms.model;

/**
 * Element type of getLeaveSessionResult; nothing reads its fields.
 */
public class LeaveSessionInfo {
}
