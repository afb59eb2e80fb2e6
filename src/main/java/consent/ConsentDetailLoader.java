package consent;

import com.galvara.legal.ui.consent.ConsentDetailFragment;
import common.UnitValue;
import functions.Callback;
import app.coroutines2.BaseViewModel;

/**
 * The target type depends on the mode. Mode 0 expects the fragment and any other mode the detail
 * view model. A mismatch throws ClassCastException.
 */
public final class ConsentDetailLoader implements Callback {
    public final int mode;
    public final Object target;
    public final int pageIndex;

    /**
     * The page index comes before the mode in the argument list.
     */
    public ConsentDetailLoader(Object object, int n, int n2) {
        this.mode = n2;
        this.target = object;
        this.pageIndex = n;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                ConsentDetailViewModel consentViewModel = (ConsentDetailViewModel)this.target;
                BaseViewModel.launchWithMessage(consentViewModel, new RejectConsentJob(consentViewModel, this.pageIndex, null));
                return UnitValue.instance;
            }
            case 0: 
        }
        ConsentDetailViewModel consentViewModel = (ConsentDetailViewModel)((ConsentDetailFragment)this.target).viewModel.getValue();
        BaseViewModel.launchWithMessage(consentViewModel, new GetConsentDetailJob(consentViewModel, this.pageIndex, null));
        return UnitValue.instance;
    }
}
