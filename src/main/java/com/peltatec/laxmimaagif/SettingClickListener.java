/*
 * Click handler for SplashActivity's settings button. It opens SettingActivity, using the stored
 * activity both as the intent's context and as the launcher.
 */
package com.peltatec.laxmimaagif;

import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final SplashActivity activity;

    SettingClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, SettingActivity.class);
        this.activity.startActivity(intent);
    }
}
