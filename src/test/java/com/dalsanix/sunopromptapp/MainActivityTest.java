/*
 * Launches the main activity under Robolectric, then checks that its web view starts on the local
 * address and that the app name resource matches.
 */
package com.dalsanix.sunopromptapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsBundledPage() {
        // setupActivity runs create, start and resume first, so the web view URL is set before the
        // checks.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
        assertEquals("Prompt App", activity.getString(R.string.app_name));
    }
}
