package banner

import app.core.mapper.BaseUseCase
import com.galvara.core.model.home.DoctorUIModel
import com.galvara.core.model.home.LegacyDoctorData
import org.json.JSONObject
import result.Failure
import result.Result2
import result.Success

/**
 * Takes no input. Params has type Nothing?, so callers can only pass null.
 */
class DoctorListTransform(context: y8.j) : BaseUseCase<Nothing?, List<DoctorUIModel>>(context){
    override suspend fun execute(params: Nothing?): Result2<List<DoctorUIModel>> {
        // This use case has no source to load doctors from, so it always fails here.
        val result: Result2<List<JSONObject?>?> = throw NullPointerException()
        return when(result){
            is Success -> Success(LegacyDoctorData.mapList(result.value))
            is Failure -> result
        }
    }
}
