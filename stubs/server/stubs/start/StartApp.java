// The README's start command, not a test: starts the backend stand-in on this machine, then runs the app
// under Robolectric the way Android would (launcher activity first, then each activity the app starts) and
// prints what each screen shows, with a picture of it in target/screens/ where Robolectric can draw.
package stubs.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import oblavia.com.redspira.R;
import stubs.backend.BackendStub;

public class StartApp {

    // Robolectric draws only with its native runtime, which has libraries for x86-64 and for Macs.
    private static final boolean CAN_DRAW = System.getProperty("os.arch").matches("amd64|x86_64")
            || System.getProperty("os.name").startsWith("Mac");

    @Test
    public void start() {
        System.setProperty("robolectric.graphicsMode", CAN_DRAW ? "NATIVE" : "LEGACY");
        Result result = JUnitCore.runClasses(App.class);
        System.clearProperty("robolectric.graphicsMode");
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        assertTrue(result.wasSuccessful());
    }

    @RunWith(RobolectricTestRunner.class)
    public static class App {

        @Test
        public void run() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            String base = app.getString(R.string.url_base);
            BackendStub.ensureRunning(Uri.parse(base).getPort());
            System.setProperty("openweather.url", base + "openweather/");
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Unlike Android, where the app keeps running and the user moves between screens, this
            // run ends as soon as a screen starts no further activity or after the tenth screen.
            for (int screen = 1; intent != null && screen <= 10; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                settle(activity);
                show(activity, screen);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }

        /** Lets the app's posted work and its requests to the stand-in finish, for three seconds at most. */
        private static void settle(Activity activity) throws InterruptedException {
            // On a device the app's work goes on for as long as the screen stays open. Here each
            // screen gets at most 60 rounds of 50 ms, about three seconds. Waiting also stops
            // early once the activity starts another one or is finishing.
            for (int i = 0; i < 60 && shadowOf(activity).peekNextStartedActivity() == null && !activity.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        private static void show(Activity activity, int screen) throws IOException {
            System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closed)" : ""));
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (CAN_DRAW && root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File file = new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png");
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("-- picture: " + file);
            }
        }

        private static void printTexts(View view) {
            if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("   " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
