/*
 * Supplies ViewPager2 pages for the four AuthTab constants in AUTH_TABS order. The page at
 * HOME_AUTHENTICATION_REQUIRED's position is a MeetDoctorFragment, the other three are
 * AuthenticationRequiredFragment, and any unmatched position gets a BlankFragment. getItemId and
 * containsItem use the AuthTab item ids, 10 to 40, so FragmentStateAdapter can match saved
 * fragment state to pages by id rather than by index.
 */
package app.tabs;

import app.doctor.appointment.MeetDoctorFragment;

import app.navigation.AuthenticationRequiredFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galvara.foundation.ui.BlankFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AuthTabsAdapter extends FragmentStateAdapter {
    /**
     * The list order has to match each tab's position, because createFragment compares positions
     * while getItemId indexes this list; here index i holds the tab whose position is i.
     */
    public static final List<AuthTab> AUTH_TABS = CollectionsKt.listOf(new AuthTab[]{AuthTab.HOME_AUTHENTICATION_REQUIRED, AuthTab.MY_ACTIVITIES_AUTHENTICATION_REQUIRED, AuthTab.NOTIFICATIONS_AUTHENTICATION_REQUIRED, AuthTab.PROFILE_AUTHENTICATION_REQUIRED});

    @Override
    public int getItemCount() {
        return AUTH_TABS.size();
    }

    public AuthTabsAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 matches HOME_AUTHENTICATION_REQUIRED and gets a MeetDoctorFragment; positions
        // 1, 2 and 3 each get a new AuthenticationRequiredFragment.
        if (position == AuthTab.HOME_AUTHENTICATION_REQUIRED.getPosition()) {
            return new MeetDoctorFragment();
        }
        if (position == AuthTab.MY_ACTIVITIES_AUTHENTICATION_REQUIRED.getPosition()) {
            return new AuthenticationRequiredFragment();
        }
        if (position == AuthTab.NOTIFICATIONS_AUTHENTICATION_REQUIRED.getPosition()) {
            return new AuthenticationRequiredFragment();
        }
        if (position == AuthTab.PROFILE_AUTHENTICATION_REQUIRED.getPosition()) {
            return new AuthenticationRequiredFragment();
        }
        // Only positions other than 0 to 3 reach this line.
        return new BlankFragment();
    }

    @Override
    public long getItemId(int id) {
        // Indexes the list directly, so index 2 gives 30, and an index outside 0 to 3 throws
        // IndexOutOfBoundsException.
        return AUTH_TABS.get(id).getItemId();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Scans for a tab with the given item id: 20 finds MY_ACTIVITIES_AUTHENTICATION_REQUIRED
        // and the method returns true, while 11 finds none and the method returns false.
        Object match;
        List list = AUTH_TABS;
        Iterator iterator = list.iterator();
        while (true) {
            if (iterator.hasNext()) {
                match = iterator.next();
                if (((AuthTab) match).getItemId() == itemId) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        if (match != null) {
            // The tab was taken from this same list, so this contains check is always true once a
            // match exists.
            return CollectionsKt.contains(list, match);
        }
        return false;
    }
}
