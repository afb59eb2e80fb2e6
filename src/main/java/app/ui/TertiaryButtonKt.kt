/*
 * Draws a full-width borderless text button over a transparent container, coloured by the polarity
 * or by color35 from the palette when disabled. The size sets the padding, and the edge places the
 * icon before or after the label.
 */
package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.Edge
import app.ui.theme.Polarity
import app.ui.theme.SpacingSize

@Composable
fun TertiaryButton(
    label: String,
    polarity: Polarity = Polarity.POSITIVE,
    size: SpacingSize = SpacingSize.LARGE,
    icon: Int? = null,
    iconPosition: Edge = Edge.START,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = TextButton(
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
    // The icon follows the same ordering rule as SecondaryButton: Edge.START puts the icon, then
    // the spacer, then the text, and any other edge reverses that order.
    if (icon != null) {
        if (iconPosition == Edge.START) {
            // The label doubles as the icon's content description.
            Icon(painterResource(icon), label)
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            Text(label)
        } else {
            Text(label)
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            Icon(painterResource(icon), label)
        }
    } else {
        // A null icon leaves just the label, with no spacer.
        Text(label)
    }
}
