/*
 * Takes a two-page screenshot of HomeActivity. It idles the main looper so the launcher settles,
 * draws the decor view into the left half of a bitmap twice the screen's width, and moves the
 * pager to page 1. It then shifts the canvas by one screen width and draws again into the right
 * half. Native graphics mode is what makes the drawing produce real pixels.
 */
package lw.main.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;

import app.home.card.ViewPagerAnimator;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app in its host: launches the launcher activity under Robolectric, lets it settle and
 * writes the screen with each of its two cards, side by side, to target/home.png. Run it with the
 * command in the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartHome {

    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        View screen = activity.getWindow().getDecorView();
        // Two screens side by side: a full-screen decor view of 360 by 640 dp at xhdpi's 2x
        // density is 720 by 1280 pixels, so the bitmap would be 1440 by 1280.
        Bitmap bitmap = Bitmap.createBitmap(2 * screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // Animates to page 1 over 500 ms; the two-second idle lets the animation finish before the
        // second draw.
        ViewPagerAnimator.animatePage(activity.viewPager, 1, 500L);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The shift puts the second draw in the right half rather than over the first.
        canvas.translate(screen.getWidth(), 0);
        screen.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
