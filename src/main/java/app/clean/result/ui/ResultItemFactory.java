/*
 * Builds the list of result entries that follow a finished task. The caller's key, the Wi-Fi
 * connection, recent-run flags in SharedPrefs and the CleanManager "best" flags decide which
 * entries are added. Each entry's click handler reports an event tagged with the request code that
 * toRequestCode derives from the key. Most handlers then finish the activity and open another
 * screen through ARouter, an explicit Intent or RubbishManager. The order of the checks fixes the
 * list order: network check, Wi-Fi safety, connect, rubbish, battery, CPU cooling, speed.
 */
package app.clean.result.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.limitless.wifi.R;

import app.StringDecoder;
import app.clean.WifiHelper;
import app.device.SharedPrefs;
import app.lookup.TextLists;
import app.stats.EventReporter;
import app.clean.result.model.ResultItem;

import java.util.ArrayList;

import lw.main.ui.activity.ClickTargetActivity;
import lw.wifi.main.screen.RubbishPageParams;
import lw.main.ui.activity.ItemDispatcher;
import lw.cleaner.sdk.core.AnimationCallback;
import lw.cleaner.sdk.core.CleanManager;
import lw.cleaner.sdk.core.RubbishManager;
import lw.cleaner.sdk.core.PermissionUtils;

/**
 * Item工厂
 */
public class ResultItemFactory {
    public static final String[] keys = {StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")};

    /**
     * Each block adds at most one entry, so the list holds zero to seven items. When needLock is
     * true, or the key equals one decoded string, a shared AnimationCallback goes to the rubbish,
     * battery, CPU and speed entries; otherwise they receive null.
     */
    public static ArrayList<ResultItem> buildResultItems(Activity context, String key, boolean needLock) {
        Log.e(ResultItemFactory.class.getSimpleName(),key);
        // Gates only the first three entries; the cleaning entries ignore connectivity.
        boolean connected = WifiHelper.getInstance(context).isWifiNetworkAvailable(context);
        ArrayList<ResultItem> results = new ArrayList<>();
        ResultItem resultItem;
        // Computed once and captured by every handler, so all events from one list report the same
        // code; an unmatched key gives 0.
        int requestCode = toRequestCode(key);
        // A null context yields an empty list.
        if(context ==null){
            return results;
        }
        //网络检测显示结果
        if( (!StringDecoder.decode("").equals(key) && !StringDecoder.decode("").equals(key)))
            {
            // The network-check entry needs the key to differ from the decoded strings in both
            // conditions, no recent run and a live Wi-Fi connection.
            boolean netRecent = SharedPrefs.isRecent(context, StringDecoder.decode(""));
            if(!StringDecoder.decode("").equals(key)&&!netRecent && connected){
                //网络检测
                resultItem = new ResultItem(R.drawable.lwdb_zadcq, R.string.result_title_net_check,
                        R.string.result_desc_net_check, R.string.result_next_test, (index) -> {
                            //埋点
                            EventReporter.report(context, requestCode, StringDecoder.decode(""));
                            // The current activity is finished before navigating, so it is not
                            // left under the new screen.
                            context.finish();
                            // Opens a route with a string extra, a true flag and the network-test
                            // title resource as an int extra.
                            ARouter.getInstance().build(StringDecoder.decode(""))
                                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                                    .withBoolean(StringDecoder.decode(""), true)
                                    .withInt(StringDecoder.decode(""), R.string.wifi_network_test_title).navigation();
                        });
                results.add(resultItem);
            }
        }

        //wifi安全检测
        boolean wifiRecent = SharedPrefs.isRecent(context, StringDecoder.decode(""));
        // Same pattern as the network check, with its own recency flag and the security-check
        // title passed on.
        if(!StringDecoder.decode("").equals(key)&&!wifiRecent && connected){
            //增加wifi安全检测
            resultItem =new ResultItem(R.drawable.lwdb_zadcr, R.string.result_title_safety_check,
                    R.string.result_desc_safety_check, R.string.result_next_safety_check, (index)->{
                        //埋点
                        EventReporter.report(context, requestCode,StringDecoder.decode(""));
                        context.finish();
                        ARouter.getInstance().build(StringDecoder.decode(""))
                                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                                .withBoolean(StringDecoder.decode(""), true)
                                .withInt(StringDecoder.decode(""), R.string.wifi_security_check_title).navigation();

                    });
            results.add(resultItem);
        }

        // The connect entry has no recency check; it needs only a connection and a non-matching
        // key, and it opens ItemDispatcher directly.
        if(!StringDecoder.decode("").equals(key) && connected){
            resultItem =new ResultItem(R.drawable.lwdb_zadcs, R.string.home_other_connect,
                    R.string.result_desc_connect, R.string.result_next_connect, (index)->{
                        EventReporter.report(context, requestCode, StringDecoder.decode(""));
                        context.finish();
                        context.startActivity(new Intent(context, ItemDispatcher.class));
                    });
            results.add(resultItem);
        }
        // Stays null unless the condition below holds; one instance is then shared by all four
        // cleaning entries.
        AnimationCallback block = null;
        if( key.equals(StringDecoder.decode("")) || needLock){
            block =new AnimationCallback() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onShowResultFragment() {

                }

                @Override
                public void onAnimationEnd() {

                }

                @Override
                public void onAnimationError() {

                }

                @Override
                public void onActivityFinish() {
                    // Only onActivityFinish acts: it starts ClickTargetActivity with a boolean
                    // extra set to true. The other four callbacks are empty.
                    Intent intent =new Intent();
                    intent.putExtra(StringDecoder.decode(""), true);
                    intent.setClass(context, ClickTargetActivity.class);
                    context.startActivity(intent);
                }
            };
        }
        //加入垃圾
        if(!CleanManager.getInstance(context).getCleanTimePreferences().isBestRubbish()){
            // An effectively final copy is needed because block is assigned after declaration, and
            // lambdas may capture only effectively final locals.
            AnimationCallback finalBlock = block;
            resultItem =new ResultItem(R.drawable.lwdb_zadct, R.string.result_title_rubbish,
                    R.string.result_desc_rubbish, R.string.result_next_rubbish, (index)->{
                        EventReporter.report(context, requestCode,StringDecoder.decode(""));
                        RubbishManager.getInstance().showRubbishActivity(context, new RubbishPageParams(), finalBlock);
                        // Unlike the other entries, this one finishes the activity only when the
                        // permissions in TextLists.permissions are granted; otherwise the activity
                        // stays open.
                        if(PermissionUtils.checkPermissions(context, TextLists.permissions)){
                            context.finish();
                        }

                    });
            results.add(resultItem);
        }
        //添加电池优化项
        if(!CleanManager.getInstance(context).getCleanTimePreferences().isBestBattery()){
            AnimationCallback finalBlock1 = block;
            resultItem =new ResultItem(R.drawable.lwdb_zadcv, R.string.result_title_battery,
                    R.string.result_desc_battery, R.string.result_next_battery, (index)->{
                        EventReporter.report(context, requestCode, StringDecoder.decode(""));
                        // Battery, CPU and speed entries follow one shape: report, open the
                        // RubbishManager screen with fresh params and the shared callback, then
                        // finish.
                        RubbishManager.getInstance().showBatteryActivity(context, new RubbishPageParams(), finalBlock1);
                        context.finish();
                    });
            results.add(resultItem);
        }

        //添加CPU降温项
        if(!CleanManager.getInstance(context).getCleanTimePreferences().isBestCpu()){
            AnimationCallback finalBlock2 = block;
            resultItem =new ResultItem(R.drawable.lwdb_zadcw, R.string.result_title_cool_cpu,
                    R.string.result_desc_cool_cpu, R.string.result_next_cool_cpu, (index)->{
                        EventReporter.report(context, requestCode, StringDecoder.decode(""));
                        RubbishManager.getInstance().showCpuCoolActivity(context, new RubbishPageParams(), finalBlock2);
                        context.finish();
                    });
            results.add(resultItem);
        }

        //添加加速项
        if(!CleanManager.getInstance(context).getCleanTimePreferences().isBestMemory()){
            AnimationCallback finalBlock3 = block;
            resultItem =new ResultItem(R.drawable.lwdb_zadcx, R.string.result_title_speed,
                    R.string.result_desc_speed, R.string.result_next_speed, (index)->{
                        EventReporter.report(context, requestCode,StringDecoder.decode(""));
                        RubbishManager.getInstance().showSpeedActivity(context, new RubbishPageParams(), finalBlock3);
                        context.finish();
                    });
            results.add(resultItem);
        }
        return results;
    }

    /**
     * Switches on the key's hashCode, then confirms with equals, so a different string with a
     * colliding hash falls through. For example, a key equal to the string tested in the first
     * case returns 100506.
     */
    public static int toRequestCode(String key) {
        switch (key.hashCode()){
            case -1697315409:
                if (key.equals(StringDecoder.decode(""))) {
                    return 100506;
                }
                break;
            case -1475709256:
                if (key.equals(StringDecoder.decode(""))) {
                    return 100510;
                }
                break;
            case -764934378:
                if (key.equals(StringDecoder.decode(""))) {
                    return 100508;
                }
                break;
            case 145858050:
                if (key.equals(StringDecoder.decode(""))) {
                    return 100509;
                }
                break;
            case 202400675:
                if (key.equals(StringDecoder.decode(""))) {
                    return 100504;
                }
                break;
            case 499842644:
                if (key.equals(StringDecoder.decode(""))) {
                    return 100503;
                }
                break;
            case 618946995:
                if (key.equals(StringDecoder.decode(""))) {
                    return 100502;
                }
                break;
            case 790178774:
                if (key.equals(StringDecoder.decode(""))) {
                    return 100511;
                }
                break;
            case 1272133564:
                if (key.equals(StringDecoder.decode(""))) {
                    return 100501;
                }
                break;
            case 1511134638:
                if (key.equals(StringDecoder.decode(""))) {
                    return 100505;
                }
                break;
            default:
                break;
        }
        // Reached for any key not matched above, including a hash match whose equals check fails.
        return 0;
    }
}
