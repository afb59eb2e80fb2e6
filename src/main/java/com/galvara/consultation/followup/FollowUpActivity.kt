package com.galvara.consultation.followup

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.consultation.ui.FollowUpScreen
import app.followup.FollowUpViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FollowUpActivity : ComponentActivity() {
    /**
     * Koin resolves this lazily on first access, and the instance survives configuration changes
     * such as rotation.
     */
    private val viewModel: FollowUpViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            FollowUpScreen(this@FollowUpActivity).invoke(currentComposer, 0)
        }
    }
}
