/*
 * A one-argument callback that renders the not-found-with-filters screen, with the constructor id
 * deciding what the argument is. Id 0 takes a string and formats it into the message text. Any
 * other id takes the list of selected filters and rebuilds the chip group from it, one closable
 * chip per filter. Every call returns Unit.
 */
package app.search.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.callback.DisplayUtils;
import app.order.item.ItemClickListener;

import com.google.android.material.chip.Chip;
import com.galvara.search.model.SelectedFilter;
import com.galvara.search.ui.SearchNotFoundWithFilterFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchNotFoundWithFilterBinder implements Xa.k {

    public final SearchNotFoundWithFilterFragment fragment;

    public SearchNotFoundWithFilterBinder(SearchNotFoundWithFilterFragment fragment, int index) {
        this.fragment = fragment;
        this.$id = index;
    }

    public final int $id;

    @Override
    public final Object invoke(Object any) {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final SearchNotFoundWithFilterFragment fragment = this.fragment;

        switch ($id) {
            case 0: {
                final String value = (String) any;
                eb.v[] propertyDelegates = SearchNotFoundWithFilterFragment.propertyDelegates;
                final Object[] formatArgs = new Object[] { value };
                // getString formats the resource with the value as its only argument before the
                // text is set on the message view.
                fragment.getBinding().messageText.setText(fragment.getString(2132018763, formatArgs));

                return unit;
            }
            default:
                final ArrayList filters = (ArrayList) any;
                eb.v[] propertyDelegates = SearchNotFoundWithFilterFragment.propertyDelegates;
                // 8 and 0 are View.GONE and View.VISIBLE. An empty list hides the chip group
                // entirely, and any filter makes it visible.
                int i = filters.isEmpty() ? 8 : 0;
                fragment.getBinding().filterChipGroup.setVisibility(i);
                // Old chips are removed first so repeated calls do not stack duplicates. For
                // example, calling twice with two filters still leaves exactly two chips.
                fragment.getBinding().filterChipGroup.removeAllViews();
                final Iterator iterator = filters.iterator();
                while (iterator.hasNext()) {
                    final SelectedFilter selected = (SelectedFilter) iterator.next();

                    final ViewGroup container = fragment.getBinding().filterChipGroup;
                    final Context context = fragment.getContext();
                    // A new Chip is created from the fragment's context for every filter, then
                    // styled with the fixed resource ids that follow.
                    final Chip chip = new Chip(context);
                    chip.setText(selected.getTitle());
                    chip.setCloseIconVisible(true);
                    chip.setCloseIconResource(2131231298);
                    chip.setCloseIconTintResource(2131099924);
                    chip.setCloseIconSizeResource(2131166166);
                    chip.setChipBackgroundColorResource(2131099696);
                    chip.setChipStrokeWidth(DisplayUtils.dpToPx(1));
                    chip.setChipStrokeColorResource(2131099924);
                    chip.setTextAppearance(2132083428);
                    chip.setTextColor(ContextCompat.getColor(chip.getContext(), 2131099924));
                    chip.setClickable(true);
                    chip.setRippleColor(null);
                    // The close icon gets an ItemClickListener built with id 21, the fragment and
                    // this filter, so each chip's close action is tied to its own filter.
                    chip.setOnCloseIconClickListener(new ItemClickListener(21, fragment, selected));
                    container.addView(chip);
                }

                return unit;
        }
    }
}
