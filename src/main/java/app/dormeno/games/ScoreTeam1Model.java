/*
 * Holds one batsman's figures as plain strings, with no parsing or checks, so each value is shown
 * exactly as received and is null until its setter runs. The strike rate is stored as given, not
 * worked out from runs and balls.
 */
package app.dormeno.games;

/**
 * One batsman's row of a scorecard; values are kept as the server's text.
 */
public class ScoreTeam1Model {
    private String name;
    private String run;
    private String ball;
    private String four;
    private String six;
    private String strikerate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getFour() {
        return four;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public String getSix() {
        return six;
    }

    public void setSix(String six) {
        this.six = six;
    }

    public String getStrikerate() {
        return strikerate;
    }

    public void setStrikerate(String strikerate) {
        this.strikerate = strikerate;
    }
}
