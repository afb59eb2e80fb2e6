/*
 * Reports each page selection in a ViewPager by writing the selected index into the static field c
 * of TransactionActivity.
 */
package app.transaction.ui;

import androidx.viewpager.widget.ViewPager;

import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity;

public final class TransactionPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    @Override  // androidx.viewpager.widget.ViewPager$SimpleOnPageChangeListener
    public final void onPageSelected(int position) {
        TransactionActivity.c = position;
    }
}
