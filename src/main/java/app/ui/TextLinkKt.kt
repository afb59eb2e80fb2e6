/*
 * Draws a full-width text button that shows the fixed word Link, underlined. It is coloured by the
 * polarity, or by color35 when disabled, with padding taken from the size.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.Polarity
import app.ui.theme.SpacingSize

/**
 * It takes no label or icon, so every call shows the same text; only the colour, padding, enabled
 * state and click handler vary.
 */
@Composable
fun TextLink(
    polarity: Polarity = Polarity.POSITIVE,
    size: SpacingSize = SpacingSize.LARGE,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors =  ButtonColors(
            containerColor = Color.Transparent,
            contentColor = Color(polarity.getColor_0d7_KjU().toULong()),
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color(ColorPalette.color35.toULong())
        ),
        contentPadding = size.padding
    ) {
        // Underlining is the only styling set here; the text colour comes from the button's
        // content colour.
        Text("Link", textDecoration = TextDecoration.Underline)
    }
}
