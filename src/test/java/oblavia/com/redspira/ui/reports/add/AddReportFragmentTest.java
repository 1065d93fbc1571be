/*
 * Tests the form for a new report. setUp logs in a new user with saved preferences, grants
 * location, opens reports from the drawer, taps add, and waits until the type menu has five
 * entries. The tests choose a type in the dropdown popup and set the location in one of two ways:
 * by running AddReportMapActivity from the intent the form started and handing its result back, or
 * by returning address extras directly. They also answer the date and time dialogs and add photos
 * by answering the image picker with PNG files written to the cache. They check the sent report,
 * the order of validation, the three-photo limit and deleting a photo.
 */
package oblavia.com.redspira.ui.reports.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.ui.reports.detail.ReportDetailFragment;
import oblavia.com.redspira.ui.reports.list.ReportsFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestBackend.DeviceGeocoder.class, AddReportFragmentTest.DeviceImageDecoder.class})
public class AddReportFragmentTest {

    /** Fills a gap of Robolectric's image decoder (no file-descriptor source since SDK 31): reads the file as a stream. */
    @Implements(ImageDecoder.class)
    public static class DeviceImageDecoder extends ShadowImageDecoder {
        /**
         * Passes the descriptor to the stream form of nCreate with a 16384-byte buffer. The length
         * argument is not passed on.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) throws IOException {
            return nCreate(new FileInputStream(fd), new byte[16384], preferAnimation, src);
        }
    }

    private MainActivity main;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.preferencesSaved("ICARS");
        TestBackend.logIn(TestBackend.newUser("Ana", "Pérez"));
        // granted as the user does when the city screen asks (an unanswered request would take the next result)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.reporte, 0);
        TestBackend.waitFor(() -> content() instanceof ReportsFragment && main.findViewById(R.id.fabAddNewReport).isShown());
        main.findViewById(R.id.fabAddNewReport).performClick();
        // Waits for all five types to be loaded, so that pickType can find any of them.
        TestBackend.waitFor(() -> content() instanceof AddReportFragment && main.findViewById(R.id.type_menu) != null
                && ((AutoCompleteTextView) main.findViewById(R.id.type_menu)).getAdapter() != null
                && ((AutoCompleteTextView) main.findViewById(R.id.type_menu)).getAdapter().getCount() == 5);
    }

    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private String error(int id) {
        // The location field shows its error on itself, while the other fields carry it on their
        // TextInputLayout. No error gives null.
        CharSequence error = id == R.id.txtInptLocation ? ((TextView) main.findViewById(id)).getError()
                : ((TextInputLayout) main.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private void pickType(String name) {
        click(R.id.type_menu);
        ((AutoCompleteTextView) main.findViewById(R.id.type_menu)).showDropDown();
        idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE))).getViews();
        ArrayList<View> found = new ArrayList<>();
        windows.get(windows.size() - 1).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        ListView list = (ListView) found.get(0).getParent();
        list.performItemClick(found.get(0), list.getPositionForView(found.get(0)), 0);
    }

    /** Answers the picker the way a picked photo of the given width comes back. */
    private void addPhoto(int width) throws IOException {
        // The width is in the file name, so each photo is a separate file. photoWidth later uses
        // the width to tell which photo is in a slot.
        File file = new File(main.getCacheDir(), "foto" + width + ".png");
        ImageIO.write(new BufferedImage(width, 3, BufferedImage.TYPE_INT_RGB), "png", file);
        click(R.id.add_image);
        // Answers the activity that add_image started with RESULT_OK and the file's URI.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    private int photoWidth(int id) {
        ImageView photo = main.findViewById(id);
        // 0 stands for an empty slot.
        return photo.getDrawable() == null ? 0 : photo.getDrawable().getIntrinsicWidth();
    }

    @Test
    public void sendsTheReportWithItsPhotosAndShowsItInTheList() throws IOException {
        pickType("Humo de vehículos");
        click(R.id.txtInptLocation);
        Intent mapIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and a location is given before the map activity starts, so the map can
        // resolve the address of 32.63, -115.45 through the DeviceGeocoder shadow.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(32.63);
        here.setLongitude(-115.45);
        shadowOf(locationManager).simulateLocation(here);
        // The map activity is built by hand from the intent the form started. Its result is then
        // handed back to the form.
        AddReportMapActivity map = Robolectric.buildActivity(AddReportMapActivity.class, mapIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(map.findViewById(R.id.frameLayoutAddress).isShown());
        assertEquals("Calle 32.63, -115.45", ((TextView) map.findViewById(R.id.tvAddress)).getText().toString());
        map.findViewById(R.id.btnSelectLocation).performClick();
        shadowOf(main).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        idle();

        click(R.id.date_editext);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month in updateDate counts from 0, so 4 is May and the detail shows 03/05/2024.
        // 15:30 is shown as 03:30 PM.
        date.updateDate(2024, 4, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(R.id.time_editext);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(R.id.radio_yes);
        ((TextView) main.findViewById(R.id.description_editext)).setText("Queman llantas");
        addPhoto(4);
        addPhoto(5);
        click(R.id.send_report);

        TestBackend.waitFor(() -> content() instanceof ReportsFragment && main.findViewById(R.id.recyclerReports) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerReports)).getChildCount() == 1);
        RecyclerView list = main.findViewById(R.id.recyclerReports);
        assertEquals("Humo de vehículos", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        list.getChildAt(0).performClick();
        TestBackend.waitFor(() -> content() instanceof ReportDetailFragment && main.findViewById(R.id.incidence_layout).isShown());
        assertEquals("Calle 32.63, -115.45", ((TextView) main.findViewById(R.id.address)).getText().toString());
        assertEquals("Fecha del reporte: 03/05/2024 03:30 PM", ((TextView) main.findViewById(R.id.report_date)).getText().toString());
        ImageSlider slider = main.findViewById(R.id.image_slider);
        assertEquals(2, slider.getImageList().size());
        // The second photo is stored with a name ending in -2.png under files/reports.
        assertTrue(slider.getImageList().get(1).getImageUrl().matches(".*/files/reports/r\\d+-2\\.png"));
        TestBackend.waitFor(() -> slider.getChildCount() > 0
                && ((ImageView) ((ViewGroup) slider.getChildAt(0)).getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void withoutAFixOrWithoutPermissionTheMapShowsTheAddressAtOnce() {
        // No location is given here, and the address panel must still appear within two simulated
        // seconds. A second map activity is then built with the permission denied, and the panel
        // must appear in that case too.
        click(R.id.txtInptLocation);
        Intent mapIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        AddReportMapActivity map = Robolectric.buildActivity(AddReportMapActivity.class, mapIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(map.findViewById(R.id.frameLayoutAddress).isShown());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        map = Robolectric.buildActivity(AddReportMapActivity.class, mapIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(map.findViewById(R.id.frameLayoutAddress).isShown());
    }

    @Test
    public void sendAsksForEachRequiredFieldInTurn() {
        // Each send reports only the first missing field, in this order: type, location,
        // description.
        click(R.id.send_report);
        assertEquals("Campo requerido", error(R.id.type_menu_layout));
        pickType("Olores");
        click(R.id.send_report);
        assertNull(error(R.id.type_menu_layout));
        assertEquals("Campo requerido", error(R.id.txtInptLocation));

        click(R.id.txtInptLocation);
        // The location comes back as address, lat and lon extras without running the map activity.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("address", "Av. Colón 5").putExtra("lat", 32.65).putExtra("lon", -115.47));
        idle();
        click(R.id.send_report);
        assertNull(error(R.id.txtInptLocation));
        assertEquals("Campo requerido", error(R.id.description_layout));

        ((TextView) main.findViewById(R.id.description_editext)).setText("Huele a gas");
        click(R.id.send_report);
        assertNull(error(R.id.description_layout));
        // Once type, location and description are filled, what is still missing is reported by a
        // toast, and the form stays open.
        assertEquals("Campo requerido", ShadowToast.getTextOfLatestToast());
        assertTrue(content() instanceof AddReportFragment);
    }

    @Test
    public void takesUpToThreePhotosAndDeletesTheOneWhoseMenuIsUsed() throws IOException {
        addPhoto(4);
        addPhoto(5);
        addPhoto(6);
        click(R.id.add_image);
        // A fourth photo starts no picker and shows the three-photo warning.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Solo puede agregar hasta tres fotos al reporte.", ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        warning.dismiss();

        click(R.id.photo_two);
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).performClick();
        idle();
        // Deleting photo 5 from the second slot moves photo 6 up and empties the third slot.
        assertEquals(4, photoWidth(R.id.photo_one));
        assertEquals(6, photoWidth(R.id.photo_two));
        assertEquals(0, photoWidth(R.id.photo_three));

        // the emptied slot has no photo to delete
        click(R.id.photo_three);
        // No child fragment shows that tapping the empty slot opened no menu, and the second photo
        // stays.
        assertTrue(((AddReportFragment) content()).getChildFragmentManager().getFragments().isEmpty());
        assertEquals(6, photoWidth(R.id.photo_two));
    }
}
