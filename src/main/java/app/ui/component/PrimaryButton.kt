/*
 * Draws a filled Material 3 button with 8 dp rounded corners, tone-colored container and
 * size-based padding, delegating its label layout to PrimaryButtonContent.
 */
package app.ui.component

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.theme.ColorPalette
import app.compose.theme.ColorPalette2
import app.compose.theme.Edge
import app.compose.theme.FeedbackTone
import app.compose.theme.SpacingSize
import app.compose.theme.TextVariant

@Composable
fun PrimaryButton(
    title: String,
    modifier: Modifier = Modifier,
    tone: FeedbackTone = FeedbackTone.POSITIVE,
    size: SpacingSize = SpacingSize.LARGE,
    variant: TextVariant = TextVariant.BUTTON1,
    edge: Edge = Edge.START,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // ButtonColors takes container, content, disabled container and disabled content colors in
    // order, so enabled buttons show the tone color with white text.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonColors(
            Color(tone.getColor_0d7_KjU().toULong()),
            Color(ColorPalette.white.toULong()),
            ColorPalette2.purple200,
            ColorPalette2.cyan600,
        ),
        contentPadding = size.padding,
    ) {
        // Builds PrimaryButtonContent from edge, title and variant, then invokes it with this
        // Button content scope.
        PrimaryButtonContent(edge, title, variant)(this)
    }
}
