/*
 * An agreement's integer version paired with its text, kept through shrinking by @Keep.
 */
package com.galvara.core.model.tnc

import androidx.annotation.Keep

@Keep
data class Agreement(val version: Int, val text: String)
