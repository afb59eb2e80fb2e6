/*
 * No-argument callback bound to a DeliveryInformationFragment; actionId, fixed at construction,
 * picks what invoke does. 0 pops the back stack, 1 resets the form, 2 stores a SaveAddressUIModel
 * built from the form, clears field errors and navigates with the created address, and every other
 * value launches address creation on the view model. Each branch returns Unit.
 */
package app.payment.checkout;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.common.Pair;
import app.common3.Unit;
import app.viewmodel.ViewModelLauncher;

import com.galvara.core.model.payment.AddressInputUIModel;
import com.galvara.core.model.payment.SaveAddressUIModel;
import com.galvara.payment.ui.DeliveryInformationFragment;

import functions.Function0;

import reflect.KProperty;

/** @noinspection unused*/
public final class DeliveryInfoAction implements Function0 {
    /**
     * Only 0, 1 and 2 have their own branch; any other value, such as 3 or -1, takes the
     * create-address path.
     */
    public final int actionId;
    public final DeliveryInformationFragment fragment;

    public DeliveryInfoAction(DeliveryInformationFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Unit unit;
        KProperty[] kPropertyArr;
        NavController navController;
        Pair[] pairArr;
        switch (this.actionId) {
            case 1:
                unit = Unit.INSTANCE;
                DeliveryInformationFragment deliveryInformationFragment = this.fragment;
                kPropertyArr = DeliveryInformationFragment.$$delegatedProperties;
                deliveryInformationFragment.resetForm();
                break;
            case 2:
                unit = Unit.INSTANCE;
                DeliveryInformationFragment deliveryInformationFragment2 = this.fragment;
                kPropertyArr = DeliveryInformationFragment.$$delegatedProperties;
                AddressInputViewModel viewModel = deliveryInformationFragment2.getViewModel();
                AddressInputUIModel addressInput = deliveryInformationFragment2.buildAddressInput();
                // getClass is called only so a null view model throws NullPointerException before
                // its field is written.
                viewModel.getClass();
                // Takes only name, contact name, telephone number and note from the freshly built
                // form input.
                viewModel.saveAddressModel = new SaveAddressUIModel(addressInput.getName(), addressInput.getContactName(), addressInput.getTelephoneNumber(), addressInput.getNote());
                // Posts null to fieldErrorsEvent, replacing any earlier value its observers
                // would see.
                deliveryInformationFragment2.getViewModel().fieldErrorsEvent.postValue(null);
                navController = FragmentKt.findNavController(deliveryInformationFragment2);
                pairArr = new Pair[1];
                // Bundles the current value of createAddressResult under the key "locationModel"
                // for the destination.
                pairArr[0] = new Pair("locationModel", deliveryInformationFragment2.getViewModel().createAddressResult.getValue());

                // Runs after saveAddressModel is set and field errors are cleared, so both are in
                // place before the navigation.
                navController.navigate(2131363002, BundleKt.bundleOf(pairArr));
                break;
            case 0:
                unit = Unit.INSTANCE;
                DeliveryInformationFragment deliveryInformationFragment3 = this.fragment;
                kPropertyArr = DeliveryInformationFragment.$$delegatedProperties;
                FragmentKt.findNavController(deliveryInformationFragment3).popBackStack();
                break;
            default:
                unit = Unit.INSTANCE;
                DeliveryInformationFragment deliveryInformationFragment4 = this.fragment;
                kPropertyArr = DeliveryInformationFragment.$$delegatedProperties;
                AddressInputViewModel viewModel2 = deliveryInformationFragment4.getViewModel();
                AddressInputUIModel addressInput2 = deliveryInformationFragment4.buildAddressInput();
                // Same null check as in case 2, made before the view model is passed on.
                viewModel2.getClass();
                // The form is read into addressInput2 at the moment of the call, and that snapshot
                // is what CreateAddressLambda receives, along with the view model and null.
                ViewModelLauncher.launch(viewModel2, new CreateAddressLambda(viewModel2, addressInput2, null));
                break;
        }
        return unit;
    }
}
