/*
 * Supplies ViewPager2 pages for the four AuthRequiredTab values in a fixed order. Position 0 shows
 * a MeetDoctorFragment, and positions 1 to 3 each show an AuthRequiredFragment. A page is
 * identified by its tab's item id, not its position, so getItemId and containsItem must agree on
 * that id for FragmentStateAdapter to keep and restore fragment state.
 */
package app.tabs;

import Ja.v;
import Ja.w_2;

import app.home.MeetDoctorFragment;
import app.ui3.AuthRequiredFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galvara.foundation.ui.BlankFragment;

import java.util.List;

public final class AuthRequiredTabAdapter extends FragmentStateAdapter {
    /**
     * List order sets the pager positions and must match each tab's getPosition. createFragment
     * compares against getPosition while getItemId indexes this list, so a mismatch would pair a
     * page with another tab's id.
     */
    public static final List<AuthRequiredTab> tabs = w_2.H(new AuthRequiredTab[]{AuthRequiredTab.HOME_AUTHENTICATION_REQUIRED, AuthRequiredTab.MY_ACTIVITIES_AUTHENTICATION_REQUIRED, AuthRequiredTab.NOTIFICATIONS_AUTHENTICATION_REQUIRED, AuthRequiredTab.PROFILE_AUTHENTICATION_REQUIRED});

    public AuthRequiredTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public boolean containsItem(long itemId) {
        List<AuthRequiredTab> list = tabs;
        // Stays null when no tab has the id, for example 15; that null is then passed to v.j0
        // together with the list.
        AuthRequiredTab found = null;
        for (AuthRequiredTab authRequiredTab : list) {
            if (authRequiredTab.getItemId() == itemId) {
                found = authRequiredTab;
                break;
            }
        }
        return v.j0(list, found);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        if (position == AuthRequiredTab.HOME_AUTHENTICATION_REQUIRED.getPosition()) {
            return new MeetDoctorFragment();
        }
        if (position == AuthRequiredTab.MY_ACTIVITIES_AUTHENTICATION_REQUIRED.getPosition()) {
            return new AuthRequiredFragment();
        }
        if (position == AuthRequiredTab.NOTIFICATIONS_AUTHENTICATION_REQUIRED.getPosition()) {
            return new AuthRequiredFragment();
        }
        if (position == AuthRequiredTab.PROFILE_AUTHENTICATION_REQUIRED.getPosition()) {
            return new AuthRequiredFragment();
        }
        // Fallback for any position outside 0 to 3.
        return new BlankFragment();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public long getItemId(int position) {
        // Indexes the list directly: position 2 gives id 30, and a position outside 0 to 3 throws
        // IndexOutOfBoundsException.
        return tabs.get(position).getItemId();
    }
}
