/*
 * Mutable start/end pair with a fixed kind. The no-argument constructor gives kind 0 with both
 * bounds at 0; the two-argument constructor gives kind 1 with the given bounds.
 */
package app.codec;

public final class MutableRange {
    public final int kind;
    public int start;
    public int end;

    public MutableRange() {
        this.kind = 0;
    }

    public MutableRange(int start, int end) {
        this.kind = 1;
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        // Only kind 0 prints its bounds; any other kind falls back to Object's default text.
        switch (this.kind) {
            case 0: {
                return "MutableRange(start=" + this.start + ", end=" + this.end + ')';
            }
            default: {
                return super.toString();
            }
        }
    }
}
