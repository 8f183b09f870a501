/*
 * Keeps a SettingBean that init fills with three page entries built from a new UrlBean.
 * getSettings returns null until init has run.
 */
package com.quarilix.web.config;

import android.content.Context;

import com.quarilix.bean.SettingBean;
import com.quarilix.bean.UrlBean;
import com.quarilix.web.other.PageConfig;

import java.util.List;

public final class SettingsStore
{

    private SettingBean settingBean;

    public SettingsStore(Context context)
    {
    }

    public final SettingBean getSettings()
    {
        return settingBean;
    }

    public final void init(Context context)
    {
        // Each call replaces the bean, so entries from an earlier init do not pile up.
        settingBean = new SettingBean();
        List<PageConfig> requests = settingBean.getRequests();
        UrlBean bean = new UrlBean();
        requests.add(new PageConfig(bean.getFirstName(), bean.getFirstName_value()));
        requests.add(new PageConfig(bean.getFirstPayName(), bean.getFirstPayName_value()));
        // The third entry has a fixed name, while its value comes from the UrlBean.
        requests.add(new PageConfig("frist_UpdatePhoneInfo", bean.getFrist_UpdatePhoneInfo_value()));
    }
}
