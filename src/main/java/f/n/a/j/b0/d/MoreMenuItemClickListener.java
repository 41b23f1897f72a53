/*
 * Applies a menu pick in order: it stores the position as menuState for the bold row, has the
 * presenter reload with the filter, retitles the button, gives the list the new group, refreshes
 * the select-all summary, then closes the popup.
 */
package f.n.a.j.b0.d;

import android.view.View;
import android.widget.AdapterView;

import lw.main.ui.activity.CleanDetailsPresenter;
import lw.main.ui.activity.CleanItemsActivity;

/**
 * Shows the files of the filter picked in the menu.
 */
public class MoreMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final CleanItemsActivity activity;

    public MoreMenuItemClickListener(CleanItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.menuState = position;
        CleanDetailsPresenter presenter = activity.getPresenter();
        presenter.setFilterType(position);
        presenter.reload();
        activity.cleanAllButton.setText(activity.getTitleAt(position));
        // The group is read after reload, never before it.
        activity.adapter.setCleanGroup(presenter.getCleanGroup());
        activity.adapter.notifyDataSetChanged();
        // Sets the select-all box and the summary for the files now shown.
        activity.onCheckedChanged(activity.selectAllBox, activity.selectAllBox.isChecked());
        activity.popupMenu.dismiss();
    }
}
