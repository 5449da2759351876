package com.lantalia.seventeentiga;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds NewsFragment, the song list. ExitActivity closes it through instance.
 */
public class MainActivity extends AppCompatActivity {
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        if (savedInstanceState != null && SplashActivity.data.isEmpty()) {
            // The process was restarted on this screen: the splash reads data.json again.
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
        setContentView(R.layout.activity_main);
    }

    /**
     * Opens ExitActivity and leaves this screen open behind it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }
}
