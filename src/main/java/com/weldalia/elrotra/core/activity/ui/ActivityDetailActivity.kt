/*
 * Opens one activity record, named by a reference code in the launch extras, and shows it in a
 * navigation host whose start page depends on the record's kind. The extras handler asks the view
 * model to load the detail. When the code is absent, it dispatches MissingRefCode instead, which
 * comes back through onAction and closes the screen. Once setup completes, the activity observes
 * the view model's detail LiveData. renderUi sends every emitted value to the matching destination
 * of the consultation navigation graph, passing the detail as that destination's argument.
 */
package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.ActivityDetailViewModel
import activity.detail.ui.NoOpNavigator
import android.os.Bundle
import android.view.View
import app.coroutines2.BaseActivity
import com.weldalia.elrotra.databinding.ActivityActivityDetailBinding
import app.core.NavigationAction
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.galvara.core.model.activities.ActivityDetail
import com.weldalia.elrotra.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityDetailActivity : BaseActivity() {

    private val viewModel: ActivityDetailViewModel by viewModel()
    /**
     * The first read of value inflates the layout, and later reads return the same binding.
     * LazyThreadSafetyMode.NONE drops locking, so the binding must be read from one thread only.
     */
    private val bindingHolder = lazy(LazyThreadSafetyMode.NONE) { ActivityActivityDetailBinding.inflate(layoutInflater) }

    override fun provideViewModel() = viewModel

    override fun onIntentExtras(bundle: Bundle) {
        // A missing key and an explicit null both give null here and take the MissingRefCode path.
        // An empty string is not null, so it is passed on to loadActivityDetail.
        val refCode = bundle.getString("EXTRA_REF_CODE")
        if (refCode == null) {
            viewModel.dispatchAction(NoOpNavigator.MissingRefCode)
        } else {
            viewModel.launchWithErrorHandling { viewModel.loadActivityDetail(refCode) }
        }
    }

    override fun createContentView(): View {
        return bindingHolder.value.root
    }

    override fun onSetupComplete() {
        // With the activity as lifecycle owner, values arrive only while it is at least started,
        // and the observer is dropped on destroy. Each new value rebuilds the navigation graph in
        // renderUi.
        viewModel.activityDetailLiveData.observe(this, this::renderUi)
    }

    override fun onAction(action: NavigationAction) {
        // Only NoOpNavigator actions are handled here; any other NavigationAction reaching this
        // override is ignored.
        if (action is NoOpNavigator) {
            when (action) {
                NoOpNavigator.MissingRefCode -> finish()
            }
        }
    }

    /** Shows the detail in the screen's navigation host (the page for its kind). */
    private fun renderUi(detail: Any) {
        val controller = findNavController(R.id.navHostActivityDetail)
        // A fresh graph is inflated on every render so its start destination can be chosen for
        // this detail; setGraph then replaces the graph the host held before.
        val graph = controller.navInflater.inflate(R.navigation.consultation_navigation)
        // Each branch picks the start destination for one detail kind and passes the detail under
        // the key activityDetail. For example, a PaidOrder starts at paidOrderController with a
        // bundle holding that PaidOrder. bundleOf only accepts values a Bundle can store, such as
        // Parcelable or Serializable ones, and throws otherwise. A value that matches no branch
        // leaves the host unchanged.
        when (detail) {
            is ActivityDetail.PreConsultation -> {
                graph.setStartDestination(R.id.preConsultationController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ConsultationFailed -> {
                graph.setStartDestination(R.id.consultationFailedController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ConsultationOnlyDone -> {
                graph.setStartDestination(R.id.consultationOnlyDoneController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ConsultationPresDone -> {
                graph.setStartDestination(R.id.consultationPresDoneController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ConsultationFinished -> {
                graph.setStartDestination(R.id.consultationFinishedController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ConsultationPharma -> {
                graph.setStartDestination(R.id.consultationPharmaController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.PaidOrder -> {
                graph.setStartDestination(R.id.paidOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.UnpaidOrder -> {
                graph.setStartDestination(R.id.unpaidOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ExpiredUnpaidOrder -> {
                graph.setStartDestination(R.id.expiredUnpaidOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.ExpiredUnpaidPharmaOrder -> {
                graph.setStartDestination(R.id.expiredUnpaidPharmaOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.PaidPharmaOrder -> {
                graph.setStartDestination(R.id.paidPharmaOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.UnpaidPharmaOrder -> {
                graph.setStartDestination(R.id.unpaidPharmaOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.RejectedOrder -> {
                graph.setStartDestination(R.id.rejectedOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
            is ActivityDetail.PendingApprovalOrder -> {
                graph.setStartDestination(R.id.pendingApprovalOrderController)
                controller.setGraph(graph, bundleOf("activityDetail" to detail))
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
