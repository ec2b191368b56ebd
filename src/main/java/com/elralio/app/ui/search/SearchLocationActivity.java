/*
 * Runs the place-search screen: each edit of the field sends its trimmed text to
 * SearchLocationPresenter for suggestions, while the keyboard search action or a tap on the
 * recent-address label sends a full searchAddress request. The presenter reports back through the
 * SearchLocationView callbacks, which show or hide progress and the label, fill the adapter or
 * close the screen. searchText is shared state: it is the query sent to the presenter and also the
 * text the adapter highlights. searchSubmitted records whether the last action was a submitted
 * search, which decides what the cancel button does. The presenter is created and attached in
 * initViews and detached in onDestroy, so every callback falls between those two calls.
 */
package com.elralio.app.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elralio.app.ui.base.AppBaseActivity;
import com.elralio.app.ui.search.adapter.AddressSearchAdapter;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.search.AddressComponent;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.KeyboardUtils;
import unnamed.SearchLocationPresenter;
import unnamed.SearchLocationView;

public class SearchLocationActivity
		extends AppBaseActivity
		implements SearchLocationView, BaseListAdapter.OnItemClickListener
{

	@BindView(R.id.et_search)
		public EditText etSearch;
	@BindView(R.id.progress_bar)
		public ProgressBar progressBar;
	@BindView(R.id.search_container)
		public LinearLayout rootContainer;
	@BindView(R.id.rv_address)
		public RecyclerView rvAddress;
	@BindView(R.id.tv_recent_address_searched)
		public TextView tvRecentAddressSearched;

	/**
	 * Holds the last text read from the field, trimmed whenever it is non-empty; the keyboard
	 * search action sends this value without reading the field again.
	 */
	public String searchText;
	public AddressSearchAdapter addressAdapter;
	/**
	 * Becomes true after a submitted search and false again on any non-empty edit;
	 * onClickCancelSearch reads it when the field is empty.
	 */
	public boolean searchSubmitted = false;

	public SearchLocationPresenter presenter;

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_search_location;
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		// The presenter must exist before the listeners are installed below, because both
		// listeners call it.
		presenter = new SearchLocationPresenter(this);
		presenter.attachView(this);

		// The Handler is created on the thread running initViews and runs the runnable on that
		// thread's looper after 250 ms.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run()
			{
				KeyboardUtils.showKeyboard(etSearch);
			}
		}, 250L);

		setupRecyclerView();

		setupSearchListeners();
	}

	public final void setupRecyclerView()
	{
		// The adapter starts with an empty list; searchText normally has no value yet, and the
		// adapter treats null as no highlight until showAddresses sets one.
		addressAdapter = new AddressSearchAdapter(this, new ArrayList<AddressComponent>(), this, searchText);
		rvAddress.setLayoutManager(new LinearLayoutManager(this));
		rvAddress.setItemAnimator(new DefaultItemAnimator());
		rvAddress.setAdapter(addressAdapter);
		tvRecentAddressSearched.setVisibility(View.GONE);
	}

	public final void setupSearchListeners()
	{
		etSearch.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Reads the field itself rather than the s argument. Empty text clears the list
				// and hides the label without sending a request. Whitespace-only text is not empty
				// here, so "  " is trimmed to "" and that empty string is still passed to
				// loadSuggestions.
				searchText = etSearch.getText().toString();
				if (TextUtils.isEmpty(searchText))
				{
					tvRecentAddressSearched.setVisibility(View.GONE);
					addressAdapter.clearAndRefresh();
					return;
				}
				searchText = searchText.trim();
				// Any new typing resets the submitted state, so cancel on an empty field goes back
				// again.
				searchSubmitted = false;
				presenter.loadSuggestions(searchText);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Only the search action is consumed; returning false for other actions leaves
				// them to the default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH)
				{
					tvRecentAddressSearched.setVisibility(View.GONE);
					KeyboardUtils.hideKeyboard(etSearch);
					searchSubmitted = true;
					presenter.searchAddress(searchText, true);
					return true;
				}
				return false;
			}
		});
	}


	/**
	 * Has three outcomes. If the field has text, it is cleared, which runs the watcher's empty
	 * branch and empties the list. If the field is empty after a search, only the keyboard is
	 * hidden. Otherwise the screen goes back.
	 */
	@OnClick
	public void onClickCancelSearch()
	{
		if (!etSearch.getText().toString().isEmpty())
		{
			etSearch.setText("");
			KeyboardUtils.showKeyboard(etSearch);
		}
		else
		{
			if (searchSubmitted)
			{
				KeyboardUtils.hideKeyboard(etSearch);
			}
			else
			{
				onBackPressed();
			}
		}
	}

	/**
	 * Same as the keyboard search path, except that it reads and trims the field itself instead of
	 * using the last watcher value.
	 */
	@OnClick
	public void onClickLoadAddressOnServer()
	{
		tvRecentAddressSearched.setVisibility(View.GONE);
		KeyboardUtils.hideKeyboard(etSearch);
		searchText = etSearch.getText().toString();
		searchText = searchText.trim();
		searchSubmitted = true;
		presenter.searchAddress(searchText, true);
	}

	@Override
	public void onDestroy()
	{
		// Detaches before super.onDestroy so the presenter stops calling into this view once
		// teardown begins.
		presenter.detachView();
		super.onDestroy();
	}

	@Override
	public void showAddresses(List<AddressComponent> addressComponents)
	{
		// The highlight is set before the items are replaced so the rows bound for the new list
		// use the current query.
		addressAdapter.setHighlightText(searchText);
		addressAdapter.replaceItems(addressComponents);
	}

	@Override
	public void showProgress()
	{
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress()
	{
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void setRecentAddressVisibility(int visibility)
	{
		tvRecentAddressSearched.setVisibility(visibility);
	}

	@Override
	public void closeScreen()
	{
		finish();
	}

	@Override
	public void onItemClick(View view, final int position)
	{
		// Ignores clicks whose position is outside the adapter's current range, such as a click on
		// a row that was just removed.
		if (addressAdapter == null || position >= addressAdapter.getItemCount() || position < 0)
		{
			return;
		}
		KeyboardUtils.hideKeyboard(etSearch);
		// The item is taken at click time and selected 100 ms later, after the keyboard is hidden.
		final AddressComponent selectedAddress = addressAdapter.getItems().get(position);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run()
			{

				// Checks the presenter again when the delayed runnable runs, not only when the
				// click happens.
				if (presenter != null)
				{
					presenter.selectAddress(selectedAddress);
				}
			}
		}, 100L);
	}

}
