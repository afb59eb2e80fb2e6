package app.branch

import org.json.JSONObject

/** Receives the referring parameters of the link that Branch opened the app with. */
interface BranchListener {
    fun handleAttributionData(referringParams: JSONObject?)
}
