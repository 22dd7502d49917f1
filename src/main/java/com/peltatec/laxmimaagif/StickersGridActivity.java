/*
 * Screen that lists the image stickers in a grid under a banner ad. onCreate sets the layout
 * first, then configures the action bar and builds the grid, since both look up views. The
 * StickerGridAdapter registers its own item click handler on the grid. The action bar's home arrow
 * acts as the back button.
 */
package com.peltatec.laxmimaagif;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.peltatec.laxmimaagif.adapters.StickerGridAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StickersGridActivity extends AppCompatActivity {
    private AdView adView;

    private void setupGrid() {
        this.adView = (AdView) findViewById(R.id.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
        GridView gridView = (GridView) findViewById(R.id.stickers_grid_view);
        gridView.setAdapter(new StickerGridAdapter(this, gridView));
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Stickers");
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        actionBar.setDisplayHomeAsUpEnabled(false);
        // The second call overrides the first, so the up arrow is shown; tapping it arrives as
        // android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers_grid);
        setupActionBar();
        setupGrid();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other menu items go to the superclass; home closes this screen via onBackPressed and
        // reports the event handled.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
