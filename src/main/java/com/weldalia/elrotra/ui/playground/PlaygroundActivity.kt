/*
 * Sets up a screen whose layout is inflated lazily on first use and handed to BaseActivity as the
 * content view, with a PlaygroundViewModel resolved through Koin. Before observing starts, each of
 * seven buttons gets its own PlaygroundClickListener built from this activity and a distinct index
 * from 0 to 6, so the listener decides what a tap does.
 */
package com.weldalia.elrotra.ui.playground

import android.view.View
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.weldalia.elrotra.databinding.PlaygroundBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.playground.PlaygroundClickListener
import ui.playground.PlaygroundViewModel

class PlaygroundActivity : BaseActivity() {

    companion object {
        const val defaultIndex = 0
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        PlaygroundBinding.inflate(layoutInflater)
    }

    val viewModel: PlaygroundViewModel by viewModel()


    override fun createContentView(): View = binding.root

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onPreObserve() {

        binding.openLoadingButton.setOnClickListener(PlaygroundClickListener(this, 0))

        binding.openAppointmentListButton.setOnClickListener(PlaygroundClickListener(this, 1))

        binding.openBpmScheduleCalendarButton.setOnClickListener(PlaygroundClickListener(this, 2))

        binding.openAddAppointmentButton.setOnClickListener(PlaygroundClickListener(this, 3))

        binding.openEditViewButton.setOnClickListener(PlaygroundClickListener(this, 4))

        binding.openRatingButton.setOnClickListener(PlaygroundClickListener(this, 5))

        binding.openFilterButton.setOnClickListener(PlaygroundClickListener(this, 6))
    }

}
