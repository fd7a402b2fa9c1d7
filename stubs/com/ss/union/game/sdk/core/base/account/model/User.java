// Stand-in for the SDK's user model (outside code, not served): the signed-in game account.
package com.ss.union.game.sdk.core.base.account.model;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    public String open_id;
    public String token;
    public String nick_name;
    /**
     * A guest account that no login is bound to.
     */
    public boolean is_visitor;

    public static User parseUser(JSONObject json) {
        User user = new User();
        user.open_id = json.optString("open_id");
        user.token = json.optString("token");
        user.nick_name = json.optString("nick_name");
        user.is_visitor = json.optBoolean("is_visitor");
        return user;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("open_id", open_id).put("token", token)
                    .put("nick_name", nick_name).put("is_visitor", is_visitor);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
