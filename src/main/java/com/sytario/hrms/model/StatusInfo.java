package com.sytario.hrms.model;

/**
 * Field type on HomePage; nothing reads its fields.
 */
public class StatusInfo {
}
