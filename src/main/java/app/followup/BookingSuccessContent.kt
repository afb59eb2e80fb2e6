/*
 * Renders the follow-up booking success view as an extension on ColumnScope, so it must be called
 * inside a Column. It emits two siblings into that column. First comes a weighted, scrollable area
 * holding a white rounded card with an icon, title, a partly bold description and a note. Second
 * comes a button column whose primary and secondary buttons pass clicks straight to the two
 * callbacks. The caller decides what each action does.
 */
package app.followup

import com.galvara.consultation.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.compose.theme.TextVariant
import app.ui.component.PrimaryButton
import app.ui.component.SecondaryButton
import app.ui.component.StyledText

/**
 * Internal to the module; the receiver supplies the weight modifier used below.
 */
@Composable
internal fun ColumnScope.BookingSuccessContent(
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    // weight(1f) takes the height left after the button column, keeping the buttons pinned at the
    // bottom. Because padding comes after verticalScroll, the 16dp is inside the scrolling
    // content.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // background is applied before padding, so the white rounded card includes the 20dp inner
        // padding around its content.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = androidx.compose.ui.graphics.Color.White,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(20.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_appointment_success),
                contentDescription = null,
                modifier = Modifier.size(60.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            StyledText(
                text = stringResource(R.string.follow_up_booking_success_title),
                style = TextVariant.H3,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The description is one annotated string: part1 in the regular weight, then part2 in
            // bold, appended with no separator. Any spacing between them must be inside the string
            // resources.
            Text(text = buildAnnotatedString {
                append(stringResource(R.string.follow_up_booking_success_desc_part1))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.follow_up_booking_success_desc_part2))
                }
            }, style = TextVariant.BODY2.textStyle)

            Spacer(modifier = Modifier.height(16.dp))

            StyledText(
                text = stringResource(R.string.follow_up_booking_success_note),
                style = TextVariant.BODY2,
            )
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Full width; the callback is passed directly, not wrapped in a lambda.
        PrimaryButton(
            title = stringResource(R.string.follow_up_booking_success_primary_action),
            modifier = Modifier.fillMaxWidth(),
            onClick = onPrimaryAction
        )

        Spacer(modifier = Modifier.height(8.dp))

        // No modifier is given, so the secondary button's width and alignment depend on
        // SecondaryButton and the column's Start alignment.
        SecondaryButton(
            title = stringResource(R.string.follow_up_booking_success_secondary_action),
            onClick = onSecondaryAction
        )
    }
}
