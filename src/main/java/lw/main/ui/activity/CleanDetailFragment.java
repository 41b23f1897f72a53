/*
 * A content fragment that reports itself enabled through the Selectable contract.
 */
package lw.main.ui.activity;

import androidx.fragment.app.Fragment;

import app.clean.callback.Selectable;

/**
 * WifiCleanDetailsActivity's content for a clean source opened other than from a push; back
 * leaves the page.
 */
public class CleanDetailFragment extends Fragment implements Selectable {

    @Override
    public boolean isEnabled() {
        return true;
    }
}
