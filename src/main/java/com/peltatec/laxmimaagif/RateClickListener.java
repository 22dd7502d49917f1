/*
 * Each press starts an ACTION_VIEW intent on a market details URI, then cancels the dialog the
 * button belongs to.
 */
package com.peltatec.laxmimaagif;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button that opens this app's page in the store.
 */
class RateClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    RateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Building the id from getPackageName keeps the link pointing at whichever package is
        // running.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + this.activity.getPackageName())));
        dialog.cancel();
    }
}
