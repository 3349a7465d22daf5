package com.quariza.CCWahserBusiness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as the host that a device would be: it starts the manifest's
 * launcher activity, lets the splash's 3 s pass and prints each screen that opens, with the page
 * that each of its WebViews loaded. Not a test; run it with the README's start command.
 */
public class Start extends AppTestBase {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity screen = start(intent);
            StringBuilder line = new StringBuilder(screen.getClass().getSimpleName());
            appendPages(screen.getWindow().getDecorView(), line);
            System.out.println(line);
            idle(3000);
            intent = nextStarted();
        }
    }

    private static void appendPages(View view, StringBuilder line) {
        if (view instanceof WebView) {
            line.append(' ').append(shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendPages(((ViewGroup) view).getChildAt(i), line);
            }
        }
    }
}
