/*
 * Defines the select_content analytics event, whose Parameter records which content was selected
 * and on which screen; toBundle writes these as three string entries.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class SelectContentEvent(parameter: SelectContentEvent.Parameter) :
  AnalyticEvent<SelectContentEvent.Parameter>(parameter) {
  override val name: String
    get() = "select_content"

  data class Parameter(
    val contentType: String,
    val contentId: String,
    val screenName: String
  ) {
    fun toBundle(): Bundle {
      return bundleOf(
        "content_type" to contentType,
        "content_id" to contentId,
        "x_screen_name" to screenName
      )
    }
  }
}
