/*
 * Fills, once at class load, an array indexed by Gender ordinal: FEMALE gets 1, MALE 2,
 * NO_SPECIFIC 3, other slots stay 0. Each write has its own try, so one missing constant leaves
 * only its slot 0.
 */
package app.dispatch;

import com.galvara.core.model.Gender;

/** Maps Gender ordinals to switch case indices. */
public abstract class GenderSwitchMap {
    public static final int[] $SwitchMap$com$galvara$core$model$Gender;

    static {
        int[] map = new int[Gender.values().length];
        try {
            map[Gender.FEMALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Gender.MALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Gender.NO_SPECIFIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$Gender = map;
    }
}
