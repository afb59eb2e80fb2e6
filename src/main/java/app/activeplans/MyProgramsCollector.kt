package app.activeplans

import com.galvara.core.model.Result
import kotlinx.coroutines.flow.FlowCollector
import result.Result2

/** Puts the user's programs on [MyProgramsViewModel.programsData]; a failure shows the error. */
class MyProgramsCollector(private val viewModel: MyProgramsViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        when (value) {
            is Result.Success -> {
                val data = value.data
                viewModel.programsData.postValue(if (data is Result2<*>) (data as? Result2.Success<*>)?.value else data)
            }
            is Result.Error -> viewModel.showGeneralError(value.exception.message.orEmpty())
            Result.Progress -> Unit
        }
    }
}
