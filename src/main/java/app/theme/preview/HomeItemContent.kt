/*
 * Builds composable content lambdas for the home screen: one renders Home for a given back stack,
 * the other renders a single Button chosen by list index. Each button's click handler is a
 * BackStackAction bound to the same back stack and to a fixed action number. Indices 0 to 3 each
 * get their own label and action, and every other index shares the fifth label and action 4.
 */
package app.theme.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

// Entry content that shows the home screen for the given back stack.
fun homeEntryContent(backStack: SnapshotStateList<Any>): @Composable (HomeRoute) -> Unit = {
    Home(backStack)
}

// Content of one list item on the home screen: a button whose click acts on the back stack.
fun homeItemContent(
    backStack: SnapshotStateList<Any>,
    index: Int
): @Composable LazyItemScope.() -> Unit = {
    when (index) {
        0 -> {
            // remember keyed on backStack keeps one BackStackAction across recompositions and
            // builds a new one only when a different list instance is passed in.
            val item = remember(backStack) {
                BackStackAction(backStack, 0)
            }
            // The remembered action is passed directly as onClick, so BackStackAction itself must
            // be callable with no arguments.
            Button(
                onClick = item,
                content = ButtonLabels.first
            )
        }

        1 -> {
            val item = remember(backStack) {
                BackStackAction(backStack, 1)
            }
            Button(
                onClick = item,
                content = ButtonLabels.second
            )
        }

        2 -> {
            val item = remember(backStack) {
                BackStackAction(backStack, 2)
            }
            Button(
                onClick = item,
                content = ButtonLabels.third
            )
        }

        3 -> {
            val item = remember(backStack) {
                BackStackAction(backStack, 3)
            }
            Button(
                onClick = item,
                content = ButtonLabels.fourth
            )
        }

        else -> {
            // Any index outside 0 to 3, including a negative one, lands here; for example, index 4
            // and index 7 both get action 4 and the fifth label.
            val item = remember(backStack) {
                BackStackAction(backStack, 4)
            }
            Button(
                onClick = item,
                content = ButtonLabels.fifth
            )
        }
    }
}
