/*
 * A zero-argument callback bound to a doctor search result fragment. Id 0 asks the fragment's
 * adapter to retry loading and returns Unit. Any other id builds an intent from the fragment's
 * current locale context.
 */
package app.search.ui;

import android.content.Context;

import app.util.AppointmentIntentUtils;

import com.galvara.search.ui.DoctorSearchResultFragment;

public final class DoctorSearchResultRetry implements Xa.a_2 {

    public final DoctorSearchResultFragment fragment;

    public DoctorSearchResultRetry(DoctorSearchResultFragment fragment, int index) {
        this.fragment = fragment;
        this.$id = index;
    }

    public final int $id;

    @Override
    public final Object invoke() {
        final DoctorSearchResultFragment fragment = this.fragment;

        switch ($id) {
            case 0: {
                fragment.adapter.retry();

                return kotlin.Unit.INSTANCE;
            }
            default: {
                eb.v[] propertyDelegates = DoctorSearchResultFragment.propertyDelegates;
                final Context currentLocale = fragment.currentLocale();
                // The intent is handed back to the caller rather than started here.
                return AppointmentIntentUtils.buildIntent(currentLocale);
            }
        }
    }
}
