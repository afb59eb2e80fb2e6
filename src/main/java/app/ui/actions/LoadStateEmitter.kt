/*
 * Routes flow values into Android UI or other consumers, with identity picking the behavior and
 * _init holding the object it needs. Modes 0, 1 and 6 turn paging CombinedLoadStates into list,
 * progress bar and swipe-refresh visibility. Modes 2 to 5 show error dialogs for ErrorState events
 * or pass other AuthEventMarker events to the host's handler. Mode 7 feeds PagingData to a search
 * adapter, mode 8 keeps one value and aborts the flow, and any other mode forwards values to an
 * RxJava emitter. Every branch casts _init with as, so a mismatched pairing throws
 * ClassCastException on the first emission.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.R
import app.base.ActivityErrorAction
import app.base.BaseActivity2
import app.base.BaseBottomSheetFragment
import app.base.BaseDialogFragment
import app.base.BaseDialogFragment2
import app.base.BottomSheetErrorAction
import app.base.DialogFragment2ErrorAction
import app.base.DialogFragmentErrorAction
import app.base.DisplayGeneralError
import app.base.DisplayRetryableError
import app.base.DisplayUnavailableError
import app.base.ErrorStateAction
import app.base.ErrorStateActionable
import app.base.ErrorStateCredential
import app.base.ErrorStateInvalidProgram
import app.base.ErrorStateRateLimited
import app.base.ErrorStateSessionExpired
import app.base.ErrorState
import app.http.PluginInstallerLambda
import app.common.SimpleDialogAction
import app.dialog.ActionErrorDialog
import app.dialog.ErrorDialog
import app.dialog.UnexpectedErrorDialog
import app.listing.PagedListFragment
import app.refreshing.RefreshingListFragment
import app.state.AuthEventMarker
import com.dravatro.aktivocore.managers.AktivoManager
import com.galvara.search.ui.DoctorSearchResultFragment
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * identity is fixed at construction, so one instance always runs the same branch; _init is typed
 * Any so a single class can carry a fragment, an activity, a Ref or an emitter.
 */
class LoadStateEmitter(val _init: Any,val identity: Int): FlowCollector<Any?> {
    /**
     * Called once per upstream value on the collecting coroutine; the UI branches change views and
     * use fragment managers, so those flows have to be collected on the main thread.
     */
    override suspend fun emit(it: Any?) {
        when (identity) {
            0 -> {
                // Shadows the parameter with its paging type; any other value throws
                // ClassCastException before a view changes.
                val it=it as CombinedLoadStates
                // The fragment supplies the adapter whose item count is checked, the binding whose
                // views change, and the viewModel holding isPullRefresh.
                val fragment = _init as DoctorLoadCoroutine
                // Uses the merged refresh state, while the indicator logic below uses
                // source.refresh. Example: refresh NotLoading with itemCount 0 makes noResults
                // true and hides the list; the same count during Loading or Error keeps it
                // visible.
                val noResults =it.refresh is LoadState.NotLoading && fragment.adapter.itemCount ==0

                // Visibility is rewritten on every emission, so a later refresh that brings items
                // back shows the list again.
                fragment.binding.recyclerView.visibility = if (noResults) View.GONE else View.VISIBLE

                // Show the progress bar while the source refresh is loading.
                val isLoading = it.source.refresh is LoadState.Loading
                if (isLoading) {
                    fragment.binding.progressBar.visibility =View.VISIBLE
                    // The swipe spinner follows isPullRefresh, so it spins alongside the progress
                    // bar only for pull-triggered loads; with the flag false it is set to false.
                    fragment.binding.swipeRefresh.isRefreshing=fragment.viewModel.isPullRefresh
                } else {
                    fragment.binding.progressBar.visibility = View.GONE
                    // Any state other than Loading, Error included, lands here and clears both
                    // indicators.
                    fragment.binding.swipeRefresh.isRefreshing=false

                    // Clearing the flag once loading ends means a later refresh not started by a
                    // pull shows only the progress bar; the guard skips the write when the flag is
                    // already false.
                    if (fragment.viewModel.isPullRefresh){
                        fragment.viewModel.isPullRefresh=false
                    }
                }

                // Scroll back to the top once a refresh has finished at the start of the list.
                if (it.refresh is LoadState.NotLoading && it.prepend.endOfPaginationReached && !it.append.endOfPaginationReached) {
                    // Example: refresh NotLoading, prepend at its end and append not at its end
                    // scrolls to item 0; if append has also reached its end, as when one page
                    // holds the whole list, the position is kept.
                    fragment.binding.recyclerView.scrollToPosition(0)
                }
            }
            // Mode 1 repeats mode 0 step for step on a PagedListFragment; a change to either copy
            // needs the same change in the other to keep both screens consistent.
            1 -> {
                val it=it as CombinedLoadStates
                val fragment = _init as PagedListFragment
                val noResults =it.refresh is LoadState.NotLoading && fragment.adapter.itemCount ==0

                fragment.binding.recyclerView.visibility = if (noResults) View.GONE else View.VISIBLE

                // Show the progress bar while the source refresh is loading.
                val isLoading = it.source.refresh is LoadState.Loading
                if (isLoading) {
                    fragment.binding.progressBar.visibility =View.VISIBLE
                    fragment.binding.swipeRefresh.isRefreshing=fragment.viewModel.isPullRefresh
                } else {
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.swipeRefresh.isRefreshing=false

                    if (fragment.viewModel.isPullRefresh){
                        fragment.viewModel.isPullRefresh=false
                    }
                }

                // Scroll back to the top once a refresh has finished at the start of the list.
                if (it.refresh is LoadState.NotLoading && it.prepend.endOfPaginationReached && !it.append.endOfPaginationReached) {
                    fragment.binding.recyclerView.scrollToPosition(0)
                }
            }
            // Mode 2 handles AuthEventMarker events for a BaseActivity2; the value cast throws for
            // anything else, such as load states.
            2 -> {
                val it=it as AuthEventMarker
                val activity = _init as BaseActivity2
                // ErrorState values are matched first, so an event that is an ErrorState never
                // reaches onAction. DisplayUnavailableError and ErrorStateInvalidProgram use
                // ActivityErrorAction modes 1 and 0 as the button listener, DisplayGeneralError
                // and ErrorStateRateLimited use SimpleDialogAction(10), and all four pass request
                // code 402; the invalid-program and rate-limit dialogs show fixed message text in
                // place of an event message.
                when (it) {
                    is ErrorState -> {
                        // ErrorStateSessionExpired casts dataCleaner.value to AktivoManager and
                        // calls invalidateUser, subscribing on the io scheduler, observing on the
                        // main thread and handing results to PluginInstallerLambda(0);
                        // ErrorStateCredential goes to displayCustomDialog with its message,
                        // credential and the string AktivoCredentialAPI. An ErrorState subtype not
                        // listed here throws NoWhenBranchMatchedException out of emit, which ends
                        // collection of the flow.
                        when (it) {
                            is DisplayUnavailableError -> BaseActivity2.displayErrorDialog(
                                activity,
                                R.string.error_dialog_get_profile_title,
                                R.string.error_dialog_get_profile_subtitle_load,
                                it.message,
                                R.string.got_it,
                                ActivityErrorAction(activity,1),
                                null,
                                requestCode = 402
                            )
                            is DisplayRetryableError -> {
                                // The same empty tag is used for every retryable dialog, and
                                // nothing here checks whether one is already showing, so
                                // back-to-back retryable errors add one dialog each.
                                val tag = ""
                                // Unlike the displayErrorDialog branches, which pass resource ids,
                                // this branch resolves all text to strings before building the
                                // dialog.
                                val title = activity.getString(R.string.error_dialog_get_profile_title)
                                val subTitle =
                                    activity.getString(R.string.error_dialog_get_profile_subtitle_load)
                                val message = it.message
                                val primaryBtn = activity.getString(R.string.got_it)
                                // ActivityErrorAction mode 2 serves the dialog's button and
                                // ErrorStateAction mode 1, bound to this event, serves its
                                // dismissal; the other hosts pair their own error action mode 2
                                // with ErrorStateAction 3, 6 and 9.
                                val airErrorDialogAgainListener = ActivityErrorAction(activity,2)
                                val airErrorDialogDismissListener =
                                    ErrorStateAction(it,1)

                                // The log line reads, for example, "displaying
                                // displayRetryableErrorDialog tag: " since the tag is empty.
                                activity.logger.log("displaying ${"displayRetryableErrorDialog".plus(" tag: $tag")}")
                                // show receives a fresh transaction from supportFragmentManager
                                // together with the tag, so the dialog is attached to the activity
                                // itself.
                                ErrorDialog.createDialog(
                                    title,
                                    subTitle,
                                    message,
                                    primaryBtn,
                                    airErrorDialogAgainListener,
                                    airErrorDialogDismissListener
                                )
                                    .show(activity.supportFragmentManager.beginTransaction(), tag)

                            }
                            is ErrorStateActionable -> {
                                val tag = ""
                                val title = activity.getString(R.string.error_dialog_title_action)
                                val subtitle = activity.getString(R.string.error_dialog_subTitle_action)
                                val message = it.message
                                // buttonText is a string resource id carried by the event;
                                // getString throws Resources.NotFoundException if no string exists
                                // for it.
                                val screenMessage = activity.getString(it.buttonText)
                                // ErrorStateAction modes 2 and 0 bind this event to the positive
                                // and negative buttons; the bottom sheet, dialog fragment and
                                // second dialog fragment branches use 4 and 5, 7 and 8, and 10 and
                                // 11.
                                val buttonPositiveDialogListener =
                                    ErrorStateAction(it, 2)
                                val buttonNegativeDialogListener =
                                    ErrorStateAction(it, 0)

                                activity.logger.log("displaying ${"displayRetryableOrActionErrorDialog".plus(" tag: $tag")}")
                                // ActionErrorDialog is built through its constructor rather than a
                                // factory like ErrorDialog.createDialog, and is shown from the
                                // activity's supportFragmentManager.
                                ActionErrorDialog(
                                    title,
                                    subtitle,
                                    message,
                                    screenMessage,
                                    buttonPositiveDialogListener,
                                    buttonNegativeDialogListener
                                ).show(activity.supportFragmentManager.beginTransaction(), tag)

                            }
                            is DisplayGeneralError -> BaseActivity2.displayErrorDialog(
                                activity,
                                R.string.error_dialog_get_profile_title,
                                R.string.error_dialog_get_profile_subtitle_load,
                                it.message,
                                R.string.got_it,
                                SimpleDialogAction(10),
                                null,
                                requestCode = 402
                            )

                            is ErrorStateInvalidProgram -> BaseActivity2.displayErrorDialog(
                                activity,
                                R.string.error_dialog_get_profile_title,
                                R.string.error_dialog_get_profile_subtitle_load,
                                "Program ID is invalid",
                                R.string.got_it,
                                ActivityErrorAction(activity,0),
                                null,
                                requestCode = 402
                            )
                            is ErrorStateRateLimited -> BaseActivity2.displayErrorDialog(
                                activity,
                                R.string.error_dialog_title_rate_limited,
                                R.string.error_dialog_description_rate_limited,
                                "429",
                                R.string.common_close_button,
                                SimpleDialogAction(10),
                                null,
                                requestCode = 402
                            )
                            is ErrorStateSessionExpired -> (activity.dataCleaner.value as AktivoManager).invalidateUser(
                                activity
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe( PluginInstallerLambda(0))
                            is ErrorStateCredential -> activity.displayCustomDialog(
                                it.message,
                                it.credential,
                                "AktivoCredentialAPI"
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    else -> activity.onAction(it)
                }
            }
            // Mode 3 mirrors mode 2 for a BaseBottomSheetFragment: BottomSheetErrorAction takes
            // the place of ActivityErrorAction, general and rate-limit errors use
            // SimpleDialogAction(11), session invalidation reads fragment.aktivoManager and ends
            // in PluginInstallerLambda(1), and non-error events go to fragment.onAction.
            3 -> {
                val it=it as AuthEventMarker
                val fragment = _init as BaseBottomSheetFragment
                when (it) {
                    is ErrorState -> {
                        // invalidateUser here receives fragment.activity, which is null whenever
                        // the fragment is not attached to an activity; an unlisted ErrorState
                        // subtype throws NoWhenBranchMatchedException as in mode 2.
                        when (it) {
                            is DisplayUnavailableError -> BaseBottomSheetFragment.displayErrorDialog(
                                fragment,
                                R.string.error_dialog_get_profile_title,
                                R.string.error_dialog_get_profile_subtitle_load,
                                it.message,
                                R.string.got_it,
                                BottomSheetErrorAction(fragment,1),
                                null,
                                requestCode = 402
                            )
                            is DisplayRetryableError -> {
                                val tag = ""
                                // Fragment.getString needs the fragment attached to a context and
                                // throws IllegalStateException otherwise, so this branch only
                                // works while the bottom sheet is attached.
                                val title = fragment.getString(R.string.error_dialog_get_profile_title)
                                val subTitle =
                                    fragment.getString(R.string.error_dialog_get_profile_subtitle_load)
                                val message = it.message
                                val primaryBtn = fragment.getString(R.string.got_it)
                                // Button listener BottomSheetErrorAction mode 2 and dismiss
                                // listener ErrorStateAction mode 3, matching the activity branch's
                                // pairing.
                                val airErrorDialogAgainListener = BottomSheetErrorAction(fragment,2)
                                val airErrorDialogDismissListener =
                                    ErrorStateAction(it,3)

                                fragment.logger.log("displaying ${"displayRetryableErrorDialog".plus(" tag: $tag")}")
                                ErrorDialog.createDialog(
                                    title,
                                    subTitle,
                                    message,
                                    primaryBtn,
                                    airErrorDialogAgainListener,
                                    airErrorDialogDismissListener
                                )
                                    .show(fragment.requireFragmentManager().beginTransaction(), tag)

                            }
                            is ErrorStateActionable -> {
                                val tag = ""
                                val title = fragment.getString(R.string.error_dialog_title_action)
                                val subtitle = fragment.getString(R.string.error_dialog_subTitle_action)
                                val message = it.message
                                val screenMessage = fragment.getString(it.buttonText)
                                // Positive and negative listeners are ErrorStateAction modes 4 and
                                // 5.
                                val buttonPositiveDialogListener =
                                    ErrorStateAction(it, 4)
                                val buttonNegativeDialogListener =
                                    ErrorStateAction(it, 5)

                                fragment.logger.log("displaying ${"displayRetryableOrActionErrorDialog".plus(" tag: $tag")}")
                                ActionErrorDialog(
                                    title,
                                    subtitle,
                                    message,
                                    screenMessage,
                                    buttonPositiveDialogListener,
                                    buttonNegativeDialogListener
                                ).show(fragment.requireFragmentManager().beginTransaction(), tag)

                            }
                            is DisplayGeneralError -> BaseBottomSheetFragment.displayErrorDialog(
                                fragment,
                                R.string.error_dialog_get_profile_title,
                                R.string.error_dialog_get_profile_subtitle_load,
                                it.message,
                                R.string.got_it,
                                SimpleDialogAction(11),
                                null,
                                requestCode = 402
                            )

                            is ErrorStateInvalidProgram -> BaseBottomSheetFragment.displayErrorDialog(
                                fragment,
                                R.string.error_dialog_get_profile_title,
                                R.string.error_dialog_get_profile_subtitle_load,
                                "Program ID is invalid",
                                R.string.got_it,
                                BottomSheetErrorAction(fragment,0),
                                null,
                                requestCode = 402
                            )
                            is ErrorStateRateLimited -> BaseBottomSheetFragment.displayErrorDialog(
                                fragment,
                                R.string.error_dialog_title_rate_limited,
                                R.string.error_dialog_description_rate_limited,
                                "429",
                                R.string.common_close_button,
                                SimpleDialogAction(11),
                                null,
                                requestCode = 402
                            )
                            is ErrorStateSessionExpired -> (fragment.aktivoManager.value as AktivoManager).invalidateUser(
                                fragment.activity
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe( PluginInstallerLambda(1))
                            is ErrorStateCredential -> {
                                // Credential errors show an UnexpectedErrorDialog under tag
                                // AktivoCredentialAPI in the manager returned by
                                // requireFragmentManager, the same one the retry and action
                                // dialogs in this branch use; it throws IllegalStateException if
                                // the fragment has no manager.
                                val childFragmentManager = fragment.requireFragmentManager()
                                UnexpectedErrorDialog(it.credential,it.message).show(childFragmentManager.beginTransaction(), "AktivoCredentialAPI")
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    else -> fragment.onAction(it)
                }
            }
            // Mode 4 is the BaseDialogFragment version: DialogFragmentErrorAction supplies button
            // listeners, ErrorStateAction modes 6, 7 and 8 bind the event, general and rate-limit
            // errors use SimpleDialogAction(11), and session invalidation ends in
            // PluginInstallerLambda(2).
            4 -> {
                val it=it as AuthEventMarker
                val fragment = _init as BaseDialogFragment
                when (it) {
                    is ErrorState -> {
                        // The inline dialogs in this mode, the credential one included, go through
                        // parentFragmentManager, so they sit beside this dialog fragment rather
                        // than inside it.
                        when (it) {
                            is DisplayUnavailableError -> BaseDialogFragment.displayErrorDialog(
                                fragment,
                                R.string.error_dialog_get_profile_title,
                                R.string.error_dialog_get_profile_subtitle_load,
                                it.message,
                                R.string.got_it,
                                DialogFragmentErrorAction(fragment,1),
                                null,
                                requestCode = 402
                            )
                            is DisplayRetryableError -> {
                                val tag = ""
                                val title = fragment.getString(R.string.error_dialog_get_profile_title)
                                val subTitle =
                                    fragment.getString(R.string.error_dialog_get_profile_subtitle_load)
                                val message = it.message
                                val primaryBtn = fragment.getString(R.string.got_it)
                                // Dismiss listener ErrorStateAction mode 6 pairs with
                                // DialogFragmentErrorAction mode 2 on the button.
                                val airErrorDialogAgainListener = DialogFragmentErrorAction(fragment,2)
                                val airErrorDialogDismissListener =
                                    ErrorStateAction(it,6)

                                fragment.logger.log("displaying ${"displayRetryableErrorDialog".plus(" tag: $tag")}")
                                ErrorDialog.createDialog(
                                    title,
                                    subTitle,
                                    message,
                                    primaryBtn,
                                    airErrorDialogAgainListener,
                                    airErrorDialogDismissListener
                                )
                                    .show(fragment.parentFragmentManager.beginTransaction(), tag)

                            }
                            is ErrorStateActionable -> {
                                val tag = ""
                                val title = fragment.getString(R.string.error_dialog_title_action)
                                val subtitle = fragment.getString(R.string.error_dialog_subTitle_action)
                                val message = it.message
                                // As with the other hosts, buttonText is resolved through
                                // getString, which needs the fragment attached.
                                val screenMessage = fragment.getString(it.buttonText)
                                val buttonPositiveDialogListener =
                                    ErrorStateAction(it, 7)
                                val buttonNegativeDialogListener =
                                    ErrorStateAction(it, 8)

                                fragment.logger.log("displaying ${"displayRetryableOrActionErrorDialog".plus(" tag: $tag")}")
                                ActionErrorDialog(
                                    title,
                                    subtitle,
                                    message,
                                    screenMessage,
                                    buttonPositiveDialogListener,
                                    buttonNegativeDialogListener
                                ).show(fragment.parentFragmentManager.beginTransaction(), tag)

                            }
                            is DisplayGeneralError -> BaseDialogFragment.displayErrorDialog(
                                fragment,
                                R.string.error_dialog_get_profile_title,
                                R.string.error_dialog_get_profile_subtitle_load,
                                it.message,
                                R.string.got_it,
                                SimpleDialogAction(11),
                                null,
                                requestCode = 402
                            )

                            is ErrorStateInvalidProgram -> BaseDialogFragment.displayErrorDialog(
                                fragment,
                                R.string.error_dialog_get_profile_title,
                                R.string.error_dialog_get_profile_subtitle_load,
                                "Program ID is invalid",
                                R.string.got_it,
                                DialogFragmentErrorAction(fragment,0),
                                null,
                                requestCode = 402
                            )
                            is ErrorStateRateLimited -> BaseDialogFragment.displayErrorDialog(
                                fragment,
                                R.string.error_dialog_title_rate_limited,
                                R.string.error_dialog_description_rate_limited,
                                "429",
                                R.string.common_close_button,
                                SimpleDialogAction(11),
                                null,
                                requestCode = 402
                            )
                            is ErrorStateSessionExpired -> (fragment.aktivoManager.value as AktivoManager).invalidateUser(
                                fragment.activity
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe( PluginInstallerLambda(2))
                            is ErrorStateCredential -> {
                                // parentFragmentManager throws IllegalStateException when the
                                // fragment is not associated with a FragmentManager, so a
                                // credential error arriving after removal fails here.
                                val childFragmentManager = fragment.parentFragmentManager
                                UnexpectedErrorDialog(it.credential,it.message).show(childFragmentManager.beginTransaction(), "AktivoCredentialAPI")

                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    else -> fragment.onAction(it)
                }
            }
            // Mode 5 targets BaseDialogFragment2, whose showErrorDialog takes no extra null
            // argument before requestCode; it uses DialogFragment2ErrorAction with
            // ErrorStateAction 9, 10 and 11, ends session invalidation in
            // PluginInstallerLambda(3), and sends non-error events to handleAction instead of
            // onAction.
            5 -> {
                val it=it as AuthEventMarker
                val fragment = _init as BaseDialogFragment2
                when (it) {
                    is ErrorState -> {
                        when (it) {
                            is DisplayUnavailableError -> BaseDialogFragment2.showErrorDialog(
                                fragment,
                                R.string.error_dialog_get_profile_title,
                                R.string.error_dialog_get_profile_subtitle_load,
                                it.message,
                                R.string.got_it,
                                DialogFragment2ErrorAction(fragment,1),
                                requestCode = 402
                            )
                            is DisplayRetryableError -> {
                                val tag = ""
                                val title = fragment.getString(R.string.error_dialog_get_profile_title)
                                val subTitle =
                                    fragment.getString(R.string.error_dialog_get_profile_subtitle_load)
                                val message = it.message
                                val primaryBtn = fragment.getString(R.string.got_it)
                                // Button listener DialogFragment2ErrorAction mode 2 with dismiss
                                // listener ErrorStateAction mode 9.
                                val airErrorDialogAgainListener = DialogFragment2ErrorAction(fragment,2)
                                val airErrorDialogDismissListener =
                                    ErrorStateAction(it,9)

                                fragment.logger.log("displaying ${"displayRetryableErrorDialog".plus(" tag: $tag")}")
                                ErrorDialog.createDialog(
                                    title,
                                    subTitle,
                                    message,
                                    primaryBtn,
                                    airErrorDialogAgainListener,
                                    airErrorDialogDismissListener
                                )
                                    .show(fragment.parentFragmentManager.beginTransaction(), tag)

                            }
                            is ErrorStateActionable -> {
                                val tag = ""
                                val title = fragment.getString(R.string.error_dialog_title_action)
                                val subtitle = fragment.getString(R.string.error_dialog_subTitle_action)
                                val message = it.message
                                val screenMessage = fragment.getString(it.buttonText)
                                // ErrorStateAction modes 10 and 11 bind the positive and negative
                                // buttons.
                                val buttonPositiveDialogListener =
                                    ErrorStateAction(it, 10)
                                val buttonNegativeDialogListener =
                                    ErrorStateAction(it, 11)

                                fragment.logger.log("displaying ${"displayRetryableOrActionErrorDialog".plus(" tag: $tag")}")
                                ActionErrorDialog(
                                    title,
                                    subtitle,
                                    message,
                                    screenMessage,
                                    buttonPositiveDialogListener,
                                    buttonNegativeDialogListener
                                ).show(fragment.parentFragmentManager.beginTransaction(), tag)

                            }
                            is DisplayGeneralError -> BaseDialogFragment2.showErrorDialog(
                                fragment,
                                R.string.error_dialog_get_profile_title,
                                R.string.error_dialog_get_profile_subtitle_load,
                                it.message,
                                R.string.got_it,
                                SimpleDialogAction(11),
                                requestCode = 402
                            )

                            is ErrorStateInvalidProgram -> BaseDialogFragment2.showErrorDialog(
                                fragment,
                                R.string.error_dialog_get_profile_title,
                                R.string.error_dialog_get_profile_subtitle_load,
                                "Program ID is invalid",
                                R.string.got_it,
                                DialogFragment2ErrorAction(fragment,0),
                                requestCode = 402
                            )
                            is ErrorStateRateLimited -> BaseDialogFragment2.showErrorDialog(
                                fragment,
                                R.string.error_dialog_title_rate_limited,
                                R.string.error_dialog_description_rate_limited,
                                "429",
                                R.string.common_close_button,
                                SimpleDialogAction(11),
                                requestCode = 402
                            )
                            is ErrorStateSessionExpired -> (fragment.aktivoManager.value as AktivoManager).invalidateUser(
                                fragment.activity
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe( PluginInstallerLambda(3))
                            is ErrorStateCredential -> {
                                // Credential dialogs use the same parentFragmentManager as the
                                // retry and action dialogs of this mode, with tag
                                // AktivoCredentialAPI.
                                val childFragmentManager = fragment.parentFragmentManager
                                UnexpectedErrorDialog(it.credential,it.message).show(childFragmentManager.beginTransaction(), "AktivoCredentialAPI")


                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    else ->  fragment.handleAction(it)
                }
            }
            // Mode 6 serves a RefreshingListFragment and gives each refresh kind its own
            // indicator: a pull refresh drives only the swipe spinner, any other refresh only the
            // progress bar, and unlike modes 0 and 1 it never scrolls to the top.
            6 -> {
                val it=it as CombinedLoadStates
                val fragment = _init as RefreshingListFragment
                // Same empty-list rule as mode 0: merged refresh NotLoading with zero items hides
                // the list.
                val noResults =it.refresh is LoadState.NotLoading && fragment.adapter.itemCount ==0

                fragment.binding.recyclerView.visibility = if (noResults) View.GONE else View.VISIBLE

                // While the pull flag is set the progress bar is left as it was, so it is not
                // shown on top of the spinner.
                if (fragment.viewModel.isPullRefresh){
                    fragment.binding.swipeRefresh.isRefreshing=it.source.refresh is LoadState.Loading
                    // Reading isRefreshing back acts as a not-loading check. Example: Loading sets
                    // the spinner true and keeps the flag; the following NotLoading sets it false
                    // and clears the flag, so the next refresh takes the progress-bar path.
                    if (!fragment.binding.swipeRefresh.isRefreshing){
                        fragment.viewModel.isPullRefresh=false
                    }
                }else{

                    // Show the progress bar while the source refresh is loading.
                    val isLoading = it.source.refresh is LoadState.Loading
                    // The progress bar follows Loading in both directions, and the swipe spinner
                    // is not touched on this path.
                    fragment.binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
            }
            7 -> {
                // Mode 7 hands each new PagingData generation to the search fragment's adapter;
                // the cast checks only that the value is PagingData, not its item type.
                val it=it as PagingData<Any?>
                (_init as DoctorSearchResultFragment).adapter.submitData(it)
            }
            // Mode 8 takes the first value only. Example: for a flow emitting A then B, element
            // ends as A and B is never delivered.
            8 -> {
                // Keep the value and stop collecting the upstream flow.
                (_init as Ref.ObjectRef<Any?>).element = it
                // The exception carries this collector as its owner, which lets code catching it
                // tell this abort apart from one thrown for another collector; uncaught, it
                // propagates out of collect like any other exception.
                throw AbortFlowException(this)
            }
            else -> {
                // Any identity not matched above, negative values included, forwards each value
                // unchanged, null included, to the emitter's onNext.
                val it=it as Any?
                (_init as ObservableEmitter<Any?>).onNext(it)
            }
        }
    }
}
