/*
 * Start screen. It initializes the StartApp ad SDK with its app id and turns off that SDK's own
 * splash. It opens the default shared preferences into static fields and fills the static data
 * list from assets/data.json, the list that NewsFragment displays. After a two-second
 * CountDownTimer it opens MainActivity and finishes. The list is filled synchronously in onCreate
 * before the timer starts, so it is complete before MainActivity opens.
 */
package com.lantalia.seventeentiga;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences.Editor editor;

    /**
     * Counts timer ticks; with a 2000 ms timer and 1000 ms interval, onTick runs about twice
     * before onFinish.
     */
    public int counter;
    private CountDownTimer timer;

    /**
     * Static, so the list outlives the splash. ambildata clears it before it reads data.json again.
     */
    protected static List<DataModel> data = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, getString(R.string.starappid), true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_splash);
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPrefs.edit();

        ambildata();

        // onFinish opens MainActivity and finishes the splash, so Back from the main screen does
        // not return here.
        timer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
                counter++;
            }
            public void onFinish() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // A splash destroyed early, say by a rotation, opens nothing; the new one starts its own timer.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Reads the whole asset with one read into a buffer sized by available(), then decodes the
     * bytes as UTF-8. Returns null when opening or reading throws an IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("data.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public void ambildata() {
        try {
            JSONArray obj = new JSONArray(loadJSONFromAsset());
            // The list is cleared only after the text parses as an array. A malformed file
            // therefore keeps the previous rows, while a bad element partway through keeps the
            // rows added before it.
            data.clear();

            DataModel listData;
            for (int i = 0; i < obj.length(); i++){

                JSONObject object = obj.getJSONObject(i);
                listData = new DataModel();

                // Each element needs name, version, isitext, image and an integer id; a missing
                // key throws and ends the loop at that element.
                listData.setName(object.getString("name"));
                listData.setVersion(object.getString("version"));
                listData.setIsitext(object.getString("isitext"));
                listData.setImage(object.getString("image"));
                listData.setId(object.getInt("id"));
                // The only type the adapter inflates.
                listData.setViewType(CustomAdapter.VIEW_ITEM);

                data.add(listData);

            }

        } catch (JSONException e) {
            // Parse errors are only shown as a toast, and the timer still opens MainActivity with
            // whatever rows were loaded.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }



    }
