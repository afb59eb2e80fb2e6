/*
 * Wraps four SelectLocationFragment callbacks as one Function0 chosen by kind, each returning
 * Unit. Kind 0 starts LocationLoadCoroutine through BaseViewModel.launchWithMessage on the
 * fragment's LocationViewModel. Kind 1 copies the current locationEvent into selectedLocation.
 * Kind 2 navigates to the search-location screen. Any other kind calls onPostCreate.
 */
package app.payment.checkout;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.coroutines2.BaseViewModel;
import com.galvara.core.model.payment.LocationModel;
import com.galvara.core.model.payment.LocationUIModel;
import com.galvara.payment.R;
import com.galvara.payment.ui.SelectLocationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SelectLocationAction implements Function0 {
    // Selects which of the fragment's callbacks this instance runs.
    public final int kind;

    public final SelectLocationFragment fragment;

    public SelectLocationAction(SelectLocationFragment selectLocationFragment, int i) {
        this.kind = i;
        this.fragment = selectLocationFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SelectLocationFragment selectLocationFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                KProperty[] properties = SelectLocationFragment.delegatedProperties;
                LocationViewModel viewModel = selectLocationFragment.getViewModel();
                BaseViewModel.launchWithMessage(viewModel, new LocationLoadCoroutine(viewModel, null));
                return unit;
            }
            case 1: {
                KProperty[] properties = SelectLocationFragment.delegatedProperties;
                LocationViewModel viewModel = selectLocationFragment.getViewModel();
                // getValue returns the last value already delivered, so a locationEvent still
                // pending from postValue is not seen yet.
                LocationUIModel locationUIModel = (LocationUIModel) viewModel.locationEvent.getValue();
                // Nothing is posted when there is no event yet or its address is empty. For
                // example, an event with address "" is dropped, while any non-empty address is
                // copied with its LatLng into a new LocationModel.
                if (locationUIModel != null && locationUIModel.getAddress().length() > 0) {
                    viewModel.selectedLocation.postValue(new LocationModel(locationUIModel.getAddress(), locationUIModel.getLatLng()));
                }
                return unit;
            }
            case 2: {
                KProperty[] properties = SelectLocationFragment.delegatedProperties;
                // The action id is fixed and carries no arguments, so the search screen opens
                // without any data from this fragment.
                FragmentKt.findNavController(selectLocationFragment).navigate(new ActionOnlyNavDirections(R.id.action_locationDetailFragment_to_searchLocationFragment));
                return unit;
            }
            default: {
                KProperty[] properties = SelectLocationFragment.delegatedProperties;
                selectLocationFragment.onPostCreate();
                return unit;
            }
        }
    }
}
