/*
 * Opens a tutorials screen inside a toolbar layout. onPreObserve makes the toolbar's third view a
 * visible button and the first view a back-arrow button, each with its own TutorialsClickListener
 * index. It sets the title text and colour, then places AppointmentHolder in the fragment
 * container through an animated transaction that is added to the back stack.
 */
package com.weldalia.elrotra.ui.profile.setting.tutorials

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.weldalia.elrotra.R
import app.ui.binding.ToolbarContainerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tutorials.AppointmentHolder
import app.tutorials.TutorialsClickListener
import app.tutorials.TutorialsPlaceholderItem

class TutorialsActivity : BaseActivity() {

    companion object {
        const val defaultIndex = 0
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) { ToolbarContainerBinding.inflate(layoutInflater) }
    override fun createContentView(): View = binding.root
    val viewModel: TutorialsPlaceholderItem by viewModel()

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onPreObserve() {

        val toolbar = binding.toolbar
        toolbar.thirdView.setOnClickListener(TutorialsClickListener(this, 0))
        toolbar.thirdView.isVisible = true
        toolbar.thirdView.isVisible = true

        val drawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_common_header_back_big)
        (toolbar.firstView as ImageView).setImageDrawable(drawable)
        // A view holds one click listener; the index 0 listener above is on the third button.
        toolbar.firstView.setOnClickListener(TutorialsClickListener(this, 1))

        val titleText = getString(R.string.tutorials_title)
        (toolbar.secondaryView as TextView).text = titleText
        (toolbar.secondaryView as TextView).setTextColor(ContextCompat.getColor(applicationContext, R.color.tutorials_title_color))

        // The four values are passed as the enter, exit, pop-enter and pop-exit arguments of
        // setCustomAnimations, in that order.
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                2130772027,
                2130772000,
                2130771999,
                2130772028
            )


            replace(R.id.fragment_container, AppointmentHolder(), "FRAGMENT_NAME_TUTORIALS")
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            // Because of this back-stack entry, a back press first reverses this transaction
            // before the activity itself closes; commit schedules the transaction to run later
            // rather than at once.
            addToBackStack("FRAGMENT_NAME_DOCTOR_CALENDAR")
            commit()
        }
    }
}
