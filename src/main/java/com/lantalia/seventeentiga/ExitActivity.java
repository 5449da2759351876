/*
 * Exit screen with three buttons. One sends a share text ending in the store link through
 * ACTION_SEND. One opens the store page through ACTION_VIEW. The third closes this screen together
 * with the main list screen.
 */
package com.lantalia.seventeentiga;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class ExitActivity extends AppCompatActivity {

    private Button share, exit,rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // The field share holds the button with id id_cancel, and that is the button that sends
        // the share intent.
        share = findViewById(R.id.id_cancel);
        exit = findViewById(R.id.id_exit);
        rate = findViewById(R.id.id_rate);

        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent();

                intent.setAction(Intent.ACTION_SEND);
                // The store link is appended to the share string directly, so any space before the
                // link must come from the string resource.
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareit) +"https://play.google.com/store/apps/details?id=com.lantalia.koesplus");
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Closes this screen and MainActivity.instance. When the process was restarted on
                // this screen, instance is null and finishAffinity closes the list below instead.
                finish();
                if (MainActivity.instance == null) {
                    finishAffinity();
                } else {
                    MainActivity.instance.finish();
                }
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoUrl("https://play.google.com/store/apps/details?id=com.lantalia.koesplus");

            }
        });
    }

    /**
     * The system picks the app that opens the URL, such as a store app or a browser.
     */
    void gotoUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
}
