/*
 * Inflates ConstraintItemBinding under the app's theme with a plain Application. It checks that
 * each bound view carries its R.id and that the layout id keeps a fixed number.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.weldalia.elrotra.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource pipeline: a hand-written binding inflates its layout by the numeric ids the code keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConstraintItemBindingTest {

    @Test
    fun inflatesItsLayoutAndFindsEveryViewById() {
        // The theme wrapper lets the layout's theme attributes resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ConstraintItemBinding.inflate(LayoutInflater.from(context), null)

        assertEquals(R.id.text_one, binding.textOne.id)
        assertEquals(R.id.text_two, binding.textTwo.id)
        assertEquals(R.id.text_three, binding.textThree.id)
        // This fails whenever resource numbering shifts the layout's generated id.
        assertEquals(R.layout.constraint_item, 2131558751)
    }
}
