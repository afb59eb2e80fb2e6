/*
 * Built once at class load, this table maps TYPING to 1 and PRE_DEFINED to 2, and any other
 * constant stays 0.
 */
package app.search;

import com.galvara.search.model.Source;

// Ordinal lookup used by switches over Source.
public abstract class SearchSourceSwitchMap {
    public static final int[] $SwitchMap$com$galvara$search$model$Source;

    static {
        int[] map = new int[Source.values().length];
        // Each entry is guarded, so a constant missing at run time leaves its slot at 0 and class
        // setup does not fail.
        try {
            map[Source.TYPING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Source.PRE_DEFINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$search$model$Source = map;
    }
}
