/*
 * Forwards a click on a list row to the header view holder's callback, sending either the row
 * item's id or, for kinds 1 and 2, its booking id.
 */
package app.documents;

import android.view.View;

import activity.detail.ui.ActivityDetailListObserver;
import app.activity.ui.ConsultationUiModel;
import app.activity.ui.ListItem;
import app.payment.ui.HeaderViewHolder;

public final class ViewClickListener implements View.OnClickListener {
    // Selects whether the item's id or its booking id is passed to the callback.
    public final int kind;
    public final HeaderViewHolder dispatcher;
    public final ListItem item;

    public ViewClickListener(HeaderViewHolder dispatcher, ListItem item, int i) {
        this.kind = i;
        this.dispatcher = dispatcher;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 3:
            case 4:
            // Kinds 0, 3 and 4, and any value not listed here, pass the item's plain id.
            default:
                ((ActivityDetailListObserver) this.dispatcher.callback).invoke(this.item.id);
                return;
            // Kinds 1 and 2 need the item to be a ConsultationUiModel; any other item type makes
            // the cast throw ClassCastException.
            case 1:
                ListItem item = this.item;
                ((ActivityDetailListObserver) this.dispatcher.callback).invoke(((ConsultationUiModel) item).bookingId);
                return;
            case 2:
                ListItem consultationItem = this.item;
                ((ActivityDetailListObserver) this.dispatcher.callback).invoke(((ConsultationUiModel) consultationItem).bookingId);
                return;
        }
    }
}
