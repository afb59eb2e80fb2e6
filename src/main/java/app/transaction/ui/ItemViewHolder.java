/*
 * Base RecyclerView holder for transaction rows; each subclass fills its view from a
 * TransactionItem in bind.
 */
package app.transaction.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }

    public abstract void bind(TransactionItem item);
}
