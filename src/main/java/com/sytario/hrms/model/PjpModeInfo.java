package com.sytario.hrms.model;

/**
 * Pairs an int code with a name, and toString returns the name.
 */
public class PjpModeInfo {
	private int Code;
	private String Name;
	
	/**
	 * Writes the same Name field as setName, so whichever setter runs last wins.
	 */
	public void setModeName(String name) {
		this.Name = name;
	}
	public int getCode() {
		return Code;
	}
	public void setCode(int code) {
		Code = code;
	}
	public String getName() {
		return Name;
	}
	
	public void setName(String name) {
		Name = name;
	}
	
	@Override
	public String toString() {
		return this.Name;
	}
}
