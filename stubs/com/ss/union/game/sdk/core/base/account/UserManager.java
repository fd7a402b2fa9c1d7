// Stand-in for the SDK's account state (outside code, not served): the current user of this process.
package com.ss.union.game.sdk.core.base.account;

import com.ss.union.game.sdk.core.base.account.model.User;

import java.util.UUID;

public class UserManager {
    private static volatile User sCurrentUser;

    public static User getCurrentUser() {
        return sCurrentUser;
    }

    public static void setCurrentUser(User user) {
        sCurrentUser = user;
    }

    /**
     * A new guest account with a fresh open_id and token becomes the current user.
     */
    public static User loginGuest() {
        User user = new User();
        user.open_id = "guest_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        user.token = UUID.randomUUID().toString();
        user.nick_name = "游客" + user.open_id.substring(6, 12);
        user.is_visitor = true;
        setCurrentUser(user);
        return user;
    }
}
