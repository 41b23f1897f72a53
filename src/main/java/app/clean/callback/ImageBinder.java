/*
 * Contract for loading an image into a given ImageView.
 */
package app.clean.callback;

import android.widget.ImageView;

public interface ImageBinder {
    void loadImage(ImageView iv);
}
