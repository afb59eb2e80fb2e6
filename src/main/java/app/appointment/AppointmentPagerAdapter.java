/*
 * Supplies a ViewPager2 with one page per entry of the static appointmentTypes list, INSTANT then
 * SCHEDULE. createFragment builds a DoctorAppointmentPageFragment whose arguments carry the
 * matching AppointmentType, and falls back to a BlankFragment for a position that matches neither
 * type. getItemId and containsItem both key pages by enum ordinal, which lets FragmentStateAdapter
 * match saved fragment state to the right page.
 */
package app.appointment;

import app.doctor.appointment.DoctorAppointmentPageFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galvara.core.model.doctor.AppointmentType;
import com.galvara.foundation.ui.BlankFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppointmentPagerAdapter extends FragmentStateAdapter {
    /**
     * Fixed page order: its size gives the page count and its ordinals give the item ids, while
     * createFragment picks fragments by getType value, so a position whose value matches no branch
     * there is shown blank.
     */
    public static final List appointmentTypes = CollectionsKt.listOf(new AppointmentType[]{AppointmentType.INSTANT, AppointmentType.SCHEDULE});

    public AppointmentPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        AppointmentType instantType = AppointmentType.INSTANT;
        // The position is compared with each type's getType value rather than looked up in
        // appointmentTypes, so which fragment a position gets depends on those values.
        if (i == instantType.getType()) {
            Fragment fragment = new DoctorAppointmentPageFragment();
            Bundle bundle = new Bundle();
            // The page fragment finds its type under this key; the enum constant goes into the
            // bundle as a Serializable.
            bundle.putSerializable("appointmentType", instantType);
            fragment.setArguments(bundle);
            return fragment;
        }
        AppointmentType scheduleType = AppointmentType.SCHEDULE;
        if (i == scheduleType.getType()) {
            Fragment fragment = new DoctorAppointmentPageFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("appointmentType", scheduleType);
            fragment.setArguments(bundle);
            return fragment;
        }
        // Any position equal to neither getType value gets an empty page instead of an exception.
        return new BlankFragment();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Always 2, since the list holds exactly the two constants.
        return appointmentTypes.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        // Ids come from the enum constant's ordinal, so they stay the same between runs.
        return ((AppointmentType) appointmentTypes.get(position)).ordinal();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final boolean containsItem(long itemId) {
        // Tells the adapter whether an id from getItemId still belongs to a page; only the
        // ordinals of INSTANT and SCHEDULE return true, and any other long, such as a negative
        // one, returns false.
        Iterable<AppointmentType> iterable = appointmentTypes;
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        Iterator<AppointmentType> it = iterable.iterator();
        while (it.hasNext()) {
            if (((long) it.next().ordinal()) == itemId) {
                return true;
            }
        }
        return false;
    }
}
