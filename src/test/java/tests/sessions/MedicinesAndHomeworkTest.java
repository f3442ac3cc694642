/*
 * Tests the prescription and homework dialogs in the session room against backend session 7013.
 * room() moves that session to start in ten minutes and grants camera and audio permissions first.
 * It then starts the room activity directly. The medicine test returns an image through the last
 * recorded external intent and builds medicines through the form's checks. It then removes one
 * entry and polls until the backend has the upload. The homework test sends text and reopens the
 * dialog to see it kept.
 */
package tests.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.alvelor.therapist.R;
import com.alvelor.therapist.SessionRoom.SessionRoomWherebyActivity;

import backend.Sessions;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import networking.beans.Medicine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class MedicinesAndHomeworkTest {
    static SessionRoomWherebyActivity room(AppDriver app) {
        // Set before the activity starts, so the room reads the new start time and confirmed
        // status.
        Tabs.startingIn(7013, 10);
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        app.start(SessionRoomWherebyActivity.createIntent(app.app, 7013));
        return app.activity(SessionRoomWherebyActivity.class);
    }

    /** The until-date picker set to today + days, confirmed. */
    static DatePickerDialog pick(AppDriver app, int days) {
        app.click("tillLayout").date(LocalDate.now().plusDays(days));
        // The latest dialog is the picker just confirmed, which lets callers read its limits.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void medicinesAreCheckedRemovedAndSentWithAnImage() throws Exception {
        Sessions.Session s = Tabs.session(7013);
        // Counts taken before sending let the checks look only at entries appended by this test.
        int sent = s.medicines.size(), images = s.images.size();
        AppDriver app = SignIn.home();
        SessionRoomWherebyActivity room = room(app);
        app.click("medicine");

        app.click("uploadImage");
        File png = new File(app.app.getCacheDir(), "prescription.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8x8 PNG is written to the cache so the picker result points at a real file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The most recent external intent is the one launched by uploadImage, and its result
        // carries the file's URI.
        shadowOf(room).receiveResult(app.external.get(app.external.size() - 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        app.settle();
        // After the upload, the room's list holds one entry and the upload button is hidden.
        assertEquals(1, room.medicines.size());
        assertEquals(View.GONE, room.medicinesDialog.getView().findViewById(R.id.uploadImage).getVisibility());
        app.click("send");
        // Sending with no medicine, only the image, is refused with a toast.
        assertEquals("You must include at least one medicine", ShadowToast.getTextOfLatestToast());

        app.click("addNewMedicine");
        assertFalse("no name", app.view("save").isEnabled());
        // A repetition of 0 still leaves save disabled, so a dose must be at least 1.
        app.type("medicineName", "Panadol").type("repetition", "0");
        assertFalse("no repetition", app.view("save").isEnabled());
        app.type("repetition", "2");
        assertFalse("no date", app.view("save").isEnabled());
        DatePickerDialog picker = pick(app, 7);
        // 86,400,000 ms is 24 hours. A minimum date later than now minus one day means no earlier
        // day can be picked.
        assertTrue("no day before today", picker.getDatePicker().getMinDate() > System.currentTimeMillis() - 86_400_000L);
        // The chosen date is shown as two-digit day, two-digit month and four-digit year,
        // separated by slashes.
        assertEquals(LocalDate.now().plusDays(7).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), app.text("till"));
        app.type("notes", "After meals").click("save");
        app.click("addNewMedicine").type("medicineName", "Vitamin D").type("repetition", "1");
        pick(app, 30);
        app.click("save");
        // The image and the two saved medicines make three entries.
        assertEquals(3, room.medicines.size());
        // waitFor lets the rows lay out before the third action button, index 2, is clicked to
        // remove that entry.
        app.waitFor(100);
        app.click("action", 2);
        assertEquals(2, room.medicines.size());

        app.click("send");
        // The upload finishes after the click returns, so this polls up to 200 times at 20 ms
        // (about 4 s) and settles each time, until the backend gains an image.
        for (int i = 0; i < 200 && s.images.size() == images; i++) {
            Thread.sleep(20);
            app.settle();
        }
        assertEquals(images + 1, s.images.size());
        // Only one medicine record is added, and it is Panadol, so the entry removed above was not
        // sent.
        assertEquals(sent + 1, s.medicines.size());
        assertEquals("Panadol", s.medicines.get(sent).get("name").getAsString());
        assertEquals(2, s.medicines.get(sent).get("dailyDose").getAsInt());
        // The period is sent as an ISO date (yyyy-MM-dd), while the form shows dd/MM/yyyy.
        assertEquals(LocalDate.now().plusDays(7).toString(), s.medicines.get(sent).get("period").getAsString());
        assertEquals("The prescription has been sent to your client", ShadowToast.getTextOfLatestToast());
        for (Medicine m : room.medicines) assertTrue(m.isSent());
        app.waitFor(100);
        // The action icon is checked through its drawable's resource id, which turns into the
        // checked box once the medicines are sent.
        assertEquals(R.drawable.ic_checkbox_checked, shadowOf(((ImageView) app.view("action")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeworkIsSentAndKeptForTheNextOpening() {
        AppDriver app = SignIn.home();
        room(app);
        app.click("homework");
        // Send stays disabled while the homework input is empty.
        assertTrue(!app.view("send").isEnabled());
        app.type("homeworkInput", "Write three things you are grateful for").click("send");
        assertEquals("Write three things you are grateful for", Tabs.session(7013).homework);
        assertEquals("The homework has been sent to your client", ShadowToast.getTextOfLatestToast());
        // Reopening the dialog shows the text that was sent.
        app.click("homework");
        assertEquals("Write three things you are grateful for", app.text("homeworkInput"));
    }
}
