/*
 * Holds a single SettingsStore built with a null context, created when this class is first used.
 */
package com.quarilix.web.config;

final class SettingsHolder {
    static final SettingsStore instance = new SettingsStore(null);

    private SettingsHolder() {}
}
