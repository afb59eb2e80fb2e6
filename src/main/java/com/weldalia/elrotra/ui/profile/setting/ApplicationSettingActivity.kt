/*
 * Drives a settings screen for the app language and for links to privacy and agreement pages. The
 * binding is built by hand from the layout, and onPreObserve wires everything: the back button
 * finishes, the two language buttons are styled by the current locale, and the menu rows start
 * other activities. Choosing a language sets the application locales through AppCompatDelegate and
 * then restarts the app's task through onLanguageChanged and restartApp, so every screen is
 * rebuilt in the new locale.
 */
package com.weldalia.elrotra.ui.profile.setting

import android.content.Intent
import android.view.View
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import app.ui.binding.ProfileMenuBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.weldalia.elrotra.view.agreementview.AgreementActivity
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.IconButtonView
import com.weldalia.elrotra.R
import com.weldalia.elrotra.view.custom.TrueHealthButton
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView
import util.ViewUtils
import viewbinding.ApplicationSettingViewModel
import java.util.Locale

class ApplicationSettingActivity : BaseActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding is built without synchronization the
     * first time createContentView or onPreObserve reads it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { inflateBinding() }
    val viewModel: ApplicationSettingViewModel by viewModel()

    override fun createContentView(): View = binding.root

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onPreObserve() {
        binding.iconButton.setOnIconButtonListener {
            logger.log("[ApplicationSettingActivity] Click Back Button")
            finish()
        }
        // Only an exact match on Locale("th") or Locale("en") restyles the buttons; any other
        // locale, including one with a country part such as th-TH, leaves both buttons as the
        // layout set them.
        val appLocale = getCurrentLocale()
        // highlight the button of the current language
        if (appLocale == Locale("th")) {
            logger.log("[ApplicationSettingActivity] Selecting Thai language")
            binding.secondButton.setButtonType(9)
            binding.firstButton.setButtonType(6)
        } else if (appLocale == Locale("en")) {
            logger.log("[ApplicationSettingActivity] Selecting English language")
            binding.secondButton.setButtonType(6)
            binding.firstButton.setButtonType(9)
        }

        ViewUtils.setOnSingleClickListener({
            logger.log("[ApplicationSettingActivity] changing app language to Thai")
            // setApplicationLocales applies the tag to the whole app rather than to this activity
            // alone; the restart that follows rebuilds screens that are already open.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("th"))
            onLanguageChanged()
        }, binding.secondButton)
        ViewUtils.setOnSingleClickListener({
            logger.log("[ApplicationSettingActivity] changing app language to English")
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en"))
            onLanguageChanged()
        }, binding.firstButton)
        binding.settingsMenuItem.setOnProfileMenuClickListener {
            logger.log("[ApplicationSettingActivity] clicking privacy setting menu")
            startActivity(Intent(this, PrivacySettingActivity::class.java))
        }
        binding.profileMenuItem.setOnProfileMenuClickListener {
            logger.log("[ApplicationSettingActivity] clicking privacy agreement menu")
            // Both agreement rows open AgreementActivity and differ only in the value put under
            // "AGREEMENT-VIEW-EXTRA", so that key and value pair is the only thing telling the two
            // rows apart.
            startActivity(Intent(this, AgreementActivity::class.java).putExtra("AGREEMENT-VIEW-EXTRA", "KEY-REQUEST-POLICY"))
        }
        binding.logoutMenuItem.setOnProfileMenuClickListener {
            logger.log("[ApplicationSettingActivity] clicking term and condition menu")
            startActivity(Intent(this, AgreementActivity::class.java).putExtra("AGREEMENT-VIEW-EXTRA", "KEY-TERM-AND-CONDITION"))
        }
    }

    /** The new locale applies to every screen, so the app restarts into it. */
    fun onLanguageChanged() {
        restartApp()
    }

    /**
     * Inflates the settings layout; a missing child fails with its resource name. The buttons are
     * English (first) and Thai (second); the menu rows privacy policy, privacy settings and terms.
     */
    private fun inflateBinding(): ProfileMenuBinding {
        val root = layoutInflater.inflate(R.layout.activity_application_setting, null, false)
        fun <T : View> child(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Arguments follow ProfileMenuBinding's constructor order, so the root must be the
        // layout's FrameLayout and each id must go in the slot for its view type.
        return ProfileMenuBinding(
            root as FrameLayout,
            child<IconButtonView>(R.id.application_setting_back),
            child<TrueHealthButton>(R.id.application_setting_english),
            child<TrueHealthButton>(R.id.application_setting_thai),
            child<ProfileMenuItemView>(R.id.application_setting_privacy_policy),
            child<ProfileMenuItemView>(R.id.application_setting_privacy),
            child<ProfileMenuItemView>(R.id.application_setting_terms)
        )
    }

    fun restartApp() {
        logger.log("[ApplicationSettingActivity] Restarting Application")
        // The launch intent's component names the app's entry activity; makeRestartActivityTask
        // starts it in a new, cleared task, and finishAndRemoveTask then drops this activity's
        // task so no old screens stay behind.
        val launchIntent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
        val restartIntent: Intent = Intent.makeRestartActivityTask(launchIntent?.component)
        restartIntent.setPackage(packageName)
        startActivity(restartIntent)
        finishAndRemoveTask()
    }
}
