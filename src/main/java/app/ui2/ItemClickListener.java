/*
 * Passes a tap on a list row to the callback, along with the row's current adapter position.
 */
package app.ui2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final CardSaveCollector callback;

    public ItemClickListener(ItemViewHolder holder, CardSaveCollector callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        ItemViewHolder itemHolder = this.holder;
        Integer index = itemHolder.getBindingAdapterPosition();
        // -1 means the holder has no adapter position at the moment, so the tap is ignored and the
        // callback is not called.
        if (index == -1) {
            index = null;
        }
        if (index != null) {
            int position = index;
            this.callback.selectItem(position);
        }
    }
}
