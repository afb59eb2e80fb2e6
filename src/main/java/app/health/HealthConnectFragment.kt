package app.health

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.weldalia.elrotra.R
import com.weldalia.elrotra.ui.healthconnect.SetupWebViewClient

/**
 * Shows the health dashboard page in a WebView; once the page has loaded, SetupWebViewClient hands
 * it the JSON from the arguments ("ARG_JSON"). Back closes the Health Connect screen.
 */
class HealthConnectFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_health_connect, container, false)
        val webView = root.findViewById<WebView>(R.id.web_view) as WebView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = SetupWebViewClient(this)
        webView.loadUrl(PAGE_URL)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }

    companion object {
        /** The dashboard page bundled with the app; it defines window.receiveDataFromApp(json). */
        const val PAGE_URL = "file:///android_asset/health_connect/index.html"

        fun newInstance(json: String): HealthConnectFragment =
            HealthConnectFragment().apply { arguments = bundleOf("ARG_JSON" to json) }
    }
}
