/*
 * Dialog click handler that holds a SettingActivity reference and takes no action when clicked.
 */
package com.peltatec.laxmimaagif;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    NoOpClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
