/*
 * Holds a selector's nullable title and icon; the clear option shows unless turned off.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.Icon

data class SelectorUIModel(
  val title: String?,
  val icon: Icon?,
  val isShowClear: Boolean = true
)
