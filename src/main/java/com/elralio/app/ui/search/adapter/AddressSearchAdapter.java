/*
 * Adapter for the address result list: each row shows an AddressComponent's formatted_address,
 * with the first case-insensitive match of highlightText drawn bold and white. The inner
 * MyViewHolder reads the adapter's highlightText when it binds, so setHighlightText affects only
 * rows bound after the call. The click listener given to the constructor is passed to each holder
 * created in onCreateViewHolder.
 */
package com.elralio.app.ui.search.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elralio.weather.R;
import com.elralio.weathersdk.models.search.AddressComponent;

import java.util.List;
import java.util.Locale;

import unnamed.BaseListAdapter;
import unnamed.ViewHolderBase;

public class AddressSearchAdapter
		extends BaseListAdapter<AddressComponent, AddressSearchAdapter.MyViewHolder>
{
	public BaseListAdapter.OnItemClickListener listener;
	/**
	 * A null or empty value means rows are shown without any highlight.
	 */
	public String highlightText;

	public AddressSearchAdapter(Context context, List<AddressComponent> items, BaseListAdapter.OnItemClickListener listener, String highlightText)
	{
		super(context, items);
		this.listener = listener;
		this.highlightText = highlightText;
	}

	public void setHighlightText(String highlightText)
	{
		this.highlightText = highlightText;
	}

	@Override
	public int getLayoutResId(int type)
	{
		return R.layout.adapter_search_address;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = createItemView(parent, viewType);
		return new MyViewHolder(context, itemView, listener);
	}

	public class MyViewHolder
			extends ViewHolderBase<AddressComponent>
	{
		@BindView(R.id.tv_address)
		public TextView tvAddress;

		public MyViewHolder(Context context, View itemView, BaseListAdapter.OnItemClickListener listener)
		{
			super(context, itemView, listener, null);
		}

		@Override
		public void bind(AddressComponent addressComponent)
		{
			// A null item leaves the row's text as it was.
			if (addressComponent != null) {
				String address = addressComponent.formatted_address;
				if(highlightText != null && !highlightText.isEmpty()) {
					// Both strings are lower-cased in the default locale, so the match ignores
					// case. For example, address "Paris, France" with highlight "par" gives start
					// 0 and end 3, and "Par" is styled.
					int start = address.toLowerCase(Locale.getDefault()).indexOf(highlightText.toLowerCase(Locale.getDefault()));
					int end = start + highlightText.length();
					// With no match, indexOf returns -1 and the plain address is shown.
					if (start != -1) {
						Spannable spannableText = new SpannableString(address);
						// The span uses no font family, bold style, a size of -1 that leaves the
						// size unchanged, and white text. It has no link color.
						spannableText.setSpan(
								new TextAppearanceSpan(
										null,
										Typeface.BOLD,
										-1,
										new ColorStateList(new int[][]{new int[0]}, new int[]{Color.WHITE}),
										null),
								start,
								end,
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						tvAddress.setText(spannableText);
					} else {
						tvAddress.setText(address);
					}
				} else {
					tvAddress.setText(address);
				}
			}
		}
	}
}
