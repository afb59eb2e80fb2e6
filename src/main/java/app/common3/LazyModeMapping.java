/*
 * Builds, once at class load, a table from LazyThreadSafetyMode ordinals to the case numbers 1, 2
 * and 3, so a switch over the mode can index it directly.
 */
package app.common3;

public abstract class LazyModeMapping {
    // Maps each LazyThreadSafetyMode ordinal to its switch case index.
    public static final int[] $SwitchMap$app$common3$LazyThreadSafetyMode;

    static {
        int[] caseIndexes = new int[LazyThreadSafetyMode.values().length];
        // Each slot is filled in its own try, so a NoSuchFieldError for one missing constant
        // leaves that slot at 0 and still fills the others.
        try {
            caseIndexes[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndexes[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndexes[LazyThreadSafetyMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$common3$LazyThreadSafetyMode = caseIndexes;
    }
}
