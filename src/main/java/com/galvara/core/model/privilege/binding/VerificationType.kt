/*
 * Lists the verification channels, each paired with a string form; EMAIL is the only one defined.
 */
package com.galvara.core.model.privilege.binding

enum class VerificationType(val type: String) {
    EMAIL("EMAIL")
}
