/*
 * Copies text to the clipboard on a long click and shows a short toast. The fixed text is used if
 * set; when it is null, the view's text is read at click time.
 */
package app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast

class CopyTextOnLongClickListener(@JvmField val textView: TextView, @JvmField val text: String?) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val clipboard = textView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text ?: textView.text)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(textView.context, "Text Copied", Toast.LENGTH_SHORT).show()

        // Returning true consumes the long click.
        return true
    }
}
