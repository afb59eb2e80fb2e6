/*
 * Renders a scrollable preview page of FormTextField variants under a heading, using the same
 * padded, scrolling column layout as the colour showcase. Every field after the first passes title
 * plus exactly one other argument. That way each variant can be compared with the plain field at
 * the top.
 */
package preview.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R
import app.ui.ThemedText
import app.ui.FormTextField
import app.ui.theme.TypographyStyle

@Composable
fun FormTextFieldShowcase() {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Box(
            modifier = Modifier.padding(bottom = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ThemedText(
                text = "Form Text Field Showcase",
                style = TypographyStyle.H2
            )
        }
        // This is the baseline field, with only a title and every other argument left at its
        // default.
        FormTextField(
            title = "title"
        )
        // The footer text is drawn in the error colour, so this shows the error state.
        FormTextField(
            title = "title",
            footerText = "test"
        )
        FormTextField(
            title = "title",
            subtitle = "subtitle"
        )
        FormTextField(
            title = "title",
            supportingText = "note"
        )
        FormTextField(
            title = "title",
            placeholder = "hint"
        )
        // The same drawable is passed to leadingIconRes here and to trailingIconRes below, so the
        // two rows differ only in which parameter receives it.
        FormTextField(
            title = "title",
            leadingIconRes = R.drawable.ic_eye_visible
        )
        FormTextField(
            title = "title",
            trailingIconRes = R.drawable.ic_eye_visible
        )
        FormTextField(
            title = "title",
            suffixText = "unit"
        )
        FormTextField(
            title = "title",
            keyboardType = KeyboardType.Number
        )
        // maxLines is shown with 1 and then 3, the only pair of rows that vary the same argument.
        FormTextField(
            title = "title",
            maxLines = 1
        )
        FormTextField(
            title = "title",
            maxLines = 3
        )
    }
}
