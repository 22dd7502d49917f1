/*
 * Home screen: on creation it starts the mobile ads SDK, asks for external storage access when
 * write access is missing, loads a banner ad and wires up the settings icon. Public button
 * handlers open the quotes list, the sticker grid and the text-sticker grid screens. The
 * permission request and its result callback are matched by request code 1. A refusal only shows a
 * short toast, so the screen keeps working without storage access.
 */
package com.peltatec.laxmimaagif;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends AppCompatActivity {
    /**
     * Order matters in the result callback: grantResults[0] answers the first entry, which is the
     * read permission.
     */
    private static String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private AdView adView;

    private void requestStoragePermission(Activity activity) {
        // Only the write permission is checked; when it is already granted no request is made and
        // the result callback is not reached from here.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
        }
    }

    private void loadAdView() {
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void checkStoragePermission() {
        int isPermissionAvailable = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (isPermissionAvailable == PackageManager.PERMISSION_GRANTED) {
            runOnUiThread(new EmptyRunnable(this));
        } else {
            requestStoragePermission(this);
        }
    }

    private void setupSettingButton() {
        ((ImageView) findViewById(R.id.btn_setting)).setOnClickListener(new SettingClickListener(this));
    }

    /**
     * Public with a single View parameter, the form the framework needs for a click handler named
     * in a layout.
     */
    public void btn_quotes(View v) {
        startActivity(new Intent(this, AboutListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before loadAdView and setupSettingButton, because their
        // findViewById calls would otherwise return null and fail on use.
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        checkStoragePermission();
        loadAdView();
        setupSettingButton();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty results array and a denied first entry both count as refusal; the
                // length check keeps index 0 from throwing.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.permission_not_granted_msg), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                return;
        }
    }
    public void stickers(View v) {
        startActivity(new Intent(this, StickersGridActivity.class));
    }
    public void text(View v) {
        startActivity(new Intent(this, TextGridActivity.class));
    }
}
