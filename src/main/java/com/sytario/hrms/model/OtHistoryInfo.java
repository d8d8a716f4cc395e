/*
 * Declares an empty class with no fields or accessors, so instances carry no data.
 */
package com.sytario.hrms.model;

public class OtHistoryInfo {

    }
