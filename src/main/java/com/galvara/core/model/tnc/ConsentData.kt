/*
 * Consent entry with an id and an integer status, separate from the id-less nested ConsentData.
 */
package com.galvara.core.model.tnc

data class ConsentData(val id: Int, val status: Int)
