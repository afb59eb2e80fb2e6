/*
 * Wraps one of three zero-argument calls that each take a stored object and a long, so a single
 * class can serve as several different callbacks. The kind, fixed at construction, picks the call
 * when invoke runs.
 */
package app.ui.actions;

import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import com.weldalia.elrotra.core.activity.ui.ConsultationDoneWithPrescriptionActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeLambda implements Function0 {
    public final int kind;
    public final Object target;
    public final long value;

    public ComposeLambda(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        long j = this.value;
        Object obj = this.target;
        // Kind 0 updates the fragment and returns Unit. Kind 1 and every other kind return the
        // called function's own result, so the target must have the type that the chosen branch
        // casts to.
        switch (this.kind) {
            case 0:
                ((ConsultationDoneWithPrescriptionActivityFragment) obj).updateExpiryButton(j);
                return Unit.INSTANCE;
            case 1:
                return TextFieldStateKt.a(j, (String) obj);
            default:
                return AndroidTextPaint.a((Brush) obj, j);
        }
    }
}
