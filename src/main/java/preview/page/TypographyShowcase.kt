/*
 * Renders a preview page with one sample line per listed typography style, under an H2 heading.
 * Each sample's text is the name of the style it is drawn in. The layout matches the color
 * showcase: a padded Column with 8.dp spacing and a heading Box with extra bottom padding. Only
 * the last sample passes a text decoration.
 */
package preview.page

import app.ui.ThemedText
import app.ui.theme.TypographyStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

@Composable
fun TypographyShowcase() {
    // With spacedBy(8.dp) plus the heading Box's 24.dp bottom padding, the heading ends 32.dp
    // above the H1 sample.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            Modifier.padding(bottom = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ThemedText(text = "Typography Showcase", style = TypographyStyle.H2)
        }

        // The blank lines between style groups exist only in the source, so every sample is still
        // spaced by the same 8.dp.
        ThemedText(text = "H1", style = TypographyStyle.H1)
        ThemedText(text = "H2", style = TypographyStyle.H2)
        ThemedText(text = "H3", style = TypographyStyle.H3)
        ThemedText(text = "H4", style = TypographyStyle.H4)

        ThemedText(text = "Subtitle1", style = TypographyStyle.SUBTITLE1)
        ThemedText(text = "Subtitle2", style = TypographyStyle.SUBTITLE2)

        ThemedText(text = "Body1", style = TypographyStyle.BODY1)
        ThemedText(text = "Body2", style = TypographyStyle.BODY2)

        ThemedText(text = "Small1", style = TypographyStyle.SMALL1)
        ThemedText(text = "Small2", style = TypographyStyle.SMALL2)
        ThemedText(text = "Small3", style = TypographyStyle.SMALL3)

        ThemedText(text = "Button1", style = TypographyStyle.BUTTON1)
        ThemedText(text = "Button2", style = TypographyStyle.BUTTON2)
        ThemedText(text = "Button3", style = TypographyStyle.BUTTON3)

        // The underline is given as a separate decoration argument on top of TEXT_LINK_BUTTON.
        ThemedText(
            text = "Text Link Button",
            style = TypographyStyle.TEXT_LINK_BUTTON,
            decoration = TextDecoration.Underline
        )
    }
}
