package com.google.android.utils.bus;

/**
 * An event on the bus: its type names the handler (onMessageEvent + type) and params carry its
 * values.
 */
public class MessageEvent {
    public static final String WEATHER_DATA_CHANGED = "WeatherDataChanged";
    public static final String CURRENT_LOCATION_DATA_CHANGE = "CurrentLocationDataChange";

    public final String type;
    public final Object[] params;

    public MessageEvent(String type, Object... params) {
        this.type = type;
        this.params = params;
    }
}
