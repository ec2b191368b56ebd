package unnamed;

import com.elralio.weathersdk.models.Address;

import java.util.List;

/**
 * The saved places, the settings and the user, in one place.
 */
public class WeatherSession {
    public static final WeatherSession instance = new WeatherSession();
    public final User user = new User();

    public static WeatherSession getInstance() {
        return instance;
    }

    public List<Address> getAddresses() {
        return AddressManager.getInstance().getRepository().getAddresses();
    }

    public AppPreferences getSettings() {
        return AppPreferences.getInstance();
    }

    public AppPreferences getPreferences() {
        return AppPreferences.getInstance();
    }

    public User getUser() {
        return user;
    }

    /**
     * The app has no sign-in of its own: nobody is ever signed in.
     */
    public static class User {
        public boolean isLoggedIn() {
            return false;
        }
    }
}
