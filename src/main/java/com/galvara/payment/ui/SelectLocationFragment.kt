package com.galvara.payment.ui

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import app.payment.checkout.LocationViewModel
import checkout.SelectLocationFragmentArgs
import checkout.SelectLocationFragmentDirections
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentSelectLocationBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding

/**
 * Map screen for picking a location. The camera centre is reported to the view model as the
 * selection each time the map comes to rest.
 */
class SelectLocationFragment : BaseDialogFragment(R.layout.fragment_select_location, false), OnMapReadyCallback {

    val binding by viewBinding(FragmentSelectLocationBinding::bind)
    val navArgs by navArgs<SelectLocationFragmentArgs>()
    override val viewModel by viewModel<LocationViewModel>()

    var googleMap: GoogleMap? = null

    companion object {
        /**
         * Starting centre when the caller passes no location.
         */
        private val defaultLocation = LatLng(13.7563, 100.5018)
    }

    override fun onViewReady() {
        with(viewModel) {
            dismissEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() }
            locationEvent.observe(viewLifecycleOwner) { allowAccessGps() }
            latLngEvent.observe(viewLifecycleOwner) { getCurrentLocation() }
            // The search bar shows the selected location's post text, or stays empty if it is
            // null.
            locationLiveData.observe(viewLifecycleOwner) { binding.searchToolbar.setText(it.post.orEmpty()) }
            addressEvent.observe(viewLifecycleOwner) {
                // Set on the activity's fragment manager so that
                // ManageDeliveryInformationFragment, which listens there under the same key, gets
                // the picked address.
                requireActivity().supportFragmentManager.setFragmentResult("request-select-location", it)
                findNavController().popBackStack()
            }
            errorEvent.observe(viewLifecycleOwner) {}

            loadingEvent.observe(viewLifecycleOwner) {}
            clearEvent.observe(viewLifecycleOwner) {}
        }
    }

    override fun onPostCreate() {
        findNavController().popBackStack()
    }

    override fun setupViews() {
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // The search icon and the whole bar both open autocomplete. The text field is made
        // non-focusable so nothing is typed in place.
        binding.searchToolbar.setOnClickSearchListener(::openAutocompleteFragment)
        binding.searchToolbar.setOnClickListener(::openAutocompleteFragment)
        binding.searchToolbar.setFocusableEditText(false)
        binding.searchToolbar.setOnClickCurrentLocation(::getCurrentLocation)
        binding.closeButton.setOnClickListener { viewModel.onDismiss() }
        Glide.with(this).d().P().M(binding.imageView)
        setFragmentResultListener("request-select-location") { _, bundle -> viewModel.onSelectLocationResult(bundle) }
    }

    /**
     * The unused view parameter lets this be passed as a click-listener reference.
     */
    private fun getCurrentLocation(view: View) {
        viewModel.getCurrentLocation()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // Idle fires after every camera move, including moves made by code. An unchanged target is
        // ignored so the same location is not selected again.
        googleMap.setOnCameraIdleListener {
            if (viewModel.getIsNoChangeLocation(googleMap.cameraPosition.target)) return@setOnCameraIdleListener

            viewModel.onLocationSelected(googleMap.cameraPosition.target)
        }

        // The first time the map is ready, centre on the passed location or fall back to the default one
        if (viewModel.firstLocation) {
            navArgs.locationModel?.latLng?.let {
                viewModel.onLocationSelected(it)
            } ?: run {
                viewModel.onLocationSelected(defaultLocation)
            }
            // The permission request suspends, so it runs in the view model's scope.
            viewModel.viewModelScope.launch {
                viewModel.requestLocationPermission()
            }
            viewModel.firstLocation = false
        } else {
            viewModel.selectedLocation?.let {
                viewModel.onLocationSelected(LatLng(it.latitude, it.longitude))
            }
        }
    }

    private fun openAutocompleteFragment(view: View) {
        findNavController().navigate(
            directions = SelectLocationFragmentDirections.actionLocationFragmentToSearchLocationFragment(
                lat = viewModel.selectedLocation?.latitude ?: 0.0,
                lng = viewModel.selectedLocation?.longitude ?: 0.0,
            ),
        )
    }
}
