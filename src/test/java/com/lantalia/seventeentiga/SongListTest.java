/*
 * Robolectric tests for the splash-to-list start. SplashActivity fills the static
 * SplashActivity.data on creation and starts MainActivity only after 2 s of looper time. The list
 * adapter then shows one card per row. The tests also check that a second launch does not add the
 * rows again. A MainActivity restored with saved state and an empty list sends the user back
 * through the splash.
 */
package com.lantalia.seventeentiga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SongListTest {

    @Test
    public void splashFillsListFromDataJsonAndOpensMainAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The 20 rows are already loaded right after the splash is set up, before its timer fires.
        assertEquals(20, SplashActivity.data.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // At 1 s the splash has not started anything yet.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // At 2 s it starts MainActivity and finishes itself, so back cannot return to it.
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.my_recycler_view);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("1. andaikan kau datang", Launch.card(main, 0, R.id.textViewName).getText().toString());
        // Each card shows the row's name and its version text, which is "track 1" for the first
        // row.
        assertEquals("track 1", Launch.card(main, 0, R.id.textViewVersion).getText().toString());
        assertEquals("2. bujangan", Launch.card(main, 1, R.id.textViewName).getText().toString());
    }

    @Test
    public void startingAgainDoesNotRepeatTheSongs() {
        Launch.openList();
        // A second splash run leaves 20 items, not 40, so reloading does not append duplicates to
        // the static list.
        MainActivity main = Launch.openList();
        RecyclerView list = main.findViewById(R.id.my_recycler_view);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void aListRestoredAfterTheProcessDiedGoesThroughTheSplashAgain() {
        // The process dies with the static list.
        SplashActivity.data.clear();
        // A non-null saved bundle together with the cleared data makes MainActivity start the
        // splash and finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
