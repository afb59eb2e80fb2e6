package app.transaction.ui;

/**
 * Base of the transaction list's items (SpannedText, MutableSpannedText) that ItemViewHolder binds.
 */
public abstract class TransactionItem {
}
