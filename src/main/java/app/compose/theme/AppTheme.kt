/*
 * Builds one fixed light Material 3 color scheme and wraps composable content in a MaterialTheme
 * that uses it, along with shared shapes and this package's typography. On a real device, each
 * successful composition also paints the hosting activity's status bar in the scheme's primary
 * color and asks for dark status bar icons. Layout previews get only the theme.
 */
package app.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import android.app.Activity
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

internal object AppTheme {
    
    val colorScheme: ColorScheme = lightColorScheme(
            primary = ColorPalette2.teal500,
            onPrimary = ColorPalette2.green800,
            primaryContainer = ColorPalette2.cyan600,
            onPrimaryContainer = ColorPalette2.teal500,

            secondary = ColorPalette2.purple200,
            onSecondary = ColorPalette2.green800,
            secondaryContainer = ColorPalette2.pink50,
            onSecondaryContainer = ColorPalette2.coral300,

            tertiary = ColorPalette2.rose50,
            onTertiary = ColorPalette2.green800,
            tertiaryContainer = ColorPalette2.yellow100,
            onTertiaryContainer = ColorPalette2.coral300,

            background = ColorPalette2.grey100,
            onBackground = ColorPalette2.coral300,
            surface = ColorPalette2.grey100,
            onSurface = ColorPalette2.coral300,
            surfaceVariant = ColorPalette2.yellow100,
            onSurfaceVariant = ColorPalette2.rose50,

            error = ColorPalette2.amber300,
            onError = ColorPalette2.grey100,
            errorContainer = ColorPalette2.pink50,
            onErrorContainer = ColorPalette2.slate400,

            outline = ColorPalette2.lime400,
            outlineVariant = ColorPalette2.lime400,
            scrim = ColorPalette2.coral300,
        )

    @Composable
    fun applyTheme(content: @Composable () -> Unit) {

        // LocalView can only be read inside a composable, so the view is captured here and the
        // window is later reached through its context.
        val view = LocalView.current

        // The side effect is skipped in the layout preview
        if (!view.isInEditMode) {
            // SideEffect runs again after every successful composition.
            SideEffect {
                // Assumes the view's context is the Activity itself; a context of any other type
                // makes this cast throw.
                val window = (view.context as Activity).window
                window.statusBarColor = colorScheme.primary.toArgb()
                // True makes the system draw dark icons on the status bar.
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
            }
        }

        // Content is passed straight through, so everything inside it reads these colors, shapes
        // and type styles from MaterialTheme.
        MaterialTheme(
            colorScheme = colorScheme,

            shapes = ThemeShapes.shapes,
            typography = AppTypography.typography,
            content = content,
        )
    }
}
