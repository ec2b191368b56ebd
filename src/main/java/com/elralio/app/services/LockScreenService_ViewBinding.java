/*
 * The constructor runs with the service and the root of its inflated view. It fills seven view
 * fields of the service, then hooks up whichever of the two buttons the layout contains and keeps
 * them so unbind can clear their listeners. After unbind, the seven fields on the service are
 * null.
 */
package com.elralio.app.services;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.swipe.SwipeLayout;
import com.elralio.app.ui.customviews.CirclePageIndicatorLockScreen;
import com.elralio.weather.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the lock view's views and its two optional buttons, both handled by onClick. unbind
 * releases them and may run only once.
 */
public class LockScreenService_ViewBinding
		implements Unbinder
{
	public LockScreenService target;

	public View openAppView;
	public View doneLockView;

	public LockScreenService_ViewBinding(final LockScreenService target, View source)
	{
		this.target = target;

		// findRequiredView and findRequiredViewAsType throw when the id is missing, and the typed
		// form also throws when the view has another class. A layout lacking any of these seven
		// views therefore fails here, before the buttons are looked at.
		target.llPreparingData = Utils.findRequiredView(source, R.id.ll_preparing_data, "field 'llPreparingData'");
		target.ivBgLockScreen = Utils.findRequiredViewAsType(source, R.id.iv_bg_lock_screen,
				"field 'ivBgLockScreen'", ImageView.class);
		target.ivDrag = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'ivDrag'", ImageView.class);
		target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'",
				SwipeLayout.class);
		target.pagerLockScreen = Utils.findRequiredViewAsType(source, R.id.pager_lock_screen,
				"field 'pagerLockScreen'", ViewPager.class);
		target.circlePageIndicatorLockScreen = Utils.findRequiredViewAsType(source,
				R.id.circle_page_indicator_lock_screen, "field 'circlePageIndicatorLockScreen'",
				CirclePageIndicatorLockScreen.class);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout,
				"field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		// The clicks are @Optional: a layout without the button binds nothing for it.
		View view = source.findViewById(R.id.iv_open_app);
		if(view != null)
		{
			openAppView = view;
			// ButterKnife's debouncing listener ignores a second tap that arrives before the main
			// thread runs the re-enable step posted by the first tap.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View view)
				{
					target.onClick(view);
				}
			});
		}
		// Both buttons call the same onClick with the tapped view, so the service has to tell them
		// apart by that view.
		view = source.findViewById(R.id.tvDoneLock);
		if(view != null)
		{
			doneLockView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View view)
				{
					target.onClick(view);
				}
			});
		}
	}

	@Override
	public void unbind()
	{
		LockScreenService target = this.target;
		// target also serves as the bound flag. It is cleared first, so a second unbind throws
		// instead of running again.
		if(target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		else
		{
			this.target = null;

			target.llPreparingData = null;
			target.ivBgLockScreen = null;
			target.ivDrag = null;
			target.swipeLayout = null;
			target.pagerLockScreen = null;
			target.circlePageIndicatorLockScreen = null;
			target.swipeRefreshLayout = null;

			// These null checks match the optional binding above: a button missing from the layout
			// was never stored.
			if(openAppView != null)
			{
				openAppView.setOnClickListener(null);
				openAppView = null;
			}
			if(doneLockView != null)
			{
				doneLockView.setOnClickListener(null);
				doneLockView = null;
			}
			return;
		}
	}
}
