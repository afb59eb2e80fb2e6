package button

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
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
 * The filled member of the app.ui button family (SecondaryButton outlined, TertiaryButton text):
 * polarity colour with white content, ColorPalette.color35 when disabled; spans the parent's width.
 */
@Composable
fun PrimaryButton(
    text: String,
    polarity: Polarity = Polarity.POSITIVE,
    size: SpacingSize = SpacingSize.LARGE,
    icon: Int? = null,
    iconPosition: Edge = Edge.START,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = Button(
    onClick = onClick,
    modifier = Modifier.fillMaxWidth(),
    enabled = enabled,
    shape = RoundedCornerShape(8.dp),
    colors = ButtonColors(
        containerColor = Color(polarity.getColor_0d7_KjU().toULong()),
        contentColor = Color.White,
        disabledContainerColor = Color(ColorPalette.color35.toULong()),
        disabledContentColor = Color.White
    ),
    contentPadding = size.padding
) {
    // icon is a drawable resource id; any Edge other than START puts it after the text.
    if (icon != null && iconPosition == Edge.START) {
        Icon(painterResource(icon), text)
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
    }
    Text(text)
    if (icon != null && iconPosition != Edge.START) {
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Icon(painterResource(icon), text)
    }
}
