/*
 * Supplies ViewPager2 pages for four MainTab values, building a different fragment for each one by
 * position. A page is identified by its MainTab item id, which getItemId returns and containsItem
 * looks up, so FragmentStateAdapter can tell which saved fragments still belong to a tab.
 */
package app.tabs;

import Ja.v;
import Ja.w_2;

import app.account.ProfileFragment;
import app.home.MeetDoctorFragment;
import app.notifications.MyActivitiesFragment;
import app.notifications.NotificationFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galvara.foundation.ui.BlankFragment;

import java.util.List;

public final class MainTabAdapter extends FragmentStateAdapter {
    /**
     * List order sets the pager positions. createFragment matches on each tab's getPosition, so
     * the two orders must agree, or a position would build another tab's fragment under this tab's
     * id.
     */
    public static final List<MainTab> tabs = w_2.H(new MainTab[]{MainTab.HOME, MainTab.MY_ACTIVITIES, MainTab.NOTIFICATIONS, MainTab.PROFILE});

    public MainTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public boolean containsItem(long itemId) {
        List<MainTab> list = tabs;
        // Stays null when no tab carries the id; that null goes to v.j0 with the list.
        MainTab found = null;
        for (MainTab mainTab : list) {
            if (mainTab.getItemId() == itemId) {
                found = mainTab;
                break;
            }
        }
        return v.j0(list, found);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        if (position == MainTab.HOME.getPosition()) {
            return new MeetDoctorFragment();
        }
        if (position == MainTab.MY_ACTIVITIES.getPosition()) {
            return new MyActivitiesFragment();
        }
        if (position == MainTab.NOTIFICATIONS.getPosition()) {
            return new NotificationFragment();
        }
        if (position == MainTab.PROFILE.getPosition()) {
            return new ProfileFragment();
        }
        // Fallback when the position matches no tab's getPosition.
        return new BlankFragment();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public long getItemId(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list's bounds.
        return tabs.get(position).getItemId();
    }
}
