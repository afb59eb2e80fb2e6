/*
 * Draws text in one of the app's typography styles, recoloured to a brand colour and
 * start-aligned, with clipping and no line limit by default.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.BrandColor
import app.ui.theme.TypographyStyle

/**
 * In TextStyle.merge, non-null values in the argument win, so a null decoration keeps whatever
 * decoration the typography style already has.
 */
@Composable
fun ThemedText(
    text: String,
    style: TypographyStyle,
    modifier: Modifier = Modifier,
    color: BrandColor = BrandColor.PRIMARY_DARK,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    decoration: TextDecoration? = null
) {
    // Merge the typography style with the brand colour and start alignment
    val mergedStyle = style.textStyle.merge(
        TextStyle(
            color = color.color,
            textAlign = TextAlign.Start,
            textDecoration = decoration
        )
    )

    // Text's own color is left unset, so the merged brand colour is the one drawn.
    Text(
        text = text,
        modifier = modifier,
        overflow = overflow,
        maxLines = maxLines,
        style = mergedStyle
    )
}
