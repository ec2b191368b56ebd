/*
 * Wraps one saved Address for a FlexibleAdapter list: the adapter calls getLayoutRes and
 * createViewHolder to build a row, then bindViewHolder to fill it from the address and its
 * weather. setLoading only changes a flag, so the adapter has to bind the row again before the
 * spinner shows or hides.
 */
package com.elralio.app.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.Currently;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;
import unnamed.CollectionUtils;
import unnamed.WeatherUtils;

/**
 * A row of the home list: a saved place's name, current temperature and summary, or a spinner
 * while its weather loads.
 */
public class AddressItem extends AbstractFlexibleItem<AddressItem.ViewHolder> {
    public final Address address;
    public final Context context;
    public boolean loading;

    public AddressItem(Address address, Context context) {
        this.address = address;
        this.context = context;
    }

    public Address getAddress() {
        return address;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean equals(Object other) {
        // Identity is the address id alone. Two items for the same place are equal even if they
        // were built from different Address objects or have different loading flags, and hashCode
        // below hashes the same id so the two stay consistent.
        return other instanceof AddressItem && ((AddressItem) other).address.getId() == address.getId();
    }

    @Override
    public int hashCode() {
        return Long.valueOf(address.getId()).hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_address;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        holder.tvName.setText(address.getAddressName());
        // A background of 0 means none is set, so the shared default from CollectionUtils is shown
        // instead.
        holder.ivBackground.setImageResource(address.getBackground() != 0 ? address.getBackground() : CollectionUtils.getDefaultBackground());
        // With no weather yet, or weather without a current reading, the temperature and summary
        // are set to empty text. This keeps a recycled row from showing another place's values.
        Currently currently = address.getWeatherEntity() == null ? null : address.getWeatherEntity().getCurrently();
        holder.tvTemperature.setText(currently == null ? "" : WeatherUtils.formatTemperature(currently.getTemperature()) + CollectionUtils.getUnitSuffix());
        holder.tvSummary.setText(currently == null ? "" : currently.getSummary());
        holder.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // This runs on every bind because the divider depends on the row's place in the list, not
        // on the address.
        holder.updatePosition(adapter.getItemCount(), position);
    }

    public static class ViewHolder extends FlexibleViewHolder {
        public final TextView tvName;
        public final TextView tvTemperature;
        public final TextView tvSummary;
        public final ImageView ivBackground;
        public final ProgressBar progress;
        public final View divider;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvName = view.findViewById(R.id.tv_address_name);
            tvTemperature = view.findViewById(R.id.tv_address_temperature);
            tvSummary = view.findViewById(R.id.tv_address_summary);
            ivBackground = view.findViewById(R.id.iv_address_background);
            progress = view.findViewById(R.id.pb_address_loading);
            divider = view.findViewById(R.id.v_address_divider);
        }

        /**
         * The last row of the list has no divider below it.
         */
        public void updatePosition(int count, int position) {
            // With count 3, positions 0 and 1 show the divider and position 2 hides it. With count
            // 1, the only row hides it.
            divider.setVisibility(position == count - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
