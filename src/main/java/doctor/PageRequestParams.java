/*
 * Immutable value pair of a page index and a requested item count, compared and hashed by both
 * fields in the same way as PageParams.
 */
package doctor;

import app.util.CommonUtils;

public final class PageRequestParams {
    public final int pageIndex;
    public final int requestItemCount;

    public PageRequestParams(int pageIndex, int requestItemCount) {
        this.pageIndex = pageIndex;
        this.requestItemCount = requestItemCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageRequestParams)) {
            return false;
        }
        PageRequestParams pageRequestParams = (PageRequestParams) obj;
        // equals requires the same class, so a PageParams holding identical numbers is not equal
        // to this.
        if (this.pageIndex != pageRequestParams.pageIndex) {
            return false;
        }
        return this.requestItemCount == pageRequestParams.requestItemCount;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * pageIndex + requestItemCount; for example, page 0 with 10 items gives
        // 10.
        return Integer.hashCode(this.requestItemCount) + (Integer.hashCode(this.pageIndex) * 31);
    }

    @Override
    public final String toString() {
        // The text starts with "Params(" just as PageParams does, so printed values do not show
        // which of the two types they came from.
        StringBuilder sb = new StringBuilder("Params(pageIndex=");
        sb.append(this.pageIndex);
        sb.append(", requestItemCount=");
        return CommonUtils.appendIntChar(sb, this.requestItemCount, ')');
    }
}
