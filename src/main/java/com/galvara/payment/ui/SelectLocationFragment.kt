/*
 * Lets the user pick a location by moving a map pin, then returns the chosen address as the
 * "request-select-location" fragment result on the activity's fragment manager. When the map is
 * ready it is centred on the location passed in the navigation arguments, or on a default one, and
 * each camera stop at a new target goes to LocationViewModel. That view model's events fill the
 * address line, enable the confirm button, move the camera and show or hide the loading view. The
 * search toolbar opens a search screen that starts from the current selection, and results posted
 * under the same key on the parent manager go back to the view model.
 */
package com.galvara.payment.ui

import android.Manifest
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import app.payment.checkout.LocationViewModel
import app.payment.checkout.LocationFragmentArgs as SelectLocationFragmentArgs
import app.payment.checkout.SelectLocationFragmentDirections
import com.galvara.core.model.payment.LocationModel
import com.galvara.core.model.payment.LocationUIModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentSelectLocationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding

/**
 * Implements OnMapReadyCallback so setupViews can pass itself to getMapAsync; the map arrives
 * later, in onMapReady.
 */
class SelectLocationFragment : BaseDialogFragment(R.layout.fragment_select_location, false), OnMapReadyCallback {

    val binding by viewBinding(FragmentSelectLocationBinding::bind)
    val navArgs by navArgs<SelectLocationFragmentArgs>()
    override val viewModel by viewModel<LocationViewModel>()

    /**
     * Null until onMapReady runs, so a latLngEvent that fires before then moves nothing because of
     * the safe call.
     */
    var googleMap: GoogleMap? = null

    /** Asks for the location permissions; once granted the map moves to the device's location. */
    private val locationPermission = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        if (grants.values.any { it }) viewModel.getCurrentLocation()
    }

    companion object {
        /**
         * Fallback centre used when the arguments carry no location model.
         */
        private val defaultLocation = LatLng(13.7563, 100.5018)
    }

    override fun onViewReady() {
        with(viewModel) {
            dismissEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() }
            // The address under the pin; it can be chosen once it has one.
            locationEvent.observe(viewLifecycleOwner) { showAddress(it) }
            // moveCamera jumps straight to the point at zoom 16, without animation.
            latLngEvent.observe(viewLifecycleOwner) { googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 16f)) }
            addressEvent.observe(viewLifecycleOwner) {
                // ManageDeliveryInformationFragment listens for this key on
                // requireActivity().supportFragmentManager, so posting here is what reaches it.
                requireActivity().supportFragmentManager.setFragmentResult("request-select-location", bundleOf("data-location" to it as LocationModel))
                findNavController().popBackStack()
            }
            // The device's location could not be had (no permission): the user is told.
            errorEvent.observe(viewLifecycleOwner) {
                showErrorDialog(
                    title = R.string.request_location_permission_failed_title,
                    description = R.string.request_location_permission_failed_description,
                    buttonText = R.string.too_many_requests_button,
                    retryCallback = {},
                    tag = "RequestPermissionFailedDialog",
                )
            }

            // INVISIBLE rather than GONE keeps the loading view's space in the layout.
            loadingEvent.observe(viewLifecycleOwner) { binding.loadingView.visibility = View.VISIBLE }
            clearEvent.observe(viewLifecycleOwner) { binding.loadingView.visibility = View.INVISIBLE }
        }
    }

    override fun onPostCreate() {
        findNavController().popBackStack()
    }

    override fun setupViews() {
        // The cast needs R.id.mapFragment in this layout to be a SupportMapFragment; getMapAsync
        // later calls onMapReady on this fragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.searchToolbar.setOnClickSearchListener(::openAutocompleteFragment)
        binding.searchToolbar.setOnClickListener(::openAutocompleteFragment)
        binding.searchToolbar.setFocusableEditText(false)
        binding.searchToolbar.setOnClickCurrentLocation(::getCurrentLocation)
        binding.locateMeButton.setOnClickListener { getCurrentLocation() }
        binding.confirmButton.setOnClickListener { viewModel.confirmLocation() }
        // The fragment-ktx extension registers on the parent fragment manager, and the bundle goes
        // to the view model unread.
        setFragmentResultListener("request-select-location") { _, bundle -> viewModel.onSelectLocationResult(bundle) }
    }

    private fun getCurrentLocation() {
        viewModel.getCurrentLocation()
    }

    private fun showAddress(location: LocationUIModel) {
        binding.tvNoAddressInfo.text = location.address
        // The choose button is enabled only for a non-empty address.
        binding.confirmButton.setButtonEnabled(location.address.isNotEmpty())
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        googleMap.setOnCameraIdleListener {
            // When the view model reports no change for this target, the idle is ignored and the
            // address is not looked up again.
            if (viewModel.getIsNoChangeLocation(googleMap.cameraPosition.target)) return@setOnCameraIdleListener

            viewModel.onCameraIdle(googleMap.cameraPosition.target)
        }

        // The first time the map is ready, centre on the passed location or fall back to the default one
        if (viewModel.firstLocation) {
            navArgs.locationModel?.latLng?.let {
                viewModel.onLocationSelected(it)
            } ?: run {
                viewModel.onLocationSelected(defaultLocation)
            }
            // Without a passed location the map then moves to the device's location.
            if (navArgs.locationModel == null) {
                locationPermission.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
            // Cleared so that a later onMapReady, for example after the view is rebuilt, restores
            // viewModel.selectedLocation instead of reading the arguments and asking for
            // permission again.
            viewModel.firstLocation = false
        } else {
            // If selectedLocation is null, nothing is selected and the map keeps its own starting
            // camera.
            viewModel.selectedLocation?.let {
                viewModel.onLocationSelected(LatLng(it.latitude, it.longitude))
            }
        }
    }

    private fun openAutocompleteFragment() {
        // With no selection yet, the search screen gets 0.0, 0.0 as its coordinates.
        findNavController().navigate(
            directions = SelectLocationFragmentDirections.actionLocationFragmentToSearchLocationFragment(
                lat = viewModel.selectedLocation?.latitude ?: 0.0,
                lng = viewModel.selectedLocation?.longitude ?: 0.0,
            ),
        )
    }
}
