package app.activeplans

import androidx.core.text.HtmlCompat
import com.galvara.core.model.Result
import kotlinx.coroutines.flow.FlowCollector

/** Shows the loaded terms (HTML) on the view model; a failure shows the error. */
class AgreementByUrlCollector(private val viewModel: AgreementByUrlViewModel) : FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        when (value) {
            is Result.Success -> viewModel.termsData.postValue(
                HtmlCompat.fromHtml(value.data, HtmlCompat.FROM_HTML_MODE_LEGACY)
            )
            is Result.Error -> viewModel.showGeneralError(value.exception.message.orEmpty())
            Result.Progress -> Unit
        }
    }
}
