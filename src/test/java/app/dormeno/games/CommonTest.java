/*
 * Checks that Common.getPostDataString form-encodes JSON parameters as UTF-8: spaces become plus
 * signs, and & and = inside keys or values are escaped so pairs stay apart.
 */
package app.dormeno.games;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class CommonTest {

    @Test
    public void postDataIsUtf8FormEncoded() throws Exception {
        JSONObject params = new JSONObject();
        params.put("name", "ALL ROUNDERS");
        params.put("q&a", "x=1&y");
        params.put("city", "Zürich");
        assertEquals("name=ALL+ROUNDERS&q%26a=x%3D1%26y&city=Z%C3%BCrich", Common.getPostDataString(params));
    }
}
