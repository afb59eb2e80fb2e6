/*
 * Immutable list item that carries a count of remaining items; equals and hashCode depend only on
 * that count, so two MoreItem values with the same itemsLeft compare equal.
 */
package app.home.adapters;

import app.util.CommonUtils;

public final class MoreItem extends app.home.adapters.ItemBase {
    public final int itemsLeft;

    public MoreItem(int itemsLeft) {
        super();
        this.itemsLeft = itemsLeft;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoreItem)) {
            return false;
        }
        MoreItem that = (MoreItem) other;
        return this.itemsLeft == that.itemsLeft;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.itemsLeft);
    }

    @Override
    public String toString() {
        // Passes the prefix, the count and a closing parenthesis to CommonUtils.appendIntChar to
        // build the text.
        return CommonUtils.appendIntChar(new StringBuilder("MoreItem(itemsLeft="), this.itemsLeft, ')');
    }
}
