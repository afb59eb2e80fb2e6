/*
 * Shows ThemePreviewScreen as this activity's whole Compose content, set once in onCreate after
 * the base activity initializes.
 */
package com.galvara.theme.ui.preview

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class ThemePreviewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ThemePreviewScreen() }
    }
}
