/*
 * Builds a table from ConsultationType ordinals to fixed case numbers: VIDEO 1, VOICE 2, CHAT 3.
 */
package app.dialog2;

import com.galvara.core.model.consultation.ConsultationType;

public abstract class ConsultationTypeMapping {
    public static final int[] $SwitchMap$com$galvara$core$model$consultation$ConsultationType;

    static {
        int[] map = new int[ConsultationType.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is swallowed and leaves its
        // slot 0.
        try {
            map[ConsultationType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsultationType.VOICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsultationType.CHAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$consultation$ConsultationType = map;
    }
}
