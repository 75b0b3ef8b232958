/*
 * Holds one record row as text: a name and four short-keyed values. RecordListFragment fills them
 * from the m, w, o and avg fields of both batting and bowling replies.
 */
package app.dormeno.games.model;

/**
 * One row of a batting or bowling record.
 */
public class Battingrecordmodel {
    private String name;
    private String m;
    private String w;
    private String o;
    private String avg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getO() {
        return o;
    }

    public void setO(String o) {
        this.o = o;
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }
}
