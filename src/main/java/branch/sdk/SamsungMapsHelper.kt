/*
 * Turns a Samsung MAPS answer into pre-install partner and campaign values on a ContextReceiver.
 * fetchSamsungMapsPreinstallData needs a stored app tracking ID. It reuses a stored record when
 * one exists. Otherwise it hands the query to a TaskRunnable on the given executor and waits on a
 * shared CompletableDeferred for at most timeoutMs. Both paths end in applySamsungMapsData, which
 * leaves existing pre-install values alone. cursorToJson builds the JSON shape that
 * applySamsungMapsData reads.
 */
package branch.sdk

import android.content.SharedPreferences
import android.database.Cursor
import app.dispatch2.TaskRunnable
import app.http2.ContextReceiver
import app.ui.ModuleLambda
import consent.LazyStoreProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.Executor

object SamsungMapsHelper {

    /**
     * The nine columns cursorToJson copies, in this order; each becomes a key of the result.
     */
    val SAMSUNG_MAPS_COLUMNS: List<String> = listOf(
        "RESULT",
        "REASON",
        "APP_TRACKING_ID",
        "MAPS_ID",
        "INSTALLED_TIME_TEXT",
        "ACTIVATED_TIME_TEXT",
        "COUNTRY",
        "DEVICE_NAME",
        "FIRST_QUERY",
    )

    fun applySamsungMapsData(contextReceiver: ContextReceiver, samsungMapsData: JSONObject) {
        // Only a String result counts. "true" or "TRUE" passes, while a JSON boolean true or a
        // missing key makes the whole call do nothing.
        if (samsungMapsData.opt("RESULT") is String &&
            (samsungMapsData.opt("RESULT") as String).equals("true", ignoreCase = true)
        ) {
            val mapsId = samsungMapsData.opt("MAPS_ID") as? String
            val partnerKey = InstallParam.partner.getKey()
            val campaignKey = InstallParam.campaign.getKey()
            val currentPartner = contextReceiver.getPreinstallValue(partnerKey)
            val currentCampaign = contextReceiver.getPreinstallValue(campaignKey)
            // Either value being non-empty on its own blocks the update, so a partner set without
            // a campaign still keeps both unchanged.
            if (currentPartner != null && currentPartner.isNotEmpty() ||
                currentCampaign != null && currentCampaign.isNotEmpty()
            ) {
                val message = "Pre-install data already set (partner: $currentPartner, campaign: $currentCampaign). " +
                    "Not applying Samsung MAPS data"
                BranchLogger.logVerbose(message)
            } else {
                // For example, a MAPS_ID of "abc" becomes the campaign, while a null, non-String
                // or empty MAPS_ID falls back to "Samsung MAPS".
                val resolvedCampaign = if (mapsId != null && mapsId.isNotEmpty()) mapsId else "Samsung MAPS"
                contextReceiver.setPreinstallValue(partnerKey, "a_ott_samsung_san")
                contextReceiver.setPreinstallValue(campaignKey, resolvedCampaign)
                val message = "Samsung MAPS installed the app. Set $partnerKey to a_ott_samsung_san and $campaignKey to $resolvedCampaign"
                BranchLogger.logVerbose(message)
            }
        }
    }

    suspend fun fetchSamsungMapsPreinstallData(
        contextReceiver: ContextReceiver,
        timeoutMs: Long,
        keyValueStoreAccessor: LazyStoreProvider,
        resourceAccessor: ModuleLambda,
        executorAccessor: Executor,
    ) {
        try {
            // The contains check turns a never-written key into null, which ends the call. A
            // preferences object that is not SharedPreferences throws here and lands in the catch
            // below.
            val appTrackingId: String? = if ((contextReceiver.preferences as SharedPreferences).contains("bnc_samsung_maps_app_tracking_id")) {
                contextReceiver.getStoredString("bnc_samsung_maps_app_tracking_id")
            } else {
                null
            }
            if (appTrackingId == null) {
                BranchLogger.logVerbose("No Samsung MAPS app tracking ID set. Not querying Samsung MAPS")
                return
            }

            // A stored record skips the executor entirely, so the query task runs only while no
            // record is stored.
            val previousResult = contextReceiver.getStoredRecord()
            if (previousResult != null) {
                BranchLogger.logVerbose("Samsung MAPS was already queried for this install. Reusing record: $previousResult")
                applySamsungMapsData(contextReceiver, previousResult)
                return
            }

            val deferred = CompletableDeferred<JSONObject?>()
            executorAccessor.execute(
                TaskRunnable(
                    keyValueStoreAccessor,
                    deferred,
                    contextReceiver,
                    resourceAccessor,
                    appTrackingId,
                    5,
                ),
            )

            // withTimeoutOrNull only bounds this wait. It yields null both on timeout and when the
            // task completes the deferred with null.
            val samsungMapsData = withTimeoutOrNull(timeoutMs) { deferred.await() }
            if (samsungMapsData != null) {
                applySamsungMapsData(contextReceiver, samsungMapsData)
            } else if (!deferred.isCompleted) {
                BranchLogger.logVerbose("Samsung MAPS query timed out after $timeoutMs ms. Sending install without Samsung MAPS data")
            }
        } catch (exception: Exception) {
            BranchLogger.logWarning("Caught fetchSamsungMapsPreinstallData exception: $exception")
        }
    }

    @Throws(JSONException::class)
    fun cursorToJson(cursor: Cursor): JSONObject? {
        if (!cursor.moveToFirst()) {
            BranchLogger.logVerbose("Samsung MAPS answer has no rows")
            return null
        } else {
            // Only the first row is read, and every result carries "state" = "answered".
            val json = JSONObject()
                .put("state", "answered")
            for (column in SAMSUNG_MAPS_COLUMNS) {
                val columnIndex = cursor.getColumnIndex(column)
                // A column missing from the cursor (index -1) or holding SQL NULL is stored as
                // JSONObject.NULL, because putting a plain null would drop the key; so every
                // listed column is always present.
                val value = if (columnIndex != -1) cursor.getString(columnIndex) else null
                json.put(column, value ?: JSONObject.NULL)
            }
            return json
        }
    }
}
