/*
 * Renders a preview page that shows a series of brand colors, each as an H4 text label drawn in
 * that color, under an H2 heading. A padded Column stacks a heading Box and then one ThemedText
 * per BrandColor in a fixed order. Only the Primary Light label gets a backing Box with its own
 * background. The composable takes no parameters and holds no state, so what it draws depends only
 * on the theme values it reads.
 */
package preview.page

import app.ui.ThemedText
import app.ui.theme.BrandColor
import app.ui.theme.ColorPalette
import app.ui.theme.TypographyStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TextColorShowcase() {
    // The 16.dp padding insets the whole page, and spacedBy(8.dp) puts 8.dp between every pair of
    // children, the heading Box included, so the heading sits 24 + 8 = 32.dp above the first
    // label.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            Modifier.padding(bottom = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The Box's bottom padding, not a separate spacer, makes the larger gap under the
            // heading.
            ThemedText(text = "Text Color Showcase", style = TypographyStyle.H2)
        }

        ThemedText("Text Color: Primary Dark", style = TypographyStyle.H4, color = BrandColor.PRIMARY_DARK)
        // Light text is shown on a dark background so it stays visible
        Box(Modifier.background(BrandColor.PRIMARY_DARK.color).padding(8.dp), contentAlignment = Alignment.TopStart) {
            // Background comes before padding in the Box's modifier chain, so the 8.dp inset is
            // also painted dark, and this label sits 8.dp further in than its neighbours.
            ThemedText("Text Color: Primary Light", style = TypographyStyle.H4, color = BrandColor.PRIMARY_LIGHT)
        }
        // This label and all those after it have no backing, so their contrast depends on the page
        // background.
        ThemedText("Text Color: Secondary", style = TypographyStyle.H4, color = BrandColor.SECONDARY)
        ThemedText("Text Color: Dark Accent", style = TypographyStyle.H4, color = BrandColor.DARK_ACCENT)
        ThemedText("Text Color: Accent", style = TypographyStyle.H4, color = BrandColor.ACCENT)
        ThemedText("Text Color: Disable", style = TypographyStyle.H4, color = BrandColor.DISABLE)
        ThemedText("Text Color: Hint", style = TypographyStyle.H4, color = BrandColor.HINT)
        ThemedText("Text Color: Error", style = TypographyStyle.H4, color = BrandColor.ERROR)
        ThemedText("Text Color: Dark Error", style = TypographyStyle.H4, color = BrandColor.DARK_ERROR)
        ThemedText("Text Color: Progress", style = TypographyStyle.H4, color = BrandColor.PROGRESS)
        ThemedText("Text Color: Active", style = TypographyStyle.H4, color = BrandColor.ACTIVE)
        ThemedText("Text Color: Dark Success", style = TypographyStyle.H4, color = BrandColor.DARK_SUCCESS)
        ThemedText("Text Color: Success", style = TypographyStyle.H4, color = BrandColor.SUCCESS)
        ThemedText("Text Color: Warning", style = TypographyStyle.H4, color = BrandColor.WARNING)
    }
}
