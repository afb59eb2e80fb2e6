/*
 * Plain value for one consent's title, descUrl, nullable consented flag and isRequired.
 */
package com.galvara.core.model.consent

data class ConsentDetail(
    val title: String,
    val descUrl: String,
    val consented: Boolean?,
    val isRequired: Boolean
)
