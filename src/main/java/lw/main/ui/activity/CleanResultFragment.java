package lw.main.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.limitless.wifi.R;

import app.StringDecoder;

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
        if (args != null) {
            TextView message = root.findViewById(R.id.tv_clean_result);
            message.setText(args.getString(StringDecoder.decode("")));
        }
        return root;
    }
}
