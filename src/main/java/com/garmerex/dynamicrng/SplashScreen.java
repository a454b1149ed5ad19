/*
 * Shows a splash layout with two asset fonts applied to its three labels, then starts MainActivity
 * after a fixed delay and closes itself. The delayed Runnable is posted to a Handler created on
 * the main thread, so the switch happens on the UI thread.
 */
package com.garmerex.dynamicrng;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

public class SplashScreen extends Activity {

    /**
     * Delay in milliseconds, so 2000 is two seconds.
     */
    private static final int SPLASH_DISPLAY_TIME = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);


        // Fonts
        TextView txtdynamic = findViewById(R.id.txtdynamic);
        TextView txtrangeapp = findViewById(R.id.txtrangeapp);
        TextView txtfight = findViewById(R.id.txtfight);

        Typeface boldFont = Typeface.createFromAsset(getAssets(), "BebasNeue Bold.ttf");
        Typeface regularFont = Typeface.createFromAsset(getAssets(), "BebasNeue Thin.ttf");

        txtdynamic.setTypeface(regularFont);
        txtrangeapp.setTypeface(boldFont);
        txtfight.setTypeface(boldFont);

        // Now simply go to the MainActivity
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // Skips the launch if the splash is already closing, for example after the user
                // backed out during the delay.
                if (SplashScreen.this.isFinishing()) return;
                Intent mainIntent = new Intent();

                mainIntent.setClass(SplashScreen.this, MainActivity.class);

                SplashScreen.this.startActivity(mainIntent);

                SplashScreen.this.finish();

                // Called right after finish so these fade animations replace the default
                // transition.
                SplashScreen.this.overridePendingTransition(R.layout.activityfadein, R.layout.splashfadeout);

            }

        }, SPLASH_DISPLAY_TIME);

    }
}
