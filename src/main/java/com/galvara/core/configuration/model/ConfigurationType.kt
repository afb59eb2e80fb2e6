/*
 * Tags which kind of default value an AppConfiguration entry carries: boolean, string, number or
 * JSON.
 */
package com.galvara.core.configuration.model

enum class ConfigurationType {
    BOOLEAN,
    STRING,
    NUMBER,
    JSON,
}
