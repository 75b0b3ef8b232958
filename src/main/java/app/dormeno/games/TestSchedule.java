package app.dormeno.games;

/**
 * Lists the scheduled Test matches.
 */
public class TestSchedule extends ODISchedule {

    @Override
    protected String type() {
        // Only the type sent to the server changes.
        return "test";
    }
}
