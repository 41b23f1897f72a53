/*
 * Gathers junk-file data for a set of category ids and serves it to the cleaning screens.
 * categoryIdsFor chooses one of two fixed id arrays based on a location string. loadCleanFileData
 * starts one CleanManager load per id and forwards its file events to a FileInfoCallback.
 * loadCleanSizes builds on that by summing file sizes into totalSize and relaying progress and
 * per-category results to a ProgressListener. countSelectedItems and openDetailPage work on the
 * cleaning results and the detail activity.
 */
package lw.main.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.SparseArray;

import androidx.lifecycle.LifecycleOwner;

import app.StringDecoder;
import app.callback.ProgressListener;
import core.support.base.device.ActivityLauncher;
import app.device.Logger;

import java.util.List;

import com.app.frame.base.BaseViewModel;
import com.app.frame.base.CleanData;
import com.app.frame.base.CleanDataLoader;
import com.app.frame.base.CleanGroup;
import com.app.frame.base.CleanItem;
import lw.cleaner.sdk.core.CleanManager;
import com.app.frame.base.FileInfoResult;
import com.app.frame.base.JunkFileInfo;

import org.jetbrains.annotations.NotNull;

public class JunkFileViewModel extends BaseViewModel {
	public static final String TAG = "";

	/**
	 * categoryIdsFor returns these arrays themselves, so a caller that writes into the result
	 * changes them for every later call.
	 */
	public final int[] defaultCategoryIds = {6, 7, 9, 11};
	public final int[] alternateCategoryIds = {17, 18, 19, 20};
	/**
	 * totalSize is shared state reset by each loadCleanSizes call, so overlapping loads add into
	 * the same total.
	 */
	public long totalSize;

	public JunkFileViewModel(@NotNull Application application) {
		super(application);
	}

	@Override
	public void onCreate(@NotNull LifecycleOwner owner) {

	}

	/**
	 * location must not be null, because equals is called on it.
	 */
	public int[] categoryIdsFor(String location) {
		if (location.equals(StringDecoder.decode(""))) {
			return alternateCategoryIds;
		}

		return defaultCategoryIds;
	}

	/**
	 * Every file event adds its size to the running total, and the listener receives that total
	 * with the fixed 500L second argument. For example, files of 100 and 250 bytes report 100,
	 * then 350.
	 */
	public void loadCleanSizes(int[] categoryIds, final ProgressListener listener) {
		totalSize = 0;

		loadCleanFileData(categoryIds, new FileInfoCallback() {
			@Override
			public void onFileInfo(int i, JunkFileInfo fileInfo) {
				totalSize += fileInfo.getSize();

				if (listener != null) {
					listener.onTransferred(totalSize, 500L);
				}
			}

			@Override
			public void onFileInfoList(int i, List<JunkFileInfo> list, long l) {
				// The list is wrapped with a null third argument and passed on under its category
				// id, once for each list event the manager delivers.
				FileInfoResult result = new FileInfoResult(i, list, null);
				if (listener != null) {
					listener.onComplete(i, result);
				}
			}
		});
	}

	/**
	 * A null or finishing activity returns without opening anything. Any exception from building
	 * or launching the intent is logged under TAG rather than thrown.
	 */
	public void openDetailPage(Activity activity, int position, int category) {
		if (activity == null || activity.isFinishing()) {
			return;
		}

		try {
			Intent intent = new Intent(activity, CleanItemsActivity.class);
			intent.putExtra(StringDecoder.decode(""), position);
			intent.putExtra(StringDecoder.decode(""), category);
			ActivityLauncher.start(activity, intent);
		} catch (Exception exception) {
			Logger.logErrorTagged(TAG, exception.getMessage());
		}
	}

	/**
	 * Each id gets its own loader, so results from different categories can interleave. The finish
	 * and loading-progress events are dropped, and a null callback simply discards the file
	 * events.
	 */
	public void loadCleanFileData(int[] categoryIds, final FileInfoCallback callback) {
		for (int category : categoryIds) {
			CleanManager.getInstance().
					loadCleanFileData(category, new CleanDataLoader.FileObserver(){
				@Override
				public void onFileInfo(int i, JunkFileInfo fileInfo) {
					if (callback != null) {
						callback.onFileInfo(i, fileInfo);
					}
				}

				@Override
				public void onFileInfoList(int i, List<JunkFileInfo> list, long l) {
					if (callback != null) {
						callback.onFileInfoList(i, list, l);
					}
				}

				@Override
				public void onFinish() {
				}

				@Override
				public void onFileInfoLoading(int i, long l) {
				}
			});
		}
	}

	/**
	 * This counts selected CleanData entries across all items of each listed category, skipping
	 * ids without a group. For example, one item with 3 entries, 1 of them selected, plus another
	 * item with 2 selected entries gives 3. An exception stops the scan and returns the count so
	 * far.
	 */
	public int countSelectedItems(int[] categoryIds, SparseArray<CleanGroup> cleanGroups) {
		int count = 0;
		try {
			for (int i=0; i<categoryIds.length; i++) {
				int categoryId = categoryIds[i];
				CleanGroup cleanGroup = cleanGroups.get(categoryId);

				if (cleanGroup == null) {
					continue;
				}

				SparseArray<CleanItem> cleanItems = cleanGroup.getCleanItemSparseArray();

				for (int j=cleanItems.size()-1; j>=0; j--) {
					CleanItem cleanItem = cleanItems.valueAt(j);
					List<CleanData> dataList = cleanItem.getCleanDataList();
					if (dataList != null) {
						for (CleanData cleanData : dataList) {
							if (cleanData.isSelect()) {
								count++;
							}
						}
					}
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		return count;
	}

	public void warmUpAlpha() {
		for (int i=0; i<10; i++) {

		}
	}

	public void warmUpBeta() {
		for (int i=0; i<68; i++) {

		}
	}

	public void warmUpGamma() {
		for (int i=0; i<44; i++) {

		}
	}

	/**
	 * The category argument carries the id from the CleanManager event, which lets callers tell
	 * apart the results of one loadCleanFileData call.
	 */
	public interface FileInfoCallback {
		void onFileInfo(int category, JunkFileInfo fileInfo);

		void onFileInfoList(int category, List<JunkFileInfo> fileInfos, long size);
	}
}
