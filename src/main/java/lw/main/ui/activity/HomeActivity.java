/*
 * Builds the home screen: two card objects supply their root views as the two pages of a
 * ViewPager2, and three buttons open the About, Feedback and Repair activities. One flag from
 * CleanManager's clean-time preferences decides two things: whether the junk card is told to scan,
 * and whether the pager turns to the Wi-Fi card once it is laid out. The cards are made once in
 * onCreate, refreshed on every onResume, and the Wi-Fi card's animations are stopped in onDestroy,
 * so onCreate must have run before either of those.
 */
package lw.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.limitless.wifi.R;

import java.util.Arrays;
import java.util.List;

import app.home.card.RubbishCard;
import app.home.card.ViewPagerAnimator;
import app.home.card.WifiBoostCard;
import app.device.AdManager;
import lw.cleaner.sdk.core.CleanManager;

/**
 * The launcher: the junk card and the Wi-Fi boost card in a pager, and entries to About, Feedback and Repair.
 */
public class HomeActivity extends AppCompatActivity {
    public ViewPager2 viewPager;
    public RubbishCard rubbishCard;
    public WifiBoostCard wifiBoostCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lwl_home);
        // The ad manager is set up before the cards are built and released again in onDestroy.
        AdManager.initialize(this);
        // The junk card scans only while the junk was not cleaned lately.
        rubbishCard = new RubbishCard(this, !CleanManager.getInstance(this).getCleanTimePreferences().isBestRubbish());
        wifiBoostCard = new WifiBoostCard(this);
        // The pages are fixed views made once here, so the adapter hands out these same two views
        // rather than inflating new ones.
        final List<View> pages = Arrays.asList(rubbishCard.getRootView(), wifiBoostCard.getRootView());
        viewPager = findViewById(R.id.vp_home);
        viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
                // The second argument is the view type, which getItemViewType makes equal to the
                // position, so type 0 gets the junk card's view and type 1 the Wi-Fi card's.
                View page = pages.get(position);
                page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            // Nothing to bind, because each page's view is already complete when its holder is
            // made.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            // A distinct view type per page keeps the pager from reusing one page's holder, and so
            // its view, for the other page.
            @Override
            public int getItemViewType(int position) {
                return position;
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        findViewById(R.id.home_about).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        findViewById(R.id.home_feedback).setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));
        findViewById(R.id.home_repair).setOnClickListener(v -> startActivity(new Intent(this, RepairActivity.class)));
        // The junk was cleaned lately: turn to the Wi-Fi card.
        if (CleanManager.getInstance(this).getCleanTimePreferences().isBestRubbish()) {
            // Posted so the pager is attached and laid out before it is turned to page 1.
            viewPager.post(() -> ViewPagerAnimator.animatePage(viewPager, 1, 500L));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both cards refresh on every return to this screen, so they reflect cleaning or boosting
        // done in other activities.
        rubbishCard.onRefresh();
        wifiBoostCard.refreshState();
        wifiBoostCard.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wifiBoostCard.stopAnimations();
        AdManager.destroy();
    }
}
