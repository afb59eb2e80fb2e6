/*
 * Holds one mutable AppConfig reference, which stays null until a caller assigns it.
 */
package app.config;

import app.settings.AppConfig;

public final class ConfigHolder {
    public AppConfig config;
}
