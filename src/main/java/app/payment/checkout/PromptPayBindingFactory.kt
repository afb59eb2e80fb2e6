/*
 * Builds a FragmentPayWithPromptPayBinding from an inflated root view. Five required children are
 * looked up by resource ID in a fixed order, and the first one not found aborts with a
 * NullPointerException naming its resource. The root must be a FrameLayout. The shared BINDER
 * instance holds no state, so one object serves every call.
 */
package app.payment.checkout

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.payment.databinding.FragmentPayWithPromptPayBinding
import com.galvara.core.view.ActionButtonView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView

class PromptPayBindingFactory : (View) -> FragmentPayWithPromptPayBinding {
  override fun invoke(view: View): FragmentPayWithPromptPayBinding {
    val view1 = `view`
    val id = 2131362054
    // findChildViewById searches the root's children. The elvis branch always throws, so the
    // return never completes and the value is never null.
    val payOtherBankView: PrimaryButtonView = ViewBindings.findChildViewById<PrimaryButtonView>(view1, `id`)
        ?: return run {
      // getResourceName gives the package:type/entry name used in the message.
      val resourceName = `view`.getResources().getResourceName(`id`)
      throw NullPointerException("Missing required view with ID: ".`plus`(`resourceName`))
    }
    val `view2` = `view`
    val `id1` = 2131362149
    val paySameBankView: ActionButtonView = ViewBindings.findChildViewById<ActionButtonView>(`view2`, `id1`)
        ?: return run {
      val resourceName = `view`.getResources().getResourceName(`id1`)
      throw NullPointerException("Missing required view with ID: ".`plus`(`resourceName`))
    }
    val `view3` = `view`
    val `id2` = 2131362798
    val promptpayLogo: ImageView = ViewBindings.findChildViewById<ImageView>(`view3`, `id2`)
        ?: return run {
      val resourceName = `view`.getResources().getResourceName(`id2`)
      throw NullPointerException("Missing required view with ID: ".`plus`(`resourceName`))
    }
    val `view4` = `view`
    val `id3` = 2131363628
    // Only checked for presence; the binding does not take the toolbar
    val toolbarView: ToolbarView = ViewBindings.findChildViewById<ToolbarView>(`view4`, `id3`)
        ?: return run {
      val resourceName = `view`.getResources().getResourceName(`id3`)
      throw NullPointerException("Missing required view with ID: ".`plus`(`resourceName`))
    }
    val `view5` = `view`
    val `id4` = 2131364041
    val totalValueTextView: TextView = ViewBindings.findChildViewById<TextView>(`view5`, `id4`)
        ?: return run {
      val resourceName = `view`.getResources().getResourceName(`id4`)
      throw NullPointerException("Missing required view with ID: ".`plus`(`resourceName`))
    }
    // A root that is not a FrameLayout throws ClassCastException, but only after all five lookups
    // succeed.
    return FragmentPayWithPromptPayBinding(`view` as FrameLayout,
        `payOtherBankView`, `paySameBankView`, `promptpayLogo`, `totalValueTextView`)
  }

  public companion object {
    public val BINDER: PromptPayBindingFactory = PromptPayBindingFactory()
  }
}
