/*
 * Immutable value pairing a body line index with the position where a search query starts in that
 * line, compared and hashed on both fields.
 */
package app.transaction.ui;

import util.AppUtils;

public final class SearchItemBodyLine {
    public final int indexBodyLine;
    public final int indexStartOfQuerySubString;

    public SearchItemBodyLine(int indexBodyLine, int indexStartOfQuerySubString) {
        this.indexBodyLine = indexBodyLine;
        this.indexStartOfQuerySubString = indexStartOfQuerySubString;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SearchItemBodyLine)) {
            return false;
        }
        // Equal only when both indexes match; the line index is compared first.
        return this.indexBodyLine == ((SearchItemBodyLine)other).indexBodyLine ? this.indexStartOfQuerySubString == ((SearchItemBodyLine)other).indexStartOfQuerySubString : false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.indexStartOfQuerySubString) + Integer.hashCode(this.indexBodyLine) * 0x1F;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SearchItemBodyLine(indexBodyLine=");
        builder.append(this.indexBodyLine);
        builder.append(", indexStartOfQuerySubString=");
        return AppUtils.appendIntAndString(builder, ")", this.indexStartOfQuerySubString);
    }
}
