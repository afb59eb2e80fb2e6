/*
 * Outlines the button with a rectangle sized by the width and height fixed at construction,
 * rounded when the button's corner radius is nonzero.
 */
package widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.weldalia.elrotra.view.custom.TrueHealthButton

class ButtonOutlineProvider(
  val button: TrueHealthButton,
  val width: Int,
  val height: Int,
) : ViewOutlineProvider() {
  override fun getOutline(view: View, outline: Outline) {
    if (button.cornerRadius != 0) {
      // The top edge starts at 10, so a height of 60 yields an outline 50 pixels tall.
      outline.setRoundRect(0, 10, width, height, button.cornerRadius.toFloat())
    } else {
      outline.setRect(0, 10, width, height)
    }
  }
}
