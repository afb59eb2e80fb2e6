package app.ui.components;

import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

import com.galvara.core.view.BannersView;

/**
 * Pauses banner auto-scroll while the user drags and restarts it once the pager is idle.
 */
public final class BannerPageChangeCallback
	extends ViewPager2.OnPageChangeCallback
{
	public final BannersView paramView;
	
	public BannerPageChangeCallback(BannersView paramView)
	{
		this.paramView = paramView;
	}
	
	@Override
	public final void onPageScrollStateChanged(int paramInt)
	{
		BannersView localView1 = paramView;
		Runnable localAutoScrollTask = localView1.autoScrollRunnable;
		// State 0 is idle and 1 is dragging. Settling (2) leaves the scheduled task as it is.
		if (paramInt != 0)
		{
			if (paramInt == 1)
			{
				Handler localHandler = localView1.getHandler();
				// getHandler is null while the view is detached. Then nothing is cancelled or
				// posted.
				if (localHandler != null) {
					localHandler.removeCallbacks(localAutoScrollTask);
				}
			}
		}
		else
		{
			Handler localHandler = localView1.getHandler();
			if (localHandler != null) {
				// The next auto-scroll runs 2 seconds after the pager goes idle.
				localHandler.postDelayed(localAutoScrollTask, 2000L);
			}
		}
		super.onPageScrollStateChanged(paramInt);
	}
}
