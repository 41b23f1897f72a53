/*
 * Shows the about page: a title bar that closes the screen, a share button that opens a system
 * chooser with share text, and a version button that counts taps. Version taps are kept as
 * timestamps in a list that is created on the first tap and trimmed to the newest five. Five taps
 * within five seconds open DebugActivity. The list is cleared in onPause, so all five taps must
 * fall within one visible stretch of the page.
 */
package lw.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;

import app.StringDecoder;
import app.device.Logger;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.frame.base.BaseActivity;
import com.app.frame.binding.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

@Route(path = "/wifi/main/personal/about")
public class AboutActivity extends BaseActivity<AboutViewHolder, AboutPresenter> {

    /**
     * Recent version-button tap times in milliseconds, oldest first; null until the first tap and
     * cut back to five entries by the click handler.
     */
    public List<Long> clickTimestamps;

    @Override
    @NotNull
    public DataBindingConfig createLayout() {
        return new DataBindingConfig(R.layout.lwl_jaacf, BR.presenter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page restarts any tap sequence in progress.
        if (clickTimestamps != null) {
            clickTimestamps.clear();
        }
    }

    @Override
    public void onPageCreated(@NonNull @NotNull AboutViewHolder viewHolder, @Nullable Bundle savedInstanceState) {
        viewHolder.titleBar.setTitleAndBack(R.string.personal_about, v -> finish());
    }

    @Override
    public void onViewInflated(@NonNull @NotNull AboutViewHolder viewHolder) {
        super.onViewInflated(viewHolder);
        viewHolder.shareButton.setOnClickListener(v -> {
            shareApp();
        });
        viewHolder.versionButton.setOnClickListener(v -> {
            if (clickTimestamps == null) {
                clickTimestamps = new ArrayList<>();
            }
            long timeMillis = System.currentTimeMillis();
            clickTimestamps.add(timeMillis);
            Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + timeMillis);
            Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + clickTimestamps.size());
            // Each tap trims the list, so it holds at most six entries here. The loop then runs
            // once and removes index 0, the oldest tap; for example, six taps leave taps two to
            // six.
            if (clickTimestamps.size() > 5) {
                // 大于5个元素时保持最新的5个时间点记录即可
                for (int i = 0; i < clickTimestamps.size() - 5; i++) {
                    clickTimestamps.remove(i);
                }
            }
            if (clickTimestamps.size() == 5) {
                // 第一次与最后一次点击的时间差不超过5秒
                long duration = clickTimestamps.get(4) - clickTimestamps.get(0);
                // With taps at 1000, 2000, 3000, 4500 and 5800 ms the span is 4800, within the
                // 5000 limit, so the debug page opens; a span of 5001 does not.
                if (duration <= 5_000) {
                    startActivity(new Intent(this, DebugActivity.class));
                }
            }
        });
    }

    private void shareApp() {
        // Any exception from building or starting the chooser is caught and printed, so a failed
        // share leaves the page open instead of crashing.
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(""));
            intent.setType(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), getApplication().getString(R.string.about_share));
            intent.putExtra(StringDecoder.decode(""), getApplication().getString(R.string.personal_share_content) + getApplication().getString(R.string.app_name) + " " + StringDecoder.decode("") + StringDecoder.decode("") + "");
            startActivity(Intent.createChooser(intent, getApplication().getString(R.string.about_share)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void idleSpin60() {
        for (int i = 0; i < 60; i++) {}
    }
    public void idleSpin57() {
        for (int i = 0; i < 57; i++) {}
    }
}
