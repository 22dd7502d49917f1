/*
 * Displays one sticker drawable, whose resource id arrives as the integer extra data, and shares
 * it as a GIF. Tapping the share text copies the raw drawable bytes to a fixed file on external
 * storage and sends that file's URI through a chooser. A banner ad follows the activity's pause,
 * resume and destroy callbacks. An interstitial loaded at start is shown when the user leaves by
 * back or by the up arrow.
 */
package com.peltatec.laxmimaagif;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView imageView;
    private TextView shareTextView;
    private int stickerId;
    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Ads are initialized with the app id before initViews sends the banner and interstitial
        // requests.
        MobileAds
                .initialize(this,
                        getResources().getString(R.string.app_id));

        // Falls back to 0 when the extra is missing. stickerId serves both as the resource Glide
        // loads and, as a decimal string, as the name passed to shareSticker.
        stickerId = getIntent().getIntExtra("data", 0);

        initViews();
        setupActionBar();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Share Sticker");
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    private void initViews() {
        imageView = (ImageView) findViewById(R.id.imageView_share);
        Glide.with(this).load(stickerId).into(imageView);

        shareTextView = (TextView) findViewById(R.id.text_view_share);
        shareTextView.setOnClickListener(this);

        initAds();
    }

    private void initAds() {
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_id));

        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * getIdentifier returns a name made only of digits as the id itself, so the stringified id
     * from onClick maps back to the same drawable. Each call overwrites sharingGif.gif at the root
     * of external storage. Bytes are copied in chunks of up to 500 KB until read returns -1. An
     * IOException shows a toast and yields null.
     */
    private File copyDrawableToSdCard(String resourceName) {
        String baseDir = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        String fileName = "sharingGif.gif";
        File file = new File(baseDir, fileName);
        try {
            byte[] buffer = new byte[500 * 1024];

            InputStream in = getResources().openRawResource(
                    getResources().getIdentifier(resourceName, "drawable",
                            getPackageName()));
            FileOutputStream out = new FileOutputStream(file);
            try {
                int read = in.read(buffer);
                while (read != -1) {
                    out.write(buffer, 0, read);
                    read = in.read(buffer);
                }
            } finally {
                out.close();
                in.close();
            }
            return file;
        } catch (IOException e1) {
            Toast.makeText(this, "Error in sdcard access", Toast.LENGTH_SHORT)
                    .show();
            e1.printStackTrace();
        }
        return null;
    }

    private void shareSticker(String resourceName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/gif");
        // Sharing goes ahead only when external storage is mounted; otherwise a toast asks for an
        // sdcard. When the copy returns null, this toast follows the copy's own error toast.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File stickerFile = copyDrawableToSdCard(resourceName);
            if (stickerFile == null) {
                Toast.makeText(this, "Error in sdcard", Toast.LENGTH_SHORT)
                        .show();
            } else {
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The stream extra is a file URI pointing at the copied GIF, which the intent type
                // labels as image/gif.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(stickerFile));
                startActivity(Intent.createChooser(share, "Share with"));
            }
        } else {
            Toast.makeText(this, "Please Insert a sdcard to send this Sticker",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the share text view registers this listener, so any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.text_view_share:
                shareSticker(String.valueOf(stickerId));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The banner is torn down before the superclass finishes destroying the activity.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in setupActionBar goes through onBackPressed, so it also triggers
        // the interstitial.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        adView.resume();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The loaded state is queried but the ad is shown regardless
        interstitialAd.isLoaded();
        interstitialAd.show();

        super.onBackPressed();
        finish();
    }
}
