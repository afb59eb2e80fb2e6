package app.followup

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.component.Scaffold
import com.galvara.consultation.R
import com.galvara.consultation.followup.FollowUpActivity
import kotlinx.coroutines.flow.update

/**
 * The follow-up screen: loading until the summary is there, then the appointment detail, the
 * payment channels or the booking success, as the view model's step says.
 */
@Composable
fun FollowUpScreen(activity: FollowUpActivity, viewModel: FollowUpViewModel) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val summary = state.summary
    // A missing summary, profile or URL all collapse to an empty string.
    val doctorImageUrl = summary?.doctorProfile?.doctorImageUrl.orEmpty()

    // A self-paid follow-up goes back to the caller with result code 1 and both extras, for the
    // payment screen. A null id means there is nothing to report yet.
    LaunchedEffect(state.selfPayFollowUpId) {
        val followUpId = state.selfPayFollowUpId ?: return@LaunchedEffect
        viewModel.mutableState.update { it.copy(selfPayFollowUpId = null) }
        activity.setResult(1, Intent().putExtra("followUpId", followUpId).putExtra("doctorImageUrl", doctorImageUrl))
        activity.finish()
    }

    when {
        // Loading shows while loading or before a summary exists.
        state.isLoading || summary == null -> Column(modifier = Modifier.fillMaxSize()) {
            FollowUpLoadingContent()
        }
        // The success step's two actions finish with result codes 2 and 3.
        state.step == FollowUpStep.SUCCESS -> Scaffold(title = null, backgroundColor = Color.White, onBackButtonClick = null) {
            BookingSuccessContent(
                onPrimaryAction = {
                    activity.setResult(2)
                    activity.finish()
                },
                onSecondaryAction = {
                    activity.setResult(3)
                    activity.finish()
                },
            )
        }
        state.step == FollowUpStep.CHANNELS -> PaymentChannelList(
            cards = state.channelCards,
            title = stringResource(R.string.follow_up_cancel_bookings_modal_title),
            onBack = viewModel::backToDetail,
            onToggle = viewModel::toggleExpanded,
            onSelect = viewModel::selectChannel,
        )
        // Back and "later" both just finish, with no result set.
        else -> AppointmentDetailScreen(
            summary = summary,
            title = stringResource(R.string.follow_up_appointment_title),
            onBack = { activity.finish() },
            onSelectChannel = viewModel::openChannels,
            onLater = { activity.finish() },
        )
    }
}
