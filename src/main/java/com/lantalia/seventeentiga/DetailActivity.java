/*
 * Plays one of twenty bundled songs, chosen by the track number in suara. The screen has a seek
 * bar, labels for elapsed and total time, and a WebView that shows the matching lyrics page from
 * assets. onCreate picks the first track from the static sData, or from the saved "suara" when
 * restored, and calls putarLagu. putarLagu releases the previous MediaPlayer, creates and starts
 * the new one, then posts a one-second tick on mHandler. Each tick refreshes the seek bar and
 * labels and moves to the next track near the end of the current one. stopPlaying releases the
 * player and removes the pending tick, and must run before any new player is created and on every
 * way out of the screen.
 */
package com.lantalia.seventeentiga;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalia.seventeentiga.Utils.Count;
import com.startapp.sdk.adsbase.StartAppAd;

public class DetailActivity extends AppCompatActivity implements  View.OnClickListener {
    @BindView(R.id.seekBar)
    SeekBar sb;
    @BindView(R.id.txtDurasi)
    TextView txtDurasi;
    @BindView(R.id.txtCurrentDurasi)
    TextView txtCurrentDurasi;
    @BindView(R.id.imageButton)
    ImageButton imageButton;
    @BindView(R.id.txt_nama_huruf)
    TextView txt_nama_huruf;
    @BindView(R.id.weblirik)
    WebView wv;
    @BindView(R.id.btn_prev)
    ImageButton btn_prev;
    @BindView(R.id.btn_next)
    ImageButton btn_next;

    /**
     * Current track number, kept between 1 and jumlahlagu; putarLagu maps it to a raw audio
     * resource, a numbered title and an HTML page.
     */
    int suara;

    /**
     * Upper bound used by prev, next and nextLagu when they wrap; putarLagu has branches for 1
     * through 20.
     */
    int jumlahlagu=20;

    /**
     * Title from the tapped row; putarLagu replaces the label with its own numbered title right
     * after onCreate sets it.
     */
    public static  String judul ;
    /**
     * CustomAdapter sets this before starting the activity. It is null only when the activity is
     * restored after the process died, and then onCreate takes the track saved by
     * onSaveInstanceState.
     */
    public static DataModel sData;

    /**
     * Created in onCreate on the main thread, so the ticks it runs can touch the views directly.
     */
    private Handler mHandler;
    /**
     * The tick posted by initializeSeekBar; stopPlaying removes it so no tick outlives its player.
     */
    private Runnable mRunnable;
    /**
     * Null when no track is loaded: stopPlaying sets it to null, and putarLagu creates a new one.
     */
    private MediaPlayer mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(DetailActivity.this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow stops playback before closing, like Back, but does not count
                // toward the back-press ad.
                stopPlaying();
                finish();
            }
        });

        if (sData == null) {
            // Restored after the process died: the static row is gone, the saved track stands in.
            suara = savedInstanceState.getInt("suara");
        } else {
            judul = sData.getName();
            suara= sData.getId();
        }
        txt_nama_huruf.setText(judul);
        mHandler = new Handler();
        imageButton.setOnClickListener(this);
        // Shows the pause icon because putarLagu, called at the end of onCreate, starts playback
        // at once.
        imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);

        btn_prev.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The flag b is true only for user drags, so the tick's own setProgress calls do
                // not seek. Progress is in seconds and seekTo takes milliseconds: a progress of 42
                // seeks to 42000 ms.
                if (mPlayer != null && b) {
                    mPlayer.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Called last because it needs the bound views, the listeners and mHandler to exist.
        putarLagu();
    }



    public void onClick(View v) {
        // Toggles playback, and the icon shows the action now available: the play icon while
        // paused, the pause icon while playing.
        if (v == imageButton) {
            if (mPlayer.isPlaying()) {
                if (mPlayer != null) {
                    mPlayer.pause();
                    imageButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            } else {
                if (mPlayer != null) {
                    mPlayer.start();
                    imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
                }

            }


        } else if (v == btn_prev) {

            // The empty branch leaves the icon alone while playing; in both cases putarLagu starts
            // the new track, so the pause icon is correct.
            if (mPlayer.isPlaying()) {

            } else {
                imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
            }

            // Wraps backwards: track 1 becomes 20, and track 5 becomes 4.
            if (suara<=1) {
                suara = jumlahlagu;
                putarLagu();
            } else if (suara > 1 && suara <= jumlahlagu) {
                suara = suara - 1;
                putarLagu();
            }
        } else if (v == btn_next) {

            if (mPlayer.isPlaying()) {

            } else {
                imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
            }

            // Wraps forwards: track 20 becomes 1, and track 7 becomes 8.
            if (suara>=jumlahlagu) {
                suara = 1;
                putarLagu();
            } else if (suara >= 1 && suara < jumlahlagu) {
                suara = suara + 1;
                putarLagu();
            }
        }
    }

    /**
     * stopPlaying runs first so the old player is released and its tick removed before the new one
     * exists. The branch order does not matter because each branch tests a different value, even
     * though track 5 comes after 13.
     */
    private void putarLagu() {
        stopPlaying();

        if(suara==1) {
            mPlayer = MediaPlayer.create(this, R.raw.andaikan1);
            txt_nama_huruf.setText("1. andaikan kau datang");
            wv.loadUrl("file:///android_asset/koes1.html");
        }else if(suara==2){
            mPlayer = MediaPlayer.create(this, R.raw.bujangan2);
            txt_nama_huruf.setText("2. bujangan");
            wv.loadUrl("file:///android_asset/koes2.html");
        }
        else if(suara==3){
            mPlayer = MediaPlayer.create(this, R.raw.kolamsusu3);
            txt_nama_huruf.setText("3. kolam susu");
            wv.loadUrl("file:///android_asset/koes3.html");
        }
        else if(suara==4){
            mPlayer = MediaPlayer.create(this, R.raw.manis4);
            txt_nama_huruf.setText("4. manis dan sayang");
            wv.loadUrl("file:///android_asset/koes4.html");
        }
        else if(suara==6){
            mPlayer = MediaPlayer.create(this, R.raw.kisahsedih6);
            txt_nama_huruf.setText("6. kisah sedih di hari minggu");
            wv.loadUrl("file:///android_asset/koes6.html");
        }
        else if(suara==7){
            mPlayer = MediaPlayer.create(this, R.raw.hidupjangsepi7);
            txt_nama_huruf.setText("7. hidup yang sepi");
            wv.loadUrl("file:///android_asset/koes7.html");
        }
        else if(suara==8){
            mPlayer = MediaPlayer.create(this, R.raw.why8);
            txt_nama_huruf.setText("8. why do you love me");
            wv.loadUrl("file:///android_asset/koes8.html");
        }
        else if(suara==9){
            mPlayer = MediaPlayer.create(this, R.raw.buatapasusah9);
            txt_nama_huruf.setText("9. buat apa susah");
            wv.loadUrl("file:///android_asset/koes9.html");
        }
        else if(suara==10){
            mPlayer = MediaPlayer.create(this, R.raw.penyanyimuda10);
            txt_nama_huruf.setText("10. penyanyi muda");
            wv.loadUrl("file:///android_asset/koes10.html");
        }
        else if(suara==11){
            mPlayer = MediaPlayer.create(this, R.raw.diana11);
            txt_nama_huruf.setText("11. diana");
            wv.loadUrl("file:///android_asset/koes11.html");
        }
        else if(suara==12){
            mPlayer = MediaPlayer.create(this, R.raw.kembalikejakarta12);
            txt_nama_huruf.setText("12. kembali ke jakarta");
            wv.loadUrl("file:///android_asset/koes12.html");
        }
        else if(suara==13){
            mPlayer = MediaPlayer.create(this, R.raw.tuljaenak13);
            txt_nama_huruf.setText("13. tul jaenak");
            wv.loadUrl("file:///android_asset/koes13.html");
        }
        else if(suara==5){
            mPlayer = MediaPlayer.create(this, R.raw.bissekolah5);
            txt_nama_huruf.setText("5. bis sekolah");
            wv.loadUrl("file:///android_asset/koes5.html");
        }

        else if(suara==14){
            mPlayer = MediaPlayer.create(this, R.raw.kapankapan14);
            txt_nama_huruf.setText("14. kapan-kapan");
            wv.loadUrl("file:///android_asset/koes14.html");
        }
        else if(suara==15){
            mPlayer = MediaPlayer.create(this, R.raw.cincin15);
            txt_nama_huruf.setText("15. cincin");
            wv.loadUrl("file:///android_asset/koes15.html");
        }
        else if(suara==16){
            mPlayer = MediaPlayer.create(this, R.raw.bungaditepijalan16);
            txt_nama_huruf.setText("16. bunga ditepi jalan");
            wv.loadUrl("file:///android_asset/koes16.html");
        }
        else if(suara==17){
            mPlayer = MediaPlayer.create(this, R.raw.tibatiba17);
            txt_nama_huruf.setText("17. tiba tiba ku menangis");
            wv.loadUrl("file:///android_asset/koes17.html");
        }
        else if(suara==18){
            mPlayer = MediaPlayer.create(this, R.raw.hatimu18);
            txt_nama_huruf.setText("18. hatimu hatiku");
            wv.loadUrl("file:///android_asset/koes18.html");
        }
        else if(suara==19){
            mPlayer = MediaPlayer.create(this, R.raw.mudamudi19);
            txt_nama_huruf.setText("19. muda mudi");
            wv.loadUrl("file:///android_asset/koes19.html");
        }
        else if(suara==20){
            mPlayer = MediaPlayer.create(this, R.raw.pagiyangindah20);
            txt_nama_huruf.setText("20. pagi yang indah");
            wv.loadUrl("file:///android_asset/koes20.html");
        }
        // getAudioStats shows the starting position and the total at once; initializeSeekBar then
        // sets the bar's range and posts the first tick a second later.
        mPlayer.start();
        getAudioStats();
        initializeSeekBar();
    }

    @Override
    public void onBackPressed() {

        stopPlaying();
        finish();
        // Counts back presses; with interval_back 2, every second press hands control to the ad
        // SDK's back handling, then the counter resets.
        Count.counter_back++;
        if(Count.counter_back>=Count.interval_back){
            StartAppAd.onBackPressed(this);
            Count.counter_back=0;
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a restore after the process died, when sData is null, resumes the same
        // track.
        outState.putInt("suara", suara);
    }

    @Override
    protected void onDestroy() {
        // Back and the toolbar arrow have stopped already; any other way out still releases both.
        stopPlaying();
        super.onDestroy();
    }


    /**
     * The duration is read before release, because the player cannot be queried afterwards. That
     * duration is in milliseconds while the bar's max is in seconds, so setProgress clamps it and
     * the bar shows full.
     */
    protected void stopPlaying() {
        if (mPlayer != null) {
            mPlayer.stop();
            sb.setProgress(mPlayer.getDuration());
            mPlayer.release();
            mPlayer = null;
            if (mHandler != null) {
                mHandler.removeCallbacks(mRunnable);
            }
        }
    }

    /**
     * Reads the position and length in milliseconds and writes them to the two labels through
     * milliSecondsToTimer.
     */
    protected void getAudioStats() {
        long durasi = mPlayer.getDuration();
        long currentDurasi = mPlayer.getCurrentPosition();
        txtCurrentDurasi.setText(milliSecondsToTimer(currentDurasi));
        txtDurasi.setText(milliSecondsToTimer(durasi));
    }

    protected void initializeSeekBar() {
        // The range is in whole seconds: a 185400 ms track gives a max of 185.
        sb.setMax(mPlayer.getDuration() / 1000);
        mRunnable = new Runnable() {
            public void run() {
                if (mPlayer != null) {
                    int mCurrentPosition = mPlayer.getCurrentPosition() / 1000; // Get song current position in seconds
                    sb.setProgress(mCurrentPosition);  // Update progress bar on audio playing
                    getAudioStats();
                    int durasi = mPlayer.getDuration();
                    // For a 185400 ms track, max is 184, so the tick advances once the position
                    // reaches 184 s, about a second before the audio ends.
                    int max = (durasi / 1000)-1;
                    if (max <= mCurrentPosition) {
                        // nextLagu replaces mPlayer and, through initializeSeekBar, posts a fresh
                        // tick, so this one is not posted again.
                        nextLagu();
                        return;
                    }
                }
                // Reposts itself every second until stopPlaying removes it or the track advances.
                mHandler.postDelayed(mRunnable, 1000);  // After 1 second, run this runnable again
            }
        };
        mHandler.postDelayed(mRunnable, 1000);  // After 1 second, run runnable
    }

    /**
     * Wraps the same way as the next button, for the automatic advance from the tick.
     */
    private void nextLagu() {

        if (suara>=jumlahlagu) {
            suara = 1;
            putarLagu();
        } else if (suara >= 1 && suara < jumlahlagu) {
            suara = suara + 1;
            putarLagu();
        }
    }

    /**
     * Formats milliseconds as [h:]m:ss, padding only the seconds: 185400 ms gives "3:05", and
     * 3723000 ms gives hours 1, minutes 2 and seconds 3, so "1:2:03".
     */
    public String milliSecondsToTimer(long milliSeconds) {
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // Add hours if there
        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

}
