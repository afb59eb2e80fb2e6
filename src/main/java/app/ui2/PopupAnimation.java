/*
 * Popup animation styles, each carrying an int value equal to its declaration order, 0 to 3.
 */
package app.ui2;

public enum PopupAnimation {
    DROPDOWN(0),
    FADE(1),
    BOUNCE(2),
    NORMAL(3);

    private final int value;

    private PopupAnimation(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
