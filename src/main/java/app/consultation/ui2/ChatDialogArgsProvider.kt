/*
 * Returns, on each call, either the chat dialog's arguments bundle for kind 0 or the dialog itself
 * for any other kind.
 */
package app.consultation.ui2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galvara.consultation.ui.ChatDialogFragment

/**
 * Kind 0 supplies the dialog's navigation arguments; any other kind supplies the dialog itself.
 */
class ChatDialogArgsProvider(private val chatDialog: ChatDialogFragment, private val kind: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val fragment: Fragment = chatDialog
                // Arguments are read at call time, so a fragment without a bundle makes the call
                // throw IllegalStateException naming the fragment.
                val arguments: Bundle = fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
                return arguments
            }

            else -> return chatDialog
        }
    }
}
