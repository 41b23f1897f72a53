package lw.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.limitless.wifi.R;

import f.app.core.StringDecoder;
import app.device.Logger;
import f.b.a.a.e.b.d_2;
import f.l.a.d.a;

import java.util.ArrayList;
import java.util.List;

import n.b.a.e_2;

@d_2(path = "/wifi/main/personal/about")
public class AboutActivity extends BaseBindingActivity<AboutViewHolder, AboutPresenter> {

    public List<Long> clickTimestamps;

    @Override
    @n.b.a.d_2
    public a createLayout() {
        return new a(R.layout.lwl_jaacf, 23);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (clickTimestamps != null) {
            clickTimestamps.clear();
        }
    }

    @Override
    public void onPageCreated(@NonNull @n.b.a.d_2 AboutViewHolder viewHolder, @e_2 Bundle savedInstanceState) {
        viewHolder.titleBar.setTitleAndBack(R.string.personal_about, v -> finish());
    }

    @Override
    public void onViewInflated(@NonNull @n.b.a.d_2 AboutViewHolder viewHolder) {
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
            if (clickTimestamps.size() > 5) {
                // 大于5个元素时保持最新的5个时间点记录即可
                for (int i = 0; i < clickTimestamps.size() - 5; i++) {
                    clickTimestamps.remove(i);
                }
            }
            if (clickTimestamps.size() == 5) {
                // 第一次与最后一次点击的时间差不超过5秒
                long duration = clickTimestamps.get(4) - clickTimestamps.get(0);
                if (duration <= 5_000) {
                    startActivity(new Intent(this, DebugActivity.class));
                }
            }
        });
    }

    private void shareApp() {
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
