/*
 * Read through JSONUtil, so the capitalised field name Status is the JSON key.
 */
package com.quarilix.bean;

import com.google.gson.annotations.Expose;

/**
 * MyCard 是否开放的JSON回复, 0 为开放
 */
public class MyCradOpenBean {
	@Expose
	private int Status;

	public int getStatus() {
		return Status;
	}
}
