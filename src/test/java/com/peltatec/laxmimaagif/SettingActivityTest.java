/*
 * Robolectric tests of the settings screen opened by the splash btn_setting button: each taps a
 * preference row by key through the real list, then checks the saved preferences, the checkbox, or
 * the intent the tap started. The rate dialog test presses its three buttons in turn on one
 * screen, and each press closes the dialog before the next tap reopens it.
 */
package com.peltatec.laxmimaagif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingActivityTest extends AppTest {

    /** Taps the row of the preference with this key in the settings list. */
    private static void tap(SettingActivity settings, String key) {
        // Searching by key rather than position keeps the tests independent of row order, and a
        // missing key fails the test instead of tapping nothing.
        ListView list = settings.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (key.equals(((Preference) list.getItemAtPosition(i)).getKey())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    private static SharedPreferences preferences(SettingActivity settings) {
        // disableLink and firsttimestatus are both read from the app's default preferences file.
        return PreferenceManager.getDefaultSharedPreferences(settings);
    }

    private static CheckBoxPreference checkbox(SettingActivity settings) {
        return (CheckBoxPreference) settings.findPreference("checkbox_preference");
    }

    private static void assertFeedbackEmail(Intent email, SettingActivity settings) {
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        // The recipient array must hold exactly the one email_id string.
        assertArrayEquals(new String[]{settings.getString(R.string.email_id)},
                email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback for Laxmi Maa GIF", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private static void assertMarketPage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The package name is spelt out here, so renaming the package would fail this check while
        // the listener follows the new name.
        assertEquals("market://details?id=com.peltatec.laxmimaagif", intent.getDataString());
    }

    @Test
    public void firstLaunchShowsPreferencesAndBannerWithCheckboxOff() {
        SettingActivity settings = open(R.id.btn_setting);

        // The six rows are exactly the checkbox and the five keys tapped in the tests below.
        assertEquals(6, settings.getListView().getCount());
        assertTrue(settings.findViewById(R.id.ad) instanceof AdView);
        assertFalse(checkbox(settings).isChecked());
        // With a false default, this passes only if the first start wrote the flag as true.
        assertTrue(preferences(settings).getBoolean("firsttimestatus", false));
    }

    @Test
    public void checkboxTapsSaveDisableLinkAsTheOppositeAndSurviveARestart() {
        SettingActivity settings = open(R.id.btn_setting);

        tap(settings, "checkbox_preference");
        assertTrue(checkbox(settings).isChecked());
        // disableLink is stored as the opposite of the checkbox: checked saves false, and the true
        // default cannot mask a missing write here.
        assertFalse(preferences(settings).getBoolean("disableLink", true));

        tap(settings, "checkbox_preference");
        assertFalse(checkbox(settings).isChecked());
        // The default is flipped to false, so this true must also come from a write.
        assertTrue(preferences(settings).getBoolean("disableLink", false));

        // The first-launch reset runs once: a later start keeps the user's choice.
        tap(settings, "checkbox_preference");
        assertTrue(checkbox(open(R.id.btn_setting)).isChecked());
    }

    @Test
    public void contactUsSendsFeedbackEmail() {
        SettingActivity settings = open(R.id.btn_setting);

        tap(settings, "prefcontactus");

        assertFeedbackEmail(chosen(settings), settings);
    }

    @Test
    public void rateUsOpensMarketPage() {
        SettingActivity settings = open(R.id.btn_setting);

        tap(settings, "prefrateus");

        // Rate us starts the market page directly, with no chooser around it.
        assertMarketPage(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void moreAppsOpensMoreAppAddress() {
        SettingActivity settings = open(R.id.btn_setting);

        tap(settings, "prefmore");

        Intent more = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(settings.getString(R.string.more_app), more.getDataString());
    }

    @Test
    public void privacyPolicyLoadsInWebViewWhichKeepsLinksAndClosesOnUp() {
        SettingActivity settings = open(R.id.btn_setting);
        tap(settings, "prefpolicy");
        // follow builds the web screen from the intent the tap started, as a real start would.
        WebActivity web = follow(settings);
        WebView view = web.findViewById(R.id.webView1);

        assertEquals(web.getString(R.string.privacy_policy_url), shadowOf(view).getLastLoadedUrl());
        // Returning true means the web view client handles the link itself, and the next line
        // shows it loaded that address in this same view.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/"));
        assertEquals("https://example.com/", shadowOf(view).getLastLoadedUrl());

        shadowOf(web).clickMenuItem(android.R.id.home);
        assertTrue(web.isFinishing());
    }

    /** Opens the rate dialog, checks the button's word, and presses it. */
    private static AlertDialog pressRateDialogButton(SettingActivity settings, int which, String word) {
        tap(settings, "prefrate");
        // getLatestDialog returns the dialog shown most recently, so each call sees the one this
        // tap opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(word, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        // The dismissal is checked only after the main looper runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateDialogButtons() {
        SettingActivity settings = open(R.id.btn_setting);

        AlertDialog dialog = pressRateDialogButton(settings, DialogInterface.BUTTON_NEGATIVE, "Later");
        assertEquals("Laxmi Maa GIF",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .endsWith("please take a moment to rate it. Thank You!"));
        // An empty queue here also means the next two checks see only what their own press
        // started.
        assertNull(shadowOf(settings).getNextStartedActivity());

        pressRateDialogButton(settings, DialogInterface.BUTTON_NEUTRAL, "Needs Work");
        // Needs Work sends the same feedback email as the contact preference.
        assertFeedbackEmail(chosen(settings), settings);

        pressRateDialogButton(settings, DialogInterface.BUTTON_POSITIVE, "Love it!");
        assertMarketPage(shadowOf(settings).getNextStartedActivity());
    }
}
