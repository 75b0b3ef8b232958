package app.dormeno.games;

/**
 * One line of match commentary, as the server sent it (escaped HTML).
 */
public class CommentModel {
    /**
     * Stored still escaped as sent; nothing in this class decodes the HTML.
     */
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
