/*
 * Supplies ViewPager2 pages for the four MainTab constants in TABS order, creating a new fragment
 * of a different type for each position: MeetDoctorFragment, HomeFragment, NotificationFragment
 * and ProfileFragment. Anything else gets a BlankFragment. Item ids come from MainTab, 11 to 41,
 * so FragmentStateAdapter matches saved pages by those ids rather than by index.
 */
package app.tabs;

import app.doctor.appointment.MeetDoctorFragment;

import app.profile.ProfileFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galvara.foundation.ui.BlankFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MainTabsAdapter extends FragmentStateAdapter {
    /**
     * The list order has to match each tab's position, since getItemId indexes this list while
     * createFragment compares positions.
     */
    public static final List<MainTab> TABS = CollectionsKt.listOf(new MainTab[]{MainTab.HOME, MainTab.MY_ACTIVITIES, MainTab.NOTIFICATIONS, MainTab.PROFILE});

    @Override
    public int getItemCount() {
        return TABS.size();
    }

    public MainTabsAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == MainTab.HOME.getPosition()) {
            // Use MeetDoctorFragment directly for the Home tab
            return new MeetDoctorFragment();
        } else if (position == MainTab.MY_ACTIVITIES.getPosition()) {
            // Use HomeFragment for the My Activities tab
            return new notification.ui.HomeFragment();
        } else if (position == MainTab.NOTIFICATIONS.getPosition()) {
            return new notification.ui.NotificationFragment();
        } else if (position == MainTab.PROFILE.getPosition()) {
            return new ProfileFragment();
        }
        // Only positions other than 0 to 3 reach this line.
        return new BlankFragment();
    }

    @Override
    public long getItemId(int id) {
        // Index 3 gives PROFILE's 41; an index outside 0 to 3 throws IndexOutOfBoundsException.
        return TABS.get(id).getItemId();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Returns true only for 11, 21, 31 or 41. The contains call on a tab taken from TABS
        // always succeeds, so the first id match decides the result.
        for (MainTab tab : TABS) {
            if (tab.getItemId() == itemId) {
                return CollectionsKt.contains(TABS, tab);
            }
        }

        return false;
    }
}
