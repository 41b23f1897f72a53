package lw.main.ui.activity;

import android.app.Activity;

/**
 * 调试页：关于页连续点击版本号五次打开
 */
public class DebugActivity extends Activity {
}
