package com.sytario.hrms.model;

/**
 * Empty class with no fields or methods.
 */
public class initToolbar {
}
