package app.activity.ui;

/**
 * Base of the activity list rows. orderRefCode identifies the row: the order reference code for
 * orders, the booking id for consultations.
 */
public abstract class ListItem {
    public final String orderRefCode;

    protected ListItem(String orderRefCode) {
        this.orderRefCode = orderRefCode;
    }
}
