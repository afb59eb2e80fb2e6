/*
 * Makes ShortcutBottomSheet dismiss and hand this instruction to its launcher.
 */
package shortcuts

import app.core.NavigationAction
import com.galvara.core.model.Instruction

data class LaunchInstruction(val instruction: Instruction) : NavigationAction
