/*
 * The base of the tests against the backend stand-in: each test starts a fresh stand-in with no
 * member logged in on the phone, and stops it after.
 */
package sob.host;

import com.google.gson.JsonObject;

import net.zalneno.debugcode.frame.FrameApplication;

import org.junit.After;
import org.junit.Before;

import sob.server.BackendServer;

public abstract class BackendTest {
    protected BackendServer server;

    @Before
    public void startBackend() {
        FrameApplication.setUser(null);
        server = Phone.backend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The stand-in's first member, the one Screens.logIn logs in as. */
    protected JsonObject member() {
        return server.state.list("members").get(0).getAsJsonObject();
    }
}
