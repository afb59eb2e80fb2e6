package allergy

import com.google.gson.JsonElement
import result.Result2

/**
 * Network source of the user's allergy list, as the raw JSON the health API returns.
 */
interface AllergyRepository {
    suspend fun fetchAllergies(): Result2<JsonElement?>
}
