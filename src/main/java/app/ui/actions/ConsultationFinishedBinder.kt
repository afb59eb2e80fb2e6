/*
 * Builds the consultation-finished screen's view binding from its inflated root by looking up nine
 * required children by id, one after another, and throwing on the first one that is absent. Only
 * when every lookup succeeds is the binding constructed, from the root and six of the found views.
 */
package app.ui.actions

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.DefaultIxteBexView
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.R
import app.viewbinding.FragmentConsultationFinishedActivityBinding

/**
 * Binds a consultation-finished activity layout to its [FragmentConsultationFinishedActivityBinding].
 */
internal object ConsultationFinishedBinder :
    Function1<View, FragmentConsultationFinishedActivityBinding> {
  public override fun invoke(view: View): FragmentConsultationFinishedActivityBinding {
    // Holds the id currently sought, so missingId names the exact child that was missing; for
    // example, if order_toolbar_title is absent, the five earlier lookups have succeeded, the
    // error names that resource and the last three lookups are never tried.
    var bindId: Int
    bindId = R.id.bottom_sheet
    val bottomSheet = ViewBindings.findChildViewById<LinearLayout>(view, bindId)
    if (bottomSheet == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.end_consultation_button
    val endConsultationButton = ViewBindings.findChildViewById<LinearLayout>(view, bindId)
    if (endConsultationButton == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.initial_buttons_layout
    val initialButtonsLayout = ViewBindings.findChildViewById<LinearLayout>(view, bindId)
    if (initialButtonsLayout == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.notice_expires_at_layout
    val noticeExpiresAtLayout = ViewBindings.findChildViewById<LinearLayout>(view, bindId)
    if (noticeExpiresAtLayout == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.order_toolbar
    val orderToolbar = ViewBindings.findChildViewById<ToolbarView>(view, bindId)
    if (orderToolbar == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.order_toolbar_title
    val orderToolbarTitle = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (orderToolbarTitle == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.poi_name_text_view
    val poiNameTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (poiNameTextView == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.poi_queue_text_view
    val poiQueueTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (poiQueueTextView == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.view_doctor_order_button
    val viewIxteBexButton = ViewBindings.findChildViewById<DefaultIxteBexView>(view, bindId)
    if (viewIxteBexButton == null) {
      return missingId(view, bindId)
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return FragmentConsultationFinishedActivityBinding(view as LinearLayout,
        endConsultationButton,
        orderToolbar,
        orderToolbarTitle,
        poiNameTextView,
        poiQueueTextView,
        viewIxteBexButton,
        )
  }

  /**
   * Declared as Nothing so each return missingId(...) type-checks in a function returning a
   * binding; getResourceName yields the package-qualified name for the message and itself throws
   * Resources.NotFoundException if the id is unknown.
   */
  private fun missingId(view: View, id: Int): Nothing {
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
