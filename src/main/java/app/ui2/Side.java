/*
 * Four sides of a view, each carrying an int value equal to its declaration order.
 */
package app.ui2;

public enum Side {
    START(0),
    TOP(1),
    END(2),
    BOTTOM(3);

    private final int value;

    Side(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
