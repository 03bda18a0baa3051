/*
 * Stand-in for the laser library's SupQueryResult (com.yqbsoft.laser), which can't be had:
 * one page of a query, its records (list, also read as rows), the total count and the paging.
 */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.io.Serializable;
import java.util.List;

public class SupQueryResult<T> implements Serializable {

	private static final long serialVersionUID = -6534217865409317268L;

	private SupPageTools pageTools;
	private List<T> list;
	private List<T> rows;
	private long total;

	public SupPageTools getPageTools() {
		return pageTools;
	}

	public void setPageTools(SupPageTools pageTools) {
		this.pageTools = pageTools;
	}

	/** the records; those set as rows when no list was set **/
	public List<T> getList() {
		return null == list ? rows : list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	/** the records; those set as list when no rows were set **/
	public List<T> getRows() {
		return null == rows ? list : rows;
	}

	public void setRows(List<T> rows) {
		this.rows = rows;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}
}
