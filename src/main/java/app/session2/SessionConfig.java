/*
 * Session configuration that also acts as a type descriptor and a config source. It exposes a
 * policy holder, a format descriptor, and the options and settings bundles.
 */
package app.session2;

import app.config.ConfigSource;
import app.config.TypeDescriptor;

import app.options.OptionsBundle;

import app.settings.SettingsBundle;

import app.version.PolicyHolder;

public interface SessionConfig extends TypeDescriptor, ConfigSource {
    PolicyHolder getPolicy();

    ScopeDescriptor getFormat();

    OptionsBundle getOptions();

    SettingsBundle getSettings();
}
