/*
 * Compose content lambda for form text whose look depends on variant. Variant 0 draws text in the
 * SMALL1 style. Any other value draws it in BODY2 with ColorPalette.textColor, and draws nothing
 * when text is null. Both branches skip when the changed mask reports no change and the composer
 * allows skipping. Both wrap the drawing in trace events when tracing is on.
 */
package app.ui;

import kotlin.Unit;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import app.ui.theme.ColorPalette;
import app.ui.theme.TypographyStyle;

import kotlin.jvm.functions.Function2;

public final class FormTextLabel implements Function2 {

    /**
     * 0 selects the SMALL1 label. Every other value, such as 1 or 7, selects the BODY2 branch.
     */
    public final int variant;
    public final String text;

    /**
     * Takes the text before the variant, the reverse of the field order.
     */
    public FormTextLabel(String str, int variant) {
        this.variant = variant;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Low bits equal to 2 mean no input changed, so the group is skipped and the
                // previous text stays.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1163356589, intValue, -1, "com.galvara.theme.ui.view.FormTextField.<anonymous> (FormTextField.kt:83)");
                    }
                    String str = this.text;
                    TextStyle textStyle = TypographyStyle.SMALL1.getTextStyle();
                    // The color argument is left at 0L, so only the style decides how this text
                    // looks.
                    TextKt.Text__4IGK_g(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 1572864, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-330775554, intValue, -1, "com.galvara.theme.ui.view.FormTextField.<anonymous> (FormTextField.kt:77)");
                    }
                    // A null text still opens and closes the trace section but emits no
                    // composable, which leaves the slot empty.
                    if (this.text != null) {
                        TextStyle textStyle = TypographyStyle.BODY2.getTextStyle();
                        long color = ColorPalette.textColor;
                        // Unlike variant 0, this passes ColorPalette.textColor explicitly in the
                        // color slot.
                        TextKt.Text__4IGK_g(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 1572864, 65530);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
