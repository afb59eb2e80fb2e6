/*
 * Shows a web page whose address comes from the personalization JSON kept in local storage, under
 * androidFilter.healthConnectConfigs.privacyPolicyUrl. onCreate inflates the view binding, then
 * setupView configures the WebView, links a progress bar to the load progress and loads that
 * address. getPersonalizations falls back to a default Personalizations when nothing is stored.
 */
package com.dravatro.aktivocore.ui.healthconnectprivacypolicy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.databinding.ActivityHealthConnectPrivacyPolicyBinding
import com.dravatro.aktivocore.utils.GsonFactory

class HealthConnectPrivacyPolicyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHealthConnectPrivacyPolicyBinding
    /**
     * Reads the stored string from LocalRepositoryImpl and parses it with Gson only when it is
     * non-empty; an empty string returns the default-constructed object.
     */
    private fun getPersonalizations(): Personalizations {
        val repo = LocalRepositoryImpl(this)
        var personalizations = Personalizations()
        if (repo.getPersonalizations().isNotEmpty()) {
            personalizations =
                GsonFactory.getGson().fromJson(repo.getPersonalizations(), Personalizations::class.java)
        }
        return personalizations
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupView() {
        with(binding.webView.settings) {
            saveFormData = false
            domStorageEnabled = true
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
            saveFormData = false
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(false)
        }
        binding.webView.settings.userAgentString =
            "Mozilla/5.0 (Linux; Android 14; Mobile; rv:68.0) Gecko/68.0 Firefox/68.0"
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.webView.settings.defaultFontSize = 6
        binding.webView.settings.textZoom = 80
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // The progress bar follows the load percentage and is hidden only at exactly 100, so at 40
        // it shows 40 and at 100 it disappears.
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.webViewPB.progress = newProgress
                binding.webViewPB.isVisible = newProgress != 100
            }
        }
        // The page is loaded only after every setting and the chrome client are in place, so the
        // first load already uses them.
        val privacyPolicyUrl = getPersonalizations().androidFilter.healthConnectConfigs.privacyPolicyUrl
        binding.webView.loadUrl(privacyPolicyUrl)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthConnectPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupView reads the lateinit binding, so it must run after the binding is assigned
        // above.
        setupView()
    }
}
