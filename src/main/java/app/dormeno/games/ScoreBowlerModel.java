/*
 * Holds one bowler's figures as plain strings, with no parsing or checks, so each value shows
 * exactly as received and is null until its setter runs. Most getters and setters use lower-case
 * names such as getover and seteco, and callers must spell them that way.
 */
package app.dormeno.games;

/**
 * One bowler's row of a scorecard; values are kept as the server's text.
 */
public class ScoreBowlerModel {
    private String name;
    private String over;
    private String maiden;
    private String run;
    private String wicket;
    private String eco;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getover() {
        return over;
    }

    public void setover(String over) {
        this.over = over;
    }

    public String getmaiden() {
        return maiden;
    }

    public void setmaiden(String maiden) {
        this.maiden = maiden;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getwicket() {
        return wicket;
    }

    public void setwicket(String wicket) {
        this.wicket = wicket;
    }

    public String geteco() {
        return eco;
    }

    public void seteco(String eco) {
        this.eco = eco;
    }
}
