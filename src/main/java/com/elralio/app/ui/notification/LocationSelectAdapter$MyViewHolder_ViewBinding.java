/*
 * Looks up the view holder's checkbox and location-name label by id in the item view and assigns
 * them to its fields; unbind releases both and may run only once.
 */
package com.elralio.app.ui.notification;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.Utils;

public class LocationSelectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LocationSelectAdapter.MyViewHolder target;

  public LocationSelectAdapter$MyViewHolder_ViewBinding(LocationSelectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", AppCompatCheckBox.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationSelectAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelect = null;
    target.tvLocationName = null;
  }
}
