/*
 * Holds a ConfigurationManager and exposes it as a read-only property.
 */
package app.search4

import com.galvara.core.configuration.ConfigurationManager

class ConfigurationHolder(
    val configurationManager: ConfigurationManager
)
