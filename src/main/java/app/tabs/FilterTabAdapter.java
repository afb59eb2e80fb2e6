/*
 * Supplies ViewPager2 pages for three filters in the order ALL, APPOINTMENT, ORDER. Each page is
 * built by DialogResult.createPage with its FilterType. getItemCount and getItemId read the static
 * filters list, while createFragment matches the position against each FilterType's getPosition.
 * FragmentStateAdapter calls containsItem with ids it got from getItemId to decide which saved
 * fragments to keep.
 */
package app.tabs;

import Ja.w_2;

import app.ui.actions.MyActivitiesPageFragment;

import app.ui.common.DialogResult;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galvara.foundation.ui.BlankFragment;

import java.util.Collection;
import java.util.List;

public final class FilterTabAdapter extends FragmentStateAdapter {
    /**
     * List order sets the pager positions and must line up with the FilterType positions 0, 1 and
     * 2. createFragment matches on those positions, while getItemId indexes this list.
     */
    public static final List<FilterType> filters = w_2.H(new FilterType[]{FilterType.ALL, FilterType.APPOINTMENT, FilterType.ORDER});

    public FilterTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public boolean containsItem(long itemId) {
        List<FilterType> list = filters;
        boolean isCollection = list instanceof Collection;
        // With no filters there is nothing to match, so any id is reported absent without
        // iterating.
        if (isCollection && list.isEmpty()) {
            return false;
        }
        for (FilterType filterType : list) {
            if (filterType.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        if (position == FilterType.ALL.getPosition()) {
            MyActivitiesPageFragment.Companion.getClass();
            return DialogResult.createPage(FilterType.ALL);
        }
        if (position == FilterType.APPOINTMENT.getPosition()) {
            MyActivitiesPageFragment.Companion.getClass();
            return DialogResult.createPage(FilterType.APPOINTMENT);
        }
        if (position == FilterType.ORDER.getPosition()) {
            MyActivitiesPageFragment.Companion.getClass();
            return DialogResult.createPage(FilterType.ORDER);
        }
        // Fallback for any position other than 0, 1 or 2.
        return new BlankFragment();
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public long getItemId(int position) {
        // Ids come from the enum constant's ordinal, so they stay the same between runs.
        return filters.get(position).ordinal();
    }
}
