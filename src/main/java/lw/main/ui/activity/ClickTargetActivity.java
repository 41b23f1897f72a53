/*
 * A pass-through screen that starts HomeActivity and closes itself at once.
 */
package lw.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Where a notification or a finished clean page lands: it opens the home screen.
 */
public class ClickTargetActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing right away keeps this screen out of the back stack, so back from the home
        // screen does not return here.
        finish();
    }
}
