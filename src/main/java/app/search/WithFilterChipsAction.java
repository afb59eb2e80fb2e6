/*
 * A Function1 over the filter not-found fragment. Index 0 shows the given string in a formatted
 * message; any other index rebuilds the filter chip group from a list of selected filters. Each
 * chip's close icon removes its filter through SearchClickListener case 1.
 */
package app.search;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.galvara.search.model.SelectedFilter;
import com.galvara.search.ui.SearchNotFoundWithFilterFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class WithFilterChipsAction implements Function1 {
    public final int index;
    public final SearchNotFoundWithFilterFragment fragment;

    public WithFilterChipsAction(SearchNotFoundWithFilterFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SearchNotFoundWithFilterFragment fragment = this.fragment;
        switch (this.index) {
        case 0:
            Object[] objArr = {(String) obj};
            KProperty[] kPropertyArr = SearchNotFoundWithFilterFragment.propertyDelegates;
            // The string becomes the only format argument of a string resource.
            fragment.getBinding39().messageText.setText(fragment.getString(2132018781, objArr));
            return unit;
        }
        ArrayList arrayList = (ArrayList)obj;
        KProperty[] kPropertyArr = SearchNotFoundWithFilterFragment.propertyDelegates;
        // An empty list hides the group with GONE (8), and any other list makes it VISIBLE (0). A
        // null list throws NullPointerException here.
        fragment.getBinding39().filterChipGroup.setVisibility(arrayList.isEmpty() ? 8 : 0);
        // All old chips are removed first, so the group shows exactly the given list in its order,
        // with no chips left over from earlier calls.
        fragment.getBinding39().filterChipGroup.removeAllViews();
        for (SelectedFilter filter: (ArrayList<SelectedFilter>)arrayList) {
            ViewGroup chipGroup = fragment.getBinding39().filterChipGroup;
            Chip chip = new Chip(fragment.getContext());
            chip.setText(filter.getTitle());
            chip.setCloseIconVisible(true);
            chip.setCloseIconResource(2131231309);
            chip.setCloseIconTintResource(2131099923);
            chip.setCloseIconSizeResource(2131166164);
            chip.setChipBackgroundColorResource(2131099695);
            chip.setChipStrokeWidth(com.bumptech.glide.d.k(1));
            chip.setChipStrokeColorResource(2131099923);
            chip.setTextAppearance(2132083428);
            chip.setTextColor(ContextCompat.getColor(chip.getContext(), 2131099923));
            chip.setClickable(true);
            chip.setRippleColor(null);
            // The close listener holds the filter itself, so removal finds it by equality in the
            // selection.
            chip.setOnCloseIconClickListener(new SearchClickListener(1, fragment, filter));
            chipGroup.addView(chip);
        }
        return unit;
    }
}
