/*
 * Robolectric tests of ImageViewerActivity as opened by ViewCommonFunctions. A plain caller
 * activity records the intent that the open call starts, and viewer() builds the viewer from it. A
 * URL image is shown in one SubsamplingScaleImageView and a camera file in the other, with the
 * unused view gone.
 */
package oblavia.com.redspira.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.util.ViewCommonFunctions;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

    /**
     * JUnit creates a new instance per test, so each test gets a fresh caller whose started-intent
     * queue is empty.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private ImageViewerActivity viewer() {
        // getNextStartedActivity takes the intent the open call just started, so each viewer()
        // call must follow exactly one open call.
        return Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheImageAtTheUrlAndGoesBack() {
        // The URL is built on the app's url_base resource, the same base its requests use.
        ViewCommonFunctions.openImageViewer(RuntimeEnvironment.getApplication().getString(R.string.url_base) + "files/patrocinador.png", caller);
        ImageViewerActivity viewer = viewer();
        SubsamplingScaleImageView image = viewer.findViewById(R.id.mBigImage);
        // Images decode asynchronously; a source width above zero shows that the URL's image has
        // loaded.
        TestBackend.waitFor(() -> image.getSWidth() > 0);
        assertEquals(View.GONE, viewer.findViewById(R.id.cameraImage).getVisibility());

        // The home menu item finishes the viewer.
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void showsThePhotoJustTaken() throws Exception {
        File photo = new File(caller.getCacheDir(), "foto.png");
        // A 6 by 4 PNG written to the cache directory gives a known width, 6, to wait for.
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        ViewCommonFunctions.openImageViewerFromCamera(photo.getPath(), caller);
        ImageViewerActivity viewer = viewer();
        SubsamplingScaleImageView image = viewer.findViewById(R.id.cameraImage);
        TestBackend.waitFor(() -> image.getSWidth() == 6);
        assertEquals(View.GONE, viewer.findViewById(R.id.mBigImage).getVisibility());
    }
}
