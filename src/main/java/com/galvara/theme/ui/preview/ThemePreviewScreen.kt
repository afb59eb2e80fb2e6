/*
 * Builds the theme catalogue screen as one full-size column of four showcase composables in a
 * fixed order, text colours first and form fields last.
 */
package com.galvara.theme.ui.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import preview.page.ButtonShowcase
import preview.page.FormTextFieldShowcase
import preview.page.TextColorShowcase
import preview.page.TypographyShowcase

/** The theme catalogue: text colours, type styles, buttons and form fields, one under another. */
@Composable
fun ThemePreviewScreen() {
    // rememberScrollState keeps the scroll offset across recompositions, so the tall stack can
    // scroll past the screen height.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        TextColorShowcase()
        TypographyShowcase()
        ButtonShowcase()
        FormTextFieldShowcase()
    }
}
