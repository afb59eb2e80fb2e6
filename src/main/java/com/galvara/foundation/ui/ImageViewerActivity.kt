/*
 * Shows a single image full screen. The URL arrives as an intent extra, is kept in the view model,
 * and is loaded with Glide during onPreObserve. The load reads whatever URL is stored at that
 * moment, so the extra must be stored first.
 */
package com.galvara.foundation.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.coroutines2.BaseActivity
import com.bumptech.glide.Glide
import com.galvara.foundation.R
import app.coroutines2.BaseViewModel
import com.galvara.foundation.databinding.ActivityImageViewerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageViewerActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityImageViewerBinding.inflate(layoutInflater)
    }

    private val viewModel: EmptyViewModel by viewModel()

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onIntentExtras(bundle: Bundle) {
        // A missing extra is stored as an empty string rather than null.
        viewModel.imageUrl = bundle.getString(IMAGE_URL) ?: ""
    }

    override fun createContentView(): View = binding.root

    override fun onSetupComplete() {
    }

    override fun onPreObserve() {
        // Sets a black status bar to match the viewer.
        window.statusBarColor = ContextCompat.getColor(
            this, R.color.black
        )
        binding.btnExit.setOnClickListener { finish() }
        val imageView = binding.imageView
        // A placeholder avatar is shown until Glide finishes loading the image.
        Glide.with(imageView)
            .load(viewModel.imageUrl)
            .placeholder(R.drawable.ic_avatar_trans)
            .into(imageView)
    }

    companion object {
        private const val IMAGE_URL = "image_url-extra"
    }
}
