/*
 * A Runnable for SplashActivity that keeps the activity reference and does nothing when run.
 */
package com.peltatec.laxmimaagif;

class EmptyRunnable implements Runnable {
    final SplashActivity activity;

    EmptyRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
