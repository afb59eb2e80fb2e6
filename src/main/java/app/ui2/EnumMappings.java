/*
 * Maps Side and PopupAnimation constants, indexed by ordinal, to case numbers starting at 1, for
 * use in switch statements.
 */
package app.ui2;

public abstract class EnumMappings {
    public static final int[] $SwitchMap$app$ui2$Side = new int[Side.values().length];
    public static final int[] $SwitchMap$app$ui2$PopupAnimation;

    static {
        $SwitchMap$app$ui2$Side[Side.START.ordinal()] = 1;
        $SwitchMap$app$ui2$Side[Side.TOP.ordinal()] = 2;
        $SwitchMap$app$ui2$Side[Side.END.ordinal()] = 3;
        $SwitchMap$app$ui2$Side[Side.BOTTOM.ordinal()] = 4;
        $SwitchMap$app$ui2$PopupAnimation = new int[PopupAnimation.values().length];
        $SwitchMap$app$ui2$PopupAnimation[PopupAnimation.DROPDOWN.ordinal()] = 1;
        $SwitchMap$app$ui2$PopupAnimation[PopupAnimation.FADE.ordinal()] = 2;
        // PopupAnimation.NORMAL is never assigned, so its slot stays 0 and matches none of the
        // numbered cases.
        $SwitchMap$app$ui2$PopupAnimation[PopupAnimation.BOUNCE.ordinal()] = 3;
    }
}
