/*
 * Holds one event row (a date, a description, a holiday type, a count, an ordering date string and
 * an int day), each set and read through a plain accessor pair.
 */
package com.sytario.hrms.model;

public class EventsInfo {


	private String wDate;
	private String wDescription;
	private String wHolidayType;
	private String count;
	private String wOrderByDate;
	
	/**
	 * day is an int and reads 0 until set, while count is a String and reads null, and nothing
	 * keeps day consistent with wDate.
	 */
	private int day;

	public int getDay() {
		return day;
	}
	public void setDay(int day) {
		this.day = day;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	/**
	 * The accessor names keep the lower-case w after get, so the bean property is wOrderByDate. It
	 * is stored beside wDate, and nothing here sorts by it.
	 */
	public String getwOrderByDate() {
		return wOrderByDate;
	}
	public void setwOrderByDate(String wOrderByDate) {
		this.wOrderByDate = wOrderByDate;
	}
	public String getwDate() {
		return wDate;
	}
	public void setwDate(String wDate) {
		this.wDate = wDate;
	}
	public String getwDescription() {
		return wDescription;
	}
	public void setwDescription(String wDescription) {
		this.wDescription = wDescription;
	}
	public String getwHolidayType() {
		return wHolidayType;
	}
	public void setwHolidayType(String wHolidayType) {
		this.wHolidayType = wHolidayType;
	}
	
	
}
