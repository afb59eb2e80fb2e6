/*
 * Shows a captured face image on a preview screen. The image URI arrives as a string intent extra,
 * is parsed, and is posted into the view model. The activity then observes the view model's image
 * URI to update the screen. The binding and the view model are both created lazily on first
 * access, so onIntentExtras can create the view model before any observer is attached.
 */
package com.galvara.consultation.ui.poc

import activityfactory.ActivityViewModelFactoryProducer
import activitystore.ActivityViewModelStoreProducer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.internal.g
import androidx.room.f
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.galvara.consultation.databinding.ActivityPocFaceCapturePreviewBinding
import common.ActivityBindingInflater
import common.ObserverWrapper
import facedetection.FaceCapturePreviewViewModel
import org.koin.android.ext.android.getKoinScope

class POCFaceCapturePreviewActivity : BaseActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips synchronisation, which suits views that are read on the main
     * thread.
     */
    val bindingLazy = lazy(LazyThreadSafetyMode.NONE, ActivityBindingInflater(this, 26))
    val viewModelLazy: ViewModelLazy<FaceCapturePreviewViewModel>

    init {
        val scope = getKoinScope()
        val factoryProducer = ActivityViewModelFactoryProducer(17, this, scope)
        // The view model lives in the activity's store, and its factory comes from the Koin scope.
        // It is created on the first .value and survives configuration changes.
        viewModelLazy = ViewModelLazy(
            FaceCapturePreviewViewModel::class,
            ActivityViewModelStoreProducer(this, 2),
            factoryProducer
        )
    }

    override fun onIntentExtras(bundle: Bundle) {
        val viewModel = viewModelLazy.value
        // If the extra is missing, getString returns null, and Uri.parse(null) then throws
        // NullPointerException.
        val imageUri = bundle.getString("image-uri")
        // postValue delivers on the main thread later, not synchronously. The observer still
        // receives it once it is attached and started.
        viewModel.imageUri.postValue(Uri.parse(imageUri))
    }

    override fun getViewModel(): BaseViewModel = viewModelLazy.value

    override fun onPreObserve() {
        (bindingLazy.value as ActivityPocFaceCapturePreviewBinding).closeButton.setOnClickListener(f(this, 9))
    }

    override fun onSetupComplete() {
        // The observer receives the latest posted URI as soon as the activity is at least STARTED.
        viewModelLazy.value.imageUri.observe(this, ObserverWrapper(g(this, 13), 16))
    }

    override fun createContentView(): View = (bindingLazy.value as ActivityPocFaceCapturePreviewBinding).root
}
