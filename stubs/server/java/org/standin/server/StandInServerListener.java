// Stand-in hook: starts the Baidu AI API / key server stand-in when a JUnit run starts.
package org.standin.server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StandInServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        StandInServer.start();
    }
}
