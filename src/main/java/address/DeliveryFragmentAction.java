/*
 * Packs the fragment's callbacks into one Function0, and the id given at construction picks what
 * invoke does. Ids 0 to 8 do the following: build Koin parameters from the navigation argument,
 * pop the back stack, call onPostCreate or finishWithResult, launch delete, save or update work on
 * the fragment's AddressViewModel, open the pin map dialog, or ask for delete confirmation. For
 * confirmation, case 8 passes the dialog a second instance with id 3, which is the delete branch.
 */
package address;

import kotlin.reflect.KProperty;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.coroutines2.BaseViewModel;
import base.FragmentExtensions;

import com.galvara.core.model.payment.AddressInputUIModel;
import com.galvara.core.model.payment.SaveAddressUIModel;
import com.galvara.payment.R;
import com.galvara.payment.ui.manageDelivery.ManageDeliveryInformationFragment;

import app.common3.E_2;

public final class DeliveryFragmentAction implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 8 falls through to the update branch.
     */
    public final int id;
    /**
     * The fragment that every branch acts on; each branch fetches its view model from it at call
     * time.
     */
    public final ManageDeliveryInformationFragment viewModel;

    @Override
    public final Object invoke() {
        KProperty[] properties = ManageDeliveryInformationFragment.bindingProperties;
        ManageDeliveryInformationFragment manageDeliveryInformationFragment = this.viewModel;
        AddressInputUIModel createAddressInput;
        switch (this.id) {
            case 0:
                // Case 0 wraps the navigation argument's address in a Koin ParametersHolder;
                // navArgs.getValue() reads the fragment's arguments, so this must run after they
                // are set.
                Object address = ((ManageDeliveryInformationFragmentArgs) manageDeliveryInformationFragment.navArgs.getValue()).getAddress();
                Object[] parameters = {address};
                return new org.koin.core.parameter.ParametersHolder(kotlin.collections.CollectionsKt.mutableListOf(parameters), null);
            case 1:
                // Cases 1 and 4 do the same thing: pop this fragment's back stack.
                FragmentKt.findNavController(manageDeliveryInformationFragment).popBackStack();
                return E_2.a;
            case 2:
                manageDeliveryInformationFragment.onPostCreate();
                return E_2.a;
            case 3:
                AddressViewModel deleteViewModel = manageDeliveryInformationFragment.getViewModel();
                // Case 3 is run directly or through the confirmation dialog that case 8 builds.
                BaseViewModel.launch(deleteViewModel, new DeleteAddressJob(deleteViewModel, null));
                return E_2.a;
            case 4:
                FragmentKt.findNavController(manageDeliveryInformationFragment).popBackStack();
                return E_2.a;
            case 5:
                manageDeliveryInformationFragment.finishWithResult();
                return E_2.a;
            case 6:
                AddressViewModel pinViewModel = manageDeliveryInformationFragment.getViewModel();
                AddressInputUIModel addressInput = manageDeliveryInformationFragment.createAddressInput();
                // Only name, contact name, telephone number and note from the form are stored in
                // saveAddressModel before the map opens.
                pinViewModel.saveAddressModel = new SaveAddressUIModel(addressInput.getName(), addressInput.getContactName(), addressInput.getTelephoneNumber(), addressInput.getNote());
                // Posting null before navigating means observers see no field errors left from an
                // earlier attempt.
                manageDeliveryInformationFragment.getViewModel().fieldErrorsEvent.postValue(null);
                NavController navController = FragmentKt.findNavController(manageDeliveryInformationFragment);
                u8.m[] pairs = new u8.m[1];
                // The current location, which may be null, is passed under the key locationModel,
                // and the pin map dialog must read that same key.
                pairs[0] = new u8.m("locationModel", manageDeliveryInformationFragment.getViewModel().locationLiveData.getValue());
                navController.navigate(R.id.pinMapFragmentDialog, BundleKt.bundleOf(pairs));
                return E_2.a;
            case 7:
                AddressViewModel saveViewModel = manageDeliveryInformationFragment.getViewModel();
                createAddressInput = manageDeliveryInformationFragment.createAddressInput();
                // Case 7 launches AddressSaveCollector with the current form input.
                BaseViewModel.launch(saveViewModel, new AddressSaveCollector(saveViewModel, createAddressInput));
                return E_2.a;
            case 8:
                Integer title = Integer.valueOf(R.string.pop_up_confirmation_delete);
                // Title, message and button labels are string resource ids; the action handed over
                // is a new instance with id 3, which starts the delete job.
                FragmentExtensions.showConfirmationDialog(this.viewModel, title, Integer.valueOf(R.string.del_address_confirm), R.string.action_button_delete, R.string.chosens_btn_cancel, null, new DeliveryFragmentAction(this.viewModel, 3));
                return E_2.a;
            default:
                // Any id not listed, such as 9, updates the address with the current form input
                // through UpdateAddressJob.
                AddressViewModel updateViewModel = manageDeliveryInformationFragment.getViewModel();
                createAddressInput = manageDeliveryInformationFragment.createAddressInput();
                BaseViewModel.launch(updateViewModel, new UpdateAddressJob(updateViewModel, createAddressInput, null));
                return E_2.a;
        }
    }

    public DeliveryFragmentAction(ManageDeliveryInformationFragment manageDeliveryInformationFragment, int i) {
        this.id = i;
        this.viewModel = manageDeliveryInformationFragment;
    }
}
