/*
 * Turns the network source's JSON result into a list of allergy strings. It reads the "allergies"
 * array when one is present; otherwise GetAllergiesResponseHandler builds the result from the raw
 * JSON. A network Failure is returned unchanged.
 */
package app.allergy

import allergy.AllergyRepositoryImpl
import app.handler.GetAllergiesResponseHandler
import result.Failure
import result.Result2
import result.Success

class AllergyRepository(
    private val getAllergiesResponseHandler: GetAllergiesResponseHandler,
    private val networkHealthDataSource: AllergyRepositoryImpl
) {
    suspend fun fetchAllergies(): Result2<List<String>> {
        return when (val result = networkHealthDataSource.fetchAllergies()) {
            is Success -> {
                val json = result.data
                if (json.isJsonObject) {
                    val allergiesArray = json.asJsonObject?.get("allergies")?.takeIf { it.isJsonArray }?.asJsonArray
                    if (allergiesArray != null) {
                        // Non-primitive entries (objects, arrays, JSON nulls) are dropped, and
                        // numbers or booleans become their string form; e.g. ["nuts", 3, {}] gives
                        // ["nuts", "3"].
                        val allergies = allergiesArray
                            .filter { it.isJsonPrimitive }
                            .map { it.asString }

                        Success(allergies)
                    } else {
                        // A missing or non-array "allergies" field and a non-object body both end
                        // up in the same handler call, wrapped back in Success.
                        getAllergiesResponseHandler.handle(Success(json))
                    }
                } else {
                    getAllergiesResponseHandler.handle(Success(json))
                }
            }
            is Failure -> result
        }
    }
}
