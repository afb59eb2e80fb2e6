/*
 * Runs one of several deferred jobs on whichever thread executes it, chosen by mode and fed by
 * five untyped slots that each branch casts to the types it needs. Mode 0 builds a product-details
 * query and passes a dynamic proxy listener to a reflective invoke. Modes 1 to 3 hand the slots
 * unchanged to library helpers. Mode 4 fetches a JSON document and wakes a waiting thread. Any
 * other mode runs a provider query and records its state in shared preferences. A slot holding the
 * wrong type for the chosen mode fails with a ClassCastException at its cast.
 */
package app.dispatch2

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import callback.ResponseCallback
import callback.ResponseCallbackImpl
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.core.ComponentProvider
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.remote.GrpcMetadataProvider
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import I8.a_2
import app.http2.ContextReceiver
import app.ui.ModuleLambda
import branch.sdk.BranchLogger
import branch.sdk.SamsungMapsHelper
import consent.LazyStoreProvider
import crash.CrashReporter
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Executor
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import text.StringUtils

/**
 * What each slot means depends entirely on mode, so construct it with values in the order the
 * matching branch casts them; mode 4, for example, expects URL, result ref, key, lock, condition.
 */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val detailsQuery = first as ProductDetailsQuery
                val productType = second as ProductType2
                val list = third as List<*>
                val callback = fourth as QueryCallback
                val map = fifth as LinkedHashMap<*, *>
                // The whole query is skipped while the reporter flags this class, and anything
                // thrown below is reported against the class instead of propagating.
                if (!CrashReporter.shouldSkip(ProductDetailsQuery::class.java)) {
                    try {
                        val proxyInterface = detailsQuery.proxyInterface
                        // When parameters can't be built, the callback gets false at once and run
                        // returns, so no proxy is made and no client call happens.
                        val params = detailsQuery.buildQueryParams(productType, list) ?: run {
                            Log.w("U0.y", "Failed to build GPBL 8 query product details parameters")
                            callback.onResult(false)
                            return
                        }
                        // The proxy implements the query's listener interface and routes its calls
                        // to a handler built with mode 3 that carries the product list, the map
                        // and the callback.
                        val proxy = Proxy.newProxyInstance(
                            proxyInterface.classLoader,
                            arrayOf(proxyInterface),
                            OpenUrlMessage(detailsQuery, arrayOf(list, map, callback), 3)
                        )
                        val clientClass = detailsQuery.clientClass
                        val queryMethod = detailsQuery.queryMethod
                        // The client stays null if fetching it is skipped or throws, and the
                        // invoke below still runs with that null.
                        var client: Any? = null
                        if (!CrashReporter.shouldSkip(detailsQuery)) {
                            try {
                                client = detailsQuery.billingClient
                            } catch (done: Throwable) {
                                CrashReporter.report(detailsQuery, done)
                            }
                        }
                        ChannelFactory.invokeQuery(
                            queryMethod,
                            clientClass,
                            client,
                            params,
                            proxy
                        )
                    } catch (done: Throwable) {
                        CrashReporter.report(ProductDetailsQuery::class.java, done)
                    }
                }
            }

            // Modes 1 to 3 pass the slots straight through; the casts fix the type each slot must
            // hold.
            1 -> ImageCapture.c(
                first as ImageCapture,
                second as ImageCapture.OutputFileOptions,
                third as ImageCapture.OutputFileOptions,
                fourth as Executor,
                fifth as ImageCapture.OnImageSavedCallback
            )

            2 -> WorkerUpdater.a(
                first as WorkManagerImpl,
                second as String,
                third as OperationImpl,
                fourth as a_2<*>,
                fifth as WorkRequest
            )

            3 -> FirestoreClient.t(
                first as FirestoreClient,
                second as TaskCompletionSource<*>,
                third as Context,
                fourth as ComponentProvider,
                fifth as GrpcMetadataProvider
            )

            4 -> {
                // All five casts run before the connection opens, so a wrong slot type fails
                // without any network access.
                val condition = fifth as Condition
                val url = first as URL
                val ref = second as Ref.ObjectRef<String?>
                val kid = third as String
                val lock = fourth as ReentrantLock
                // Wrapping lets the performance library time this request; the wrapped connection
                // is then used as an HTTP connection.
                val instrument = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                val connection = instrument as HttpURLConnection
                try {
                    try {
                        val reader = BufferedReader(InputStreamReader(connection.getInputStream(), Y9.a_2.a))
                        val response = StringUtils.readAll(reader)
                        connection.inputStream.close()
                        // Stores the value found under key kid, or an empty string when the key is
                        // absent; on a read or parse failure ref keeps its earlier value.
                        ref.element = JSONObject(response).optString(kid)
                    } catch (e: Exception) {
                        e.message
                    }
                } finally {
                    // Disconnects and signals the condition under its lock whether the read
                    // succeeded or failed, so a thread awaiting the result is woken either way.
                    connection.disconnect()
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }

            else -> {
                val argument = fifth as String
                val isProviderPresent = first as LazyStoreProvider
                val callback: ResponseCallback = second as ResponseCallbackImpl
                val prefHelper = third as ContextReceiver
                val query = fourth as ModuleLambda
                // Start time for the elapsed milliseconds shown in both log messages.
                val currentTimeMillis = System.currentTimeMillis()
                try {
                    // Without the provider, the callback completes with null and nothing is
                    // written to preferences.
                    if (!(isProviderPresent.invoke() as Boolean)) {
                        BranchLogger.logVerbose("Samsung MAPS provider not found. Not querying Samsung MAPS")
                        callback.complete(null)
                        return
                    }
                    // A pending record is committed before the query runs, so a stored pending
                    // state marks a query that started but saved no answer.
                    val pendingRecord = JSONObject().put("state", "pending").toString()
                    (prefHelper.editor as SharedPreferences.Editor)
                        .putString("bnc_samsung_maps_query_record", pendingRecord)
                        .commit()
                    // use closes the cursor even if conversion throws; a null cursor gives a null
                    // result.
                    val result = (query.invoke(argument) as Cursor?)?.use { cursor ->
                        SamsungMapsHelper.cursorToJson(cursor)
                    }
                    // A null result leaves the pending record in place.
                    if (result != null) {
                        (prefHelper.editor as SharedPreferences.Editor)
                            .putString("bnc_samsung_maps_query_record", result.toString())
                            .commit()
                    }
                    BranchLogger.logVerbose(
                        "Samsung MAPS query took ${System.currentTimeMillis() - currentTimeMillis} ms, answer: $result"
                    )
                    callback.complete(result)
                } catch (error: Exception) {
                    // Once past the casts, an exception on any path still ends with the callback
                    // completed with null, just as the missing-provider and success paths each
                    // complete it.
                    BranchLogger.logWarning(
                        "Caught Samsung MAPS query exception after ${System.currentTimeMillis() - currentTimeMillis} ms: $error"
                    )
                    callback.complete(null)
                }
            }
        }
    }
}
