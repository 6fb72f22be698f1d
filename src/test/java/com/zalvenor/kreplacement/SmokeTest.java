package com.zalvenor.kreplacement;
import static org.junit.Assert.assertEquals;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void app() {
    assertEquals(App.class, RuntimeEnvironment.getApplication().getClass());
    assertEquals("换机助手", RuntimeEnvironment.getApplication().getString(R.string.app_name));
  }
}
