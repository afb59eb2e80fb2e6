package com.weldalia.elrotra.ui.profile.setting

import android.content.Intent
import android.view.View
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import app.ui.binding.ProfileMenuBinding
import app.monitoring.CrashLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.ApplicationSettingClickListener
import util.ViewUtils
import viewbinding.ApplicationSettingViewModel
import java.util.Locale

class ApplicationSettingActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) { ProfileMenuBinding.inflate(layoutInflater) }
    val viewModel: ApplicationSettingViewModel by viewModel()
    val logger = CrashLogger

    override fun createContentView(): View = binding.root

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onPreObserve() {
        binding.iconButton.setOnIconButtonListener(ApplicationSettingClickListener(this, 0))
        val appLocale = getCurrentLocale()
        // highlight the button of the current language
        if (appLocale == Locale("th")) {
            logger.log("[ApplicationSettingActivity] Selecting Thai language")
            // The two buttons always get opposite types, 9 and 6, so exactly one is marked.
            binding.secondButton.setButtonType(9)
            binding.firstButton.setButtonType(6)
        } else if (appLocale == Locale("en")) {
            logger.log("[ApplicationSettingActivity] Selecting English language")
            binding.secondButton.setButtonType(6)
            binding.firstButton.setButtonType(9)
        }

        ViewUtils.setOnSingleClickListener(ApplicationSettingClickListener(this, 1), binding.secondButton)
        ViewUtils.setOnSingleClickListener(ApplicationSettingClickListener(this, 2), binding.firstButton)
        binding.settingsMenuItem.setOnProfileMenuClickListener(ApplicationSettingClickListener(this, 3))
        binding.profileMenuItem.setOnProfileMenuClickListener(ApplicationSettingClickListener(this, 4))
        binding.logoutMenuItem.setOnProfileMenuClickListener(ApplicationSettingClickListener(this, 5))
    }

    fun restartApp() {
        logger.log("[ApplicationSettingActivity] Restarting Application")
        val launchIntent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
        // This builds an intent that clears the task before starting the launch activity.
        val restartIntent: Intent = Intent.makeRestartActivityTask(launchIntent?.component)
        // Limiting the intent to this package keeps another app from resolving it.
        restartIntent.setPackage(packageName)
        startActivity(restartIntent)
        // Removing the old task keeps the stale instance out of recents after the restart.
        finishAndRemoveTask()
    }
}
