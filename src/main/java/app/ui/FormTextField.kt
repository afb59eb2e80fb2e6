/*
 * Renders a labelled form input as sibling composables: an optional title row (with an asterisk
 * when required) and subtitle, an outlined text field, and an optional footer row with an icon and
 * message. Nothing wraps these siblings, so how they stack depends on the caller's layout scope.
 * The typed text lives in remembered state inside the composable. Callers set labels, icons,
 * keyboard type and read-only mode, but no parameter passes the value in or hands it back.
 */
package app.ui

import com.weldalia.elrotra.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.TypographyStyle

/**
 * Each nullable text or icon parameter drops its part of the UI when null. The title also gates
 * the subtitle and the required marker, so with a null title neither one appears, even if set.
 */
@Composable
fun FormTextField(
    title: String?,
    subtitle: String? = null,
    supportingText: String? = null,
    placeholder: String? = null,
    required:Boolean = false,
    footerText:String? = null,
    trailingIconRes: Int? = null,
    leadingIconRes: Int? = null,
    suffixText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    readOnly: Boolean = false,
    maxLines: Int = 1,

    ) {

    // Remembered per call site, so typing survives recomposition, but the value resets if this
    // composable leaves the composition. TextFieldValue holds the selection and cursor along with
    // the text.
    var text by remember { mutableStateOf(TextFieldValue()) }

    // Title Section
    if (title != null) {
        // The required flag changes only the title, adding a marker after it; it does not validate
        // the field.
        if (required) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    title,
                    style = TypographyStyle.H4.textStyle
                )
                // Uses the same H4 style as the title so the marker matches its size, with 2dp of
                // start padding. Its colour is the same palette entry used for every error state
                // and for the footer.
                Text(
                    "*",
                    modifier = Modifier.padding(start = 2.dp),
                    color = Color(ColorPalette.color72.toULong()),
                    style = TypographyStyle.H4.textStyle
                )
            }

        } else
            Text(
                title,
                style = TypographyStyle.H4.textStyle
            )
        // Reached only when a title exists, so a subtitle passed without a title is ignored.
        if (subtitle != null)
            Text(
                subtitle,
                style = TypographyStyle.SMALL1.textStyle
            )
    }

    // Input Field Section
    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        modifier = Modifier.padding(0.dp),
        readOnly = readOnly,
        placeholder = { placeholder?.let { Text(text = it, style = TypographyStyle.BODY2.textStyle, color = Color(ColorPalette.color6.toULong())) } },
        suffix = suffixText?.let { { Text(text = it, modifier = Modifier.padding(0.dp), style = TypographyStyle.H4.textStyle, color = Color(ColorPalette.color6.toULong())) } },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        supportingText = supportingText?.let { { Text(text = it, style = TypographyStyle.SMALL1.textStyle) } },
        leadingIcon = leadingIconRes?.let { { Icon(painterResource(it), null, Modifier.size(24.dp)) } },
        trailingIcon = trailingIconRes?.let {
            {
                // The slots use the pattern value?.let { { ... } }. When the parameter is null,
                // the outer let yields null, so the field gets no slot and reserves no space for
                // it. Placeholder differs: it always passes a lambda, which simply emits nothing
                // when empty. A null content description marks these icons as decorative for
                // accessibility.
                Icon(painterResource(it), null, Modifier.size(24.dp))
            }
        },
        shape = RoundedCornerShape(7.dp),
        textStyle = TypographyStyle.BODY2.textStyle,
        maxLines = maxLines,
        colors = TextFieldColors(
            focusedTextColor = Color(ColorPalette.color6.toULong()),
            unfocusedTextColor = Color(ColorPalette.color35.toULong()),
            disabledTextColor = Color(ColorPalette.color61.toULong()),
            errorTextColor = Color(ColorPalette.color72.toULong()),
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            errorContainerColor = Color.Transparent,
            cursorColor = Color(ColorPalette.color6.toULong()),
            errorCursorColor = Color(ColorPalette.color72.toULong()),
            textSelectionColors = TextSelectionColors(
                handleColor = Color(ColorPalette.color61.toULong()),
                backgroundColor = Color(ColorPalette.color35.toULong())
            ),
            focusedIndicatorColor = Color(ColorPalette.color35.toULong()),
            unfocusedIndicatorColor = Color(ColorPalette.color7.toULong()),
            disabledIndicatorColor = Color(ColorPalette.color61.toULong()),
            errorIndicatorColor = Color(ColorPalette.color72.toULong()),
            focusedLeadingIconColor = Color(ColorPalette.color35.toULong()),
            unfocusedLeadingIconColor = Color(ColorPalette.color35.toULong()),
            disabledLeadingIconColor = Color(ColorPalette.color61.toULong()),
            errorLeadingIconColor = Color(ColorPalette.color72.toULong()),
            focusedTrailingIconColor = Color(ColorPalette.color35.toULong()),
            unfocusedTrailingIconColor = Color(ColorPalette.color35.toULong()),
            disabledTrailingIconColor = Color(ColorPalette.color61.toULong()),
            errorTrailingIconColor = Color(ColorPalette.color72.toULong()),
            focusedLabelColor = Color(ColorPalette.color35.toULong()),
            unfocusedLabelColor = Color(ColorPalette.color35.toULong()),
            disabledLabelColor = Color(ColorPalette.color61.toULong()),
            errorLabelColor = Color(ColorPalette.color72.toULong()),
            focusedPlaceholderColor = Color(ColorPalette.color35.toULong()),
            unfocusedPlaceholderColor = Color(ColorPalette.color35.toULong()),
            disabledPlaceholderColor = Color(ColorPalette.color61.toULong()),
            errorPlaceholderColor = Color(ColorPalette.color72.toULong()),
            focusedSupportingTextColor = Color(ColorPalette.color6.toULong()),
            unfocusedSupportingTextColor = Color(ColorPalette.color35.toULong()),
            disabledSupportingTextColor = Color(ColorPalette.color61.toULong()),
            errorSupportingTextColor = Color(ColorPalette.color72.toULong()),
            focusedPrefixColor = Color(ColorPalette.color6.toULong()),
            unfocusedPrefixColor = Color(ColorPalette.color35.toULong()),
            disabledPrefixColor = Color(ColorPalette.color61.toULong()),
            errorPrefixColor = Color(ColorPalette.color72.toULong()),
            focusedSuffixColor = Color(ColorPalette.color6.toULong()),
            unfocusedSuffixColor = Color(ColorPalette.color35.toULong()),
            disabledSuffixColor = Color(ColorPalette.color61.toULong()),
            errorSuffixColor = Color(ColorPalette.color72.toULong())
        )
    )

    //Footer Section
    if(footerText != null){
        // The footer shows only for a non-null footerText. Its icon and text share the palette
        // colour used for the field's error states.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(0.dp)
        ){
            // size(20.dp) is applied before padding(end = 4.dp), so the 4dp comes out of the 20dp
            // box: the drawn icon is 16dp wide while the slot stays 20dp. The footer text also
            // serves as the icon's content description.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.icon_16_info),
                contentDescription = footerText,
                modifier = Modifier
                    .size(20.dp)
                    .padding(end = 4.dp),
                tint = Color(ColorPalette.color72.toULong())
            )
            // No maxLines is set, so a long footer wraps and grows the row, and top alignment
            // keeps the icon level with the first line.
            Text(text = footerText,
                style = TypographyStyle.BODY2.textStyle,
                color = Color(ColorPalette.color72.toULong())
            )
        }
    }

}
