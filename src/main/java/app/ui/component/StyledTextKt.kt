/*
 * Renders text in a theme text variant, laying a brand colour and an alignment over the variant's
 * own style.
 */
package app.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.BrandColor
import app.compose.theme.TextVariant

@Composable
fun StyledText(text: String, style: TextVariant, modifier: Modifier = Modifier, color: BrandColor? = BrandColor.PRIMARY_DARK, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip) {
	// The merged TextStyle's colour and alignment take precedence over the variant's, and a null
	// textAlign becomes Start rather than keeping the variant's alignment.
	Text(text = text, modifier = modifier, style = style.textStyle.merge(TextStyle(color = color!!.color, textAlign = textAlign ?: TextAlign.Start)),
		maxLines =  maxLines, overflow = overflow)
}
