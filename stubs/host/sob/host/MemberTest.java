/*
 * The base of the tests that begin with the stand-in's first member logged in.
 */
package sob.host;

import org.junit.Before;

public abstract class MemberTest extends BackendTest {
    @Before
    public void logIn() {
        Screens.logIn();
    }
}
