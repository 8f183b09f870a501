package com.quarilix.web.config;

final class SettingsHolder {
    /**
     * Built once when the class is first loaded; every caller shares this one instance.
     */
    static final SettingsImpl instance = new SettingsImpl();

    private SettingsHolder() {}
}
