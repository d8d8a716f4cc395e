/*
 * Mutable holder of five ints and three strings; the amounts are whole ints, so a value such as
 * 12.5 must be rounded or cut by the caller before it is set.
 */
package com.sytario.hrms.model;

public class InsentiveInfo {
	
	    private String MonthName;
	    private int InsentiveAmount;
	    private String Item;
	    private int Individual;
	    private int CommonPool;
	    private int Referal;
	    /**
	     * Total is stored as set and is not derived from Individual, CommonPool and Referal, so
	     * changing those leaves Total as it was.
	     */
	    private int Total;
	    private String Date;
		public String getMonthName() {
			return MonthName;
		}
		public void setMonthName(String monthName) {
			MonthName = monthName;
		}
		public int getInsentiveAmount() {
			return InsentiveAmount;
		}
		public void setInsentiveAmount(int insentiveAmount) {
			InsentiveAmount = insentiveAmount;
		}
		public String getItem() {
			return Item;
		}
		public void setItem(String item) {
			Item = item;
		}
		public int getIndividual() {
			return Individual;
		}
		public void setIndividual(int individual) {
			Individual = individual;
		}
		public int getCommonPool() {
			return CommonPool;
		}
		public void setCommonPool(int commonPool) {
			CommonPool = commonPool;
		}
		public int getReferal() {
			return Referal;
		}
		public void setReferal(int referal) {
			Referal = referal;
		}
		public int getTotal() {
			return Total;
		}
		public void setTotal(int total) {
			Total = total;
		}
		// Alias for the incentive amount
		public int getAmount() {
			return InsentiveAmount;
		}
		/**
		 * setAmount writes the same field as setInsentiveAmount, so the last call of either wins;
		 * for example setInsentiveAmount(100) then setAmount(50) makes getInsentiveAmount() return
		 * 50.
		 */
		public void setAmount(int amount) {
			InsentiveAmount = amount;
		}
		public String getDate() {
			return Date;
		}
		public void setDate(String date) {
			Date = date;
		}
	    
}
