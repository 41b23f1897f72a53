/*
 * Shows the list of networks that the view model loads, one inflated row per item, and reacts to a
 * tap on a row. The view model's LiveData is observed in onCreate, and each new list is handed to
 * a ListDispatchTask run on the UI thread. The static dispatch method rebuilds all rows from a
 * list. Choosing a network, whether directly or through the password dialog, ends in
 * onWifiSelected, which closes the activity.
 */
package lw.main.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.limitless.wifi.R;

import java.util.List;

import app.clean.WifiHelper;
import app.model.IconItem;
import app.ui.dialog.listener.WifiSelectListener;
import app.ui.dialog2.WifiPasswordDialog;
import f.n.a.u.d.p.dispatch.ListDispatchTask;

/**
 * The nearby networks; picking a secured one asks for its password, an open one connects at once.
 */
public class ItemDispatcher extends AppCompatActivity implements WifiSelectListener {
    public WifiListViewModel viewModel;
    public LinearLayout listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lwl_wifi_list);
        listView = findViewById(R.id.wifi_list);
        viewModel = new ViewModelProvider(this).get(WifiListViewModel.class);
        // The observer is registered before loadWifiList, so the first loaded list is not missed.
        viewModel.getWifiList().observe(this, items -> runOnUiThread(new ListDispatchTask(this, items)));
        viewModel.loadWifiList();
    }

    /**
     * Rebuilds from scratch: old rows are removed first, so a repeated list never duplicates rows.
     * Null items are skipped, and an empty list leaves the view empty.
     */
    public static void dispatch(ItemDispatcher owner, List<IconItem> items) {
        owner.listView.removeAllViews();
        for (IconItem item : items) {
            if (item == null) {
                continue;
            }
            // Inflated with attachToRoot false, and added only after all its views and the click
            // handler are set.
            View row = owner.getLayoutInflater().inflate(R.layout.lwl_wifi_item, owner.listView, false);
            ((ImageView) row.findViewById(R.id.iv_wifi_icon)).setImageResource(item.getIconRes());
            ((TextView) row.findViewById(R.id.tv_wifi_title)).setText(item.getTitle());
            ((TextView) row.findViewById(R.id.tv_wifi_signal)).setText(item.getSubtitle());
            ((TextView) row.findViewById(R.id.tv_wifi_security)).setText(item.getDescription());
            // The visible flag shows the saved label, and hides it with GONE so it takes no space.
            row.findViewById(R.id.tv_wifi_saved).setVisibility(item.getVisible() ? View.VISIBLE : View.GONE);
            row.setOnClickListener(v -> {
                // Selected marks a network that asks for a password.
                if (item.getSelected()) {
                    // The activity is passed both as the dialog's host and as its
                    // WifiSelectListener.
                    new WifiPasswordDialog(owner, item, owner).show();
                } else {
                    // An open network is joined with a null password, and then the selection is
                    // reported, which closes the page.
                    WifiHelper.getInstance(owner).connectWithPassword(item.getTitle(), null);
                    owner.onWifiSelected(item);
                }
            });
            owner.listView.addView(row);
        }
    }

    @Override
    public void onWifiSelected(IconItem wifiInfo) {
        finish();
    }
}
