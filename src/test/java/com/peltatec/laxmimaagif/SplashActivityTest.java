/*
 * Robolectric tests of the launcher screen: its three labelled buttons, the setting button's click
 * handler, the banner view, and the storage permission request made on start. The request is
 * skipped when the permission is already held, and the tests also check how the result callback
 * reacts to a grant, a denial or an empty result.
 */
package com.peltatec.laxmimaagif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

public class SplashActivityTest extends AppTest {

    @Test
    public void startShowsButtonsAndBannerAndAsksForStorage() {
        SplashActivity splash = launch();

        assertEquals("Stickers", ((Button) splash.findViewById(R.id.btn_stickers)).getText().toString());
        assertEquals("Text", ((Button) splash.findViewById(R.id.btn_text)).getText().toString());
        assertEquals("Quotes", ((Button) splash.findViewById(R.id.btn_quotes)).getText().toString());
        assertTrue(splash.findViewById(R.id.btn_setting).hasOnClickListeners());
        assertTrue(splash.findViewById(R.id.adView) instanceof AdView);
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Request code 1 is also the code the result test passes back.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    }

    @Test
    public void heldPermissionIsNotAskedAgain() {
        // Holding write alone is enough for the start to skip asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void deniedOrEmptyResultShowsToastAndGrantDoesNot() {
        SplashActivity splash = launch();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        String message = splash.getString(R.string.permission_not_granted_msg);

        // 0 and -1 are the platform's PERMISSION_GRANTED and PERMISSION_DENIED values.
        splash.onRequestPermissionsResult(1, asked, new int[]{0, 0});
        assertEquals(0, ShadowToast.shownToastCount());

        splash.onRequestPermissionsResult(1, asked, new int[]{-1, -1});
        assertEquals(message, ShadowToast.getTextOfLatestToast());

        // Clearing the toasts makes the next latest toast come from the empty result alone.
        ShadowToast.reset();
        // Empty arrays are what the platform delivers when a permission request is cancelled, and
        // they count as a denial here.
        splash.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
