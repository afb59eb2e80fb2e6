/*
 * Adapts one object to many single-method platform and library callback interfaces, so a single
 * class can stand in for each listener. Each callback casts `target` to the type it expects and
 * forwards to it or to a static helper. Where one callback serves several sites, `kind` picks the
 * branch; callbacks without such a branch ignore it. A `target` that does not match the branch
 * fails with ClassCastException at the cast. loadRules drives readTensors and remapKeys in turn to
 * build a RuleSet, then loads or downloads each entry's rule file.
 */
package app.payment.checkout

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.arch.core.util.Function
import androidx.camera.lifecycle.LifecycleCameraProvider
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.health.platform.client.impl.ServiceBackedHealthDataClient
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation
import androidx.health.platform.client.service.IHealthDataService
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.WorkDatabase
import app.dispatch.ActionDispatcher
import app.transfer.DispatchLambda
import app.camera.CameraProviderCallback
import app.DateStringUtils
import app.PermissionResult
import app.crash.CrashReporter
import app.property.PropertyGetter
import app.doctor.appointment.MeetDoctorFragment
import app.health.HealthConnectSetupLoader
import app.logging.Logger2
import app.permission.CallbackHolder
import app.rules.RuleEntry
import app.rules.RuleSet
import app.rules.RuleStore
import app.rules.Tensor
import app.rules.io.FileDownloadTask
import app.rules.io.RuleFileLoader
import app.coroutines2.BaseDialogFragment
import app.upload.UploadSlipContinuation
import app.upload.UploadSlipFragment
import co.omise.android.ui.AuthorizingPaymentActivity
import co.omise.android.ui.CountryListDialogFragment
import co.omise.android.ui.GooglePayActivity
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.MainActivity
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.util.concurrent.SettableFuture
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.ekyc.EKYCPayload
import com.galvara.core.model.payment.LocationModel
import com.galvara.payment.ui.DeliveryInformationFragment
import com.galvara.payment.ui.PaymentChannelsFragment
import com.galvara.payment.ui.manageDelivery.ManageDeliveryInformationFragment
import com.galvara.search.model.CategorySearchItemUI
import com.galvara.search.model.Keyword
import com.galvara.search.model.Source
import com.galvara.search.ui.SearchActivity
import com.galvara.search.ui.SearchHomeFragment
import com.galvara.search.ui.SearchNotFoundNoFilterFragment
import com.galvara.webapp.ui.InAppWebActivity
import com.weldalia.elrotra.order.PrescriptionOrderActivity
import com.weldalia.elrotra.ui.healthconnect.HealthConnectActivity
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.reflect.KProperty

/**
 * `target` is the receiver every callback casts. `kind` is a branch selector whose values are
 * matched only in the no-argument execute, apply, onActivityResult and onFragmentResult.
 */
class DispatchingCallback(
    val target: Any?,
    val kind: Int,
) : FragmentResultListener,
  ActivityResultCallback<Any?>,
  TabLayoutMediator.TabConfigurationStrategy,
  RuleFileLoader,
  OnSuccessListener<Any?>,
  Function<Any?, Any?>,
  CallbackToFutureAdapter.Resolver<Any?>,
  InputConnectionCompat.OnCommitContentListener,
  CancellationSignal.OnCancelListener,
  RemoteFutureOperation<Any?, Any?>,
  PropertyGetter,
  NavigationBarView.OnItemSelectedListener,
  SupportSQLiteOpenHelper.Factory,
  Toolbar.OnMenuItemClickListener,
  OnCompleteListener<Any?>,
  SynchronizationGuard.CriticalSection<Any?> {

    /**
     * With kind 28 this runs EventStore.cleanUp. Every other kind treats target as
     * ClientHealthMetricsStore and returns its loaded metrics as the critical section's value.
     */
    override fun execute(): Any? {
        if (kind == 28) {
            val self = target as EventStore
            return self.cleanUp()
        } else {
            val self = target as ClientHealthMetricsStore
            return self.loadClientMetrics()
        }
    }

    @Throws(RemoteException::class)
    override fun execute(
        service: Any?,
        resultFuture: SettableFuture<Any?>,
    ) {
        // The bound service must be an IHealthDataService. A RemoteException thrown inside
        // propagates to the caller.
        val self = target as ServiceBackedHealthDataClient
        ServiceBackedHealthDataClient.g(self, service as IHealthDataService, resultFuture)
    }

    /**
     * Loads the shared tensor file, then resolves every RuleEntry held in target against the
     * resulting RuleSet. No entry is fetched or loaded when the file cannot be parsed, the remap
     * fails or the RuleSet constructor throws.
     */
    override fun loadRules(file: File) {
        @Suppress("UNCHECKED_CAST")
        val list = target as ArrayList<RuleEntry>

        val tensors = readTensors(file)
        val remapped = remapKeys(tensors)
        var ruleSet: RuleSet? = null
        if (remapped != null) {
            // A constructor failure is treated like an unreadable file: ruleSet stays null and the
            // loop below is skipped.
            try {
                ruleSet = RuleSet(remapped)
            } catch (e: Exception) {
                ruleSet = null
            }
        }
        if (ruleSet != null) {
            for (ruleEntry in list) {
                // Each entry's local file name joins name and version, e.g. name "promo" and
                // version 3 give "promo_3_rule", so each version gets its own file in the
                // RuleStore directory.
                val fileName = "${ruleEntry.name}_${ruleEntry.version}_rule"
                // Each entry gets its own completion listener, which carries the entry and the
                // shared RuleSet. It is called either after a download or directly.
                val completionListener = CallbackDispatcher(2, ruleEntry, ruleSet)

                val ruleFile = File(RuleStore.getDirectory(), fileName)
                val ruleUrl = ruleEntry.ruleUrl
                // A download happens only when a URL is given and the file is not on disk yet.
                // Otherwise the listener gets the path straight away, whether or not that file
                // exists.
                if (ruleUrl != null && !ruleFile.exists()) {
                    FileDownloadTask(ruleUrl, ruleFile, completionListener).execute()
                } else {
                    completionListener.loadRules(ruleFile)
                }
            }
        }
    }

    // File layout: a little-endian int with the length of a JSON header that maps each
    // tensor name to its shape, followed by the little-endian float data of all tensors
    // in the sorted order of their names.
    private fun readTensors(file: File): HashMap<String, Tensor>? {
        // Returns null without opening the file while CrashReporter reports RuleStore as crashing.
        if (CrashReporter.isCrashing(RuleStore::class.java)) return null

        try {
            val input: InputStream = FileInputStream(file)
            // The whole file is read into one array sized from available(), and all later offsets
            // index into that array.
            val size = input.available()
            val stream = DataInputStream(input)
            val bytes = ByteArray(size)
            stream.readFully(bytes)
            stream.close()
            // Fewer than 4 bytes cannot hold the length prefix.
            if (size < 4) return null
            val header = ByteBuffer.wrap(bytes, 0, 4)
            header.order(ByteOrder.LITTLE_ENDIAN)
            val jsonLength = header.int
            // The declared JSON length must fit in the bytes after the prefix, e.g. a 100-byte
            // file allows 0 to 96. A negative value read from a corrupt prefix is rejected too.
            if (jsonLength < 0 || jsonLength > size - 4) return null
            // offset now points at the first float of the first tensor and moves past each tensor
            // in turn.
            var offset = jsonLength + 4
            if (size < offset) return null
            val data = String(bytes, 4, jsonLength, Charsets.UTF_8)
            val json = JSONObject(data)
            // names() gives null for an object with no keys, so an empty header returns null
            // rather than an empty map.
            val names = json.names() ?: return null
            val count = names.length()
            val keys = arrayOfNulls<String>(count)
            for (index in 0 until count) {
                keys[index] = names.getString(index)
            }
            // Sorting the names gives the order in which the tensor data follows in the file.
            if (count > 1) {
                Arrays.sort(keys)
            }

            val tensorMap = HashMap<String, Tensor>()
            for (key in keys) {
                if (key == null) continue
                val shapeArray = json.getJSONArray(key)
                val rank = shapeArray.length()
                val shape = IntArray(rank)

                // The element count is the product of the dimensions, computed in Long so an
                // overflow is caught. Shape [3, 4] gives 12 floats (48 bytes), a zero dimension
                // gives 0 and uses no bytes, and an empty shape gives 1 value.
                var valueCount = 1
                for (axis in 0 until rank) {
                    val dim = shapeArray.getInt(axis)
                    // A single negative dimension rejects the whole file, not just this tensor.
                    if (dim < 0) return null
                    shape[axis] = dim
                    val product = valueCount.toLong() * dim
                    if (product > Int.MAX_VALUE) return null
                    valueCount = product.toInt()
                }

                // Dividing the remaining bytes by 4 before comparing keeps valueCount * 4 from
                // overflowing: with 40 bytes left, at most 10 floats pass.
                if (valueCount > (size - offset) / 4) return null
                val byteCount = valueCount * 4
                val end = offset + byteCount
                if (end > size) return null

                // Reads valueCount little-endian floats from this tensor's slice into tensor.data,
                // then moves offset to the next slice. Bytes left after the last tensor are
                // ignored.
                val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                val tensor = Tensor(shape)
                buffer.asFloatBuffer().get(tensor.data, 0, valueCount)
                tensorMap[key] = tensor
                offset = end
            }
            return tensorMap
        } catch (e: Exception) {
        } catch (e: Throwable) {
            // The first catch already swallows every Exception. Only other Throwables reach
            // CrashReporter, and both paths end in null.
            CrashReporter.handleThrowable(RuleStore::class.java, e)
        }
        return null
    }

    // Renames tensors by the rule set's key mapping; a mapped key without a value drops the whole map.
    private fun remapKeys(sourceMap: HashMap<String, Tensor>?): HashMap<String, Tensor>? {
        // Null input, from a failed read, passes through as null.
        if (sourceMap == null) return null
        val map = HashMap<String, Tensor>()
        var keyMapping: Map<String, String>? = null
        // When RuleSet is marked as crashing or reading keyMapping throws, keyMapping stays null
        // and every key is copied unchanged.
        if (!CrashReporter.isCrashing(RuleSet::class.java)) {
            try {
                keyMapping = RuleSet.keyMapping
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(RuleSet::class.java, e)
                keyMapping = null
            }
        }

        // Unmapped keys keep their name. If two source keys map to the same new name, the one
        // visited later wins, and HashMap iteration order decides which one that is.
        for ((key, tensor) in sourceMap) {
            var newKey = key
            if (keyMapping != null && keyMapping.containsKey(key)) {
                // A key that is in the mapping but mapped to null aborts the remap and returns
                // null, which loadRules treats as having no rule set.
                newKey = keyMapping[key] ?: return null
            }
            map[newKey] = tensor
        }
        return map
    }

    /**
     * With kind 15, target is forwarded as ActionDispatcher to
     * LifecycleCameraProvider.Companion.b. Every other kind forwards it as CameraProviderCallback
     * to ProcessCameraProvider.Companion.a. Their result is returned.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            15 -> {
                val self = target as ActionDispatcher
                LifecycleCameraProvider.Companion.b(self, input)
            }
            else -> {
                val self = target as CameraProviderCallback
                ProcessCameraProvider.Companion.a(self, input)
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The value AudioSource.a returns becomes the adapter's debug tag.
        val self = target as AudioSource
        return AudioSource.a(self, completer)
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // target must be a Context, and the configuration passes through unchanged.
        val context = target as Context
        return WorkDatabase.Companion.a(context, configuration)
    }

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): Any? {
        // thisRef must be a Context; target and property pass through unchanged.
        return SavedStateHandleSaverKt.c(target, thisRef as Context, property)
    }

    /**
     * Each kind belongs to one registered launcher, and output must have the type that launcher's
     * contract delivers: Boolean, PermissionResult, ActivityResult, Uri or a Set.
     */
    override fun onActivityResult(output: Any?) {
        when (kind) {
            11 -> {
                // The stored callback is cleared whether or not it was present, so each stored
                // callback sees at most one result.
                val granted = output as Boolean
                val self = target as CallbackHolder
                val listener = self.callback
                if (listener != null) {
                    listener.invoke(granted)
                }
                self.callback = null
            }
            1 -> {
                val result = output as PermissionResult
                val fragment = target as PaymentChannelsFragment
                // When granted, opens the in-app web screen at the payload's session URL, which
                // may be null, with request code 100. Otherwise it shows an error dialog whose
                // handler receives the result and the fragment.
                if (result.isGranted) {
                    val data = result.payload as EKYCPayload?
                    val url = data?.sessionUrl

                    val context = fragment.context
                    val intent = Intent(context, InAppWebActivity::class.java)
                    intent.putExtra("url-extra", url)
                    intent.putExtra("title-extra", "EKYC")
                    intent.putExtra("is-enable-toolbar-extra", true)
                    fragment.startActivityForResult(intent, 100)
                } else {
                    val msg = fragment.getString(2132018604)
                    BaseDialogFragment.showErrorDialog(
                        fragment,
                        null,
                        null,
                        msg,
                        null,
                        null,
                        CoverageResultHandler(result, fragment),
                        null,
                        443
                    )
                }
            }
            3 -> {
                val result = output as ActivityResult
                val activity = target as PrescriptionOrderActivity
                // The launched screen's result code is passed straight on, and the activity closes
                // whatever the code is.
                activity.setResult(result.resultCode)
                activity.finish()
            }
            4 -> {
                val granted = output as Boolean
                val activity = target as MainActivity
                // Only a denial produces feedback, as a long toast; a grant does nothing here.
                if (!granted) {
                    val msg = activity.applicationContext.getString(2132017584)
                    Toast.makeText(activity.applicationContext, msg, 1).show()
                }
            }
            5 -> {
                val uri = output as Uri?
                val fragment = target as UploadSlipFragment
                val tx = fragment.viewModel.transaction.value as HttpTransaction?
                val ctx = fragment.requireContext().applicationContext
                // The upload coroutine starts only when both a picked Uri and a current
                // transaction exist. It runs in the fragment's lifecycle scope, so it is cancelled
                // with that lifecycle. A cancelled picker gives a null Uri and shows a short toast
                // instead.
                if (uri != null && tx != null) {
                    fragment.lifecycleScope.launch(block = UploadSlipContinuation(fragment, uri, tx, ctx, null))
                } else {
                    Toast.makeText(ctx, 2132017597, 0).show()
                }
            }
            9 -> {
                val result = output as ActivityResult
                // Only result code 200 is handled. API 33 and above read the category through
                // BundleExtras, and older versions use getParcelableExtra. A missing result gives
                // an empty keyword, which is set before the search runs with the same text.
                if (result.resultCode == 200) {
                    val categoryResult = if (Build.VERSION.SDK_INT >= 33) {
                        val data = result.data
                        if (data != null) {
                            BundleExtras.getCategorySearchResult(data) as CategorySearchItemUI?
                        } else {
                            null
                        }
                    } else {
                        val data = result.data
                        if (data != null) {
                            data.getParcelableExtra<CategorySearchItemUI>("category-search-result")
                        } else {
                            null
                        }
                    }
                    val fragment = target as SearchHomeFragment
                    val keyword = categoryResult?.keyword
                    fragment.viewModel.setKeyword(Keyword(keyword ?: "", Source.PRE_DEFINED))
                    val query = categoryResult?.keyword
                    fragment.viewModel.search(query ?: "")
                }
            }
            10 -> {
                val result = output as ActivityResult
                // Handled the same way as kind 9, but the result goes to
                // SearchNotFoundNoFilterFragment.
                if (result.resultCode == 200) {
                    val categoryResult = if (Build.VERSION.SDK_INT >= 33) {
                        val data = result.data
                        if (data != null) {
                            BundleExtras.getCategorySearchResult(data) as CategorySearchItemUI?
                        } else {
                            null
                        }
                    } else {
                        val data = result.data
                        if (data != null) {
                            data.getParcelableExtra<CategorySearchItemUI>("category-search-result")
                        } else {
                            null
                        }
                    }
                    val fragment = target as SearchNotFoundNoFilterFragment
                    val keyword = categoryResult?.keyword
                    fragment.viewModel.setKeyword(Keyword(keyword ?: "", Source.PRE_DEFINED))
                    val query = categoryResult?.keyword
                    fragment.viewModel.search(query ?: "")
                }
            }
            12 -> {
                val result = output as ActivityResult
                // Only result code 301 is handled. The loaded URL is the callback URL plus
                // "&code=" and the URL-encoded scan result, e.g. a scan of "a b" is sent as "a+b".
                // A missing scan result gives an empty code.
                if (result.resultCode == 301) {
                    val scanResult = result.data?.getStringExtra("extra-scan-result")
                    val callback = result.data?.getStringExtra("extra-scan-callback")
                    val logger = Logger2.instance
                    logger.log("callback: $callback")
                    logger.log("result: $scanResult")
                    val web = (target as InAppWebActivity).binding.webView
                    val loadCmd = StringBuilder()
                        .append(DateStringUtils.toCallbackUrl(callback))
                        .append("&code=")
                        .append(
                            if (scanResult != null) URLEncoder.encode(scanResult, "utf-8") else ""
                        )
                        .toString()
                    web.loadUrl(loadCmd)
                }
            }
            8 -> {
                val result = output as ActivityResult
                // Every result code except 300 is passed on and closes the search activity; 300
                // leaves it open.
                if (result.resultCode != 300) {
                    val activity = target as SearchActivity
                    activity.setResult(result.resultCode)
                    activity.finish()
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val granted = output as Set<Any?>
                val activity = target as HealthConnectActivity
                // Setup starts only when the granted set holds every required permission. A
                // partial grant counts as a denial and shows a long toast.
                if (granted.containsAll(activity.requiredPermissions)) {
                    activity.lifecycleScope.launch(block = HealthConnectSetupLoader(activity, null))
                } else {
                    Toast.makeText(activity, "ต้องอนุญาตเพื่อใช้งานฟีเจอร์นี้", 1).show()
                }
            }
            else -> {
                // Any other kind passes the ActivityResult to AuthorizingPaymentActivity.I.
                AuthorizingPaymentActivity.I(
                    target as AuthorizingPaymentActivity,
                    output as ActivityResult
                )
            }
        }
    }

    override fun onCancel() {
        // target must be the operation being cancelled.
        SpecialEffectsController.Operation.a(target as SpecialEffectsController.Operation)
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        val self = target as View
        // The Boolean from InputConnectionCompat.a tells the input connection whether the
        // committed content was handled.
        return InputConnectionCompat.a(self, inputContentInfo, flags, opts)
    }

    override fun onComplete(task: Task<Any?>) {
        val self = target as GooglePayActivity
        GooglePayActivity.H(self, task)
    }

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // Positions are compared with each appointment type's numeric type. The position matching
        // INSTANT and the one matching SCHEDULE each get their label, and any other position keeps
        // its current text.
        val appointmentType = AppointmentType.INSTANT.type
        val fragment = target as MeetDoctorFragment
        if (position == appointmentType) {
            val label = fragment.getString(2132018874)
            tab.setText(label)
        } else if (position == AppointmentType.SCHEDULE.type) {
            val label = fragment.getString(2132018871)
            tab.setText(label)
        }
    }

    override fun onFragmentResult(
        key: String,
        bundle: Bundle,
    ) {
        // Kinds 0 and 2 store a picked location in their fragment's view model, first as a field
        // and then posted to LiveData so observers get it asynchronously. A result without a
        // location is ignored. Other kinds pass key and bundle on to the lambda held in target.
        when (kind) {
            0 -> {
                val location = bundle.getParcelable<LocationModel>("data-location")
                if (location != null) {
                    val viewModel = (target as DeliveryInformationFragment).viewModel
                    viewModel.selectedLocation = location
                    viewModel.createAddressResult.postValue(location)
                }
            }
            2 -> {
                val location = bundle.getParcelable<LocationModel>("data-location")
                if (location != null) {
                    val viewModel = (target as ManageDeliveryInformationFragment).viewModel
                    viewModel.locationModel = location
                    viewModel.locationLiveData.postValue(location)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                FragmentKt.a(
                    target as (String, Bundle) -> Unit,
                    key,
                    bundle
                )
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val self = target as CountryListDialogFragment
        return CountryListDialogFragment.C(self, item)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // target must be the NavController that the bottom navigation drives.
        val self = target as NavController
        return NavigationUI.e(self, item)
    }

    override fun onSuccess(result: Any?) {
        (target as DispatchLambda).invoke(result)
    }
}
