/*
 * Models typed configuration entries, each pairing a key with a default value. The sealed
 * hierarchy allows exactly four variants, and each passes its fixed ConfigurationType tag to the
 * base constructor, so callers can branch on configurationType or on the subclass.
 */
package com.galvara.core.configuration.model

sealed class AppConfiguration constructor(val configurationType: ConfigurationType) {
    data class ConfigurationBoolean(
        val key: String,
        val defaultValue: Boolean
    ) : AppConfiguration(ConfigurationType.BOOLEAN)

    data class ConfigurationNumber(
        val key: String,
        val defaultValue: Double
    ) : AppConfiguration(ConfigurationType.NUMBER)

    data class ConfigurationString(
        val key: String,
        val defaultValue: String
    ) : AppConfiguration(ConfigurationType.STRING)

    /**
     * The JSON default is a raw String, just as in ConfigurationString, so only the JSON tag tells
     * the two apart.
     */
    data class ConfigurationJson(
        val key: String,
        val defaultValue: String
    ) : AppConfiguration(ConfigurationType.JSON)
}
