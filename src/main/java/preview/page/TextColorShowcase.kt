package preview.page

import app.ui.AppText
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

/**
 * Preview page that renders each BrandColor as a label in that colour, one per row, in a fixed
 * order.
 */
@Composable
fun TextColorShowcase() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The 24dp bottom padding adds to the column's 8dp spacing, so the title sits 32dp above
        // the first row while the rows sit 8dp apart.
        Box(
            Modifier.padding(bottom = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AppText(text = "Text Color Showcase", style = TypographyStyle.H2)
        }

        // Every row uses H4 so that only the colour varies between rows; the label text names the
        // colour shown.
        AppText("Text Color: Primary Dark", style = TypographyStyle.H4, textColor = BrandColor.PRIMARY_DARK)
        // Light text is shown on a dark background so it stays visible
        Box(Modifier.background(ColorPalette.darkBackground).padding(8.dp), contentAlignment = Alignment.TopStart) {
            AppText("Text Color: Primary Light", style = TypographyStyle.H4, textColor = BrandColor.PRIMARY_LIGHT)
        }
        AppText("Text Color: Secondary", style = TypographyStyle.H4, textColor = BrandColor.SECONDARY)
        AppText("Text Color: Dark Accent", style = TypographyStyle.H4, textColor = BrandColor.DARK_ACCENT)
        AppText("Text Color: Accent", style = TypographyStyle.H4, textColor = BrandColor.ACCENT)
        AppText("Text Color: Disable", style = TypographyStyle.H4, textColor = BrandColor.DISABLE)
        AppText("Text Color: Hint", style = TypographyStyle.H4, textColor = BrandColor.HINT)
        AppText("Text Color: Error", style = TypographyStyle.H4, textColor = BrandColor.ERROR)
        AppText("Text Color: Dark Error", style = TypographyStyle.H4, textColor = BrandColor.DARK_ERROR)
        AppText("Text Color: Progress", style = TypographyStyle.H4, textColor = BrandColor.PROGRESS)
        AppText("Text Color: Active", style = TypographyStyle.H4, textColor = BrandColor.ACTIVE)
        AppText("Text Color: Dark Success", style = TypographyStyle.H4, textColor = BrandColor.DARK_SUCCESS)
        AppText("Text Color: Success", style = TypographyStyle.H4, textColor = BrandColor.SUCCESS)
        AppText("Text Color: Warning", style = TypographyStyle.H4, textColor = BrandColor.WARNING)
    }
}
