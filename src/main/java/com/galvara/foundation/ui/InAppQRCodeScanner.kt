/*
 * Scans codes with the device camera once the camera permission is confirmed. onPreObserve asks
 * the view model to check the permission, and onAction handles the ScannerPermission outcomes.
 * Denied shows a dialog that opens the app settings. Granted builds a CodeScanner on the back
 * camera, sends both decoded results and errors to DecodeResultListener, and starts the preview.
 * Until then the scanner is null, so the pause and resume hooks do nothing.
 */
package com.galvara.foundation.ui

import app.core.NavigationAction
import android.view.View
import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import app.coroutines2.BaseActivity
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.ScanMode
import com.galvara.foundation.R
import app.coroutines2.BaseViewModel
import com.galvara.foundation.databinding.ActivityQrCodeScannerBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class InAppQRCodeScanner : BaseActivity() {

    /**
     * This stays null until a Granted action arrives, and the lifecycle hooks use safe calls
     * because of that.
     */
    private var codeScanner: CodeScanner? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityQrCodeScannerBinding.inflate(layoutInflater)
    }

    private val viewModel: ScannerViewModel by viewModel()

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun createContentView(): View = binding.root

    override fun onAction(action: NavigationAction) {
        if (action is ScannerPermission) {
            when (action) {
                ScannerPermission.Denied -> {
                    displayErrorDialog(
                        title = R.string.scanner_permission_denied,
                        message = R.string.scanner_camera_deny_desc,
                        positiveButtonText = R.string.allow,
                        callback = {
                            startActivity(AppUtils.appSettingIntent(application))
                        },
                        tag = "CameraPermissionRequiredDialog"
                    )
                }

                ScannerPermission.Granted -> {
                    // Each Granted action builds a new scanner and replaces the stored reference.
                    val scanner = CodeScanner(this, binding.scannerView)
                    scanner.apply {
                        // Parameters
                        camera = CodeScanner.CAMERA_BACK // or CAMERA_FRONT or specific camera id
                        formats = CodeScanner.DEFAULT_FORMATS // list of type BarcodeFormat,
                        // ex. listOf(BarcodeFormat.QR_CODE)
                        autoFocusMode = AutoFocusMode.SAFE // or CONTINUOUS
                        scanMode = ScanMode.SINGLE // or CONTINUOUS or PREVIEW
                        isAutoFocusEnabled = true // Whether to enable auto focus or not
                        isFlashEnabled = false // Whether to enable flash or not

                        // Callbacks
                        decodeCallback = DecodeResultListener(this@InAppQRCodeScanner)
                        // The same listener type handles errors as well as decoded results.
                        errorCallback = DecodeResultListener(this@InAppQRCodeScanner) // or ErrorCallback.SUPPRESS
                    }
                    codeScanner = scanner
                    scanner.startPreview()
                }
            }
        }
    }

    override fun onPreObserve() {
        val scannerViewModel = viewModel
        // The check runs in the view model's scope, so it is tied to the view model's lifetime. It
        // is given this activity to check against.
        scannerViewModel.viewModelScope.launch {
            scannerViewModel.verifyPermission(this@InAppQRCodeScanner)
        }
        binding.btnExit.setOnClickListener { finish() }
    }

    override fun onPause() {
        // Camera resources are released before the activity pauses, and onResume restarts the
        // preview.
        codeScanner?.releaseResources()
        super.onPause()
    }

    override fun onResume() {
        // This restarts the preview on return, for example after a visit to the settings screen,
        // but only when a scanner already exists.
        codeScanner?.startPreview()
        super.onResume()
    }
}
