/*
 * Checks ResidualAdapter, which shows one row per ResidualScanResult plus a trailing load-more
 * footer. Two results are fed in and the inflated row views are read. Clicking a checkbox must
 * update both the item's selection and the callback. Reusing the row as the convert view must keep
 * the check. Hiding the footer must change the count and the last row's divider.
 */
package clean.residual.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.limitless.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import clean.residual.model.ResidualScanResult;

@RunWith(RobolectricTestRunner.class)
public class ResidualAdapterTest {

    @Test
    public void rowsShowTheirLeftoversKeepTheirChecksAndEndWithLoadMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        List<String> checked = new ArrayList<>();
        // Each check change is recorded as "position:checked" so both the order and the values of
        // the calls can be asserted.
        ResidualAdapter adapter = new ResidualAdapter(activity, (position, isChecked) -> checked.add(position + ":" + isChecked));
        ResidualScanResult app = new ResidualScanResult("Old app", 2048, Arrays.asList("/a", "/b"));
        adapter.setItems(Arrays.asList(app, new ResidualScanResult("Other", 10, Arrays.asList("/c"))));
        // Two items plus the footer give a count of 3.
        assertEquals(3, adapter.getCount());

        View row = adapter.getView(0, null, parent);
        assertEquals("Old app", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        // 2048 bytes shows as "2.0KB" inside residual_item_desc, and the count text reads 2 for
        // the item's two paths.
        assertEquals(activity.getString(R.string.residual_item_desc, "2.0KB"), ((TextView) row.findViewById(R.id.item_desc)).getText().toString());
        assertEquals(activity.getString(R.string.residual_item_num, 2), ((TextView) row.findViewById(R.id.item_size)).getText().toString());
        row.findViewById(R.id.item_check).performClick();
        assertTrue(app.isSelect());
        assertEquals(Arrays.asList("0:true"), checked);
        View again = adapter.getView(0, row, parent);
        assertTrue(((CheckBox) again.findViewById(R.id.item_check)).isChecked());

        // Position 2 lies past the last item, so the footer comes back with load_more shown and
        // the item content hidden.
        View footer = adapter.getView(2, null, parent);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.item_content).getVisibility());

        adapter.hideFooter();
        assertEquals(2, adapter.getCount());
        // Without the footer, position 1 is the last row and its bottom divider is hidden.
        assertEquals(View.GONE, adapter.getView(1, null, parent).findViewById(R.id.bottom_line).getVisibility());
    }
}
