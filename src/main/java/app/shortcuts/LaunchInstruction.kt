/*
 * Navigation action that carries an Instruction for the sheet to launch.
 */
package app.shortcuts

import app.core.NavigationAction
import com.galvara.core.model.Instruction

data class LaunchInstruction(val instruction: Instruction) : NavigationAction
