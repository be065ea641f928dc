package com.seltanix.rampjumpgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: starts the game, and closes it when RampJump.exitGame() comes back with exiting set.
 */
public class MainActivity extends Activity {
    static boolean exiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startOrExit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startOrExit();
    }

    private void startOrExit() {
        if (exiting) {
            exiting = false;
            finish();
        } else {
            startActivity(new Intent(this, RampJump.class));
        }
    }
}
