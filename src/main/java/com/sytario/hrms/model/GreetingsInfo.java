/*
 * Holds a single private int, Birthday, which starts at 0.
 */
package com.sytario.hrms.model;

public class GreetingsInfo {
    private int Birthday;

}
