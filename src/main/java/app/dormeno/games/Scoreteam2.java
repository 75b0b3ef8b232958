package app.dormeno.games;

/**
 * Scorecard tab for team 2 batting against team 1.
 */
public class Scoreteam2 extends Scoreteam1 {

    /**
     * Swaps the two ids: team 2's batsmen face team 1's bowlers.
     */
    @Override
    protected String batsmanTeamId() {
        return Common.team2id;
    }

    @Override
    protected String bowlerTeamId() {
        return Common.team1id;
    }
}
