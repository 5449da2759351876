/*
 * Robolectric tests for leaving the app from the song list. Back on MainActivity starts
 * ExitActivity, and the test builds that screen from the captured intent. It then clicks the
 * share, rate and exit buttons, reading each intent they start through
 * shadowOf(...).getNextStartedActivity. The second test clears the static MainActivity.instance
 * first, so the exit button must still finish its own screen with no list behind it.
 */
package com.lantalia.seventeentiga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    /**
     * The Play Store details link for this build's application id, which both the share text and
     * the rate intent carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;

    @Test
    public void backOnTheListOpensExitWhoseButtonsShareRateAndExit() {
        MainActivity main = Launch.openList();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), started.getComponent().getClassName());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, started).setup().get();

        // The button with id id_cancel is the one that shares; the shared text is the shareit
        // string with STORE appended directly, with no separator.
        exit.findViewById(R.id.id_cancel).performClick();
        Intent share = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(exit.getString(R.string.shareit) + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        exit.findViewById(R.id.id_rate).performClick();
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        exit.findViewById(R.id.id_exit).performClick();
        assertTrue(exit.isFinishing());
        // The list finishes too, so the exit button reaches MainActivity through its static
        // instance field.
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitRestoredAfterTheProcessDiedStillCloses() {
        // The process dies with MainActivity.instance, and the list below is not created again.
        MainActivity.instance = null;
        // Built with no intent and with instance null, so clicking exit has no list screen to
        // close.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.id_exit).performClick();
        assertTrue(exit.isFinishing());
    }
}
