/*
 * Holds reusable composable lambdas for the theme preview screens: row labels, route contents and
 * the list title. Each label lambda runs in a RowScope and draws an AppText heading in H4 with the
 * light primary brand color. Each content lambda takes a PreviewRoute, which matches the content
 * type that NavEntry is given elsewhere, and renders one showcase page. Because they are stored as
 * values, callers pass the same lambda instance each time instead of building a new one at every
 * use.
 */
package app.theme.preview

import A6.AppText
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import preview.page.ButtonShowcase
import preview.page.TextColorShowcase
import preview.page.TypographyShowcase
import preview.page.colorShowcase
import preview.page.formTextFieldShowcase
import app.ui.theme.BrandColor
import app.ui.theme.TypographyStyle

internal object ThemePreviewComposables {
    val textColorShowcaseLabel: @Composable RowScope.() -> Unit = {
        AppText("Text Color Showcase", TypographyStyle.H4, color = BrandColor.PRIMARY_LIGHT)
    }
    val appColorShowcaseLabel: @Composable RowScope.() -> Unit = {
        AppText("App Color Showcase", TypographyStyle.H4, color = BrandColor.PRIMARY_LIGHT)
    }
    /**
     * The route parameter is ignored, so any route that uses this content renders the same page.
     */
    val colorShowcaseContent: @Composable (PreviewRoute) -> Unit = {
        colorShowcase()
    }
    val typographyShowcaseContent: @Composable (PreviewRoute) -> Unit = {
        TypographyShowcase()
    }
    val buttonShowcaseContent: @Composable (PreviewRoute) -> Unit = {
        ButtonShowcase()
    }
    val buttonShowcaseLabel: @Composable RowScope.() -> Unit = {
        AppText("Button Showcase", TypographyStyle.H4, color = BrandColor.PRIMARY_LIGHT)
    }
    val formTextFieldShowcaseLabel: @Composable RowScope.() -> Unit = {
        AppText("Form Text Field Showcase", TypographyStyle.H4, color = BrandColor.PRIMARY_LIGHT)
    }
    /**
     * Uses the Material displaySmall typography instead of AppText, unlike the row labels.
     */
    val themePreviewTitle: @Composable LazyItemScope.() -> Unit = {
        Text("Theme Preview", style = MaterialTheme.typography.displaySmall)
    }
    val typographyShowcaseLabel: @Composable RowScope.() -> Unit = {
        AppText("Typography Showcase", TypographyStyle.H4, color = BrandColor.PRIMARY_LIGHT)
    }
    val formTextFieldShowcaseContent: @Composable (PreviewRoute) -> Unit = {
        formTextFieldShowcase()
    }
    val textColorShowcaseContent: @Composable (PreviewRoute) -> Unit = {
        TextColorShowcase()
    }
}
