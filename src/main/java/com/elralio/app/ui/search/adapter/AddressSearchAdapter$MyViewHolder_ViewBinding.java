/*
 * Binds the tv_address TextView into an address row's MyViewHolder and clears it again on unbind.
 * unbind clears target before anything else, so a second unbind throws IllegalStateException
 * instead of running twice.
 */
package com.elralio.app.ui.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.Utils;

public class AddressSearchAdapter$MyViewHolder_ViewBinding
		implements Unbinder
{
	public AddressSearchAdapter.MyViewHolder target;

	public AddressSearchAdapter$MyViewHolder_ViewBinding(AddressSearchAdapter.MyViewHolder target, View source)
	{
		this.target = target;

		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'",
				TextView.class);
	}

	@Override
	public void unbind()
	{
		AddressSearchAdapter.MyViewHolder target = this.target;
		if(target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		else
		{
			this.target = null;

			target.tvAddress = null;

			return;
		}
	}
}
