/*
 * Robolectric tests of the share screen for the first sticker, opened from the launcher through
 * the sticker grid, with the external storage state set per test through the shadow environment. A
 * mounted card leads to a chooser wrapping an image/gif send of a copy of the sticker, while an
 * unmounted card or a failed copy shows toasts and starts nothing.
 */
package com.peltatec.laxmimaagif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class ShareActivityTest extends AppTest {

    /** The share screen of the first sticker, reached from the start through the sticker grid. */
    private static ShareActivity openFirstSticker() {
        // Cell 0 is the first sticker, whose raw resource the copy test compares against.
        StickersGridActivity stickers = open(R.id.btn_stickers);
        return tapCell(stickers.findViewById(R.id.stickers_grid_view), 0);
    }

    private static void tapShare(ShareActivity share) {
        share.findViewById(R.id.text_view_share).performClick();
    }

    @Test
    public void shareCopiesTheGifAndOffersItAsImageGif() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShareActivity share = openFirstSticker();

        tapShare(share);

        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/gif", send.getType());
        // The copy lands under a fixed name at the external storage root.
        File copy = new File(Environment.getExternalStorageDirectory(), "sharingGif.gif");
        assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
        try (InputStream gif = share.getResources().openRawResource(R.mipmap.laxmi_maa_1)) {
            // The copy must match the raw resource byte for byte, not a re-encoded image.
            assertArrayEquals(gif.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void storageNotMountedOnlyShowsToast() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ShareActivity share = openFirstSticker();

        tapShare(share);

        assertEquals("Please Insert a sdcard to send this Sticker", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the unmounted path stops before any chooser.
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void failedCopyShowsBothErrorToasts() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShareActivity share = openFirstSticker();
        // A folder in the copy's place makes opening the file for writing fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "sharingGif.gif").mkdirs());

        tapShare(share);

        assertTrue(ShadowToast.showedToast("Error in sdcard access"));
        // showedToast searches every toast shown, so both messages are found even though only one
        // can be the latest.
        assertTrue(ShadowToast.showedToast("Error in sdcard"));
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void backAndUpArrowCloseTheShareScreen() {
        // Two separate share screens let each close path be checked on an instance the other did
        // not touch.
        ShareActivity back = openFirstSticker();
        ShareActivity up = openFirstSticker();

        back.onBackPressed();
        shadowOf(up).clickMenuItem(android.R.id.home);

        assertTrue(back.isFinishing());
        assertTrue(up.isFinishing());
    }
}
