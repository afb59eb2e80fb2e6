/*
 * Runs nine different actions behind one suspend (Any?) -> Any? type, so a single class can be
 * handed wherever such a callback is expected. Each call casts receiver and p1 to what its branch
 * needs, so a wrong kind and receiver pairing fails with ClassCastException only when invoked, not
 * when built. Kinds 0 and 1 change FollowUpViewModel state, 3 and 4 run loaders through a
 * ContentSource, and 6 onward open a PDF viewer, start a download or open an email sheet for a
 * booking document.
 */
package app.consultation.ui

import activity.detail.ui.SendEmailFragment
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.common.ActivityDocumentTitleMapper
import app.data.content.ContentSource
import app.data.content.SearchCategoriesLoader
import app.data.content.SearchFiltersLoader
import app.documents.BookingMessenger
import app.documents.DownloadDocumentAction
import app.followup.FollowUpViewModel
import app.followup.loadSummaryJob
import app.pdfviewer.PdfViewerFragment
import ca.m0_2
import com.galvara.core.model.activities.ActivityDocument
import com.galvara.core.model.activities.viewUrl
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.PaymentType
import io.ktor.utils.io.m
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Function-reference adapters; [kind] selects which member of [receiver] is invoked.
 */
class FollowUpCallbacks(
    private val kind: Int,
    private val receiver: Any,
) : suspend (Any?) -> Any? {
    /**
     * Branches 3, 4 and 5 return the value of the call they make; every other branch yields Unit.
     */
    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // p1 must be a boxed Int channel id here and in kind 1; any other type throws
            // ClassCastException.
            val channelId = p1 as Int
            // Toggle the expanded state of the matching channel card
            (receiver as FollowUpViewModel).uiState.update { state ->
                state.copy(channels = state.channels.map { channel ->
                    if (channel.channelId == channelId) channel.copy(isExpanded = !channel.isExpanded) else channel
                })
            }
        }
        1 -> {
            val channelId = p1 as Int
            val viewModel = receiver as FollowUpViewModel
            // Only the first group with this id is used; with no match nothing changes and Unit is
            // returned.
            val group = viewModel.paymentChannelGroups.firstOrNull { it.channelId == channelId }
            if (group != null) {
                // The when has no else branch, so it must cover every group type; each type
                // carries its own paymentType.
                val paymentType = when (group) {
                    is PaymentChannelGroup.GroupedChannel -> group.paymentType
                    is PaymentChannelGroup.SingleChannel -> group.paymentType
                }
                when (paymentType) {
                    // The summary load runs in viewModelScope, so it is cancelled with the
                    // ViewModel and the callback returns without waiting for it.
                    PaymentType.CoverageChannel ->
                        viewModel.viewModelScope.launch { viewModel.loadSummaryJob() }
                    // The view model's current selfPaySelection is copied into uiState, which is
                    // read when this branch runs.
                    PaymentType.SelfPayChannel ->
                        viewModel.uiState.update { it.copy(selfPaySelection = viewModel.selfPaySelection) }
                }
            }
            Unit
        }
        2 -> {
            (receiver as m0_2).j(p1 as Throwable)
            Unit
        }
        3 -> {
            val source = receiver as ContentSource
            // Kinds 3 and 4 build their loader from the same source with null as the last
            // argument, and return what execute returns.
            source.execute(SearchCategoriesLoader(source, null))
        }
        4 -> {
            val source = receiver as ContentSource
            source.execute(SearchFiltersLoader(source, null))
        }
        5 -> (receiver as m).h()
        6 -> {
            val document = p1 as ActivityDocument
            val messenger = receiver as BookingMessenger
            val activity = messenger.fragment.activity
            // A detached fragment has no activity, and then nothing is shown.
            if (activity != null) {
                val supportFragmentManager = activity.supportFragmentManager
                // The tag check keeps a second viewer from stacking on repeated taps; show uses
                // the same tag.
                if (supportFragmentManager.findFragmentByTag("FRAGMENT_NAME_PDF_VIEW_COMPONENT") == null) {
                    val title = activity.getString(ActivityDocumentTitleMapper.titleRes(document.type))
                    // The viewer gets a list with one URL, built from the booking id and the
                    // document.
                    val urls = arrayListOf(viewUrl(messenger.bookingId, document))
                    val pdfViewer = PdfViewerFragment()
                    pdfViewer.title = title
                    pdfViewer.urls = urls
                    pdfViewer.show(supportFragmentManager.beginTransaction(), "FRAGMENT_NAME_PDF_VIEW_COMPONENT")
                }
            }
            Unit
        }
        7 -> {
            val document = p1 as ActivityDocument
            val messenger = receiver as BookingMessenger
            // The download runs in the view's lifecycle scope, so it stops when the fragment's
            // view is destroyed; reading viewLifecycleOwner with no view throws
            // IllegalStateException.
            messenger.fragment.viewLifecycleOwner.lifecycleScope
                .launch(block = DownloadDocumentAction(messenger, document, null))
            Unit
        }
        else -> {
            // Kind 8 and any kind not matched above land here.
            val document = p1 as ActivityDocument
            val messenger = receiver as BookingMessenger
            val activity = messenger.fragment.activity
            if (activity != null) {
                val supportFragmentManager = activity.supportFragmentManager
                if (supportFragmentManager != null &&
                    supportFragmentManager.findFragmentByTag("EmailActivityDocumentBottomSheet") == null
                ) {
                    val bottomSheet = SendEmailFragment()
                    // The sheet receives the booking id and the document type's name string as
                    // arguments.
                    bottomSheet.arguments = bundleOf(
                        "arg_booking_id" to messenger.bookingId,
                        "arg_document_type" to document.type.name,
                    )
                    // The tag passed here is the one looked up above, so only one email sheet is
                    // open at a time.
                    bottomSheet.show(supportFragmentManager, "EmailActivityDocumentBottomSheet")
                }
            }
            Unit
        }
    }
}
