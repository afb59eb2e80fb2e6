/*
 * Turns MyActivitiesFragment's pull-to-refresh gesture and activity results into fragment actions.
 * onRefresh ignores mode and restarts paging on every call. onActivityResult reacts to one result
 * code per mode and drops all other codes. Mode 2 chains screens: it forwards the pre-consultation
 * model it receives to a new ConsultationActivity, launched through the fragment's
 * orderResultLauncher.
 */
package activity.detail.ui

import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvara.consultation.ui.ConsultationActivity
import com.galvara.core.model.consultation.PreConsultationModel
import app.home2.HomeEvent

// Pull-to-refresh listener and activity result callback of MyActivitiesFragment; mode picks the result handled.
internal class ActivityResultHandler(
    private val fragment: MyActivitiesFragment,
    private val mode: Int
) : SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<ActivityResult> {
    override fun onRefresh() {
        with(fragment) {
            // The flag is set before refresh() is called, so it is already true when the reload
            // begins.
            viewModel.isPullToRefresh = true
            pagingAdapter.refresh()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            // Mode 1 reacts only to result code 300 by calling consume(); a result with any other
            // code, such as 0, is dropped.
            1 -> if (result.resultCode == 300) {
                fragment.orderViewModel.consume()
            }
            2 -> if (result.resultCode == 222) {
                // preConsultationData is null when the result has no Intent or lacks this extra,
                // and that null is still put on the new Intent.
                val preConsultationData: PreConsultationModel? = if (SDK_INT >= TIRAMISU) {
                    // From API 33 the extra is read with its class instead of the deprecated
                    // getParcelableExtra.
                    result.data?.getParcelableExtra("extra-pre-consultation-data", PreConsultationModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getParcelableExtra("extra-pre-consultation-data")
                }
                val consultation =
                    Intent(fragment.context, ConsultationActivity::class.java).apply {
                        putExtra("pre-consultation-model-extra", preConsultationData)
                    }
                fragment.orderResultLauncher.launch(consultation)
            }
            else -> if (result.resultCode == 100) {
                // Mode 0 and every mode other than 1 and 2 come here, and send BackToHome only on
                // result code 100.
                fragment.orderViewModel.dispatchAction(HomeEvent.BackToHome)
            }
        }
    }
}
