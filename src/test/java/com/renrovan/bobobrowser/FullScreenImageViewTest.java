/*
 * Lays out a full-screen image view at 600 by 800 pixels in a Robolectric activity and gives it a
 * 400 by 300 bitmap only after layout has run. It then checks that the drawable the view shows
 * holds a bitmap sized to the view rather than to the source.
 */
package com.renrovan.bobobrowser;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.renrovan.bobobrowser.widget.view.FullScreenImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full-screen image view: a bitmap set after layout is shown, stretched to the view. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenImageViewTest {

    @Test
    public void aLandscapeBitmapSetAfterLayoutFillsAPortraitView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenImageView view = new FullScreenImageView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(600, 800));
        // Idling here lets the view be measured and laid out first, so the bitmap below reaches a
        // view that already knows its size.
        TestSupport.idle();
        view.setImageBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        TestSupport.idle();
        // The cast expects the view to show a BitmapDrawable; both sides matching the view means
        // the 4:3 source was stretched to 3:4, not kept in shape.
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(600, shown.getWidth());
        assertEquals(800, shown.getHeight());
    }
}
