package org.cocos2dx.javascript;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints the rows its launcher shows:
 * mvn -B -ntp test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Rule
    public final DemoScreen screen = new DemoScreen();

    @Test
    public void start() {
        for (String row : screen.rows()) {
            System.out.println(row);
        }
    }
}
