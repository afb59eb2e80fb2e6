/*
 * Wraps a deferred action as a no-argument function that chooses its work by switchId when
 * invoked. Case 0 rejects the consent with id space through a consent detail fragment's view
 * model. Case 1 updates consent space through a ConsentsPresenter. Both launch a coroutine and
 * return Unit at once, while the remaining cases hand target and space to other functions and
 * return their result.
 */
package consent

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.a
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import app.base.launchCoroutine
import com.galvara.legal.ui.consent.ConsentDetailFragment

class ConsentDetailLambda(
    val target: Any?, val space: Int,
    val switchId: Int
) : Function0<Any> {


    override fun invoke():Any{
        return when(switchId){
            0->{
                val viewModel = (target as ConsentDetailFragment).viewModel.value
                launchCoroutine(viewModel) { viewModel.rejectConsent(space) }
                Unit
            }
            1->{
                val presenter = target as ConsentsPresenter
                launchCoroutine(presenter) { presenter.updateConsent(space) }
                Unit
            }
            2->{ a(target as SelectableInfo, space) }

            else -> { LoremIpsum.a(target as kotlin.jvm.internal.F_2, space) }
        }
    }
}
