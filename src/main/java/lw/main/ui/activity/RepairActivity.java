/*
 * Lists permission and cleanup options, each opening a setting or action through RepairPresenter,
 * mostly after reporting a click event. On entry, a PermissionDialog offers to start a fast clean.
 * On each resume the presenter rechecks permissions. If a repair is pending, the flag is cleared
 * and a ConfirmDialog is shown; otherwise the repair state is refreshed. The views are refreshed
 * after that either way. Confirming the dialog stores a boolean preference and refreshes the page.
 */
package lw.main.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;

import app.StringDecoder;
import app.stats.EventReporter;
import app.ui.dialog2.ConfirmDialog;
import app.ui.dialog2.PermissionDialog;
import app.ui.dialog.listener.DialogActionListener;
import app.device.SharedPrefs;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.frame.base.BaseActivity;
import com.app.frame.binding.DataBindingConfig;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

@Route(path = "/clean/permission/repair/old")
public class RepairActivity extends BaseActivity<RepairViewHolder, RepairPresenter>
        implements View.OnClickListener
{

    @Override
    @NotNull
    public DataBindingConfig createLayout() {
        return new DataBindingConfig(R.layout.lwl_jaada, BR.presenter);
    }

    @Override
    public void onPageCreated(@NonNull @NotNull final RepairViewHolder viewHolder, @Nullable Bundle savedInstanceState) {
        // Back in the title bar closes the page.
        viewHolder.titleBar.setTitleAndBack(R.string.permission_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewHolder.notificationOption.setOnClickListener(this);
        viewHolder.floatWindowOption.setOnClickListener(this);
        viewHolder.desktopFloatOption.setOnClickListener(this);
        viewHolder.autoStartOption.setOnClickListener(this);
        viewHolder.fastCleanOption.setOnClickListener(this);
        showPermissionDialog();
    }

    private void showPermissionDialog() {
        // Confirming reports event 100702 and starts the fast clean if a presenter exists;
        // cancelling only closes the dialog.
        PermissionDialog permissionDialog = new PermissionDialog(this, new DialogActionListener() {
            @Override
            public void onConfirm() {
                EventReporter.report(RepairActivity.this, 100702);
                if (getPresenter() != null) {
                    getPresenter().startFastClean(RepairActivity.this);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        permissionDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Without a presenter no click is handled, not even the event report.
        if (getPresenter() ==  null) {
            return;
        }
        // The first four options report event 100703 with one parameter before acting; fast_clean
        // starts directly with no report. An id not listed here is ignored.
        switch (v.getId()) {
            case R.id.notification:
                // The map is declared in the first case and reassigned in later ones, because all
                // cases of a switch share one scope.
                HashMap<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(""), StringDecoder.decode(""));
                EventReporter.reportWithParams(this, 100703, map);
                getPresenter().openNotificationAccess(this);
                break;
            case R.id.floatview:
                map = new HashMap<>();
                map.put(StringDecoder.decode(""), StringDecoder.decode(""));
                EventReporter.reportWithParams(this, 100703, map);
                getPresenter().openFloatWindow(this);
                break;
            case R.id.floatview_in_desk:
                map = new HashMap<>();
                map.put(StringDecoder.decode(""), StringDecoder.decode(""));
                EventReporter.reportWithParams(this, 100703, map);
                getPresenter().openDesktopFloat(this);
                break;
            case R.id.auto:
                map = new HashMap<>();
                map.put(StringDecoder.decode(""), StringDecoder.decode(""));
                EventReporter.reportWithParams(this, 100703, map);
                // Auto-start opens only while this stored flag reads false; the event above is
                // reported either way.
                if (!SharedPrefs.getBoolean(this, StringDecoder.decode(""), false))
                {
                    getPresenter().openAutoStart();
                }
                break;
            case R.id.fast_clean:
                getPresenter().startFastClean(this);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() == null) {
            return;
        }
        // Permissions are rechecked first, so the pending check and refreshes below see current
        // results.
        getPresenter().checkPermissions();
        if (getPresenter().isRepairPending()) {
            // The flag is cleared before the dialog opens, so the next resume takes the refresh
            // branch instead of showing the dialog again.
            getPresenter().setRepairPending(false);
            showRepairConfirm();
        } else {
            getPresenter().refreshRepairState();
        }
        // Views refresh last on every resume, after both branches.
        getPresenter().refreshViews();
    }

    private void showRepairConfirm() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new DialogActionListener()
        {
            @Override
            public void onConfirm() {
                // Confirm reports 100705, stores a flag, then refreshes views and state; cancel
                // reports 100706 and refreshes only the state. Either path stops after reporting
                // if there is no presenter.
                EventReporter.report(RepairActivity.this, 100705);
                SharedPrefs.putBoolean(RepairActivity.this, StringDecoder.decode(""), true);
                if (getPresenter() == null) {
                    return;
                }
                getPresenter().refreshViews();
                getPresenter().refreshRepairState();
            }

            @Override
            public void onCancel() {
                EventReporter.report(RepairActivity.this, 100706);
                if (getPresenter() == null) {
                    return;
                }
                getPresenter().refreshRepairState();
            }
        });
        confirmDialog.show();
    }

    public void idleSpin34() {
        for (int i = 0; i < 34; i++) {}
    }

    public void idleSpin56() {
        for (int i = 0; i < 56; i++) {}
    }
}
