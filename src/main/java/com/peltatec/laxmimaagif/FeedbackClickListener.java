/*
 * Dialog button handler that asks for feedback by email. It builds a send intent addressed to the
 * app's configured address with a subject naming the app, shows the system chooser, then closes
 * the dialog.
 */
package com.peltatec.laxmimaagif;

import android.content.DialogInterface;
import android.content.Intent;

class FeedbackClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    FeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent emailIntent = new Intent("android.intent.action.SEND");
        // The message/rfc822 type steers the chooser toward email apps.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{this.activity.getString(R.string.email_id)});
        emailIntent.putExtra("android.intent.extra.SUBJECT", "Feedback for " + this.activity.getResources().getString(R.string.app_name));
        this.activity.startActivity(Intent.createChooser(emailIntent, "Choose"));
        dialog.cancel();
    }
}
