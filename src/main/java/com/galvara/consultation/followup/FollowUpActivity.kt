package com.galvara.consultation.followup

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.compose.theme.AppTheme
import app.followup.FollowUpScreen
import app.followup.FollowUpViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FollowUpActivity : ComponentActivity() {
    /**
     * Koin resolves this lazily on first access, and the instance survives configuration changes
     * such as rotation. It is built for the follow-up the opening intent names.
     */
    private val viewModel: FollowUpViewModel by viewModel { parametersOf(intent.getStringExtra("followUpId").orEmpty()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme.applyTheme {
                FollowUpScreen(this@FollowUpActivity, viewModel)
            }
        }
    }
}
