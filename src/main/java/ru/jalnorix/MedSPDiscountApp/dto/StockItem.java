/*
 * Holds one stock entry of three text fields; getStockName reads the stock field.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

public class StockItem
{
	private String stock;
	private String addr;
	private String count;

	public String getStockName() {
		return stock;
	}

	public String getAddr() {
		return addr;
	}

	public String getCount() {
		return count;
	}
}
