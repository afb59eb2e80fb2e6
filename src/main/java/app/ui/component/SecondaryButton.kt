/*
 * Draws an outlined Material 3 button spanning its parent's width, using the tone color for both
 * the 1 dp border and the title on a transparent background.
 */
package app.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.theme.ColorPalette
import app.compose.theme.ColorPalette2
import app.compose.theme.Edge
import app.compose.theme.FeedbackTone
import app.compose.theme.SpacingSize
import app.compose.theme.TextVariant

/**
 * Unlike PrimaryButton, it takes no modifier, so width is always fillMaxWidth, and the title is a
 * plain Text styled by variant.
 */
@Composable
fun SecondaryButton(
    title: String,
    tone: FeedbackTone = FeedbackTone.POSITIVE,
    size: SpacingSize = SpacingSize.LARGE,
    variant: TextVariant = TextVariant.BUTTON1,
    edge: Edge = Edge.START,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The border color ignores enabled, so a disabled button keeps its tone-colored outline while
    // its text turns purple200.
    OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonColors(
            Color.Transparent, Color(tone.getColor_0d7_KjU().toULong()),
            Color.Transparent,
            ColorPalette2.purple200,
        ),
        border = BorderStroke(1.dp, Color(tone.getColor_0d7_KjU().toULong())),
        contentPadding = size.padding,
    ) { Text(title, style = variant.textStyle) }
}
