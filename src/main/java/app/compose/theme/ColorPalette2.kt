package app.compose.theme

import androidx.compose.ui.graphics.Color

/** Accent palette of the Compose theme (AppTheme); the shades follow the usual 50-900 scale. */
object ColorPalette2 {
    val amber300 = Color(0xFFFCD34D)
    val coral300 = Color(0xFFFF8A65)
    val cyan600 = Color(0xFF0891B2)
    val green800 = Color(0xFF166534)
    val grey100 = Color(0xFFF3F4F6)
    val lime400 = Color(0xFFA3E635)
    val pink50 = Color(0xFFFDF2F8)
    val purple200 = Color(0xFFE9D5FF)
    val rose50 = Color(0xFFFFF1F2)
    val slate400 = Color(0xFF94A3B8)
    val teal500 = Color(0xFF14B8A6)
    val yellow100 = Color(0xFFFEF9C3)
}
