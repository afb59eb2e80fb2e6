/*
 * Inflates dialog_options and checks that each of OptionsBinder's four views carries the id of the
 * layout view it is meant to bind, so a binder that picks up the wrong view fails here.
 */
package app.dialog

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.weldalia.elrotra.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The options dialog's binder finds the layout's title, description and both option buttons where they are. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OptionsBinderTest {

    @Test
    fun bindsTheTitleAndDescriptionToTheirOwnViews() {
        // The plain Application under test has no app theme, so the layout is inflated in a
        // context wrapped with AppTheme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = OptionsBinder(LayoutInflater.from(context).inflate(R.layout.dialog_options, null))

        assertEquals(R.id.tvTitle, binding.tvTitle.id)
        assertEquals(R.id.tvDescription, binding.tvDescription.id)
        assertEquals(R.id.btnFirstOption, binding.btnFirstOption.id)
        assertEquals(R.id.btnSecondOption, binding.btnSecondOption.id)
    }
}
