/*
 * Immutable pair of a page index and a requested item count. Two params are equal only when both
 * fields match, and they print as Params(...).
 */
package app.notification;

public final class PagingParams {
    public final int pageIndex;
    public final int requestItemCount;

    public PagingParams(int pageIndex, int requestItemCount) {
        this.pageIndex = pageIndex;
        this.requestItemCount = requestItemCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PagingParams)) return false;
        PagingParams params = (PagingParams) other;
        if (this.pageIndex != params.pageIndex) return false;
        if (this.requestItemCount != params.requestItemCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so (2, 20) hashes to 2*31 + 20 = 82. Equal
        // params always get equal hashes because both methods use the same two fields.
        int result = Integer.hashCode(this.pageIndex) * 31;
        result += Integer.hashCode(this.requestItemCount);
        return result;
    }

    @Override
    public String toString() {
        // For (2, 20) this builds "Params(pageIndex=2, requestItemCount=20)".
        StringBuilder sb = new StringBuilder("Params(pageIndex=");
        sb.append(this.pageIndex);
        sb.append(", requestItemCount=");
        sb.append(this.requestItemCount);
        sb.append(')');
        return sb.toString();
    }
}
