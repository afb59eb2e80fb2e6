/*
 * Pauses and resumes a banner carousel's auto-scroll according to ViewPager2 scroll state. When
 * the user starts dragging (state 1), the pending auto-scroll runnable is removed from the view's
 * handler. When paging settles to idle (state 0), the runnable is reposted to run after 2000 ms.
 * Settling (state 2) changes nothing.
 */
package app.ui.components;

import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

import com.galvara.core.view.BannersView;

public final class BannerPageChangeCallback
	extends ViewPager2.OnPageChangeCallback
{
	public final BannersView bannersView;
	
	public BannerPageChangeCallback(BannersView bannersView)
	{
		this.bannersView = bannersView;
	}
	
	@Override
	public final void onPageScrollStateChanged(int state)
	{
		Runnable autoScrollTask = bannersView.autoScrollRunnable;
		if (state != 0)
		{
			if (state == 1)
			{
				// getHandler returns null while the view is detached, so both branches skip the
				// handler call in that case.
				Handler handler = bannersView.getHandler();
				if (handler != null) {
					handler.removeCallbacks(autoScrollTask);
				}
			}
		}
		else
		{
			Handler handler = bannersView.getHandler();
			if (handler != null) {
				handler.postDelayed(autoScrollTask, 2000L);
			}
		}
		super.onPageScrollStateChanged(state);
	}
}
