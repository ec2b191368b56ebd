/*
 * Connects SearchLocationActivity's view fields to the views in source by id, and sends clicks on
 * the recent-address label and on the close icon to the activity's two click handlers. Clicks go
 * through DebouncingOnClickListener, which ignores a click that follows too quickly after another.
 * unbind reverses each step and clears target, so a second unbind throws IllegalStateException.
 */
package com.elralio.app.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.elralio.weather.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchLocationActivity_ViewBinding
		extends LBaseSupportActivity_ViewBinding
{
	/**
	 * Stays set until unbind; null means the bindings have already been cleared.
	 */
	public SearchLocationActivity target;

	/**
	 * These click views are kept so unbind can remove their listeners.
	 */
	public View recentAddressView;
	public View closeView;

	public SearchLocationActivity_ViewBinding(final SearchLocationActivity target, View source)
	{
		super(target, source);

		this.target = target;

		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'",
				EditText.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
				ProgressBar.class);
		target.rootContainer = Utils.findRequiredViewAsType(source, R.id.search_container,
				"field 'rootContainer'", LinearLayout.class);
		target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'",
				RecyclerView.class);
		// A single lookup of the label serves as both the activity's field and the click target
		// for onClickLoadAddressOnServer.
		View view = Utils.findRequiredView(source, R.id.tv_recent_address_searched,
				"field 'tvRecentAddressSearched' and method 'onClickLoadAddressOnServer'");
		target.tvRecentAddressSearched = Utils.castView(view, R.id.tv_recent_address_searched,
				"field 'tvRecentAddressSearched'", TextView.class);
		recentAddressView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view)
			{
				target.onClickLoadAddressOnServer();
			}
		});
		// The close icon is only a click target and is not assigned to any activity field.
		view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickCancelSearch'");
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view)
			{
				target.onClickCancelSearch();
			}
		});
	}

	@Override
	public void unbind()
	{
		// Copies target to a local and clears the field before the rest of unbind, so a repeated
		// call hits the null check and throws.
		SearchLocationActivity target = this.target;
		if(target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		else
		{
			this.target = null;

			target.etSearch = null;
			target.progressBar = null;
			target.rootContainer = null;
			target.rvAddress = null;
			target.tvRecentAddressSearched = null;

			recentAddressView.setOnClickListener(null);
			recentAddressView = null;
			closeView.setOnClickListener(null);
			closeView = null;

			// The superclass unbinds after this class has released its own fields and listeners.
			super.unbind();
			return;
		}
	}
}
