/*
 * TransactionItem wrapping styled text that is fixed at construction.
 */
package app.transaction.ui;

import android.text.Spanned;

public final class SpannedText extends TransactionItem {
    public final Spanned text;

    public SpannedText(Spanned text) {
        super();
        this.text = text;
    }
}
