/*
 * Compose content lambda that draws one 24 dp icon from the drawable resource iconResId, with no
 * content description. If nothing changed and the composer may skip, it skips the group. Otherwise
 * it draws the icon, with trace events around it when tracing is on.
 */
package app.ui;

import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

public final class FormLeadingIcon implements Function2 {

    /**
     * Must be non-null when invoke runs, since intValue() unboxes it and would throw
     * NullPointerException.
     */
    public final Integer iconResId;

    public FormLeadingIcon(Integer iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed mask equal 2 when no input changed. Combined with
        // getSkipping, this lets Compose reuse the previous output and draw nothing new.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(584011065, intValue, -1, "com.galvara.theme.ui.view.FormTextField.<anonymous> (FormTextField.kt:90)");
            }
            // painterResource loads the drawable through the same composer, and the size modifier
            // fixes both the width and the height at 24 dp.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(this.iconResId.intValue(), composer, 0), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl((float) 24)), 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
