/*
 * Bundles what an agreement dialog shows: a title, the agreement, a styled checkbox label and a
 * read-first flag. By default the dialog cannot be cancelled and uses the term suggestion string.
 */
package com.galvara.core.model.tnc

import android.text.Spanned
import androidx.annotation.StringRes
import com.galvara.core.R

data class AgreementDialogModel(
    val title: CharSequence,
    val agreement: Agreement,
    val checkBoxTitle: Spanned,
    val isRequiredReadFirst: Boolean,
    val isCancelable: Boolean = false,
    @StringRes
    val unacceptedSuggestionMessageResId: Int = R.string.term_unaccepted_suggestion_info_dialog_message
)
