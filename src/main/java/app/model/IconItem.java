/*
 * Mutable holder for one list entry: a drawable resource id, three strings, and selected and
 * visible flags. All fields are public and are also exposed through plain getters and setters.
 */
package app.model;

import androidx.annotation.DrawableRes;

public class IconItem {

    @DrawableRes
    public int iconRes;

    public String title;

    public String subtitle;

    public String description;

    /**
     * Both flags default to false, so a new item starts with selected and visible false until
     * their setters are called.
     */
    public boolean selected;

    public boolean visible;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getDescription() {
        return description;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
