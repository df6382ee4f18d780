/*
 * Tests the StoppageDialog and SpeedDialog choosers. Each test binds one row of the chooser's
 * RecyclerView with the list's own adapter, clicks it, and checks the value the callback reports
 * and that the dialog has closed. A third test starts NotificationTextToSpeechService with a text
 * extra and completes TextToSpeech initialisation by hand. It then checks that the text is spoken
 * and that the engine is shut down only once the service is destroyed.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltator.flitrack.vts.service.NotificationTextToSpeechService;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The playback settings' choosers report what the user picks; the voice service speaks a push's text. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackChoosersTest {

    // The row the list shows at this position, bound by the chooser's own adapter
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View row(RecyclerView list, int position) {
        // The row is built outside the list, not taken from its children, so the test does not
        // depend on layout having placed that position on screen; binding gives the row whatever
        // click handling the adapter sets.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void theStoppageChooserReportsThePickedPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.FullScreenDialogFilter);
        StoppageDialog dialog = new StoppageDialog(activity, R.style.FullScreenDialogFilter, 0);
        ArrayList<Integer> picked = new ArrayList<>();
        // picked::add records every report, so the size check below also catches a chooser that
        // reports more than once for one tap.
        dialog.setIntegration(picked::add);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.rvStoppage);
        row(list, 2).findViewById(R.id.speedLayout).performClick();
        // Idling runs any work the click posted to the main looper before the assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picked.size());
        assertEquals(2, (int) picked.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSpeedChooserReportsTheSpeedAndTheSavedType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.FullScreenDialogFilter);
        SpeedDialog dialog = new SpeedDialog(activity, R.style.FullScreenDialogFilter, "km/h");
        ArrayList<String> picked = new ArrayList<>();
        // Both listener values are joined into one string, so a single entry records the flag and
        // the speed together.
        dialog.setListener((isOverSpeed, value) -> picked.add(isOverSpeed + " " + value));
        // After setSpeedType(1), the reported flag is expected to be true. The reported value is
        // expected to be the speed array's entry at index 3, the row clicked.
        dialog.setSpeedType(1);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.rvStoppage);
        String[] speeds = activity.getResources().getStringArray(R.array.speed);
        row(list, 3).findViewById(R.id.speedLayout).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true " + speeds[3], picked.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theVoiceServiceSpeaksTheTextAndStops() {
        // The service reads the text to speak from the voiceSoundData extra.
        Intent intent = new Intent().putExtra("voiceSoundData", "Vehicle DL01 over speed");
        ServiceController<NotificationTextToSpeechService> controller =
                Robolectric.buildService(NotificationTextToSpeechService.class, intent).create().startCommand(0, 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // onInit is called here with SUCCESS, as the engine would call it once ready; the spoken
        // text is checked only after that.
        Shadows.shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Vehicle DL01 over speed", Shadows.shadowOf(tts).getLastSpokenText());
        // The engine is still running after speaking; its shutdown waits for the service to be
        // destroyed.
        assertTrue(Shadows.shadowOf(tts).isShutdown() == false);
        controller.destroy();
        assertTrue(Shadows.shadowOf(tts).isShutdown());
    }
}
