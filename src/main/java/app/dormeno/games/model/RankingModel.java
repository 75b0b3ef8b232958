/*
 * Holds seven text values for one ranking entry as a mutable bean, each read and written only
 * through its own getter and setter, with no checks or conversion.
 */
package app.dormeno.games.model;

/**
 * Has only the implicit no-argument constructor, so each instance starts empty and is filled by
 * setter calls.
 */
public class RankingModel {
    /**
     * Every field stays null until its setter runs, and setters accept null or any text, so
     * callers must parse and check point or rank values themselves.
     */
    private String p_name;
    private String p_point;
    private String p_rank;
    private String t_point;
    private String record_name;
    /**
     * sesonname and sesonkey are set separately, and nothing here keeps the two consistent.
     */
    private String sesonname;
    private String sesonkey;


    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getP_point() {
        return p_point;
    }

    public void setP_point(String p_point) {
        this.p_point = p_point;
    }

    public String getP_rank() {
        return p_rank;
    }

    public void setP_rank(String p_rank) {
        this.p_rank = p_rank;
    }

    public String getT_point() {
        return t_point;
    }

    public void setT_point(String t_point) {
        this.t_point = t_point;
    }

    public String getRecord_name() {
        return record_name;
    }

    public void setRecord_name(String record_name) {
        this.record_name = record_name;
    }

    public String getSesonname() {
        return sesonname;
    }

    public void setSesonname(String sesonname) {
        this.sesonname = sesonname;
    }

    public String getSesonkey() {
        return sesonkey;
    }

    public void setSesonkey(String sesonkey) {
        this.sesonkey = sesonkey;
    }
}
