/*
 * Builds the result page of the clean details screen. It shows a message taken from the fragment's
 * arguments, then lists one row per ResultItem from WifiDetectViewModel for the host activity's
 * source and push flag. Each row's action button hands the row's index to that item's listener.
 */
package lw.main.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.limitless.wifi.R;

import java.util.List;

import app.StringDecoder;
import app.clean.result.model.ResultItem;

/**
 * WifiCleanDetailsActivity's result: the message its content fragment sent, and the next things
 * to do for its source.
 */
public class CleanResultFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.lwl_clean_result, container, false);
        Bundle args = getArguments();
        // With no arguments the message view keeps the text from the layout.
        if (args != null) {
            TextView message = root.findViewById(R.id.tv_clean_result);
            // The key comes from StringDecoder; a missing string gives null, which setText shows
            // as empty.
            message.setText(args.getString(StringDecoder.decode("")));
        }
        // The fragment must be hosted in WifiCleanDetailsActivity, or this cast throws; its source
        // and fromPush fields choose the items.
        WifiCleanDetailsActivity host = (WifiCleanDetailsActivity) requireActivity();
        // Scoped to this fragment, so each new instance of the fragment gets its own view model.
        List<ResultItem> items = new ViewModelProvider(this).get(WifiDetectViewModel.class)
                .loadDetectionItems(host, host.source, host.fromPush);
        LinearLayout list = root.findViewById(R.id.ll_clean_result_items);
        for (int i = 0; i < items.size(); i++) {
            ResultItem item = items.get(i);
            View row = inflater.inflate(R.layout.lwl_clean_result_item, list, false);
            ((ImageView) row.findViewById(R.id.iv_result_icon)).setImageResource(item.getIconRes());
            ((TextView) row.findViewById(R.id.tv_result_title)).setText(item.getTitleRes());
            ((TextView) row.findViewById(R.id.tv_result_desc)).setText(item.getDescRes());
            TextView action = row.findViewById(R.id.tv_result_action);
            action.setText(item.getActionRes());
            // The loop counter is copied, since the lambda needs an effectively final value; each
            // row passes its own position.
            int index = i;
            action.setOnClickListener(view -> item.getListener().onIndexSelected(index));
            list.addView(row);
        }
        return root;
    }
}
