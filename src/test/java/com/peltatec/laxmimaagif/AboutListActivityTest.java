/*
 * Robolectric tests of the quotes screen, each reached from the launcher through the splash Quotes
 * button: the list holds one row per quotes entry in array order, a tapped row reaches a chooser
 * wrapping a plain-text send, and the up arrow resolves to the splash screen.
 */
package com.peltatec.laxmimaagif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class AboutListActivityTest extends AppTest {

    @Test
    public void quotesShowOneRowEachInArrayOrder() {
        AboutListActivity quotes = open(R.id.btn_quotes);

        assertEquals("Quotes", quotes.getSupportActionBar().getTitle());
        ListAdapter rows = ((ListView) quotes.findViewById(R.id.aboutlist)).getAdapter();
        // 13 is the length of quotes; the loop then matches each row's text against the entry at
        // its index, and the two ends pin the first and last quotes.
        assertEquals(13, rows.getCount());
        for (int i = 0; i < 13; i++) {
            assertEquals(quotes.quotes[i], ((TextView) rows.getView(i, null, null)).getText().toString());
        }
        assertTrue(quotes.quotes[0].startsWith("Apni har manokaamna"));
        assertTrue(quotes.quotes[12].startsWith("Aaj lakshmi poojan"));
    }

    @Test
    public void tappedQuoteIsSharedAsPlainText() {
        AboutListActivity quotes = open(R.id.btn_quotes);
        ListView list = quotes.findViewById(R.id.aboutlist);

        // Row 1 is the second quote; the listener reads only the position, so the view passed just
        // satisfies the call.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        Intent send = chosen(quotes);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(quotes.quotes[1], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upArrowGoesUpToTheSplashScreen() {
        AboutListActivity quotes = open(R.id.btn_quotes);

        // AppCompat handles the arrow through the manifest's parent; Robolectric's navigateUpTo
        // itself does nothing, so the handled click and the parent it goes up to are what show.
        assertTrue(shadowOf(quotes).clickMenuItem(android.R.id.home));
        assertEquals(SplashActivity.class.getName(),
                quotes.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
