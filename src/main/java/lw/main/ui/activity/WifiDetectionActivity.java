/*
 * Adds a new WifiDetectionFragment to the content view in onCreate and keeps a reference to it.
 * The back key works only while that fragment reports itself enabled.
 */
package lw.main.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the Wi-Fi detection page; back goes only when the page allows it.
 */
public class WifiDetectionActivity extends AppCompatActivity {
    public WifiDetectionFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new WifiDetectionFragment();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // While the fragment is not enabled, the back press is ignored and the activity stays
        // open.
        if (fragment.isEnabled()) {
            super.onBackPressed();
        }
    }
}
