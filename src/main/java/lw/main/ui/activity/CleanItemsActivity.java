/*
 * Shows the presenter's CleanGroup as a three-column grid with a select-all checkbox, a footer
 * with the selected size, and a popup menu. onPageCreated binds the views, has the presenter load
 * from the intent, then builds listeners and the adapter. Selection lives in the group's and
 * items' current sizes and the data entries' select flags. toggleSelectAll writes every level,
 * while the adapter's checked callback re-derives the checkbox from the group sizes. updateSummary
 * keeps the footer and the empty view in step. Tapping the size text cleans the selected entries
 * through the presenter and refreshes the grid.
 */
package lw.main.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;


import app.device.DisplayUtils;
import f.n.a.j.b0.d.MoreMenuAdapter;
import f.n.a.j.b0.d.MoreMenuItemClickListener;
import f.n.a.j.b0.d.MoreMenuDismissListener;


import com.app.frame.base.BaseActivity;
import com.app.frame.base.CleanData;
import com.app.frame.base.CleanGroup;
import com.app.frame.base.CleanItem;
import lw.common.lib.util.SizeFormatter;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.app.frame.binding.DataBindingConfig;

public class CleanItemsActivity extends BaseActivity<CleanDetailsLayout, CleanDetailsPresenter>
    implements CleanItemAdapter.OnSelectionChangeListener, CompoundButton.OnCheckedChangeListener {

  public Context context;
  public CleanItemAdapter adapter;
  public HeaderView titleBar;
  public CheckBox selectAllBox;
  public RecyclerView itemList;
  public View footerView;
  public TextView sizeText;
  public RelativeLayout summaryLayout;
  public TextView cleanAllButton;
  public LinearLayout emptyLayout;
  public RelativeLayout contentLayout;
  public int menuState = 0;
  /**
   * Built on the first menu tap and reused afterwards.
   */
  public ListPopupWindow popupMenu = null;

  @NotNull
  @Override
  public DataBindingConfig createLayout() {
    return new DataBindingConfig(R.layout.lwl_jaadd, BR.cleanPresenter);
  }

  private void initViews() {
    // Must be set before setupRecycler, whose adapter and spacing decoration use it.
    context = this;
    titleBar.setTitleAndBack(R.string.shortvideo,
        view -> finish());
    selectAllBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleSelectAll();
      }
    });
    // Only a click listener is set, so this programmatic check does not run toggleSelectAll or
    // change any item's selection.
    selectAllBox.setChecked(true);
    sizeText.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        refreshSelection();
      }
    });
    setupRecycler();
    setupMoreButton();
  }

  @Override
  public String getTitleAt(int position) {
    return getPresenter().getFilterTitle(position);
  }

  @Override
  public void onPageCreated(@NonNull @NotNull CleanDetailsLayout binding,
      @Nullable Bundle savedInstanceState) {
    titleBar = binding.titleBar;
    selectAllBox = binding.selectAllBox;
    itemList = binding.itemList;
    footerView = binding.footerView;
    sizeText = binding.sizeText;
    summaryLayout = binding.summaryLayout;
    cleanAllButton = binding.cleanAllButton;
    emptyLayout = binding.emptyLayout;
    contentLayout = binding.contentLayout;
    // Loading precedes initViews because setupRecycler reads the presenter's CleanGroup.
    getPresenter().load(getIntent());
    initViews();
  }

  private void setupRecycler() {
    itemList.setHasFixedSize(true);
    itemList.setNestedScrollingEnabled(false);
    // The activity is passed twice, as the adapter's selection listener and as its checked-change
    // listener.
    adapter = new CleanItemAdapter(context,
        R.string.clean_qq_details_head_sub_title, 1, this, this);
    CleanGroup cleanGroup = getPresenter().getCleanGroup();
    adapter.setCleanGroup(cleanGroup);
    updateSummary(cleanGroup);
    itemList.setLayoutManager(new GridLayoutManager(context, 3));
    itemList.addItemDecoration(new GridSpacingDecoration(context, 4));
    itemList.setAdapter(adapter);
  }

  private void toggleSelectAll() {
    // CompoundButton toggles before calling the click listener, so isChecked is the new state. For
    // a group totalling 300, checking sets the group to 300, each item to its own total and every
    // entry selected. Unchecking zeroes them all.
    CleanGroup cleanGroup = getPresenter().getCleanGroup();
    if (selectAllBox.isChecked()) {
      cleanGroup.setCurSize(cleanGroup.getTotalSize());
    } else {
      cleanGroup.setCurSize(0);
    }
    for (int index = 0; index < cleanGroup.getCleanItemSparseArray().size(); index++) {
      CleanItem cleanItem = cleanGroup.getCleanItemSparseArray().valueAt(index);
      if (selectAllBox.isChecked()) {
        cleanItem.setCurSize(cleanItem.getTotalSize());
      } else {
        cleanItem.setCurSize(0);
      }
      for (CleanData cleanData : cleanItem.getCleanDataList()) {
        cleanData.setSelect(selectAllBox.isChecked());
      }
    }
    adapter.notifyDataSetChanged();
    updateSummary(cleanGroup);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    CleanGroup itemGroup = getPresenter().getCleanGroup();
    // The box is checked only when the whole group is selected: 200 of 300 leaves it unchecked.
    // setChecked fires no click listener, so this cannot loop back into toggleSelectAll.
    selectAllBox.setChecked(itemGroup.getCurSize()
        == itemGroup.getTotalSize());
    updateSummary(itemGroup);
  }

  private void updateSummary(CleanGroup cleanGroup) {
    // The footer and summary appear only for a non-zero selection. The adapter is told only when
    // its flag differs, and an empty group swaps the content for the empty layout.
    boolean showFooter = cleanGroup.getCurSize() != 0;
    footerView.setVisibility(showFooter ? View.VISIBLE : View.GONE);
    summaryLayout.setVisibility(showFooter ? View.VISIBLE : View.GONE);
    sizeText.setText(getString(R.string.fast_clean_size,
        SizeFormatter.formatSize(cleanGroup.getCurSize()).toString()));
    if (adapter != null && showFooter != adapter.hasSelection()) {
      adapter.setHasSelection(showFooter);
    }
    boolean noResult = cleanGroup.getCleanItemSparseArray().size() == 0;
    emptyLayout.setVisibility(noResult ? View.VISIBLE : View.GONE);
    contentLayout.setVisibility(noResult ? View.GONE : View.VISIBLE);
  }

  private void refreshSelection() {
    // After cleaning, an empty group under a non-zero filter resets the filter to 0 and reloads,
    // so the group is fetched again and may be a new object. The adapter therefore always gets the
    // current group.
    getPresenter().cleanSelected();
    CleanGroup cleanGroup = getPresenter().getCleanGroup();
    if (cleanGroup.getCleanItemSparseArray().size() == 0
        && getPresenter().getFilterType() != 0) {
      getPresenter().setFilterType(0);
      getPresenter().reload();
      cleanGroup = getPresenter().getCleanGroup();
      cleanAllButton.setText(R.string.clean_all_title);
    }
    adapter.setCleanGroup(cleanGroup);
    updateSummary(cleanGroup);
    adapter.notifyDataSetChanged();
  }

  private void setupMoreButton() {
    cleanAllButton.setOnClickListener(view -> {
      cleanAllButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
          R.drawable.lwdb_zaddf, 0);
      showPopupMenu(context,
          cleanAllButton,
          new MoreMenuAdapter(this),
          new MoreMenuItemClickListener(this),
          new MoreMenuDismissListener(this));
    });
  }

  private void showPopupMenu(Context context,
      @NonNull View anchor, BaseAdapter adapter,
      AdapterView.OnItemClickListener itemClickListener,
      PopupWindow.OnDismissListener dismissListener) {
    // The popup is built only once, so later calls keep the first adapter and listeners and ignore
    // the new ones passed in.
    if (popupMenu == null) {
      popupMenu = new ListPopupWindow(context);
      popupMenu.setAdapter(adapter);
      popupMenu.setWidth(DisplayUtils.dp2px(context, 100.0F));
      popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      popupMenu.setAnchorView(anchor);
      popupMenu.setBackgroundDrawable(
          context.getResources().getDrawable(android.R.color.white));
      popupMenu.setOnItemClickListener(itemClickListener);
      popupMenu.setOnDismissListener(dismissListener);
    }
    popupMenu.show();
  }

  // Empty loops with no effect.
  public void emptyLoop14() {
    for (int i = 0; i < 14; i++) {}
  }

  public void emptyLoop22() {
    for (int i = 0; i < 22; i++) {}
  }

  public void emptyLoop63() {
    for (int i = 0; i < 63; i++) {}
  }

  /**
   * Puts the same spacing on all four sides of every cell, so 4 dp gives 4 dp at the edges and 8
   * dp between neighbouring cells.
   */
  public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public GridSpacingDecoration(Context context, int spacing) {
      this.spacing = DisplayUtils.dp2px(context, spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      outRect.set(spacing, spacing, spacing, spacing);
    }
  }
}
