/*
 * RecyclerView holder for a circular image item. The binding's root view, which must be an
 * AppCompatTextView, becomes the item view, and the binding is kept.
 */
package app.ui2;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.generic.CircularImageItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final CircularImageItemBinding binding;

    public ItemViewHolder(CircularImageItemBinding circularImageItemBinding) {
        super((AppCompatTextView) circularImageItemBinding.rootView);
        this.binding = circularImageItemBinding;
    }
}
