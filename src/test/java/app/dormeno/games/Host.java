package app.dormeno.games;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import app.dormeno.games.stubs.StandInApi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * The host's part in the tests and the start: runs the main looper while requests are out, and
 * reads back what a screen shows.
 */
final class Host {

    private Host() {
    }

    /** Runs the main looper until done holds, for 20 s at most. */
    static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Moves the looper's clock 20 ms on and runs what falls due, so posted results and
            // delayed polls run here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            // Checked after done, so a condition that already holds returns even past the
            // deadline.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not get its data in 20 s");
            }
            // A real sleep gives the request threads time to reply; the looper's clock alone does
            // not wait for them.
            Thread.sleep(20);
        }
    }

    /** The view of the fragment of that type in fm or its fragments' own, once it has one. */
    static View page(FragmentManager fm, Class<? extends Fragment> type) throws InterruptedException {
        return page(fm, type, null);
    }

    /** The same for the fragment whose "someTitle" argument is title. */
    static View page(FragmentManager fm, Class<? extends Fragment> type, String title) throws InterruptedException {
        // Fragments attach and inflate their views only as the looper runs, so both are waited
        // for.
        until(() -> fragment(fm, type, title) != null && fragment(fm, type, title).getView() != null);
        return fragment(fm, type, title).getView();
    }

    private static Fragment fragment(FragmentManager fm, Class<? extends Fragment> type, String title) {
        // A null fragment list counts as empty.
        for (Fragment f : fm.getFragments() == null ? new ArrayList<Fragment>() : fm.getFragments()) {
            // The class must match exactly; a subclass of type is not found.
            if (f != null && f.getClass() == type
                    && (title == null || title.equals(f.getArguments().getString("someTitle")))) {
                return f;
            }
            // Searches depth first in list order, and only the children of added fragments.
            Fragment child = f == null || !f.isAdded() ? null : fragment(f.getChildFragmentManager(), type, title);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** What the view with that id shows. */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The number of rows a list shows; 0 before it has an adapter. */
    static int rows(View list) {
        Adapter adapter = ((AdapterView<?>) list).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** What row i of a list shows. */
    static String row(View list, int i) {
        AdapterView<?> view = (AdapterView<?>) list;
        // Builds a fresh row view from the adapter, so rows scrolled off screen still show.
        return show(view.getAdapter().getView(i, null, view));
    }

    /** The texts a view shows, in order; a list shows each row on a line of its own. */
    static String show(View view) {
        StringBuilder out = new StringBuilder();
        show(view, out);
        return out.toString().trim();
    }

    private static void show(View view, StringBuilder out) {
        // A hidden or gone view is skipped with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AdapterView) {
            // Goes by adapter rows rather than children: each row goes on its own line, and a
            // newline closes the list.
            for (int i = 0; i < rows(view); i++) {
                out.append("\n").append(row(view, i));
            }
            out.append("\n");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i), out);
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Texts are joined by two spaces; show trims the last ones. Empty texts add nothing.
            out.append(((TextView) view).getText()).append("  ");
        }
    }

    /**
     * A stand-in API on a free port with the test's own data, set as the JVM's HTTP proxy.
     */
    static class StandIn extends ExternalResource {
        private final TemporaryFolder folder = new TemporaryFolder();
        private StandInApi api;

        @Override
        protected void before() throws Throwable {
            folder.create();
            // Each test starts with an empty folder of its own; put and image fill it.
            api = new StandInApi(folder.getRoot().toPath()).asProxy();
        }

        @Override
        protected void after() {
            api.stop();
            folder.delete();
        }

        /** Writes an endpoint's data; single quotes stand for double quotes. */
        StandIn put(String endpoint, String json) throws IOException {
            // For example, put("PMatchList", "{'rows':[]}") writes PMatchList.json holding
            // {"rows":[]}. Every single quote is replaced, so the data cannot hold an apostrophe.
            Files.writeString(folder.getRoot().toPath().resolve(endpoint + ".json"), json.replace('\'', '"'));
            return this;
        }

        /** Serves a team image of the sample data. */
        StandIn image(String name) throws IOException {
            Path file = folder.getRoot().toPath().resolve(name);
            // Read relative to the working directory. Without a replace option the copy throws if
            // that name is already there, so each image is added once.
            Files.copy(Paths.get("stubs/sample", name), file);
            return this;
        }
    }
}
