package app.dormeno.games;

/**
 * Lists the scheduled T20 matches.
 */
public class T20Schedule extends ODISchedule {

    @Override
    protected String type() {
        // Only the type sent to the server changes.
        return "t20";
    }
}
