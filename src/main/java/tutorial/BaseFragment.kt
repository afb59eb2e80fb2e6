package tutorial

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.base.BaseViewModel

/** One page of a tutorial, shown in its host's pager; [setUpView] fills the page once its view exists. */
abstract class BaseFragment(
    @LayoutRes layoutRes: Int,
    val callback: TutorialCallback,
) : Fragment(layoutRes) {

    abstract fun getViewModel(): BaseViewModel

    abstract fun setUpView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }
}
