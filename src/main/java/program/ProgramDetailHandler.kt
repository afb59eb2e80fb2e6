package program

import android.content.Intent
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.RequestCheckOutType
import com.galvara.fit.model.ProgramDetailUI
import com.galvara.fit.ui.program.ProgramDetailActivity
import com.galvara.payment.ui.PaymentActivity

class ProgramDetailHandler(
    private val activity: ProgramDetailActivity,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?) {
        // kind 0 renders the detail UI; any other kind treats value as a program id and opens
        // payment checkout for it.
        when (kind) {
            0 -> activity.binding.detailView.bind(value as ProgramDetailUI)
            else -> {
                val id = value as String
                val launcher = activity.launcher
                val intent = Intent(activity, PaymentActivity::class.java)

                // refCode and selectedId from the view model are passed as the payload's back and
                // close actions.
                intent.putExtra(
                    "checkout-payload-extra",
                    CheckOutPayload.Program(
                        7,
                        1,
                        RequestCheckOutType.PROGRAM,
                        id,
                        backAction = activity.viewModel.refCode,
                        closeAction = activity.viewModel.selectedId
                    )
                )
                launcher.launch(intent)
            }
        }
    }
}
