/*
 * Hosts a web app inside a WebView and wires it to native services through a JavaScript bridge, a
 * custom WebViewClient and a file-chooser WebChromeClient. onCreate reads the card data and view
 * type from the arguments, and onViewCreated builds MediaPickerUtil and reads the header flag.
 * Only then does setupAktivoLite configure the WebView and load the screen URL. When the page asks
 * for a file, the request goes through chromeClient, which parks the callback in the companion and
 * opens the media picker. onActivityResult returns the chosen file to that callback, and
 * permission results are turned into enum states that are saved and passed to the picker.
 */
package com.dravatro.aktivocore.ui.aktivolite

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.dravatro.aktivocore.R
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.personalize.aktivolite.AktivoLiteConfigCardItemData
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.databinding.FragmentAktivoLiteBinding
import com.dravatro.aktivocore.managers.AktivoManager
import com.dravatro.aktivocore.managers.AktivoManager.AktivoLiteClientCallback
import com.dravatro.aktivocore.managers.AktivoManager.AktivoLiteLoadStateListener
import com.dravatro.aktivocore.managers.AktivoManager.AktivoLiteUserEventListener
import com.dravatro.aktivocore.utils.Base64Utils
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.MediaPickerUtil
import com.dravatro.aktivocore.utils.PermissionUtils
import com.dravatro.aktivocore.utils.PwaPermissionEnum.CAMERA_PERMISSION_DENIED
import com.dravatro.aktivocore.utils.PwaPermissionEnum.CAMERA_PERMISSION_GRANTED
import com.dravatro.aktivocore.utils.PwaPermissionEnum.CAMERA_PERMISSION_PERMANENTLY_DENIED
import com.dravatro.aktivocore.utils.PwaPermissionEnum.STORAGE_PERMISSION_DENIED
import com.dravatro.aktivocore.utils.PwaPermissionEnum.STORAGE_PERMISSION_GRANTED
import com.dravatro.aktivocore.utils.PwaPermissionEnum.STORAGE_PERMISSION_PERMANENTLY_DENIED
import com.dravatro.aktivocore.utils.ResourceUtils
import java.io.File

class AktivoLiteFragment :
    Fragment(R.layout.fragment_aktivo_lite) {

    /**
     * The lazy delegates read requireContext() on first use, so they must not be touched before
     * the fragment is attached.
     */
    private val aktivoManager by lazy { AktivoManager(requireContext()) }
    private val localRepository by lazy { LocalRepositoryImpl(requireContext()) }
    private val personalizations by lazy { getPersonalization() }
    /**
     * Because onCreateView is overridden to return this binding, the layout id passed to the
     * Fragment constructor is not inflated. Being lazy, the same view tree is returned every time
     * a view is created.
     */
    private val binding by lazy { FragmentAktivoLiteBinding.inflate(layoutInflater) }

    private lateinit var aktivoLiteConfigCardItemData: AktivoLiteConfigCardItemData
    private var pwaViewType = "containerView"

    private var showPwaHeader = false
    private var pwaConfigSet = false
    private var pwaConfigEncoded: String? = null
    private lateinit var mediaPickerUtil: MediaPickerUtil

    /**
     * Both permission states start as denied and change only in onRequestPermissionsResult when
     * request code 1003 arrives.
     */
    private var pwaCameraPermissionEnum = CAMERA_PERMISSION_DENIED
    private var pwaStoragePermissionEnum = STORAGE_PERMISSION_DENIED

    private val chromeClient =
        object : WebChromeClient() {
            // Returning true tells the WebView the app will answer through filePathCallback. The
            // answer is given later in onActivityResult, either as the picked file or as null on
            // cancel.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                mFilePathCallback = filePathCallback
                launchCameraGalleryChooser()
                return true
            }
        }

    /**
     * The arguments are captured once, on first access. That access happens in setupAktivoLite,
     * after onViewCreated has set showPwaHeader and mediaPickerUtil; before then the lateinit
     * would throw. getPwaConfig() is evaluated before pwaConfigSet, so the flag passed reflects
     * that call.
     */
    private val jsBridge by lazy {
        JSBridge(
            requireContext(),
            aktivoManager,
            binding.aktivoLiteWV,
            binding.toolbar,
            localRepository,
            personalizations.aktivoLite.data.companyNamespace,
            showPwaHeader,
            mediaPickerUtil,
            getPwaConfig(),
            aktivoLiteLoadListener,
            pwaConfigSet,
            binding.rootLayoutCL,
            aktivoLiteUserEventListener,
            binding.closeIV,
            personalizations,
            aktivoLiteClientCallback
        )
    }

    /**
     * A null result from Gson, for example when nothing is stored, falls back to a default
     * Personalizations.
     */
    private fun getPersonalization() =
        GsonFactory.getGson().fromJson(localRepository.getPersonalizations(), Personalizations::class.java) ?: Personalizations()

    /** Takes the pwa config from personalizations, then adds user config like
     * access token, member id etc. Finally converts it to a base64 string config
     */
    private fun getPwaConfig(): String {
        val pwaConfig = personalizations.aktivoLite.data.pwaConfig
        // Once an encoded string exists it is returned as is, and pwaConfigSet keeps the value
        // from the first call. The empty-string branch caches nothing, so it is evaluated again on
        // every call.
        pwaConfigEncoded?.let { return it }
        return if (pwaConfig.showPWAHeader) {
            pwaConfigSet = true
            // This modifies the stored config object in place. showPWAHeader becomes the
            // fragment's flag, so later calls reuse the first encoded result.
            pwaConfig.apply {
                memberId = localRepository.getUserId()
                accessToken = localRepository.getAccessToken()
                language = localRepository.getUserLanguage()
                viewType = pwaViewType
                header.apply {
                    // The height is 10 dp converted to pixels for this device and stored as text.
                    statusBarHeight =
                        ResourceUtils.dpToPx(requireContext(), 10).toString()
                }
                companyNamespace = personalizations.aktivoLite.data.companyNamespace
                platform = "android"
                sdkVersion = "8.2.2"
                showPWAHeader = this@AktivoLiteFragment.showPwaHeader
                isExternalTabSupported = true
            }
            // Newlines are stripped so the Base64 config is a single line of text.
            Base64Utils.encodeToBase64(GsonFactory.getGson().toJson(pwaConfig)).replace("\n", "")
                .also { pwaConfigEncoded = it }
        } else {
            pwaConfigSet = false
            ""
        }
    }

    private fun launchCameraGalleryChooser() {
        mediaPickerUtil.launchCameraGalleryChooser()
    }

    private fun setupAktivoLite() {
        // Without card data from the arguments, the WebView is left empty and no bridge or client
        // is attached.
        if (::aktivoLiteConfigCardItemData.isInitialized) {
            binding.aktivoLiteWV.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                // Remote debugging is switched on only when the app's FLAG_DEBUGGABLE bit is set.
                WebView.setWebContentsDebuggingEnabled(
                    (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                )
                webChromeClient = chromeClient
                // Reading jsBridge here triggers its lazy construction, which makes the first
                // getPwaConfig() call.
                addJavascriptInterface(
                    jsBridge,
                    "JSBridge"
                )

                // This getPwaConfig() call normally returns the cached string from the bridge's
                // call. pwaConfigSet is read after it, so both objects receive the same flag.
                webViewClient = AktivoLiteWebviewClient(
                    localRepository.getUserId(),
                    localRepository.getAccessToken(),
                    companyNameSpace = personalizations.aktivoLite.data.companyNamespace,
                    localRepository.getUserLanguage(),
                    showPwaHeader,
                    getPwaConfig(),
                    aktivoLiteLoadListener,
                    pwaConfigSet,
                    binding.closeIV
                )
                loadUrl(aktivoLiteConfigCardItemData.screenUrl)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The picker is only told about successful results. Other result codes besides OK and
            // CANCELED leave the pending callback untouched.
            mediaPickerUtil.onActivityResult(requestCode, resultCode, data)
            if (requestCode == 1 ||
                requestCode == 2 ||
                requestCode == 5
            ) {
                if (MediaPickerUtil.currentPhotoPath != null) {
                    // either we have image or video, here we check using the image
                    val path = if (File(MediaPickerUtil.currentPhotoPath!!).length() > 0) {
                        MediaPickerUtil.currentPhotoPath!!
                    } else {
                        MediaPickerUtil.currentVideoPath!!
                    }

                    // An empty path is only logged, and the Uri is still delivered.
                    if (path.isEmpty()) {
                        Log.w("AktivoLiteWebActivity", "the path from camera or gallery is empty")
                    }
                    val results = arrayOf(Uri.fromFile(File(path)))
                    mFilePathCallback?.onReceiveValue(results)
                    // The callback is cleared after one delivery, since the WebView expects each
                    // chooser callback to be answered once.
                    mFilePathCallback = null
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Sending null tells the WebView the selection was cancelled, so the page can request
            // a file again.
            mFilePathCallback?.onReceiveValue(null)
            mFilePathCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there is no arguments bundle, the host activity is finished. A bundle that lacks a
        // key just keeps the field's default or leaves it uninitialized.
        arguments?.let { bundle ->
            if (bundle.containsKey("aktivoLiteConfigCardItemData")) {
                aktivoLiteConfigCardItemData =
                    bundle.getParcelable<AktivoLiteConfigCardItemData>("aktivoLiteConfigCardItemData")!!
            }
            if (bundle.containsKey("viewType")) {
                pwaViewType = bundle.getString("viewType")!!
            }
        } ?: run {
            requireActivity().finish()
        }

        // The start-loading event fires only while the companion flag isFirstTime is true.
        if (isFirstTime) {
            aktivoLiteLoadListener?.aktivoLiteDidStartLoading()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Gives the bridge a chance to release what it holds before the view goes away.
        jsBridge.clean()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Slot 0 is read as camera and slot 1 as storage. Any other request code skips this block,
        // but the current states are still saved and reported below.
        if (requestCode == 1003 && grantResults.isNotEmpty()) {
            pwaCameraPermissionEnum = if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CAMERA_PERMISSION_GRANTED
            } else {
                if (mediaPickerUtil.canShowPermissionPopup(Manifest.permission.CAMERA)) {
                    CAMERA_PERMISSION_DENIED
                } else {
                    CAMERA_PERMISSION_PERMANENTLY_DENIED
                }
            }

            // On Android T and above, storage is checked against READ_MEDIA_IMAGES; on older
            // versions, against READ_EXTERNAL_STORAGE. For example, results [GRANTED, DENIED] on T
            // where the popup can no longer be shown give CAMERA_PERMISSION_GRANTED and
            // STORAGE_PERMISSION_PERMANENTLY_DENIED.
            pwaStoragePermissionEnum =
                if (PermissionUtils.isBuildVersionTOrGreater()) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        STORAGE_PERMISSION_GRANTED
                    } else {
                        if (mediaPickerUtil.canShowPermissionPopup(Manifest.permission.READ_MEDIA_IMAGES)) {
                            STORAGE_PERMISSION_DENIED
                        } else {
                            STORAGE_PERMISSION_PERMANENTLY_DENIED
                        }
                    }
                } else {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        STORAGE_PERMISSION_GRANTED
                    } else {
                        if (mediaPickerUtil.canShowPermissionPopup(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            STORAGE_PERMISSION_DENIED
                        } else {
                            STORAGE_PERMISSION_PERMANENTLY_DENIED
                        }
                    }
                }
        }
        // Only the camera state is saved to the repository. Both states are passed to the picker.
        localRepository.setPwaCameraPermission(pwaCameraPermissionEnum.value)
        mediaPickerUtil.checkPermissionEnumStatus(
            pwaCameraPermissionEnum,
            pwaStoragePermissionEnum
        )
    }

    override fun onResume() {
        super.onResume()

        // Handle the custom tab closure
        if (AktivoLiteWebActivity.isCustomTabsOpened) {
            // The page is told that authentication in the custom tab has finished, and its return
            // value is ignored.
            binding.aktivoLiteWV.evaluateJavascript(
                "wearableAuthenticationComplete()"
            ) { value -> }
            // Clearing the shared flag makes the notification fire once for each time the tab
            // closes.
            AktivoLiteWebActivity.isCustomTabsOpened = false
        }
        binding.aktivoLiteWV.webChromeClient = chromeClient
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setupAktivoLite, because the bridge built there captures this
        // instance.
        mediaPickerUtil = MediaPickerUtil(
            requireContext().applicationContext,
            requireActivity(),
            binding.aktivoLiteWV,
            localRepository
        )
        mediaPickerUtil.checkPermissionAndUpdateLocalRepo()
        // Must be set before setupAktivoLite, since the bridge and the web client copy the value
        // when they are constructed.
        showPwaHeader =
            personalizations.aktivoLite.data.showPWAHeader
        setupAktivoLite()
    }

    companion object {
        /**
         * Holds at most one pending chooser callback, shared by every instance of the fragment. It
         * is set by chromeClient and cleared in onActivityResult.
         */
        var mFilePathCallback: ValueCallback<Array<Uri>>? = null

        /**
         * These listeners are static, so they outlive any single fragment and are shared by all
         * instances.
         */
        var aktivoLiteLoadListener: AktivoLiteLoadStateListener? = null
        var aktivoLiteUserEventListener: AktivoLiteUserEventListener? = null
        var aktivoLiteClientCallback: AktivoLiteClientCallback? = null

        var isFirstTime = true

        /**
         * This overload leaves any previously set load listener in place. The argument keys match
         * the ones read in onCreate.
         */
        fun getInstance(
            aktivoLiteConfigCardItemData: AktivoLiteConfigCardItemData,
            viewType: String = "containerView",
        ) = AktivoLiteFragment().apply {
            arguments = Bundle().apply {
                putParcelable("aktivoLiteConfigCardItemData", aktivoLiteConfigCardItemData)
                putString("viewType", viewType)
            }
        }

        fun getInstance(
            aktivoLiteConfigCardItemData: AktivoLiteConfigCardItemData,
            viewType: String = "containerView",
            listener: AktivoLiteLoadStateListener?,
        ): AktivoLiteFragment {
            // Sets the shared listener before the fragment exists, so onCreate can report the
            // start of loading.
            aktivoLiteLoadListener = listener
            return AktivoLiteFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "aktivoLiteConfigCardItemData",
                        aktivoLiteConfigCardItemData
                    )
                    putString("viewType", viewType)
                }
            }
        }
    }
}
