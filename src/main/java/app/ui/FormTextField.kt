package app.ui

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
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.TypographyStyle

/**
 * Emits the title, field and footer as siblings with no wrapping layout, so the caller's container
 * decides how they stack. Nothing is drawn for a null title, subtitle, supporting text, suffix,
 * icon or footer.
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

    // The entered text lives only in this remembered state and is never passed back to the caller.
    // It survives recomposition but starts empty again once the field leaves composition.
    // TextFieldValue also keeps the cursor and selection between edits.
    var text by remember { mutableStateOf(TextFieldValue()) }

    // Title Section
    if (title != null) {
        // A required field gets the title plus an asterisk in color72, the same colour used for
        // error text, indicators and the footer.
        if (required) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    title,
                    style = TypographyStyle.H4.textStyle
                )
                // The 2dp start padding keeps the asterisk from touching the last letter of the
                // title.
                Text(
                    "*",
                    modifier = Modifier.padding(start = 2.dp),
                    color = ColorPalette.color72,
                    style = TypographyStyle.H4.textStyle
                )
            }

        } else
            Text(
                title,
                style = TypographyStyle.H4.textStyle
            )
        // The subtitle sits inside the title check, so it is dropped whenever title is null.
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
        placeholder = { FormTextLabel(kind = TextEmphasis.PLACEHOLDER, text = placeholder) },
        suffix = suffixText?.let { { FormTitleText(text = it) } },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        supportingText = supportingText?.let { { FormTextLabel(kind = TextEmphasis.SUPPORTING, text = it) } },
        leadingIcon = leadingIconRes?.let { { FormLeadingIcon(it) } },
        trailingIcon = trailingIconRes?.let {
            {
                // Each optional slot gets a null lambda when its parameter is null, so the text
                // field leaves no room for that slot.
                FormTrailingIcon(it)
            }
        },
        shape = RoundedCornerShape(7.dp),
        textStyle = TypographyStyle.BODY2.textStyle,
        maxLines = maxLines,
        colors = TextFieldColors(
            focusedTextColor = ColorPalette.color6,
            unfocusedTextColor = ColorPalette.color35,
            disabledTextColor = ColorPalette.color61,
            errorTextColor = ColorPalette.color72,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            errorContainerColor = Color.Transparent,
            cursorColor = ColorPalette.color6,
            errorCursorColor = ColorPalette.color72,
            textSelectionColors = TextSelectionColors(
                handleColor = ColorPalette.color61,
                backgroundColor = ColorPalette.color35
            ),
            focusedIndicatorColor = ColorPalette.color35,
            unfocusedIndicatorColor = ColorPalette.color7,
            disabledIndicatorColor = ColorPalette.color61,
            errorIndicatorColor = ColorPalette.color72,
            focusedLeadingIconColor = ColorPalette.color35,
            unfocusedLeadingIconColor = ColorPalette.color35,
            disabledLeadingIconColor = ColorPalette.color61,
            errorLeadingIconColor = ColorPalette.color72,
            focusedTrailingIconColor = ColorPalette.color35,
            unfocusedTrailingIconColor = ColorPalette.color35,
            disabledTrailingIconColor = ColorPalette.color61,
            errorTrailingIconColor = ColorPalette.color72,
            focusedLabelColor = ColorPalette.color35,
            unfocusedLabelColor = ColorPalette.color35,
            disabledLabelColor = ColorPalette.color61,
            errorLabelColor = ColorPalette.color72,
            focusedPlaceholderColor = ColorPalette.color35,
            unfocusedPlaceholderColor = ColorPalette.color35,
            disabledPlaceholderColor = ColorPalette.color61,
            errorPlaceholderColor = ColorPalette.color72,
            focusedSupportingTextColor = ColorPalette.color6,
            unfocusedSupportingTextColor = ColorPalette.color35,
            disabledSupportingTextColor = ColorPalette.color61,
            errorSupportingTextColor = ColorPalette.color72,
            focusedPrefixColor = ColorPalette.color6,
            unfocusedPrefixColor = ColorPalette.color35,
            disabledPrefixColor = ColorPalette.color61,
            errorPrefixColor = ColorPalette.color72,
            focusedSuffixColor = ColorPalette.color6,
            unfocusedSuffixColor = ColorPalette.color35,
            disabledSuffixColor = ColorPalette.color61,
            errorSuffixColor = ColorPalette.color72
        )
    )

    //Footer Section
    if(footerText != null){
        // The footer is always drawn in color72 and does not depend on the field's error state.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(0.dp)
        ){
            // Padding after size is taken out of the 20dp box. That leaves a 16dp wide, 20dp tall
            // area for the glyph, with 4dp before the text.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.icon_16_info),
                contentDescription = footerText,
                modifier = Modifier
                    .size(20.dp)
                    .padding(end = 4.dp),
                tint = ColorPalette.color72
            )
            // The footer text uses the same BODY2 style as the input text.
            Text(text = footerText,
                style = TypographyStyle.BODY2.textStyle,
                color = ColorPalette.color72
            )
        }
    }

}
