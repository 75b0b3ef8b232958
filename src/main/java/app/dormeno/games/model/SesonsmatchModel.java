/*
 * Carries one season match from the season-match reply to AdapterSesonsMatch. SesonsMatchActivity
 * sets every field from its JSON key, and stadiom takes the "stadium" value. All values stay as
 * the server's strings with no parsing, and each field is null until it is set.
 */
package app.dormeno.games.model;

/**
 * One match of a season, with its result.
 */
public class SesonsmatchModel {
    private String team1;
    private String team2;
    private String matchname;
    private String stadiom;
    private String date;
    /**
     * Holds the match result as the server sent it; Schedulemodel has no such field.
     */
    private String result;
    private String img1;
    private String img2;

    public String getTeam1() {
        return team1;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public String getMatchname() {
        return matchname;
    }

    public void setMatchname(String matchname) {
        this.matchname = matchname;
    }

    public String getStadiom() {
        return stadiom;
    }

    public void setStadiom(String stadiom) {
        this.stadiom = stadiom;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }
}
