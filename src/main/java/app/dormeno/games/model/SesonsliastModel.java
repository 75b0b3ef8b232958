package app.dormeno.games.model;

/**
 * One season: its name and the key its matches are fetched by.
 */
public class SesonsliastModel {
    private String name;
    /**
     * key is what fetch_sesons_match.php is asked with; the name is only shown.
     */
    private String key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
