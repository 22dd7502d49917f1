/*
 * Each tap builds an ACTION_SEND intent carrying the activity's quotes entry at the tapped
 * position, then starts it through a chooser from the owning activity.
 */
package com.peltatec.laxmimaagif;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Quote row tap: shares that row's quote as plain text.
 */
class QuoteClickListener implements AdapterView.OnItemClickListener {
    final AboutListActivity activity;

    QuoteClickListener(AboutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Position indexes quotes directly, so the rows must stay in array order.
        share.putExtra(Intent.EXTRA_TEXT, this.activity.quotes[position]);
        this.activity.startActivity(Intent.createChooser(share, "Share with"));
    }
}
