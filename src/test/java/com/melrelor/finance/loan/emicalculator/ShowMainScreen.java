package com.melrelor.finance.loan.emicalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * Not a test: the README's start command. Starts the app from its launcher Activity (the splash)
 * as on a later open, once onboarding is done, follows the app's screens it opens until one opens
 * no other within ten seconds, and writes what that screen shows to target/main-screen.txt and
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowMainScreen {

    @Test
    public void show() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("firstTimeOpenApp", false).commit();
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = null;
        for (int hop = 0; next != null && hop < 10; hop++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            // The splash waits for the remote settings, which answer on another thread.
            long end = System.currentTimeMillis() + 10000;
            do {
                shadowOf(Looper.getMainLooper()).idle();
                // Requests to the system (such as the permission prompt) are passed over.
                do {
                    next = shadowOf(screen).getNextStartedActivity();
                } while (next != null && next.getComponent() == null);
                Thread.sleep(next == null ? 20 : 0);
            } while (next == null && System.currentTimeMillis() < end);
        }
        View root = screen.getWindow().getDecorView();
        File out = new File("target");
        try (PrintWriter text = new PrintWriter(new File(out, "main-screen.txt"), "UTF-8")) {
            text.println(screen.getClass().getName());
            write(root, text, "");
        }
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream(new File(out, "main-screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void write(View view, PrintWriter text, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                write(((ViewGroup) view).getChildAt(i), text, indent + "  ");
            }
        }
    }
}
