/*
 * Hosts the preference screen from R.xml.preference above a banner ad, and sends taps on six
 * preferences through one click handler that branches on the preference key. On first launch a
 * flag is written to the default shared preferences and the checkbox preference is forced off.
 * Toggling that checkbox stores the opposite value under disableLink. The other keys open an email
 * chooser, the store listing, a WebActivity, a more-apps link or a rating dialog.
 */
package com.peltatec.laxmimaagif;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SettingActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {

    private AdView adView;
    SharedPreferences preferences;
    /**
     * The annotation applies to onCreate, whose PreferenceActivity calls are deprecated.
     */
    @SuppressWarnings("deprecation")

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference);

        // Replacing the content view after the preferences are added works only if ad_layout holds
        // a ListView with the id android:id/list, which PreferenceActivity fills with the
        // preference rows.
        setContentView(R.layout.ad_layout);

        adView = (AdView) findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // firsttimestatus is absent on a fresh install, so the default false makes this block run
        // once. commit writes the flag synchronously before the checkbox is reset.
        if (!preferences.getBoolean("firsttimestatus", false)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("firsttimestatus", true);
            editor.commit();

            // setChecked also saves false under checkbox_preference, so the stored value matches
            // what is shown.
            CheckBoxPreference autoloadCheckboxPreference = (CheckBoxPreference)
                    findPreference("checkbox_preference");

            // Uncheck this preference on first launch
            autoloadCheckboxPreference.setChecked(false);

        }

        // Looked up again because the earlier variable is scoped to the first-launch block.
        CheckBoxPreference autoloadCheckboxPreference = (CheckBoxPreference)
                findPreference("checkbox_preference");

        autoloadCheckboxPreference.setOnPreferenceClickListener(this);

        Preference prefcontactus = findPreference("prefcontactus");
        prefcontactus.setOnPreferenceClickListener(this);

        Preference prefrateus = findPreference("prefrateus");
        prefrateus.setOnPreferenceClickListener(this);

        Preference prefpolicy = findPreference("prefpolicy");
        prefpolicy.setOnPreferenceClickListener(this);

        Preference prefmore = findPreference("prefmore");
        prefmore.setOnPreferenceClickListener(this);

        Preference prefrate = findPreference("prefrate");
        prefrate.setOnPreferenceClickListener(this);


    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        String key = preference.getKey();

        // By the time this listener runs, the checkbox has already toggled and saved its new
        // state, so this read sees the new value. disableLink always holds the inverse: checking
        // the box stores false, and unchecking it stores true.
        if (key.equals("checkbox_preference")) {

            if (preferences.getBoolean("checkbox_preference", false))
            {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("disableLink", false);

                editor.commit();

            } else {

                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("disableLink", true);

                editor.commit();

            }

        } else if (key.equals("prefcontactus")) {

            sendFeedback();

        } else if (key.equals("prefrateus")) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + getPackageName())));


        } else if (key.equals("prefpolicy")) {

            Intent ii = new Intent(this, WebActivity.class);
            startActivity(ii);

        } else if (key.equals("prefmore")) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(getResources().getString(R.string.more_app))));

        } else if (key.equals("prefrate")) {

            try {
                // The dialog cannot be cancelled, so it closes only through one of its three
                // buttons, each of whose listeners is given this activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        this, R.style.AppCompatAlertDialogStyle);
                builder.setIcon(R.mipmap.icon);
                builder.setTitle(getResources().getString(R.string.app_name));
                builder.setMessage("We are constantly working to improve this app for you. \nIf you enjoy using "
                        + getString(R.string.app_name) + ", please take a moment to rate it. Thank You!");
                builder.setCancelable(false);
                builder.setNegativeButton("Later", new NoOpClickListener(this));
                builder.setNeutralButton("Needs Work", new FeedbackClickListener(this));
                builder.setPositiveButton("Love it!", new RateClickListener(this));

                builder.create().show();
            } catch (Exception e) {
            }

        }
        // Returning false leaves the click unconsumed, so the framework's default handling for the
        // preference still runs.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The message/rfc822 type limits the chooser to apps that handle email. The recipient comes
     * from the email_id string, and the body starts empty.
     */
    private void sendFeedback() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_id)});
        i.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(i, "Choose"));
    }

}
