/*
 * Runs a chain of fitness-data permission checks, syncs the fitness data, then opens
 * AktivoLiteWebActivity and finishes. onCreate reads its settings from the intent extras and
 * starts the chain only when displayUrlCode was supplied. The chain first checks the Google Fit
 * permission. If it is granted, API 29+ devices also check activity recognition, and older devices
 * sync at once. A missing permission starts a request whose answer comes back through
 * onActivityResult or onRequestPermissionsResult, matched by request code. A finished sync,
 * whether it succeeded or failed, opens the web activity with card data picked from the
 * personalization. A denial or a failed check finishes the activity without opening it.
 */
package com.dravatro.aktivocore.ui.permissions

import com.dravatro.aktivocore.managers.AktivoManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope

import com.dravatro.aktivocore.base.BaseActivity
import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.personalize.aktivolite.AktivoLiteConfigCardItemData
import com.dravatro.aktivocore.databinding.ActivityPermissionBinding
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.ui.aktivolite.AktivoLiteWebActivity
import com.dravatro.aktivocore.utils.GsonFactory

import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

class PermissionActivity : BaseActivity() {
    private lateinit var binding: ActivityPermissionBinding
    /**
     * Stays uninitialized unless the extras carry it; both init and finishAndLaunchWebViewActivity
     * depend on it being set.
     */
    private lateinit var displayUrlCode: String
    private var hideHeader: Boolean = false
    private var pwaViewType: String = ""
    /**
     * Optional; it is passed on to the web activity only when the extras carried it, which is
     * checked with isInitialized.
     */
    private lateinit var aktivoLiteToolbarTheme: AktivoLiteToolbarTheme
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // finish() does not stop onCreate, so the check below still runs; with no extras
        // displayUrlCode stays uninitialized and init is skipped.
        if (intent.extras != null) {
            intent.extras?.let {
                if (it.containsKey("displayUrlCode")) displayUrlCode =
                    it.getString("displayUrlCode")!!
                if (it.containsKey("aktivoLiteToolbarTheme")) {
                    aktivoLiteToolbarTheme = it.getParcelable<AktivoLiteToolbarTheme>("aktivoLiteToolbarTheme")!!
                }
                if (it.containsKey("hideHeader")) hideHeader = it.getBoolean("hideHeader")
                if (it.containsKey("viewType")) pwaViewType = it.getString("viewType")!!
            }
        } else finish()
        if (::displayUrlCode.isInitialized) init()
    }

    fun init() {
        checkAllGoogleFitPermission()
    }

    /**
     * The check runs on the io scheduler and its result is handled on the main thread. The
     * returned Disposable is not kept.
     */
    private fun checkAllGoogleFitPermission() {
        AktivoManager.getInstance(this@PermissionActivity)
            .isGoogleFitPermissionGranted()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Boolean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(isGranted: Boolean) {
                    if (isGranted) {
                        // checkPhysicalActivityPermission requires API 29 (Q), so older devices
                        // skip it and sync directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            checkPhysicalActivityPermission()
                        else
                            syncFitnessData()
                    } else {
                        // The user's answer comes back through onActivityResult under
                        // GOOGLE_FIT_PERMISSIONS_REQUEST_CODE.
                        requestAllGoogleFitPermission()
                    }
                }

                // A failed check ends the activity without opening the web page.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    finish()
                }
            })
    }

    /**
     * The Completable's outcome is ignored here; the grant result arrives in
     * onRequestPermissionsResult under PHYSICAL_ACTIVITY_PERMISSIONS_REQUEST_CODE.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun requestPhysicalActivityPermission() {
        AktivoManager.getInstance(this@PermissionActivity).requestActivityRecognitionPermission(
            this,
            PHYSICAL_ACTIVITY_PERMISSIONS_REQUEST_CODE
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }

            })
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun checkPhysicalActivityPermission() {
        // Reached from onSuccess above and from onActivityResult; a grant leads to the sync, and a
        // denial starts the runtime request.
        AktivoManager.getInstance(this@PermissionActivity).isActivityRecognitionPermissionGranted(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Boolean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(isGranted: Boolean) {
                    if (isGranted) {
                        syncFitnessData()
                    } else {
                        requestPhysicalActivityPermission()
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    finish()
                }

            })
    }

    /**
     * The suspending sync runs in lifecycleScope, so it is cancelled if the activity is destroyed.
     * An error is only printed, and the web page opens either way.
     */
    private fun syncFitnessData() {
        lifecycleScope.launch {
            when (val result = AktivoManager.getInstance(this@PermissionActivity).syncFitnessData()) {
                is ResultData.Success -> {
                    finishAndLaunchWebViewActivity()
                }

                is ResultData.Error -> {
                    result.errorData.throwable.printStackTrace()
                    finishAndLaunchWebViewActivity()
                }
            }
        }
    }

    /**
     * Both branches make the same call and differ only in the last argument, which is the theme or
     * null.
     */
    private fun finishAndLaunchWebViewActivity() {
        if (::aktivoLiteToolbarTheme.isInitialized) {
            AktivoLiteWebActivity.start(
                this,
                null,
                getAktivoLiteConfigCardItemData(displayUrlCode),
                hideHeader,
                null,
                displayUrlCode,
                pwaViewType,
                null,
                aktivoLiteToolbarTheme
            )
        } else {
            AktivoLiteWebActivity.start(
                this,
                null,
                getAktivoLiteConfigCardItemData(displayUrlCode),
                hideHeader,
                null,
                displayUrlCode,
                pwaViewType,
                null,
                null
            )
        }
        // The activity finishes after starting the web activity, so going back does not return
        // here.
        finish()
    }

    private fun getAktivoLiteConfigCardItemData(displayUrlCode: String): AktivoLiteConfigCardItemData {
        val cardsData = getPersonalization().aktivoLite.data.cards
        val resultCardData: AktivoLiteConfigCardItemData = AktivoLiteConfigCardItemData()
        if (displayUrlCode == "ConnectedDevice") {
            val baseWebUrl = cardsData[0].screenUrl
            resultCardData.displayText = "Connected Devices"
            resultCardData.screenCode = "connectedDevices"
            resultCardData.screenUrl = baseWebUrl.substring(0, baseWebUrl.lastIndexOf("/")) + "/connected-apps"
            return resultCardData
        }
        cardsData.forEach {
            if (displayUrlCode == it.displayText) return it
        }
        return resultCardData
    }

    /**
     * A null result from Gson is replaced by a default Personalizations, so callers always get an
     * object.
     */
    private fun getPersonalization(): Personalizations {
        val personalizations = GsonFactory.getGson()
            .fromJson(localRepository.getPersonalizations(), Personalizations::class.java)
        return if (personalizations == null) Personalizations() else personalizations
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google Fit request is handled here. RESULT_OK continues the chain just as a
        // granted check does in checkAllGoogleFitPermission, and any other result finishes the
        // activity.
        if (requestCode == GOOGLE_FIT_PERMISSIONS_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    checkPhysicalActivityPermission()
                else
                    syncFitnessData()
            } else finish()
        }
    }

    private fun requestAllGoogleFitPermission() {
        AktivoManager.getInstance(this@PermissionActivity).requestGoogleFitPermissions(this, GOOGLE_FIT_PERMISSIONS_REQUEST_CODE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }

            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PHYSICAL_ACTIVITY_PERMISSIONS_REQUEST_CODE) {
            // An empty grantResults array, as from a cancelled request, counts as a denial and
            // finishes the activity.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                syncFitnessData()
            } else {
                finish()
            }
        }
    }

    companion object {
        internal const val TAG = "PermissionActivity"
        /**
         * The two request codes must differ so that each callback can tell which request it is
         * answering.
         */
        private const val GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 40001
        private const val PHYSICAL_ACTIVITY_PERMISSIONS_REQUEST_CODE = 40004
    }
}
