/*
 * A screen with no layout of its own: it reads an item number from its intent, opens the matching
 * page and finishes at once. The rubbish, memory and battery pages come from RubbishManager with
 * default parameters. Any other number, including a missing extra, which reads as -1, opens
 * HomeActivity.
 */
package client.core.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.StringDecoder;
import lw.cleaner.sdk.core.RubbishManager;
import lw.main.ui.activity.HomeActivity;
import lw.wifi.main.screen.RubbishPageParams;

/**
 * The auto clean's page: opens the clean page of the item that CleanScheduler picked
 * (0 rubbish, 1 memory, 2 battery; the network items go to the home page's Wi-Fi card).
 */
public class CleanPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int item = getIntent().getIntExtra(StringDecoder.decode(""), -1);
        if (item == 0) {
            RubbishManager.getInstance().showRubbishActivity(this, new RubbishPageParams(), null);
        } else if (item == 1) {
            RubbishManager.getInstance().showSpeedActivity(this, new RubbishPageParams(), null);
        } else if (item == 2) {
            RubbishManager.getInstance().showBatteryActivity(this, new RubbishPageParams(), null);
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }
}
