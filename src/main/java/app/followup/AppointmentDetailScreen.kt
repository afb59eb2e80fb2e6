/*
 * Shows a confirmation for a follow-up self-payment booking, built from the summary passed in: a
 * thumbs-up image, headings, the consultation date and period, the doctor's name, an optional
 * patient note and a contact hint. Below the details sit two buttons. The primary button calls
 * onSelectChannel, and the secondary button calls onLater. The screen holds no state of its own
 * except scroll position, so the caller owns all navigation through the three callbacks.
 */
package app.followup

import com.galvara.consultation.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.BrandColor as ButtonColor
import app.compose.theme.TextVariant
import app.ui.component.Scaffold as GalvaRaScaffold
import app.ui.component.PrimaryButton
import app.ui.component.SecondaryButton
import app.ui.component.StyledText
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryData
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Stateless composable: it renders only what it receives, and the same summary gives the same
 * layout on every recomposition.
 */
@Composable
fun AppointmentDetailScreen(
    summary: FollowUpSelfPaymentSummaryData,
    title: String,
    onBack: () -> Unit,
    onSelectChannel: () -> Unit,
    onLater: () -> Unit
) {
    // The scaffold draws the title bar on a white background and sends its back button to onBack.
    GalvaRaScaffold(
        title = title,
        backgroundColor = Color.White,
        onBackButtonClick = onBack)
    {
        // weight(1f) gives this scrolling detail column the space left over after the button
        // column below. The buttons stay on screen while long content scrolls.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(24.dp)
        ) {
            // contentDescription is null, so accessibility services treat the image as decorative
            // and skip it.
            Image(
                painter = painterResource(R.drawable.ic_thumb_up),
                contentDescription = null,
                modifier = Modifier.size(188.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            StyledText(text= stringResource(R.string.follow_up_appointment_detail_title), style = TextVariant.H3, textAlign = TextAlign.Center)
            // Pattern: two-digit day, full month name in the device's default language, four-digit
            // year. A new formatter is built on each recomposition.
            val format = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

            Spacer(modifier = Modifier.height(12.dp))
            StyledText(text= stringResource(R.string.follow_up_appointment_detail_subtitle), style = TextVariant.BODY1, textAlign = TextAlign.Center)

            // The formatted date and consultationPeriod are joined with " | " into one centred
            // line.
            StyledText(
                text= format.format(summary.consultationDate) + " | " + summary.consultationPeriod,
                style = TextVariant.BODY1, textAlign = TextAlign.Center
            )

            StyledText(
                text = summary.doctorProfile.doctorName,
                style = TextVariant.BODY1, textAlign = TextAlign.Center
            )

            // The note line is drawn only when additionalPatientNote is non-null and has at least
            // one non-whitespace character. It is prefixed with a localised label and ": ".
            summary.additionalPatientNote
                ?.takeIf { it.isNotBlank() }
                ?.let { StyledText(text=stringResource(R.string.follow_up_appointment_summary_notes) + ": $it", style = TextVariant.BODY1,) }

            Spacer(modifier = Modifier.height(24.dp))
            // The hint is tinted with ButtonColor.HINT instead of the default text colour.
            StyledText(
                text= stringResource(R.string.follow_up_appointment_detail_contact_hint),
                style = TextVariant.BODY1, textAlign = TextAlign.Center,
                color = ButtonColor.HINT
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // Spans the full width; clicking only forwards to onSelectChannel.
            PrimaryButton(
                title = stringResource(R.string.follow_up_appointment_detail_contact),
                modifier = Modifier.fillMaxWidth(),
                variant = TextVariant.BUTTON1,
                onClick = {
                    onSelectChannel()
                }
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Unlike the primary button, no fillMaxWidth modifier is given, so its width is left
            // to SecondaryButton.
            SecondaryButton(
                title = stringResource(R.string.follow_up_appointment_detail_contact_later),
                variant = TextVariant.BUTTON1,
                onClick = {
                    onLater()
                }
            )
        }
    }
}
