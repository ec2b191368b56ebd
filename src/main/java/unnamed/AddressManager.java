package unnamed;

import android.content.Context;

/**
 * Gives access to the store of saved places. The app keeps one instance (getInstance), set up by
 * the application; services and lookups may open their own with connect or init and close it.
 */
public class AddressManager {
    public static final String DATABASE_NAME = "addresses.db";
    public static AddressManager instance;

    public AddressRepository repository;

    public static synchronized AddressManager getInstance() {
        if (instance == null) {
            instance = new AddressManager();
        }
        return instance;
    }

    public static String getConfig(Context context) {
        return DATABASE_NAME;
    }

    /**
     * Every manager opens the one database of saved places, whatever name its caller gives.
     */
    public void connect(Context context, String name) {
        init(context, getConfig(context));
    }

    public synchronized void init(Context context, String databaseName) {
        if (repository == null) {
            repository = new AddressRepository(context.getApplicationContext(), databaseName);
        }
    }

    public void disconnect(Context context) {
        close(context);
    }

    public synchronized void close(Context context) {
        if (repository != null && this != instance) {
            repository.close();
            repository = null;
        }
    }

    public AddressRepository getRepository() {
        return repository;
    }

    public AddressFinder getAddressFinder() {
        return new AddressFinder();
    }
}
