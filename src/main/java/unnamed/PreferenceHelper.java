/*
 * Static helpers open a shared-preferences file whose name is the package name plus
 * "_preferences", in private mode. getPreferences joins the name and mode helpers, so changing
 * either one changes which file every caller reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;

// Gives access to the app's default shared preferences
public class PreferenceHelper {

    public static SharedPreferences getPreferences(Context context) {
        // The file is looked up by name on each call, so any caller using the same name and mode
        // reaches the same stored values.
        return context.getSharedPreferences(getPreferencesName(context), getPreferenceMode());
    }

    /**
     * For a package "a.b", the name is "a.b_preferences".
     */
    public static String getPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static int getPreferenceMode() {
        // MODE_PRIVATE limits the file to the calling app.
        return Context.MODE_PRIVATE;
    }

    //==========================================================================================
    // Interfaces and Nested/Inner Classes
    //==========================================================================================

    public interface PreferenceOwner {
    }

    public interface PreferenceHost {
    }

    //==========================================================================================
    // Properties
    //==========================================================================================

    public PreferenceOwner getOwner() {
        throw null;
    }

    public PreferenceHost getHost() {
        throw null;
    }

    public PreferenceDelegate getDelegate() {
        throw null;
    }

    public SharedPreferences getDefaultPreferences() {
        throw null;
    }

    public SharedPreferences.Editor getEditor() {
        throw null;
    }

    public void bindPreference(Preference preference) {
        throw null;
    }
}
