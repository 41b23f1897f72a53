/*
 * Loads a file's thumbnail into an ImageView: a package archive's icon when the file parses as
 * one, else a bundled drawable. The constructor must run first, since it sets the static
 * packageManager, activity and bitmapCache that loading and caching read. showThumbnail serves a
 * cached bitmap by absolute path at once. On a miss it clears the view, runs loadThumbnail on the
 * executor and passes the result back through a Handler, which applies it only if the view's tag
 * still holds that path.
 */
package app.cache.bitmap;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.limitless.wifi.R;

import common.util.FileUtils;
import app.StringDecoder;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 加载缩略图
 * 如果是应用则加载应用的图标作为缩略图，文件则加载文件图标
 */
public class ThumbnailLoader {

    /**
     * Static, like the other shared fields, so each new ThumbnailLoader replaces the values every
     * earlier caller sees.
     */
    public static Activity activity;
    public static PackageManager packageManager;
    public static Bitmap currentBitmap;
    /**
     * Keyed by absolute file path; each constructor call starts it over empty.
     */
    public static BitmapLruCache<String> bitmapCache;
    // Loads one thumbnail at a time off the UI thread: loadApkIcon hands its result through currentBitmap.
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ThumbnailLoader(Activity activity) {
        this.activity = activity;
        packageManager = this.activity.getPackageManager();
        bitmapCache = new BitmapLruCache<>();
    }

    /** 加载缩略图 */
    public static Bitmap loadThumbnail(File f) {
        return loadApkIcon(f);
    }

    /**
     * Returns null for a directory. Otherwise it maps the lower-cased extension through the
     * platform MIME table and falls back to a decoded default when the extension is missing, empty
     * or unknown.
     */
    public static String getMimeType(final File file) {
        if (file.isDirectory()) return null;

        final String extension = FileUtils.getFileExtension(file);
        String type = null;

        if (extension != null && !extension.isEmpty()) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.getDefault()));
        }
        if (type == null) type = StringDecoder.decode("");

        return type;
    }

    /** 加载安装包的图标作为缩略图 */
    public static Bitmap loadApkIcon(File file) {
        final String filePath = file.getAbsolutePath();
        // Parses the file as a package archive; a null result, as for an ordinary document, sends
        // the file to the bundled fallback icon.
        PackageInfo pkgInfo = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (pkgInfo != null) {
            ApplicationInfo appInfo = pkgInfo.applicationInfo;
            if (appInfo != null) {
                // The archive isn't installed, so both source paths are pointed at the file for
                // loadIcon to read its resources from there.
                appInfo.sourceDir = filePath;
                appInfo.publicSourceDir = filePath;
                Drawable icon = appInfo.loadIcon(packageManager);
                if (icon instanceof BitmapDrawable) {
                    currentBitmap = ((BitmapDrawable) icon).getBitmap();
                } else if (icon != null) { // an adaptive icon is drawn into a bitmap
                    currentBitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(currentBitmap);
                    icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    icon.draw(canvas);
                }
            }
        } else {
            currentBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.lwdb_zadcb);
        }
        cacheBitmap(filePath, currentBitmap);
        return currentBitmap;
    }

    /** 判断文件扩展名是否以第一组的两个后缀之一结尾 */
    public static boolean matchesFirstExtensions(File file) {
        final String ext = FileUtils.getFileExtension(file);
        // Because endsWith is used, any extension finishing with either decoded suffix matches,
        // not only an exact one.
        return ext.endsWith(StringDecoder.decode("")) || ext.endsWith(StringDecoder.decode(""));
    }

    /** 判断文件是否在SD卡上 */
    public static boolean isOnSdcard(File file) {
        // True only when the path starts with the external storage root plus a decoded suffix and
        // also contains a decoded fragment.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("");
        String filePath = file.getAbsolutePath();
        return filePath.startsWith(root) && filePath.contains(StringDecoder.decode(""));
    }

    /** 判断文件扩展名是否以给定的后缀结尾 */
    public static boolean matchesSingleExtension(File file) {
        String ext = FileUtils.getFileExtension(file);
        return ext.endsWith(StringDecoder.decode(""));
    }

    /** 判断文件扩展名是否以第二组的两个后缀之一结尾 */
    public static boolean matchesSecondExtensions(File file) {
        String ext = FileUtils.getFileExtension(file);
        return ext.endsWith(StringDecoder.decode("")) || ext.endsWith(StringDecoder.decode(""));
    }

    /**
     * 显示文件的略缩图
     * @param file       要加载略缩图的文件
     */
    public static void showThumbnail(File file, ImageView imageView) {
        // Tagging first lets a slower load started for a previous file see that this view has
        // moved on.
        imageView.setTag(file.getAbsolutePath());
        Bitmap cachedBitmap = getCachedBitmap(file.getAbsolutePath());
        if (cachedBitmap != null) {
            imageView.setImageBitmap(cachedBitmap);
        } else {
            imageView.setImageBitmap(null);
            // Bound to the calling thread's looper, so the view is updated back on the thread that
            // called showThumbnail.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {      // 消息回调
                    // the view may have been reused for another file meanwhile
                    if (msg.obj != null && file.getAbsolutePath().equals(imageView.getTag())) {
                        imageView.setImageBitmap((Bitmap) msg.obj);
                    }
                }
            };

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.obj = loadThumbnail(file);
                    handler.sendMessage(message);
                }
            });
        }
    }

    /** 缓存已读取的图片 */
    public static void cacheBitmap(String filePath, Bitmap bitmap) {
        // The first bitmap for a path wins; a later one for the same path is dropped.
        if (getCachedBitmap(filePath) == null) {
            bitmapCache.put(filePath, bitmap);
        }
    }

    /** 获取缓存的图片 */
    public static Bitmap getCachedBitmap(String filePath) {
        // Null on a miss or after eviction; a hit also marks the entry most recently used.
        return bitmapCache.get(filePath);
    }
}
