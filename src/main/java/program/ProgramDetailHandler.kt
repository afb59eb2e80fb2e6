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
        // kind 0 renders the detail UI; any other kind treats value as an order reference and opens
        // payment checkout for it.
        when (kind) {
            0 -> activity.binding.programDetailView.update(value as ProgramDetailUI)
            else -> {
                val orderRef = value as String
                val launcher = activity.launcher
                val intent = Intent(activity, PaymentActivity::class.java)

                // value is the program's unpaid order reference, the order the checkout pays; the
                // initial screen from the extras goes along.
                intent.putExtra(
                    "checkout-payload-extra",
                    CheckOutPayload.Program(
                        7,
                        1,
                        RequestCheckOutType.PROGRAM,
                        orderRef,
                        initialScreen = activity.getViewModel().initialScreen
                    )
                )
                launcher.launch(intent)
            }
        }
    }
}
