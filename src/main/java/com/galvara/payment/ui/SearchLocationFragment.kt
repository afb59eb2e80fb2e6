/*
 * Lets the user search for a place and returns its coordinates to the screen that opened it. Typed
 * text goes to the view model's searchAutocomplete, and the predictions come back to the adapter.
 * A tapped prediction's place id goes to fetchPlace, and the resolved LatLngModel is sent as a
 * LocationModel result before the dialog pops. The view model is scoped to the parent fragment, so
 * its state belongs to that fragment rather than to this dialog.
 */
package com.galvara.payment.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.galvara.core.model.payment.LocationModel
import com.galvara.domain.model.LatLngModel
import com.google.android.gms.maps.model.LatLng
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.coroutines2.BaseDialogFragment
import viewbinding.bindViewBinding
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentSearchLocationBinding
import app.payment.ui.PredictionAdapter
import androidx.core.widget.doAfterTextChanged
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.checkout.LocationSearchViewModel

class SearchLocationFragment : BaseDialogFragment(R.layout.fragment_search_location, false) {

    private val binding by bindViewBinding(FragmentSearchLocationBinding::bind)

    /**
     * requireParentFragment throws IllegalStateException when this fragment has no parent
     * fragment.
     */
    override val viewModel: LocationSearchViewModel by
    viewModel(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Koin's inject is lazy, so the factory reads onPredictionClick on first access in setupViews,
     * after that later-declared property has been initialized.
     */
    val adapter: PredictionAdapter by inject {
        parametersOf(onPredictionClick)
    }

    private val onPredictionClick: (String) -> Unit = { placeId ->
        viewModel.fetchPlace(placeId)
    }

    override fun onViewReady() {
        with(viewModel) {
            autoCompleteResults.observe(viewLifecycleOwner) {
                // The cast is unchecked: a list of another element type passes here and fails only
                // when the adapter reads an item.
                @Suppress("UNCHECKED_CAST")
                adapter.submitList(it as List<com.google.android.libraries.places.api.model.AutocompletePrediction>)
            }

            placeResults.observe(viewLifecycleOwner) {
                // The map screen moves to the picked place (its "request-select-location" listener).
                val place = it as LatLngModel
                setFragmentResult("request-select-location", bundleOf("data-location" to LocationModel(latLng = LatLng(place.latitude, place.longitude))))
                findNavController().popBackStack()
            }
        }
    }

    override fun onPostCreate() {
        findNavController().popBackStack()
    }

    override fun setupViews() {
        with(binding.searchToolbar) {
            setOnClickListener { }
            setFocusableEditText(true)
            // Shows the keyboard only if the activity is attached and some view in it already has
            // focus.
            activity?.let {
                it.currentFocus?.let { currentFocus ->
                    (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                        currentFocus,
                        0
                    )
                }
            }
        }
        (binding.searchToolbar.binding.secondaryView as android.widget.EditText).doAfterTextChanged { query: android.text.Editable? ->
                query?.let {
                    viewModel.searchAutocomplete(it.toString())
                }
            }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@SearchLocationFragment.adapter
        }
    }
}
