package shortcuts

import app.callbacks.AuthEventMarker
import com.galvara.core.model.Instruction

/**
 * This action carries the instruction ShortcutBottomSheet passes to its launcher after dismissing.
 */
data class LaunchInstruction(val instruction: Instruction) : AuthEventMarker
