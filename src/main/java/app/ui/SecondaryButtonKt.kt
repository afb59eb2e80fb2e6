/*
 * Draws a full-width outlined button with rounded corners and a transparent container. Its text,
 * border and optional icon take the polarity's colour, or color35 from the palette when disabled.
 * The size sets the inner padding, and the edge decides which side of the label the icon goes on.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.Edge
import app.ui.theme.Polarity
import app.ui.theme.SpacingSize

/**
 * The border colour is set outside ButtonColors, so it repeats the enabled check itself: enabled
 * gives the polarity colour, disabled gives color35, which matches the disabled content colour.
 */
@Composable
fun SecondaryButton(
    label: String,
    polarity: Polarity = Polarity.POSITIVE,
    size: SpacingSize = SpacingSize.LARGE,
    icon: Int? = null,
    iconPosition: Edge = Edge.START,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = OutlinedButton(
    onClick = onClick,
    modifier = Modifier.fillMaxWidth(),
    enabled = enabled,
    shape = RoundedCornerShape(8.dp),
    colors = ButtonColors(
        containerColor = Color.Transparent,
        contentColor = Color(polarity.getColor_0d7_KjU().toULong()),
        disabledContainerColor = Color.Transparent,
        disabledContentColor = Color(ColorPalette.color35.toULong())
    ),
    border = BorderStroke(
        width = 1.dp,
        color = if (enabled) Color(polarity.getColor_0d7_KjU().toULong()) else Color(ColorPalette.color35.toULong())
    ),
    contentPadding = size.padding
) {
    // With no icon resource id only the text is drawn. With one, the icon reuses the label as its
    // content description, and a standard spacer separates it from the text.
    if (icon != null) {
        // Edge.START puts the icon first; any other edge puts the text first and the icon last.
        if (iconPosition == Edge.START) {
            Icon(painterResource(icon), label)
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            Text(label)
        } else {
            Text(label)
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            Icon(painterResource(icon), label)
        }
    } else {
        Text(label)
    }
}
