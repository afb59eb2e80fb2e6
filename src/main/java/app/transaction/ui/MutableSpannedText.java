/*
 * TransactionItem with mutable spannable text, null until a caller sets it.
 */
package app.transaction.ui;

import android.text.SpannableStringBuilder;

public final class MutableSpannedText extends TransactionItem {
    public SpannableStringBuilder text;
}
