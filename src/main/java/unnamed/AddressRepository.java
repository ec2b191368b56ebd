/*
 * SQLite store with two tables. Address rows hold saved places, with their weather kept as JSON
 * text that query turns back into WeatherEntity through the shared Gson. Geo_place rows cache
 * reverse-geocoded names, keyed by rounded coordinate strings. Every method except query is
 * synchronized on the repository, and every address read orders rows by position, then id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.GeoPlace;
import com.elralio.weathersdk.models.weather.WeatherEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved places with their weather (as JSON), in SQLite, in their saved order, and the place
 * names found for rounded coordinates.
 */
public class AddressRepository extends SQLiteOpenHelper {
    /**
     * Shared Gson, also used by AddressGeocoder to parse server replies; a Gson instance is
     * thread-safe.
     */
    public static final Gson GSON = new Gson();

    public AddressRepository(Context context, String databaseName) {
        // Schema version 1 with no cursor factory; onCreate makes both tables the first time the
        // database is opened.
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE address (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, latitude REAL, "
                + "longitude REAL, is_current INTEGER, background INTEGER, position INTEGER, weather TEXT)");
        db.execSQL("CREATE TABLE geo_place (lat_key TEXT, lon_key TEXT, full_name TEXT, short_name TEXT, "
                + "PRIMARY KEY (lat_key, lon_key))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized List<Address> getAddresses() {
        return query(null, null);
    }

    public synchronized Address getAddressById(long id) {
        List<Address> found = query("id = ?", new String[]{String.valueOf(id)});
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized Address getCurrentAddress() {
        // is_current is stored as 1 or 0. If several rows were marked, the one first by position,
        // then id, is returned.
        List<Address> found = query("is_current = 1", null);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Adds a place at the end of the list and returns its id. A current-location place replaces
     * the one stored before, keeping its id, position and weather.
     */
    public synchronized long addAddress(String name, String formattedAddress, double latitude, double longitude, boolean isCurrent) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("is_current", isCurrent ? 1 : 0);
        // Only a current-location place looks for an existing row, so adding the same ordinary
        // place twice stores two rows.
        Address current = isCurrent ? getCurrentAddress() : null;
        if (current != null) {
            // values carries no background or position yet, so the update leaves the background
            // untouched too.
            getWritableDatabase().update("address", values, "id = ?", new String[]{String.valueOf(current.getId())});
            return current.getId();
        }
        values.put("background", CollectionUtils.getRandomBackgroundId());
        // A current-location place takes -1 so it sorts before saved ones. Any other place goes
        // last, counting every row, the current one included; with a current row plus two others
        // at 0 and 1, the new place gets 3. Positions need not be contiguous.
        values.put("position", isCurrent ? -1 : getAddresses().size());
        // insert returns the new row id, or -1 when SQLite rejects the row.
        return getWritableDatabase().insert("address", null, values);
    }

    public synchronized void deleteAddress(Address address) {
        // A null address, such as resetAddresses passes when there is no current place, is
        // ignored.
        if (address != null) {
            getWritableDatabase().delete("address", "id = ?", new String[]{String.valueOf(address.getId())});
        }
    }

    public synchronized void saveWeather(long addressId, String weatherJson) {
        ContentValues values = new ContentValues();
        values.put("weather", weatherJson);
        // An id with no row updates nothing and raises no error.
        getWritableDatabase().update("address", values, "id = ?", new String[]{String.valueOf(addressId)});
    }

    /**
     * Saves the order of the given places as their positions.
     */
    public synchronized void saveOrder(List<Address> addresses) {
        SQLiteDatabase db = getWritableDatabase();
        // Each list index becomes that row's position, so a current-location place in the list
        // loses its -1; [current, A] stores 0 and 1.
        for (int i = 0; i < addresses.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("position", i);
            db.update("address", values, "id = ?", new String[]{String.valueOf(addresses.get(i).getId())});
        }
    }

    /**
     * Puts a current-location place, not located yet, first in the list when there is none.
     */
    public synchronized void refreshAddresses() {
        if (getCurrentAddress() == null) {
            // A null name with LocationConstants.DEFAULT_COORDINATE for both coordinates stands
            // for a place not yet located.
            addAddress(null, "", LocationConstants.DEFAULT_COORDINATE, LocationConstants.DEFAULT_COORDINATE, true);
        }
    }

    /**
     * Removes the current-location place.
     */
    public synchronized void resetAddresses() {
        deleteAddress(getCurrentAddress());
    }

    public synchronized GeoPlace getGeoPlace(String latitudeKey, String longitudeKey) {
        // The keys must be the same strings the writer used, such as "48.8584", because the lookup
        // compares text.
        try (Cursor cursor = getReadableDatabase().query("geo_place", new String[]{"full_name", "short_name"},
                "lat_key = ? AND lon_key = ?", new String[]{latitudeKey, longitudeKey}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            GeoPlace place = new GeoPlace();
            place.full_address_name = cursor.getString(0);
            place.short_address_name = cursor.getString(1);
            return place;
        }
    }

    public synchronized void saveGeoPlace(String latitudeKey, String longitudeKey, GeoPlace place) {
        ContentValues values = new ContentValues();
        values.put("lat_key", latitudeKey);
        values.put("lon_key", longitudeKey);
        values.put("full_name", place.full_address_name);
        values.put("short_name", place.short_address_name);
        // CONFLICT_REPLACE overwrites the row with the same key pair, so a newer lookup replaces
        // the older name.
        getWritableDatabase().insertWithOnConflict("geo_place", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Not synchronized itself; every caller in this class is a synchronized method.
     */
    public List<Address> query(String selection, String[] args) {
        List<Address> addresses = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("address", new String[]{"id", "name", "latitude",
                "longitude", "is_current", "background", "position", "weather"}, selection, args, null, null, "position, id")) {
            while (cursor.moveToNext()) {
                Address address = new Address();
                address.id = cursor.getLong(0);
                address.addressName = cursor.getString(1);
                address.latitude = cursor.getDouble(2);
                address.longitude = cursor.getDouble(3);
                address.isCurrentAddress = cursor.getInt(4) == 1;
                address.background = cursor.getInt(5);
                address.position = cursor.getInt(6);
                // A place never refreshed has NULL weather and keeps a null weatherEntity.
                // Unparseable JSON makes Gson throw out of query.
                if (!cursor.isNull(7)) {
                    address.weatherEntity = GSON.fromJson(cursor.getString(7), WeatherEntity.class);
                }
                addresses.add(address);
            }
        }
        return addresses;
    }
}
