/*
 * One hour of the hourly forecast, with exactly the fields of Currently.
 */
package com.elralio.weathersdk.models.weather;

public class DataHour extends Currently {
}
