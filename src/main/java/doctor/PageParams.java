/*
 * Immutable value pair of a page index and a requested item count. equals, hashCode and toString
 * are all built from both fields.
 */
package doctor;

import app.util.CommonUtils;

public final class PageParams {
    public final int pageIndex;
    public final int requestItemCount;

    public PageParams(int pageIndex, int requestItemCount) {
        this.pageIndex = pageIndex;
        this.requestItemCount = requestItemCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageParams)) {
            return false;
        }
        PageParams params = (PageParams) obj;
        // Two instances are equal only when both ints match; an instance of another type,
        // including PageRequestParams, is never equal.
        if (this.pageIndex != params.pageIndex) {
            return false;
        }
        return this.requestItemCount == params.requestItemCount;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * pageIndex + requestItemCount; for example, page 2 with 20 items gives
        // 82. Objects that are equal therefore always share a hash.
        return Integer.hashCode(this.requestItemCount) + (Integer.hashCode(this.pageIndex) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Params(pageIndex=");
        sb.append(this.pageIndex);
        sb.append(", requestItemCount=");
        return CommonUtils.appendIntChar(sb, this.requestItemCount, ')');
    }
}
