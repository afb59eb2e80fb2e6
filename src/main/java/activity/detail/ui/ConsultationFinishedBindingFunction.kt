/*
 * Builds the view binding for the finished-consultation layout from an inflated root view. Each
 * required child is looked up by id in a fixed order. missingId always holds the id currently
 * being looked up, so when a lookup fails, the block exits early and the code after it reports
 * that exact id. The binding is returned only when every lookup succeeds. Everything else ends in
 * a NullPointerException.
 */
package activity.detail.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.databinding.FragmentConsultationFinishedActivityBinding
import com.galvara.core.view.DefaultIxteBexView
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.activity.view.ConsultationDocumentsView

class ConsultationFinishedBindingFunction private constructor(
) : Function1<View, FragmentConsultationFinishedActivityBinding> {
  override operator fun invoke(view: View): FragmentConsultationFinishedActivityBinding {
    // Assigned before each lookup so the error message after the run block names the first view
    // that was not found.
    var missingId: Int
    missingId = R.id.btnCancelOrder
    // Leaving this block early means the view with missingId was not found.
    run {
      val btnCancelOrder = ViewBindings.findChildViewById<android.widget.LinearLayout>(view, missingId)
      if (btnCancelOrder == null) {
        return@run
      }
      missingId = R.id.btnReorder
      val btnReorder = ViewBindings.findChildViewById<android.widget.LinearLayout>(view, missingId)
      if (btnReorder == null) {
        return@run
      }
      missingId = R.id.btnSendWeChat
      val btnSendWeChat = ViewBindings.findChildViewById<android.widget.LinearLayout>(view, missingId)
      if (btnSendWeChat == null) {
        return@run
      }
      // This lookup only checks that the view exists. Its result is not kept.
      missingId = 2131362380
      if (ViewBindings.findChildViewById<android.widget.LinearLayout>(view, missingId) == null) {
        return@run
      }
      missingId = R.id.documentsView
      val documentsView = ViewBindings.findChildViewById<ConsultationDocumentsView>(view, missingId)
      if (documentsView == null) {
        return@run
      }
      missingId = R.id.toolbarView
      val toolbarView = ViewBindings.findChildViewById<ToolbarView>(view, missingId)
      if (toolbarView == null) {
        return@run
      }
      missingId = R.id.tvOpenOrderCaption1
      val tvOpenOrderCaption1 = ViewBindings.findChildViewById<TextView>(view, missingId)
      if (tvOpenOrderCaption1 == null) {
        return@run
      }
      missingId = R.id.tvOpenOrderCaption2
      val tvOpenOrderCaption2 = ViewBindings.findChildViewById<TextView>(view, missingId)
      if (tvOpenOrderCaption2 == null) {
        return@run
      }
      missingId = R.id.tvOpenOrderCaption3
      val tvOpenOrderCaption3 = ViewBindings.findChildViewById<TextView>(view, missingId)
      if (tvOpenOrderCaption3 == null) {
        return@run
      }
      missingId = R.id.tvOrder
      val tvOrder = ViewBindings.findChildViewById<DefaultIxteBexView>(view, missingId)
      if (tvOrder == null) {
        return@run
      }

      // The root must be a LinearLayout. Any other root fails this cast with a ClassCastException,
      // even when all the children were found.
      return FragmentConsultationFinishedActivityBinding(
        view as LinearLayout,
        btnReorder,
        documentsView,
        toolbarView,
        tvOpenOrderCaption1,
        tvOpenOrderCaption2,
        tvOpenOrderCaption3,
        tvOrder,
      )
    }
    // Reached only through an early return from the run block. getResourceName turns the failing
    // id into its full resource name for the message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
  companion object {
    /**
     * The constructor is private, so this shared instance is the only one there is.
     */
    val bindingFunction = ConsultationFinishedBindingFunction()
  }
}
