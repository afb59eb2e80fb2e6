/*
 * Launches a consent job for one page index through BaseViewModel.launchWithMessage. Mode 0 treats
 * target as a ConsentDetailFragment and fetches that consent's detail; any other mode treats
 * target as a ConsentViewModel and rejects the consent.
 */
package consent;

import com.galvara.legal.ui.consent.ConsentDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.coroutines2.BaseViewModel;

public final class ConsentDetailLoader implements Function0 {
    public final int mode;
    public final Object target;
    public final int pageIndex;

    /**
     * The second argument is the page index and the third the mode, so new ConsentDetailLoader(f,
     * 4, 0) fetches the detail for index 4.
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
                ConsentViewModel consentViewModel = (ConsentViewModel)this.target;
                BaseViewModel.launchWithMessage(consentViewModel, new RejectConsentJob(consentViewModel, this.pageIndex, null));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // A target of the wrong type for its mode fails here with a ClassCastException.
        ConsentViewModel consentViewModel = (ConsentViewModel)((ConsentDetailFragment)this.target).viewModel.getValue();
        BaseViewModel.launchWithMessage(consentViewModel, new GetConsentDetailJob(consentViewModel, this.pageIndex, null));
        return Unit.INSTANCE;
    }
}
