/*
 * Robolectric tests of the weather screen opened from the home screen's status bar. A found place
 * is shown with its forecast, put first in the history list and shown at home. A place with no
 * answer is not kept. With the history cleared and the kept city removed, a connectivity broadcast
 * makes the screen look up the place of the address. open() waits until home shows Paris before
 * opening the screen, so every test starts from that state.
 */
package com.zaltatro.efile.myyahoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;

import org.junit.Test;

/** Weather: a place found from the home screen's weather, kept in the history and shown at home. */
public class SetWeatherActivityTest extends AppTestBase {
    /**
     * Kept so that homeWeather and the last test can work on the home screen after the weather
     * screen opens.
     */
    private Activity home;

    private String homeWeather() {
        return ((TextView) home.findViewById(R.id.home_statusbar_weather_tv)).getText().toString();
    }

    /** Signs in; the home screen shows the weather of the place its address gives; then opens the weather screen. */
    private Activity open() {
        home = signIn("viewer@example.com", "viewer-pass");
        waitUntil("the weather at home", () -> homeWeather().equals("Sunny 21 ºC      Paris"));
        home.findViewById(R.id.home_statusbar_weather_iv).performClick();
        return followNext(home);
    }

    private Activity search(String place) {
        Activity weather = open();
        ((EditText) weather.findViewById(R.id.edittext_area)).setText(place);
        // The search answers asynchronously, so callers wait on the screen or on the home status
        // bar.
        weather.findViewById(R.id.search_button).performClick();
        return weather;
    }

    private static String history(Activity weather) {
        ListAdapter list = ((ListView) weather.findViewById(R.id.listView)).getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Joins the adapter's items, each followed by ';', for example "Oslo;Paris;".
            sb.append(list.getItem(i)).append(';');
        }
        return sb.toString();
    }

    @Test
    public void foundPlaceIsShownKeptAndShownAtHome() {
        Activity weather = search("Oslo");
        waitUntil("the place's weather at home", () -> homeWeather().equals("Snow -3 ºC      Oslo"));
        String today = screenText(weather.findViewById(R.id.textview_weather));
        // The text is passed as the failure message, so a failed check shows what was on screen.
        assertTrue(today, today.startsWith("Oslo, Norway\n") && today.contains("weather:  Snow\ntemperature : -8ºC~-1ºC\nwind speed:  18 km/h"));
        String forecast = screenText(weather.findViewById(R.id.LinearLayout1));
        assertTrue(forecast, forecast.contains("Cloudy\n-6ºC~0ºC") && forecast.contains("Sunny\n-5ºC~2ºC")
                && forecast.contains("Snow Showers\n-9ºC~-2ºC"));
        // the newest search comes first
        assertTrue(history(weather).startsWith("Oslo;"));
    }

    @Test
    public void unknownPlaceIsNotKept() {
        Activity weather = search("Atlantis");
        String loading = weather.getString(R.string.update_loading);
        // The loading dialog must show while the search is pending, and must go once the answer
        // arrives.
        assertTrue(dialogText().contains(loading));
        waitUntil("the answer", () -> !dialogText().contains(loading));
        assertFalse(history(weather).contains("Atlantis"));
        // The comma matches the "Place, Country" header that a found place shows.
        assertFalse(screenText(weather).contains("Atlantis,"));
        // The failed search left the home weather as it was.
        assertEquals("Sunny 21 ºC      Paris", homeWeather());
    }

    @Test
    public void withNoPlaceKeptTheNetworkComingBackFindsThePlaceOfTheAddress() {
        Activity weather = open();
        // Empties the kept history before leaving.
        weather.findViewById(R.id.btn_clear).performClick();
        // Back gives the result code 5
        weather.onBackPressed();
        assertEquals(5, shadowOf(weather).getResultCode());
        // commit writes at once, so the screen opened next finds no kept "city" in the "weather"
        // preferences.
        context.getSharedPreferences("weather", Context.MODE_PRIVATE).edit().remove("city").commit();
        home.findViewById(R.id.home_statusbar_weather_iv).performClick();
        Activity again = followNext(home);
        // The connectivity broadcast is what starts the lookup of the address's place here.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil("the place's weather", () -> screenText(again.findViewById(R.id.textview_weather)).startsWith("Paris,"));
        // Only the place found from the address is in the history.
        assertEquals("Paris;", history(again));
    }
}
