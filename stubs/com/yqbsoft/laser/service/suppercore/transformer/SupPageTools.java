/*
 * Stand-in for the laser library's SupPageTools (com.yqbsoft.laser), which can't be had:
 * the paging of a query result (first row of the page, number of records).
 */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.io.Serializable;

public class SupPageTools implements Serializable {

	private static final long serialVersionUID = 8195304487036325516L;

	private int startRow;
	private int recordCount;

	public int getStartRow() {
		return startRow;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}
}
