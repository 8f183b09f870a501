/*
 * Serializable holder for one page's settings: name, URL, a version that defaults to 1, and
 * advance and show-title flags that both default to off. The fields are package-visible, so
 * classes in this package can also set them directly without the setters.
 */
package com.quarilix.web.other;

import java.io.Serializable;

/**
 * 页面参数配置
 */
public final class PageConfig implements Serializable {
  /**
   * Kept fixed so that serialized instances keep matching this class.
   */
  private static final long serialVersionUID = -276204630526843372L;
  String name;// 名字
  String url;// 页面路径
  int version = 1;// 页面版本号
  boolean isAdvance = false;
  boolean isShowTitle = false;

  public PageConfig() {
    super();
  }

  public PageConfig(String name, String url) {
    super();
    this.name = name;
    this.url = url;
  }

  public final String getName() {
    return name;
  }

  public final String getUrl() {
    return url;
  }

  public final int getVersion() {
    return version;
  }

  public final boolean isAdvance() {
    return isAdvance;
  }

  public final boolean isShowTitle() {
    return isShowTitle;
  }

  public final void setAdvance(boolean isAdvance) {
    this.isAdvance = isAdvance;
  }

  public final void setName(String name) {
    this.name = name;
  }

  public final void setShowTitle(boolean isShowTitle) {
    this.isShowTitle = isShowTitle;
  }

  public final void setUrl(String url) {
    this.url = url;
  }

  public final void setVersion(int version) {
    this.version = version;
  }
}
