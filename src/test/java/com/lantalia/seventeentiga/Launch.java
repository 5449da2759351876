package com.lantalia.seventeentiga;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches the app under Robolectric and prints the song names that the list's cards
 * show. Run with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Starts SplashActivity, lets its 2 s timer run and opens the MainActivity it started. */
    static MainActivity openList() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent started = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    static TextView card(MainActivity main, int position, int id) {
        RecyclerView list = main.findViewById(R.id.my_recycler_view);
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void start() {
        MainActivity main = openList();
        RecyclerView list = main.findViewById(R.id.my_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(card(main, i, R.id.textViewName).getText());
        }
    }
}
