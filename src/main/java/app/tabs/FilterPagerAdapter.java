/*
 * Supplies one MyActivitiesFragment page for each ListFilter in FILTERS (ALL, APPOINTMENT and
 * ORDER), built by MyActivitiesFragment.Companion.newInstance with the filter whose position
 * equals the requested page. Page ids are the filters' ordinals, 0 to 2, and containsItem checks
 * an id against them, so FragmentStateAdapter can tie saved fragments to filters. Unmatched
 * positions get a BlankFragment.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import activity.detail.ui.MyActivitiesFragment;

import com.galvara.foundation.ui.BlankFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FilterPagerAdapter extends FragmentStateAdapter {
    public static final List<ListFilter> FILTERS = CollectionsKt.listOf(new ListFilter[]{ListFilter.ALL, ListFilter.APPOINTMENT, ListFilter.ORDER});

    @Override
    public int getItemCount() {
        return FILTERS.size();
    }

    public FilterPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        ListFilter tab = ListFilter.ALL;

        // Each branch compares the requested position with one filter's position field; position
        // 1, for example, yields a fragment for APPOINTMENT.
        if (position == tab.getPosition()) {
            return MyActivitiesFragment.Companion.newInstance(tab);
        } else {
            tab = ListFilter.APPOINTMENT;

            if (position == tab.getPosition()) {
                return MyActivitiesFragment.Companion.newInstance(tab);
            } else {
                tab = ListFilter.ORDER;

                if (position == tab.getPosition()) {
                    return MyActivitiesFragment.Companion.newInstance(tab);
                }
            }
        }

        // Only positions other than 0 to 2 reach this line.
        return new BlankFragment();
    }

    /**
     * For index 2 this returns ORDER's ordinal, 2, which matches its position; reordering the enum
     * constants would change every id.
     */
    @Override
    public long getItemId(int id) {
        // Ids come from the enum constant's ordinal, so they stay the same between runs.
        return FILTERS.get(id).ordinal();
    }

    @Override
    public boolean containsItem(long itemId) {
        Iterable<ListFilter> filters = FILTERS;
        // For FILTERS the list is never empty, so the loop always runs. An id of 3 or more, or a
        // negative id, matches no ordinal and gives false.
        if (!(filters instanceof Collection) || !((Collection) filters).isEmpty()) {
            Iterator iterator = filters.iterator();
            while (iterator.hasNext()) {
                ListFilter filter = (ListFilter) iterator.next();
                if (filter.ordinal() == itemId) {
                    return true;
                }
            }
        }

        return false;
    }
}
