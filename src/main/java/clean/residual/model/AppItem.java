/*
 * Holds one installed app for a list: package info, icon, name (kept by NamedItem), package name,
 * size in bytes and a selection flag. Most setters return the item, so calls can be chained.
 * compareTo puts user apps before system apps and orders each group by name.
 */
package clean.residual.model;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.StringDecoder;
import lw.common.lib.util.NamedItem;

/**
 * 应用条目
 */
public class AppItem extends NamedItem implements Comparable<AppItem> {
    public PackageInfo packageInfo;
    public boolean systemApp;
    public Drawable icon;
    public boolean selected;
    public String packageName;
    public long sizeBytes;

    public AppItem() {
    }

    public AppItem(PackageInfo packageInfo, boolean systemApp, Drawable icon, String label,
                   String packageName, long lastUseTime, long dataSize) {
        this.packageInfo = packageInfo;
        this.systemApp = systemApp;
        this.icon = icon;
        // The label is stored in NamedItem through setName, and getName and compareTo read it from
        // there. dataSize becomes sizeBytes.
        setName(label);
        this.packageName = packageName;
        this.sizeBytes = dataSize;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public AppItem setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public AppItem setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
        return this;
    }

    public Drawable getIcon() {
        return icon;
    }

    public AppItem setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public AppItem setSizeBytes(long size) {
        this.sizeBytes = size;
        return this;
    }

    public AppItem setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    @Override
    public String toString() {
        // getSize comes from NamedItem, not from sizeBytes, so the two printed sizes may differ.
        return StringDecoder.decode("") + packageInfo +
                StringDecoder.decode("") + systemApp +
                StringDecoder.decode("") + icon +
                StringDecoder.decode("") + getName() +
                StringDecoder.decode("") + packageName +
                StringDecoder.decode("") + getSize() +
                StringDecoder.decode("") + sizeBytes +
                StringDecoder.decode("") + selected;
    }

    @Override
    public int compareTo(@NonNull AppItem item) {
        // Two items in the same group are ordered by name, so getName must not return null on this
        // item. For example, user "Camera" against user "Album" gives a positive result, while a
        // user app against a system app gives -1 whatever the names.
        if ((isSystemApp() && item.isSystemApp()) || (!isSystemApp() && !item.isSystemApp())) {
            return getName().compareTo(item.getName());
        }
        // A system app sorts after a user app.
        if (isSystemApp() && !item.isSystemApp()) {
            return 1;
        }
        if (!isSystemApp() && item.isSystemApp()) {
            return -1;
        }
        return 0;
    }
}
