/*
 * A zero-argument action for the no-filter not-found screen that returns an intent built from the
 * fragment's current locale context. Both branches of the id switch run the same steps, so every
 * id, 0 or any other, yields the same kind of intent. The intent is returned to the caller, not
 * started here.
 */
package app.search.ui;

import android.content.Context;

import app.base.BaseDialogFragment;
import app.util.AppointmentIntentUtils;

import com.galvara.search.ui.SearchNotFoundNoFilterFragment;

public final class SearchNotFoundNoFilterRetry implements Xa.a_2 {

    public final SearchNotFoundNoFilterFragment fragment;

    public SearchNotFoundNoFilterRetry(SearchNotFoundNoFilterFragment fragment, int index) {
        this.fragment = fragment;
        this.$id = index;
    }

    public final int $id;

    @Override
    public final Object invoke() {
        switch ($id) {
            case 0: {
                eb.v[] propertyDelegates = SearchNotFoundNoFilterFragment.propertyDelegates;
                // The fragment is used through its BaseDialogFragment type, which is where
                // currentLocale is called.
                final BaseDialogFragment f = fragment;
                final Context locale = f.currentLocale();
                return AppointmentIntentUtils.buildIntent(locale);
            }
            default: {
                eb.v[] propertyDelegates = SearchNotFoundNoFilterFragment.propertyDelegates;
                final BaseDialogFragment f = fragment;
                final Context locale = f.currentLocale();
                return AppointmentIntentUtils.buildIntent(locale);
            }
        }
    }
}
