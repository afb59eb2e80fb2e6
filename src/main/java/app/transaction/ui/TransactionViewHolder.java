/*
 * RecyclerView holder for a transaction row whose root view is the binding's root group, with a
 * click listener on the whole row.
 */
package app.transaction.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.order.item.ItemClickListener;
import app.viewbinding.LinearMultiViewBinding;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final ViewHolderBinding viewModel;
    public final LinearMultiViewBinding binding;
    public Long selectedId;

    public TransactionViewHolder(ViewHolderBinding viewModel, LinearMultiViewBinding binding) {
        super(((ConstraintLayout)binding.rootGroup));
        this.viewModel = viewModel;
        this.binding = binding;
        // Code 9, this holder and the view model are handed to ItemClickListener, which handles
        // taps on the root view.
        this.itemView.setOnClickListener(new ItemClickListener(9, this, viewModel));
    }
}
