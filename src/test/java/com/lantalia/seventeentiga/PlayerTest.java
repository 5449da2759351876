/*
 * Robolectric tests for the player screen, driven from a real song list that @Before opens after
 * resetting the static ad counters in Count. Taps on list cards are captured as started intents,
 * and DetailActivity is built from them. Its private MediaPlayer is read by reflection and checked
 * through ShadowMediaPlayer for source, playing state and release. Ad requests are counted from
 * the log lines that StartAppAd writes under its tag. Time is advanced with ShadowLooper, so
 * timer-driven behaviour such as seek-bar refresh and auto-advance happens only when a test idles
 * the main looper.
 */
package com.lantalia.seventeentiga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalia.seventeentiga.Utils.Count;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private MainActivity main;

    @Before
    public void openList() {
        // Every track lasts 10 s here.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Both counters are static, so each test resets them to zero and can then count its ad
        // calls from a known start.
        Count.counter_inter = 0;
        Count.counter_back = 0;
        main = Launch.openList();
    }

    private void tap(int position) {
        RecyclerView list = main.findViewById(R.id.my_recycler_view);
        // getChildAt indexes laid-out card views, so position must be a card that the RecyclerView
        // has actually laid out.
        list.getChildAt(position).findViewById(R.id.card_view).performClick();
    }

    private DetailActivity open(int position) {
        tap(position);
        // The click only records the started intent on main, and this builds and shows the screen
        // that intent names.
        return Robolectric.buildActivity(DetailActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    private static MediaPlayer player(DetailActivity detail) {
        // Returns null once the screen has released its player, which the back test checks.
        return ReflectionHelpers.getField(detail, "mPlayer");
    }

    private static void assertTrack(DetailActivity detail, int resId, String title) {
        assertEquals(resId, shadowOf(player(detail)).getSourceResId());
        assertTrue(player(detail).isPlaying());
        assertEquals(title, ((TextView) detail.findViewById(R.id.txt_nama_huruf)).getText().toString());
    }

    private static int icon(DetailActivity detail) {
        ImageButton button = detail.findViewById(R.id.imageButton);
        // Reports which drawable resource the button's current icon was made from, so icon swaps
        // can be compared by resource id.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private static long adCalls(String call) {
        // StartAppAd logs each call by its method name, so this counts how many times the app made
        // that call.
        return ShadowLog.getLogsForTag("StartAppAd").stream().filter(l -> l.msg.equals(call)).count();
    }

    @Test
    public void tappingACardPlaysItsTrackWithItsLyricPage() {
        // Position 2 is the third card, so the screen plays raw track 3 and loads the lyric page
        // koes3.html.
        DetailActivity detail = open(2);
        assertTrack(detail, R.raw.kolamsusu3, "3. kolam susu");
        WebView lyric = detail.findViewById(R.id.weblirik);
        assertEquals("file:///android_asset/koes3.html", shadowOf(lyric).getLastLoadedUrl());
        // Playback starts as soon as the screen opens, so the button already shows the pause icon.
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp, icon(detail));
    }

    @Test
    public void everyFifthTapAsksForAnInterstitial() {
        for (int i = 0; i < 4; i++) {
            tap(0);
        }
        // Four taps leave the counter below the threshold, and the fifth tap triggers the first
        // request.
        assertEquals(0, adCalls("showAd"));
        tap(0);
        assertEquals(1, adCalls("showAd"));
        for (int i = 0; i < 5; i++) {
            tap(0);
        }
        // Taps 6 to 10 produce exactly one more request, which shows the cadence repeats every
        // five taps.
        assertEquals(2, adCalls("showAd"));
    }

    @Test
    public void playButtonPausesAndResumesAndSwapsIcons() {
        DetailActivity detail = open(0);
        detail.findViewById(R.id.imageButton).performClick();
        assertFalse(player(detail).isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(detail));
        detail.findViewById(R.id.imageButton).performClick();
        assertTrue(player(detail).isPlaying());
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp, icon(detail));
    }

    @Test
    public void prevAndNextWrapAtBothEndsAndPlayEvenWhenPaused() {
        DetailActivity detail = open(0);
        // Pausing first shows that prev still starts playback and restores the pause icon.
        detail.findViewById(R.id.imageButton).performClick();
        detail.findViewById(R.id.btn_prev).performClick();
        // Prev from track 1 wraps around to the last of the 20 tracks.
        assertTrack(detail, R.raw.pagiyangindah20, "20. pagi yang indah");
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp, icon(detail));
        WebView lyric = detail.findViewById(R.id.weblirik);
        assertEquals("file:///android_asset/koes20.html", shadowOf(lyric).getLastLoadedUrl());

        // Next from track 20 wraps back to track 1.
        detail.findViewById(R.id.btn_next).performClick();
        assertTrack(detail, R.raw.andaikan1, "1. andaikan kau datang");
        detail.findViewById(R.id.btn_next).performClick();
        assertTrack(detail, R.raw.bujangan2, "2. bujangan");
        detail.findViewById(R.id.btn_prev).performClick();
        assertTrack(detail, R.raw.andaikan1, "1. andaikan kau datang");
    }

    @Test
    public void seekBarDragSeeksInSecondsAndLabelsFollow() {
        DetailActivity detail = open(0);
        SeekBar seekBar = detail.findViewById(R.id.seekBar);
        assertEquals(10, seekBar.getMax());
        // The listener is called directly as a user drag to progress 6, which seeks to 6 × 1000 =
        // 6000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 6, true);
        // Idling runs any work the listener posted before the position is read.
        ShadowLooper.idleMainLooper();
        assertEquals(6000, player(detail).getCurrentPosition());
        // The timer's own progress updates are not the user's and do not seek.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(6000, player(detail).getCurrentPosition());

        // After another second of looper time the bar reads 6 and the labels read 0:06 of 0:10,
        // the 10000 ms duration.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(6, seekBar.getProgress());
        assertEquals("0:06", ((TextView) detail.findViewById(R.id.txtCurrentDurasi)).getText().toString());
        assertEquals("0:10", ((TextView) detail.findViewById(R.id.txtDurasi)).getText().toString());
    }

    @Test
    public void nextTrackStartsOneSecondBeforeTheEnd() {
        DetailActivity detail = open(2);
        // At 8000 ms track 3 is still playing.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertTrack(detail, R.raw.kolamsusu3, "3. kolam susu");
        // By 9500 ms track 4 is playing, so the switch falls between those times, consistent with
        // 10000 − 1000 = 9000 ms.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrack(detail, R.raw.manis4, "4. manis dan sayang");
    }

    @Test
    public void timerShowsHoursOnlyWhenThereAreAny() {
        DetailActivity detail = open(0);
        // 65000 ms is 1 min 5 s, so seconds are padded to two digits and no hour field is shown.
        assertEquals("1:05", detail.milliSecondsToTimer(65000));
        // 3725000 ms is 1 h 2 min 5 s, so the hours are shown and the minutes are not padded.
        assertEquals("1:2:05", detail.milliSecondsToTimer(3725000));
    }

    @Test
    public void backReleasesThePlayerClosesAndEverySecondBackAsksForAnAd() {
        DetailActivity first = open(0);
        MediaPlayer played = player(first);
        // The first back releases the player, leaving the field null and the shadow in END, and
        // asks for no ad.
        first.onBackPressed();
        assertTrue(first.isFinishing());
        assertNull(player(first));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
        assertEquals(0, adCalls("onBackPressed"));

        // The second back, on a fresh screen, makes the first onBackPressed ad call.
        open(1).onBackPressed();
        assertEquals(1, adCalls("onBackPressed"));
    }

    @Test
    public void toolbarArrowReleasesThePlayerAndCloses() {
        DetailActivity detail = open(0);
        MediaPlayer played = player(detail);
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // The toolbar's up arrow is an ImageButton child, so clicking each ImageButton child
        // presses it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(detail.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
    }

    @Test
    public void closingTheScreenAnyOtherWayReleasesThePlayerAndARestoreAfterTheProcessDiedPlaysOn() {
        // Tapping position 2 opens track 3, and next then moves the player to track 4.
        tap(2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<DetailActivity> first = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        first.get().findViewById(R.id.btn_next).performClick();
        MediaPlayer played = player(first.get());
        Bundle state = new Bundle();
        // Running the full lifecycle to destroy releases the player even without back, and fills
        // state with the saved state.
        first.pause().stop().saveInstanceState(state).destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());

        // The process dies with the static row.
        DetailActivity.sData = null;
        // The intent still names track 3, so playing track 4 shows that the saved bundle, not the
        // intent, picks the track once sData is gone.
        DetailActivity restored = Robolectric.buildActivity(DetailActivity.class, intent).setup(state).get();
        assertTrack(restored, R.raw.manis4, "4. manis dan sayang");
    }
}
