/*
 * Implements several callback interfaces with empty methods. It renders a picture source into a
 * PictureDrawable sized from the root's declared dimensions. Static factories build the app's
 * dialogs, choose a type projection from flexibility and variance, and send up to five crash
 * reports. The class has no fields, so calls share no state, and each factory returns a new
 * object.
 */
package io.grpc.stub

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import androidx.compose.foundation.lazy.layout.a_2
import androidx.core.os.bundleOf
import attributes.FlexibilityMode
import attributes.TypeAttributes
import com.facebook.internal.U_2
import com.facebook.internal.W_2
import com.google.protobuf.MessageLite
import app.ui.components.DismissHandler
import crash.CrashReport
import crash.CrashReportStore
import crashreports.toCrashReport
import descriptors.Event
import app.dialog2.ActionPair
import app.dialog2.ConfirmationDialogFragment2
import dialogs.DialogCallback
import app.dialog2.ErrorDialog
import app.dialog2.IneligibleInsuranceDialog
import app.dialog2.InfoDialog
import app.dialog2.LoadingDialogFragment
import app.dialog2.LongLoadingDialogFragment
import drawable.DrawableResult
import erasure.ErasureUtils
import graph.CrashGraphRequestCallback
import messaging.MessageCallback
import N9.b0_2
import N9.e0_2
import N9.x_2
import render.DrawableRenderer
import report.Report
import resource.PaymentChannelDirections
import org.json.JSONArray
import java.io.File
import kotlin.math.ceil
import kotlin.math.min
import T.l_2
import types.FaceVerificationCoroutine
import types.TypeFactory
import upperbound.DialogButtonListener
import vector.LengthUnit
import vector.PictureSource

class p : r_2, DialogCallback, MessageCallback, DrawableRenderer<PictureSource, PictureDrawable> {

    /**
     * a, b, c and onCompleted have empty bodies, so these callbacks are accepted and ignored.
     */
    override fun a(report: Report?) {}

    override fun b(o: Any?) {}

    override fun c(message: MessageLite?) {}

    override fun d(
        resource: PaymentChannelDirections<PictureSource>,
        options: l_2,
    ): PaymentChannelDirections<PictureDrawable> {
        val source = resource.get()
        val root = source.root
        val bounds = root.bounds
        val width = root.width
        val height = root.height
        // Explicit non-percent size first, then the bounds' aspect ratio, else a fixed default.
        val picture: Picture = if (width != null && width.unit != LengthUnit.percent &&
            height != null && height.unit != LengthUnit.percent
        ) {
            // Both sizes are absolute, and each is rounded up to whole pixels; for example, 10.2
            // by 20 px gives an 11 by 20 picture.
            source.toPicture(
                ceil(width.toPixels().toDouble()).toInt(),
                ceil(height.toPixels().toDouble()).toInt()
            )
        } else if (width != null && bounds != null) {
            val pixelWidth = width.toPixels()
            val pixelHeight = bounds.height * pixelWidth / bounds.width
            source.toPicture(ceil(pixelWidth.toDouble()).toInt(), ceil(pixelHeight.toDouble()).toInt())
        } else if (height != null && bounds != null) {
            val pixelHeight = height.toPixels()
            source.toPicture(
                ceil((bounds.width * pixelHeight / bounds.height).toDouble()).toInt(),
                ceil(pixelHeight.toDouble()).toInt()
            )
        } else {
            // With neither a usable size nor bounds, a 512 by 512 picture is used.
            source.toPicture(512, 512)
        }
        return DrawableResult(PictureDrawable(picture))
    }

    override fun onCompleted() {}

    /**
     * Wraps close in a DismissHandler tagged 18. By default the dialog is not cancellable and both
     * ids are empty.
     */
    fun l(
        title: CharSequence,
        icon: Int?,
        content: CharSequence,
        buttonTextIcon: Int?,
        buttonText: CharSequence,
        close: () -> Unit,
        isCancellable: Boolean = false,
        dialogId: String = "",
        dialogBtnId: String = ""
    ) = InfoDialog(
        title,
        icon,
        content,
        buttonTextIcon,
        buttonText,
        DismissHandler(close, 18),
        isCancellable,
        dialogId,
        dialogBtnId
    )

    companion object {
        @JvmStatic
        fun e(
            parameter: Event,
            typeAttr: TypeAttributes,
            typeParameterUpperBoundEraser: DialogButtonListener,
            erasedUpperBound: x_2,
        ): TypeFactory {
            // Attributes that forbid flexibility are forced to INFLEXIBLE, so only the last branch
            // applies to them.
            var attributes = typeAttr
            if (!attributes.allowsFlexibility) {
                attributes = attributes.withFlexibility(FlexibilityMode.INFLEXIBLE)
            }
            return when (attributes.flexibility) {
                // A flexible lower bound keeps the erased upper bound as an invariant
                // FaceVerificationCoroutine.
                FlexibilityMode.FLEXIBLE_LOWER_BOUND -> FaceVerificationCoroutine(erasedUpperBound, e0_2.INVARIANT)
                FlexibilityMode.FLEXIBLE_UPPER_BOUND, FlexibilityMode.INFLEXIBLE -> {
                    // If the parameter's variance does not allow the out position, the result
                    // falls back to the built-ins' fallback type, invariant. Otherwise an erased
                    // bound whose constructor has parameters becomes an out projection, and
                    // anything else becomes a star projection.
                    if (!parameter.variance.allowsOutPosition) {
                        FaceVerificationCoroutine(
                            ErasureUtils.builtInsOf(parameter).fallbackType,
                            e0_2.INVARIANT
                        )
                    } else if (!erasedUpperBound.constructor.parameters.isEmpty()) {
                        FaceVerificationCoroutine(erasedUpperBound, e0_2.OUT_VARIANCE)
                    } else {
                        b0_2.starProjectionOf(parameter, attributes)
                    }
                }
            }
        }

        // The positive and negative callbacks go to the fragment together as one ActionPair.
        @JvmStatic
        fun f(
            dialogId: String,
            title: String,
            positiveLabel: String,
            negativeLabel: String,
            icon: Int?,
            positive: () -> Unit,
            negative: () -> Unit,
        ) = ConfirmationDialogFragment2(
                dialogId, title, positiveLabel, negativeLabel, icon, ActionPair(positive, negative)
        )

        // close is wrapped in a DismissHandler tagged 16, and no second callback is passed.
        @JvmStatic
        fun g(
            title: String,
            icon: Int?,
            subtitle: String,
            description: String,
            buttonTextIcon: Int?,
            buttonText: String,
            close: () -> Unit,
            isCancellable: Boolean?,
        ) = ErrorDialog(
            title,
            icon,
            subtitle,
            description,
            buttonTextIcon,
            buttonText,
            DismissHandler(close, 16), isCancellable, null
        )

        // This dialog has no icon resource or button icon, is always cancellable, and takes a
        // DismissHandler tagged 17 plus an optional second callback.
        @JvmStatic
        fun h(
            title: String,
            description: String,
            icon: String,
            buttonText: String,
            close: () -> Unit,
            close2: (() -> Unit)?,
        ) = ErrorDialog(
            title, null, description, icon, null, buttonText,
            DismissHandler(close, 17), true, close2
        )

        @JvmStatic
        fun i(
            messageTitle: String,
            messageHeader: String,
            messageBody: String,
        ) = IneligibleInsuranceDialog(
            messageTitle,
            messageHeader,
            messageBody
        )

        // The description argument is set to an empty string.
        @JvmStatic
        fun j() = LoadingDialogFragment().also {
                it.arguments = bundleOf(Pair("extra-description", ""))
            }

        @JvmStatic
        fun k(
            title: String,
            description: String
        ) = LongLoadingDialogFragment().also {
            // Title and description travel as fragment arguments under these keys, so a recreated
            // fragment still has them.
            it.arguments = bundleOf(
                Pair("extra-title", title),
                Pair("extra-description", description)
            )
        }

        @JvmStatic
        fun m() {
            // Nothing is read or sent when W_2.y() returns true.
            if (W_2.y()) {
                return
            }
            val reportsDir = CrashReportStore.findCrashDir()
            // A missing directory or a failed listing gives an empty array; U_2(3) filters which
            // files are listed.
            val files: Array<File> = reportsDir?.listFiles(U_2(3)) ?: arrayOf()
            val crashes = files.map { it.toCrashReport() }
            // Only sendable reports are kept, ordered by the a_2(16) comparator.
            val reports = crashes.filter(CrashReport::isSendable).sortedWith(a_2(16))
            // At most five reports are sent.
            val body = JSONArray()
            // With 8 sendable reports, the first 5 in that order are added; with 2 reports, both
            // are added.
            for (i in 0 until min(reports.size, 5)) {
                body.put(reports[i])
            }
            // This runs even when the body is empty, and the callback receives the full sorted
            // list, not just the five that were sent.
            CrashReportStore.sendReports("crash_reports", body, CrashGraphRequestCallback(reports, 1))
        }
    }
}
