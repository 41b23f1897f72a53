package lw.main.ui.activity;

/**
 * WifiCleanDetailsActivity's content for its own clean source, in CleanDetailFragment's form.
 */
public class CleanPreviewFragment extends CleanDetailFragment {
}
