/*
 * Compose content lambda that draws text as a title in the H4 style with ColorPalette.textColor
 * and a zero-dp padding modifier. It uses the same skip check as the other form lambdas: when the
 * low two bits of the changed mask are 2 and the composer allows skipping, nothing is redrawn.
 * Otherwise the Text call runs between trace events when tracing is on.
 */
package app.ui;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.ui.theme.ColorPalette;
import app.ui.theme.TypographyStyle;

import kotlin.jvm.functions.Function2;

public final class FormTitleText implements Function2 {

    public final String text;

    public FormTitleText(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skipping here keeps the title from the previous composition instead of emitting a new
        // Text.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1776805189, intValue, -1, "com.galvara.theme.ui.view.FormTextField.<anonymous> (FormTextField.kt:116)");
            }
            // Zero padding on every side leaves the layout as it is, but Text still receives an
            // explicit modifier.
            Modifier modifier = PaddingKt.padding_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl((float) 0));
            String str = this.text;
            TextStyle textStyle = TypographyStyle.H4.getTextStyle();
            long color = ColorPalette.textColor;
            // Passes both the modifier and the color, so two more argument slots are filled than
            // in the SMALL1 label.
            TextKt.Text__4IGK_g(str, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 432, 1572864, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
