/*
 * Builds and shows the app's MaterialDialog prompts: plain messages, confirmations whose OK and
 * Cancel run callbacks given by the caller, lists of places or unlock modes, and a prompt that
 * opens the draw-over-apps settings. Most methods call show() themselves. createConfirmDialog,
 * createDeleteDialog and createQuestion return the builder instead, so the caller may change it
 * before showing it. No method keeps state between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elralio.weather.R;

import java.util.List;

/**
 * The dialogs the screens open.
 */
public final class DialogHelper {
    /**
     * Request code the overlay settings screen is started with, so the activity's onActivityResult
     * can tell that result apart from others.
     */
    public static final int REQUEST_OVERLAY_FOR_NEWS = 1002;

    /**
     * Says that the current location cannot be turned off while it is the only place.
     */
    public static void showAddressDialog(Context context, DialogInterface.OnDismissListener dismissListener) {
        // The dismiss listener runs however the dialog closes, by OK or by back, so the caller can
        // react in both cases.
        new MaterialDialog.Builder(context)
                .content(R.string.msg_only_current_location)
                .positiveText(android.R.string.ok)
                .dismissListener(dismissListener)
                .show();
    }

    /**
     * Asks for the permission to draw over other apps, which the daily weather news needs.
     */
    public static void showOverlayDialog(final Context context, boolean cancelable) {
        new MaterialDialog.Builder(context)
                .content(R.string.msg_overlay_permission)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .cancelable(cancelable)
                .onPositive((dialog, which) -> {
                    // The package: URI opens the settings page for this app alone rather than the
                    // list of all apps.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                    // Only an Activity can start a screen for a result; with any other context, OK
                    // just closes the dialog and nothing opens.
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intent, REQUEST_OVERLAY_FOR_NEWS);
                    }
                })
                .show();
    }

    /**
     * Confirms turning the daily weather news off.
     */
    public static void showLockDialog(final Context context, DialogInterface.OnDismissListener dismissListener) {
        new MaterialDialog.Builder(context)
                .content(R.string.msg_turn_off_daily_news)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive((dialog, which) -> {
                    // Both LockScreenState and the stored LockScreenPrefs flag are set off; Cancel
                    // changes neither.
                    LockScreenState.setDailyNewsEnabled(context, false);
                    LockScreenPrefs.putDailyNewsEnabled(context, false);
                })
                .dismissListener(dismissListener)
                .show();
    }

    /**
     * Offers the ways to unlock the lock screen, the saved one chosen.
     */
    public static void showItemChooser(Context context, MaterialDialog.ListCallbackSingleChoice callback) {
        // The saved unlock mode is the index of the preselected item in the unlock_types array, so
        // the modes and the array entries must stay in the same order.
        new MaterialDialog.Builder(context)
                .title(R.string.lbl_unlock_type)
                .items(R.array.unlock_types)
                .itemsCallbackSingleChoice(AppPreferences.getInstance().getUnlockMode(), callback)
                .positiveText(android.R.string.ok)
                .show();
    }

    /**
     * Confirms turning the lock screen off.
     */
    public static void showConfirmDialog(Context context, MaterialDialog.SingleButtonCallback onConfirm,
                                         MaterialDialog.SingleButtonCallback onCancel) {
        // Each button runs its own callback; closing with back runs neither.
        new MaterialDialog.Builder(context)
                .content(R.string.msg_turn_off_lock_screen)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive(onConfirm)
                .onNegative(onCancel)
                .show();
    }

    /**
     * A message with an OK button; with no message, the one that a last place cannot be deleted.
     */
    public static void showMessage(Context context, String message) {
        // Only null picks the default text; any other string is shown as given.
        new MaterialDialog.Builder(context)
                .content(message != null ? message : context.getString(R.string.msg_only_one_place))
                .positiveText(android.R.string.ok)
                .show();
    }

    /**
     * Asks before deleting the current-location place, which also turns the current location off.
     */
    public static MaterialDialog.Builder createConfirmDialog(Context context, MaterialDialog.SingleButtonCallback onPositive,
                                                             MaterialDialog.SingleButtonCallback onNegative) {
        return createQuestion(context, R.string.msg_delete_current_location, onPositive, onNegative);
    }

    /**
     * Asks before deleting a place.
     */
    public static MaterialDialog.Builder createDeleteDialog(Context context, MaterialDialog.SingleButtonCallback onPositive,
                                                            MaterialDialog.SingleButtonCallback onNegative) {
        return createQuestion(context, R.string.msg_delete_place, onPositive, onNegative);
    }

    /**
     * Shared by the two delete prompts: a message resource id plus OK and Cancel, with the
     * positive callback always attached.
     */
    public static MaterialDialog.Builder createQuestion(Context context, int message, MaterialDialog.SingleButtonCallback onPositive,
                                                       MaterialDialog.SingleButtonCallback onNegative) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive(onPositive);
        // A null negative callback is left unset, so Cancel simply closes the dialog.
        return onNegative != null ? builder.onNegative(onNegative) : builder;
    }

    /**
     * Offers the saved places by name.
     */
    public static void showItemsDialog(Context context, String[] items, MaterialDialog.ListCallback callback) {
        // The callback gets the tapped index and text, and the caller maps the index back to its
        // own array of places.
        new MaterialDialog.Builder(context)
                .title(R.string.lbl_choose_place)
                .items((CharSequence[]) items)
                .itemsCallback(callback)
                .show();
    }

    /**
     * Lists every detail row of a place as "name: value".
     */
    public static void showDetailsDialog(Context context, List<WeatherDetailItem> details) {
        // Null or empty details show a toast and no dialog.
        if (details == null || details.isEmpty()) {
            ToastUtils.show(R.string.abc_no_items);
            return;
        }
        String[] rows = new String[details.size()];
        for (int i = 0; i < rows.length; i++) {
            WeatherDetailItem item = details.get(i);
            // Example: the name Humidity with the value 80% gives the row "Humidity: 80%"; a null
            // value puts the empty-value text after the colon.
            rows[i] = item.getName() + ": " + (item.getValue() != null ? item.getValue()
                    : context.getString(R.string.abc_empty_value));
        }
        new MaterialDialog.Builder(context)
                .title(R.string.lbl_details)
                .items((CharSequence[]) rows)
                .positiveText(android.R.string.ok)
                .show();
    }
}
