package com.sytario.hrms.activities.location.navigation;

/**
 * The location screens' name for the same scroll manager the other screens use.
 */
public class ScrollManager extends com.sytario.hrms.ui.ScrollManager {
}
