/*
 * Collects named page configurations, update and report URLs and a version number, and finds a
 * configuration by name.
 */
package com.quarilix.bean;

import com.quarilix.web.other.PageConfig;

import java.util.ArrayList;
import java.util.List;

public class SettingBean {
	List<PageConfig> requests = new ArrayList<PageConfig>();
	private List<String> filterStr = new ArrayList<String>();
	String reportUrl;
	String updateUrl;
	int version;
	

	public void addRequest(PageConfig pc) {
		requests.add(pc);
	}

	public String getReportUrl() {
		return reportUrl;
	}
	
	/**
	 * Scans in insertion order and returns the first entry whose name equals name ignoring case,
	 * or null if none does; each stored entry needs a non-null name.
	 */
	public PageConfig getRequest(String name) {
		for (PageConfig urlItem : requests) {
			if (urlItem.getName().equalsIgnoreCase(name)) {
				return urlItem;
			}
		}
		return null;
	}

	/**
	 * Returns the live list, so a caller's changes alter this object.
	 */
	public List<PageConfig> getRequests() {
		return requests;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public int getVersion() {
		return version;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public void setVersion(int version) {
		this.version = version;
	}


	/**
	 * Commands and plugins always print as empty brackets, and each request gets a trailing comma:
	 * version 2 with one page login at /a gives {version = 2, updateUrl = null, reportUrl = null,
	 * commands = [], plugins = [], requestUrls = [login = /a, ]}.
	 */
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("{");
		b.append("version = ").append(version).append(", ");
		b.append("updateUrl = ").append(updateUrl).append(", ");
		b.append("reportUrl = ").append(reportUrl).append(", ");
		b.append("commands = [");
		b.append("], plugins = [");
		b.append("], requestUrls = [");
		for (PageConfig requestUrl : requests) {
			b.append(requestUrl.getName()).append(" = ").append(requestUrl.getUrl()).append(", ");
		}
		b.append("]");
		b.append("}");
		return b.toString();
	}

}
