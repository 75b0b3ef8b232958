/*
 * Carries one home-list match from the match-list reply to UpcomingRateAdapter. MainActivity sets
 * all nine fields from capitalised JSON keys such as Rate1 and Favorite. The ids needed to open a
 * match are not stored here, so MainActivity reads them by list position from the JSON array it
 * keeps.
 */
package app.dormeno.games.model;

/**
 * One match of the home list with its market rates.
 */
public class UpcomingrateModel {
    private String team1;
    private String team2;
    /**
     * rate1 and rate2 pair with team1 and team2 in that order and are kept as the server's text,
     * not parsed as numbers.
     */
    private String rate1;
    private String rate2;
    private String matchname;
    private String fav;
    private String date;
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

    public String getRate1() {
        return rate1;
    }

    public void setRate1(String rate1) {
        this.rate1 = rate1;
    }

    public String getRate2() {
        return rate2;
    }

    public void setRate2(String rate2) {
        this.rate2 = rate2;
    }

    public String getMatchname() {
        return matchname;
    }

    public void setMatchname(String matchname) {
        this.matchname = matchname;
    }

    public String getFav() {
        return fav;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
