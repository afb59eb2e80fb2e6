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

/**
 * Scrollable gallery of FormTextField variants. Each call after the first adds a single option to
 * the title-only baseline, so each option's effect shows on its own.
 */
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
        FormTextField(
            title = "title"
        )
        // A value is set together with isError, so the error state is shown with text entered
        // rather than empty.
        FormTextField(
            title = "title",
            value = "test",
            isError = true
        )
        FormTextField(
            title = "title",
            subtitle = "subtitle"
        )
        FormTextField(
            title = "title",
            note = "note"
        )
        FormTextField(
            title = "title",
            hint = "hint"
        )
        FormTextField(
            title = "title",
            leadingIcon = R.drawable.ic_eye_visible
        )
        FormTextField(
            title = "title",
            trailingIcon = R.drawable.ic_eye_visible
        )
        FormTextField(
            title = "title",
            suffix = "unit"
        )
        FormTextField(
            title = "title",
            keyboardType = KeyboardType.Number
        )
        // singleLine and maxLines are shown as separate fields, so their effects are never
        // combined here.
        FormTextField(
            title = "title",
            singleLine = true
        )
        FormTextField(
            title = "title",
            maxLines = 3
        )
    }
}
