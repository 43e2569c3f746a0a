package com.brivoza.system.kernel;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.standin.EnterpriseServer;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.security.SecurityEntry;
import com.brivoza.system.security.SecurityServerInstance;
import com.brivoza.system.security.SecurityServerResponse;

/**
 * A user environment of a user signed on through the program's security server client, against
 * the security part of the enterprise server stand-in.
 */
public final class UserEnvFixture {

    private UserEnvFixture() {
    }

    /**
     * Lists the user with the stand-in, signs it on and gives its environment DV920, role *ALL,
     * with the token and the database login the sign-on granted.
     */
    public static UserEnv signOn(EnterpriseServer server, String user, IUserSession session) throws Exception {
        // The password given here is the one signed on with below; "JDEDB" and "dbsecret" are what
        // the sign-on should hand back as the database login.
        server.addUser(user, "secret", "JDEDB", "dbsecret");
        SecurityServerResponse login = SecurityServerInstance.getInstance().login(user, "secret");
        // A refused sign-on fails the calling test here.
        assertTrue(login.isLoginValid());
        SecurityEntry entry = (SecurityEntry) login.getSecurityEntryMap().get("");
        // The database user and password come from the sign-on's security entry, not from the
        // values passed to addUser.
        UserEnv userEnv = new UserEnv(user, "secret", "DV920", "*ALL", entry.getSecurityUser(), entry.getSecurityPassword(), session);
        userEnv.setToken(login.getToken());
        return userEnv;
    }
}
