/*
 * Runs on a Robolectric-built MainActivity and checks that WindowInsetsProvider reports the
 * window's current insets, that each InsetsHelper bar call moves only its own appearance bit, and
 * that setBuilderInsets stores insets the built WindowInsets returns.
 */
package compat.insets;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.example.my_last_app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsetsTest {
    private static final int STATUS = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
    private static final int NAVIGATION = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void currentInsetsHoldsTheWindowsInsets() {
        assertEquals(activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets(),
                WindowInsetsProvider.instance.currentInsets(activity).insets);
    }

    @Test
    public void eachBarCallMovesOnlyItsOwnBit() {
        WindowInsetsController controller = activity.getWindow().getInsetsController();
        InsetsHelper.setLightStatusBars(controller);
        InsetsHelper.clearLightNavigationBars(controller);
        // Masking with both bits ignores other appearance flags; setting status and clearing
        // navigation leaves only status.
        assertEquals(STATUS, controller.getSystemBarsAppearance() & (STATUS | NAVIGATION));
        // Setting navigation keeps status set, and clearing status then leaves navigation alone.
        InsetsHelper.setLightNavigationBars(controller);
        assertEquals(STATUS | NAVIGATION, controller.getSystemBarsAppearance() & (STATUS | NAVIGATION));
        InsetsHelper.clearLightStatusBars(controller);
        assertEquals(NAVIGATION, controller.getSystemBarsAppearance() & (STATUS | NAVIGATION));
    }

    @Test
    public void builderGivesTheInsetsItWasSet() {
        WindowInsets.Builder builder = new WindowInsets.Builder();
        // Insets.of takes left, top, right, bottom, so this is a 24-pixel top inset for the status
        // bars.
        InsetsHelper.setBuilderInsets(builder, WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0));
        assertEquals(Insets.of(0, 24, 0, 0), builder.build().getInsets(WindowInsets.Type.statusBars()));
    }
}
