/*
 * Draws the home screen: a Surface in the theme's background colour that hosts HomeContent for the
 * given back stack.
 */
package app.theme.preview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

@Composable
fun Home(backStack: SnapshotStateList<Any>) {
    // fillMaxSize stretches the background over all the space the parent allows.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
        content = {
            HomeContent(backStack)
        })
}
