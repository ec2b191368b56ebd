/*
 * Wires HomeFragment to its layout: four fields are looked up by ID, and three views get click
 * listeners that call addLocation, onClickSetting and onClickGift. The clickable views are also
 * held here so that unbind can detach their listeners. Unbind then nulls the fragment's fields,
 * and a second call throws.
 */
package com.elralio.app.ui.weatherinfo.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;
    public View ivGift;
    /**
     * imv_add_location and imv_settings have no fragment field and are kept here only for
     * unbinding.
     */
    public View imvAddLocation;
    public View imvSetting;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        View view;
        target.ivBackgroundHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivBackgroundHome'", ImageView.class);
        // Found as required because its click handler needs it. It is then cast into the field by
        // a lookup on the view itself, which matches its own ID.
        view = Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onClickGift'");
        target.ivGift = Utils.findOptionalViewAsType(view, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        ivGift = view;
        // DebouncingOnClickListener routes clicks to the fragment's handlers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGift();
            }
        });


        target.rvMyPlaces = Utils.findRequiredViewAsType(source, R.id.rv_my_places, "field 'rvMyPlaces'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.imv_add_location, "method 'addLocation'");
        imvAddLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_settings, "method 'onClickSetting'");
        imvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSetting();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackgroundHome = null;
        target.ivGift = null;
        target.rvMyPlaces = null;
        target.swipeRefreshLayout = null;

        // The anonymous listeners capture the fragment, so removing them breaks that link from the
        // views.
        ivGift.setOnClickListener(null);
        ivGift = null;
        imvAddLocation.setOnClickListener(null);
        imvAddLocation = null;
        imvSetting.setOnClickListener(null);
        imvSetting = null;
    }
}
