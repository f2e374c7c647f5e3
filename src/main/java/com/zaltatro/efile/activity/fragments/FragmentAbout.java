/*
 * Inflates the about screen and fills its title and body text views with string resources
 * formatted with the app name.
 */
package com.zaltatro.efile.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;

import java.util.Locale;

public class FragmentAbout extends Fragment {

    public static FragmentAbout newInstance() {
        return new FragmentAbout();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // Locale.US keeps the formatted text independent of the device locale. about_content below
        // receives the app name twice; String.format ignores any arguments its placeholders do not
        // use.
        String aboutValue = String.format(Locale.US, getString(R.string.about_tv), getString(R.string.app_name));
        TextView textview = view.findViewById(R.id.about_text_value);
        textview.setText(aboutValue);
        String aboutTitle = String.format(Locale.US, getString(R.string.about_content), getString(R.string.app_name), getString(R.string.app_name));
        TextView title = view.findViewById(R.id.about_text_title);
        title.setText(aboutTitle);
        return view;
    }
}
