/*
 * Routes values from many flows to the screens they update, using one collector class. The integer
 * id chosen at construction selects a branch in emit, and target is cast to the screen type that
 * branch expects. Ids 0, 8 and every other unmatched id turn paging load states into list, spinner
 * and swipe-refresh visibility. Id 1 hands paging data to a search adapter, ids 2 and 3 render the
 * current audio output and the list of devices, and ids 4 to 7 show an error dialog for error
 * events or pass other events to the host's onAction. The only state involved lives on the target,
 * such as the refreshRequested and loadingRequested flags on its view model, which some branches
 * clear once loading ends.
 */
package app.doctor.appointment

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.viewbinding.ViewBindings
import activity.detail.ui.MyActivitiesFragment
import app.conversation.AudioOutputState
import app.core.NavigationAction
import app.coroutines2.BaseActivity
import app.coroutines2.BaseActivityErrorAction
import app.coroutines2.BaseBottomSheetDialog
import app.coroutines2.BaseBottomSheetErrorAction
import app.coroutines2.BaseDialog2ErrorAction
import app.coroutines2.BaseDialogErrorAction
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseDialogFragment2
import app.coroutines2.DisplayError
import app.coroutines2.DisplayGeneralError
import app.coroutines2.DisplayRetryableError
import app.coroutines2.DisplayRetryableOrActionError
import app.coroutines2.DisplayTooManyRequestsError
import app.coroutines2.DisplayUnavailableError
import app.coroutines2.ErrorActionRunner
import app.dialog2.ErrorDialog
import app.dialog2.ErrorRetryActionDialog
import app.search.SearchClickListener
import app.view.BindingFragment
import app.view.toOutputModel
import com.galvara.consultation.ui.VideoVoiceFragment
import com.galvara.search.ui.DoctorSearchResultFragment
import kotlinx.coroutines.flow.FlowCollector
import notification.ui.NotificationFragment

/**
 * Both casts in each branch are unchecked, so id and target must be paired as emit expects. For
 * example, id 2 with anything but a VideoVoiceFragment throws ClassCastException on the first
 * emission. The class itself holds no state beyond these two fields.
 */
class StateCollector<T>(@JvmField val target: Any, @JvmField val id: Int) : FlowCollector<T> {
    /**
     * Runs once per emitted value and executes exactly one branch. Each branch reads only the
     * value and the target, so a value's effect does not depend on earlier emissions except
     * through flags kept on the target's view model.
     */
    override suspend fun emit(value: T) {
        when (id) {
            0 -> {
                val states = value as CombinedLoadStates
                with(target as AppointmentListFragment) {
                    // The list is hidden only for a finished refresh with no items. For refresh
                    // NotLoading and itemCount 0 this gives !(true && true) = false, so it is
                    // hidden. During Loading or after an Error it stays visible.
                    binding.list.isVisible =
                        !(states.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0)

                    // A refresh the user started shows its progress in the swipe indicator instead
                    // of loadingView. Clearing the flag on the first non-loading state makes later
                    // reloads fall back to loadingView.
                    if (viewModel.refreshRequested) {
                        // Reads source.refresh, the paging source's own state, rather than the
                        // combined refresh used for list visibility above.
                        binding.swipeRefresh.isRefreshing = states.source.refresh is LoadState.Loading

                        if (!binding.swipeRefresh.isRefreshing) {
                            // Clearing happens only after the indicator has been switched off, so
                            // the flag stays true for the whole Loading phase.
                            viewModel.refreshRequested = false
                        }
                    } else {
                        // loadingView is updated only in this branch, so while refreshRequested is
                        // true it keeps whatever visibility it had.
                        binding.loadingView.isVisible =
                            states.source.refresh is LoadState.Loading
                    }
                }
            }
            // submitData is a suspending call, so this emit returns only when the adapter stops
            // consuming this PagingData generation.
            1 -> {
                (target as DoctorSearchResultFragment).adapter.submitData(value as PagingData<Any>)
            }
            2 -> {
                val selected = (value as AudioOutputState).selected
                val fragment = target as VideoVoiceFragment

                // No selected output hides the whole route row and returns early; the icon and
                // label keep their previous values until the next non-null selection.
                if (selected == null) {
                    fragment.binding.routeContainer.isVisible = false
                    return
                }

                val output = selected.toOutputModel()

                with(fragment.binding.routeIcon) {
                    setImageResource(output.iconRes)
                }

                // A device name wins over the label resource. If both are null, the text is set to
                // null and the label shows empty.
                fragment.binding.routeLabel.text = output.name ?: output.labelRes?.let(fragment::getString)

                // Shown only after icon and label are set, so a row previously hidden by a null
                // selection reappears already filled in.
                fragment.binding.routeContainer.isVisible = true
            }
            3 -> {
                val state = value as AudioOutputState
                val fragment = target as BindingFragment
                // If the binding is null, the safe call skips the whole rebuild and the container
                // keeps its old rows.
                fragment.binding?.apply {
                    val container = this.container as LinearLayout
                    // The container is rebuilt from scratch on every emission, one row per device,
                    // so an empty device list leaves it empty.
                    container.removeAllViews()
                    val inflater = LayoutInflater.from(container.context)
                    for (device in state.devices) {
                        // attachToRoot is false so a row joins the container only after all three
                        // child lookups succeed.
                        val view = inflater.inflate(2131558736, container, false)
                        // missingId always holds the id of the lookup under way, so the exception
                        // names the first child that is absent. If the first two lookups succeed
                        // and the third returns null, it holds the third id.
                        var missingId = 2131362749
                        val indicatorIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362749)
                        if (indicatorIcon != null) {
                            missingId = 2131362763
                            val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362763)
                            if (imageView != null) {
                                missingId = 2131363852
                                val textView = ViewBindings.findChildViewById<TextView>(view, 2131363852)
                                if (textView != null) {
                                    val itemRoot = view as LinearLayout
                                    val output = device.toOutputModel()
                                    imageView.setImageResource(output.iconRes)
                                    textView.text = output.name ?: output.labelRes?.let(fragment::getString)
                                    // Invisible rather than gone, so every row keeps the
                                    // indicator's space and the icons stay aligned. Rows are
                                    // compared with equals against state.selected, so a null
                                    // selection hides every indicator.
                                    indicatorIcon.isInvisible = device != state.selected
                                    // The listener receives the fragment and this row's device, so
                                    // a click can act on this device without looking it up again.
                                    itemRoot.setOnClickListener(SearchClickListener(9, fragment, device))
                                    container.addView(itemRoot)
                                    // Skips the throw below for a complete row.
                                    continue
                                }
                            }
                        }
                        // the inflated item misses one of its required child views
                        val resourceName = view.resources.getResourceName(missingId)
                        // Reached only when a lookup returned null. The loop stops at that row,
                        // and rows added before it stay in the container.
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    }
                }
            }
            // Events for a BaseActivity host. Error events never reach onAction here. A
            // DisplayError subtype not listed in the when does nothing, because the when is a
            // statement without an else.
            4 -> {
                val ev = value as NavigationAction
                val activity = target as BaseActivity

                if (ev is DisplayError) {
                    when (ev) {
                        is DisplayUnavailableError -> {
                            // Passes BaseActivityErrorAction(activity, 0) as its action argument;
                            // the DisplayGeneralError branch below differs only there and in the
                            // error code it reads.
                            BaseActivity.showErrorDialog(
                                activity, 2132017905, 2132017904, ev.errorCode, 2132017428,
                                BaseActivityErrorAction(activity, 0), null, 402
                            )
                        }

                        is DisplayRetryableError -> {
                            val errorCode = ev.errorCode
                            val hostAction = BaseActivityErrorAction(activity, 1)
                            // The runner keeps the event itself, so the dialog can act on the
                            // event that caused it. The host action is built with index 1, unlike
                            // the 0 used for the unavailable case.
                            val errorRunner = ErrorActionRunner(ev, 2)
                            activity.logger.log("displaying displayRetryableErrorDialog tag: ")
                            // Built directly rather than through showErrorDialog so that both a
                            // host action and an event runner can be passed. It is shown by
                            // committing a new transaction from the activity's fragment manager.
                            ErrorDialog.newInstance(
                                activity.getString(2132017905),
                                activity.getString(2132017904),
                                errorCode,
                                activity.getString(2132017428),
                                hostAction,
                                errorRunner
                            ).show(activity.supportFragmentManager.beginTransaction(), "")
                        }

                        is DisplayRetryableOrActionError -> {
                            val errorCode = ev.errorCode
                            val retryRunner = ErrorActionRunner(ev, 0)
                            // Two runners over the same event with different indices, one for the
                            // retry button and one for the extra action. Each runner call site in
                            // this file passes a different index, 0 to 11.
                            val actionRunner = ErrorActionRunner(ev, 1)
                            activity.logger.log("displaying displayRetryableOrActionErrorDialog tag: ")
                            // The action button's label comes from ev.actionLabelRes and is
                            // resolved here, so an invalid resource id throws
                            // Resources.NotFoundException before any dialog appears.
                            ErrorRetryActionDialog(
                                activity.getString(2132017935),
                                activity.getString(2132017934),
                                errorCode,
                                activity.getString(ev.actionLabelRes),
                                retryRunner,
                                actionRunner
                            ).show(activity.supportFragmentManager.beginTransaction(), "")
                        }

                        is DisplayGeneralError -> {
                            BaseActivity.showErrorDialog(
                                activity, 2132017905, 2132017904, ev.errorCode, 2132017428,
                                androidx.room.g(17), null, 402
                            )
                        }

                        is DisplayTooManyRequestsError -> {
                            // The error code is always the literal "429", the HTTP Too Many
                            // Requests status, and nothing is read from ev.
                            BaseActivity.showErrorDialog(
                                activity, 2132017927, 2132017926, "429", 2132017180,
                                androidx.room.g(17), null, 402
                            )
                        }
                    }
                } else {
                    // Any event that is not a DisplayError goes to the host's own handler.
                    activity.onAction(ev)
                }
            }

            // Same dispatch as id 4 for a BaseBottomSheetDialog host. Here dialogs go through
            // requireFragmentManager, which throws IllegalStateException if the sheet is not
            // attached.
            5 -> {
                val ev = value as NavigationAction
                val fragment = target as BaseBottomSheetDialog

                if (ev is DisplayError) {
                    when (ev) {
                        is DisplayUnavailableError -> {
                            BaseBottomSheetDialog.showErrorDialog(
                                fragment, 2132017905, 2132017904, ev.errorCode, 2132017428,
                                BaseBottomSheetErrorAction(fragment, 0), null, 402
                            )
                        }

                        is DisplayRetryableError -> {
                            val errorCode = ev.errorCode
                            val hostAction = BaseBottomSheetErrorAction(fragment, 1)
                            // Runner indices 3, 4 and 5 in this branch differ from those of the
                            // other hosts.
                            val errorRunner = ErrorActionRunner(ev, 3)
                            fragment.logger.log("displaying displayRetryableErrorDialog tag: ")
                            ErrorDialog.newInstance(
                                fragment.getString(2132017905),
                                fragment.getString(2132017904),
                                errorCode,
                                fragment.getString(2132017428),
                                hostAction,
                                errorRunner
                            ).show(fragment.requireFragmentManager().beginTransaction(), "")
                        }

                        is DisplayRetryableOrActionError -> {
                            val errorCode = ev.errorCode
                            val retryRunner = ErrorActionRunner(ev, 4)
                            val actionRunner = ErrorActionRunner(ev, 5)
                            fragment.logger.log("displaying displayRetryableOrActionErrorDialog tag: ")
                            ErrorRetryActionDialog(
                                fragment.getString(2132017935),
                                fragment.getString(2132017934),
                                errorCode,
                                fragment.getString(ev.actionLabelRes),
                                retryRunner,
                                actionRunner
                            ).show(fragment.requireFragmentManager().beginTransaction(), "")
                        }

                        is DisplayGeneralError -> {
                            BaseBottomSheetDialog.showErrorDialog(
                                fragment, 2132017905, 2132017904, ev.errorCode, 2132017428,
                                androidx.room.g(18), null, 402
                            )
                        }

                        is DisplayTooManyRequestsError -> {
                            BaseBottomSheetDialog.showErrorDialog(
                                fragment, 2132017927, 2132017926, "429", 2132017180,
                                androidx.room.g(18), null, 402
                            )
                        }
                    }
                } else {
                    fragment.onAction(ev)
                }
            }
            // Same dispatch for a BaseDialogFragment host. Dialogs are shown through
            // parentFragmentManager, which throws IllegalStateException when the fragment has no
            // fragment manager.
            6 -> {
                val ev = value as NavigationAction
                val fragment = target as BaseDialogFragment

                if (ev is DisplayError) {
                    when (ev) {
                        is DisplayUnavailableError -> {
                            BaseDialogFragment.showErrorDialog(
                                fragment, 2132017905, 2132017904, ev.errorCode, 2132017428,
                                BaseDialogErrorAction(fragment, 0), null, 402
                            )
                        }

                        is DisplayRetryableError -> {
                            val errorCode = ev.errorCode
                            val hostAction = BaseDialogErrorAction(fragment, 1)
                            // Runner indices 6, 7 and 8 belong to this branch.
                            val errorRunner = ErrorActionRunner(ev, 6)
                            fragment.logger.log("displaying displayRetryableErrorDialog tag: ")
                            ErrorDialog.newInstance(
                                fragment.getString(2132017905),
                                fragment.getString(2132017904),
                                errorCode,
                                fragment.getString(2132017428),
                                hostAction,
                                errorRunner
                            ).show(fragment.parentFragmentManager.beginTransaction(), "")
                        }

                        is DisplayRetryableOrActionError -> {
                            val errorCode = ev.errorCode
                            val retryRunner = ErrorActionRunner(ev, 7)
                            val actionRunner = ErrorActionRunner(ev, 8)
                            fragment.logger.log("displaying displayRetryableOrActionErrorDialog tag: ")
                            ErrorRetryActionDialog(
                                fragment.getString(2132017935),
                                fragment.getString(2132017934),
                                errorCode,
                                fragment.getString(ev.actionLabelRes),
                                retryRunner,
                                actionRunner
                            ).show(fragment.parentFragmentManager.beginTransaction(), "")
                        }

                        is DisplayGeneralError -> {
                            BaseDialogFragment.showErrorDialog(
                                fragment, 2132017905, 2132017904, ev.errorCode, 2132017428,
                                androidx.room.g(18), null, 402
                            )
                        }

                        is DisplayTooManyRequestsError -> {
                            BaseDialogFragment.showErrorDialog(
                                fragment, 2132017927, 2132017926, "429", 2132017180,
                                androidx.room.g(18), null, 402
                            )
                        }
                    }
                } else {
                    fragment.onAction(ev)
                }
            }
            // Same dispatch for a BaseDialogFragment2 host, whose showErrorDialog takes one
            // argument fewer than the other hosts' versions.
            7 -> {
                val ev = value as NavigationAction
                val fragment = target as BaseDialogFragment2

                if (ev is DisplayError) {
                    when (ev) {
                        is DisplayUnavailableError -> {
                            // The host action is BaseDialog2ErrorAction with index 0, matching the
                            // index-0 action used for the unavailable case in the other branches.
                            BaseDialogFragment2.showErrorDialog(
                                fragment, 2132017905, 2132017904, ev.errorCode, 2132017428,
                                BaseDialog2ErrorAction(fragment, 0), 402
                            )
                        }
                        is DisplayRetryableError -> {
                            val errorCode = ev.errorCode
                            val hostAction = BaseDialog2ErrorAction(fragment, 1)
                            // Runner indices 9, 10 and 11 belong to this branch.
                            val errorRunner = ErrorActionRunner(ev, 9)
                            fragment.logger.log("displaying displayRetryableErrorDialog tag: ")
                            ErrorDialog.newInstance(
                                fragment.getString(2132017905),
                                fragment.getString(2132017904),
                                errorCode,
                                fragment.getString(2132017428),
                                hostAction,
                                errorRunner
                            ).show(fragment.parentFragmentManager.beginTransaction(), "")
                        }
                        is DisplayRetryableOrActionError -> {
                            val errorCode = ev.errorCode
                            val retryRunner = ErrorActionRunner(ev, 10)
                            val actionRunner = ErrorActionRunner(ev, 11)
                            fragment.logger.log("displaying displayRetryableOrActionErrorDialog tag: ")
                            ErrorRetryActionDialog(
                                fragment.getString(2132017935),
                                fragment.getString(2132017934),
                                errorCode,
                                fragment.getString(ev.actionLabelRes),
                                retryRunner,
                                actionRunner
                            ).show(fragment.parentFragmentManager.beginTransaction(), "")
                        }
                        is DisplayGeneralError -> {
                            BaseDialogFragment2.showErrorDialog(
                                fragment, 2132017905, 2132017904, ev.errorCode, 2132017428,
                                androidx.room.g(18), 402
                            )
                        }
                        is DisplayTooManyRequestsError -> {
                            BaseDialogFragment2.showErrorDialog(
                                fragment, 2132017927, 2132017926, "429", 2132017180,
                                androidx.room.g(18), 402
                            )
                        }
                    }
                } else {
                    fragment.onAction(ev)
                }
            }
            // MyActivitiesFragment version of the paging-state handling. Unlike id 0, the progress
            // view is shown for every source load, and the swipe indicator only adds to it when a
            // load was requested.
            8 -> {
                val fragment = target as MyActivitiesFragment
                val emptyList = (value as CombinedLoadStates).refresh is LoadState.NotLoading &&
                    fragment.pagingAdapter.itemCount == 0
                // The same rule as id 0: hidden only when refresh has finished and the adapter has
                // no items.
                fragment.binding.list.isVisible = !emptyList

                (value as CombinedLoadStates).source.refresh.also {
                    if (it is LoadState.Loading) {
                        fragment.binding.progress.isVisible = true
                        // Mirrors loadingRequested, so a load started elsewhere shows only the
                        // progress view.
                        fragment.binding.swipeRefresh.isRefreshing = fragment.viewModel.loadingRequested
                    } else {
                        fragment.binding.progress.isVisible = false
                        fragment.binding.swipeRefresh.isRefreshing = false

                        if (fragment.viewModel.loadingRequested) {
                            // Cleared once the source stops loading, whether it ended in
                            // NotLoading or Error.
                            fragment.viewModel.loadingRequested = false
                        }
                    }
                }

                // scroll to top
                (value as CombinedLoadStates).also {
                    if (it.refresh is LoadState.NotLoading) {
                        // Scrolls to the top when refresh is not loading, nothing lies before the
                        // first page and more items may follow. For example, with prepend at its
                        // end and append not, the list jumps to position 0. If append has also
                        // reached its end, the scroll is skipped.
                        if (it.prepend.endOfPaginationReached && !it.append.endOfPaginationReached) {
                            fragment.binding.list.scrollToPosition(0)
                        }
                    }
                }
            }
            else -> {
                // Every id other than 0 to 8 lands here, so target must be a NotificationFragment.
                with(target as NotificationFragment) {
                    val emptyList = (value as CombinedLoadStates).refresh is LoadState.NotLoading &&
                        pagingAdapter.itemCount == 0
                    // The same empty-list rule as ids 0 and 8.
                    binding.list.isVisible = !emptyList

                    (value as CombinedLoadStates).source.refresh.also {
                        if (it is LoadState.Loading) {
                            binding.progress.isVisible = true
                            // As in id 8: the progress view always shows during a load, and the
                            // swipe indicator shows only when the view model asked for it.
                            binding.swipeRefresh.isRefreshing = viewModel.loadingRequested
                        } else {
                            binding.progress.isVisible = false
                            binding.swipeRefresh.isRefreshing = false

                            if (viewModel.loadingRequested) {
                                // Reset when loading ends, so the next background load shows only
                                // the progress view.
                                viewModel.loadingRequested = false
                            }
                        }
                    }

                    // scroll to top
                    (value as CombinedLoadStates).also {
                        if (it.refresh is LoadState.NotLoading) {
                            // The same top-scroll condition as id 8: the start of the data is
                            // loaded, its end is not, and refresh is idle.
                            if (it.prepend.endOfPaginationReached && !it.append.endOfPaginationReached) {
                                binding.list.scrollToPosition(0)
                            }
                        }
                    }
                }
            }
        }
    }
}
