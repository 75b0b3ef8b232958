package app.dormeno.games;

import android.app.Activity;

import app.dormeno.games.stubs.StandInApi;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user would here: the stand-in API with the sample data in stubs/sample,
 * then MainActivity in Robolectric, which stands in for the device. Prints the home screen once
 * its list has loaded. Run by the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInApi standIn = new StandInApi(Paths.get("stubs/sample")).asProxy();
        try {
            Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs the looper until the match list has a row, and throws after 20 s if it never
            // does.
            Host.until(() -> Host.rows(home.findViewById(R.id.listmatch)) > 0);
            System.out.println("\n=== " + home.getTitle() + " ===\n"
                    + Host.show(home.getWindow().getDecorView()) + "\n");
        } finally {
            // Stops the server even when the wait throws.
            standIn.stop();
        }
    }
}
