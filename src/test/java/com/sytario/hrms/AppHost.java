/*
 * Drives the whole app headless from its real entry point. It follows every activity launch until
 * the app settles, then renders and reports only the last screen. Server replies arrive on the
 * paused main looper, so each started activity is followed by idling that looper until its posted
 * work has run.
 */
package com.sytario.hrms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.app.Application;

import com.sytario.hrms.stub.HrmsStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of README command (3), not a test: starts the app's launcher activity under
 * Robolectric as Android would (following the activities it opens), against the stand-in server
 * (the hrms.baseUrl setting, or a stand-in started here), then writes a PNG of the screen to
 * target/app-screen.png and prints the visible texts. Run by name only.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        // Set only when absent, so an address given on the command line wins; RetrofitClient reads
        // this property on every getInstance call.
        if (System.getProperty("hrms.baseUrl") == null) {
            System.setProperty("hrms.baseUrl", new HrmsStub(0).baseUrl());
        }
        Application app = RuntimeEnvironment.getApplication();
        // This is the intent the system launcher would send, so the start screen comes from the
        // manifest rather than from a named class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        // Each pass takes the next intent the current activity started and runs that activity; the
        // loop stops at the first activity that starts nothing.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = start(next);
        }
        View root = activity.getWindow().getDecorView();
        // Width and height are clamped to at least 1 because createBitmap rejects zero, which a
        // view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
        printTexts(root);
    }

    private static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component, since its class name is what gets loaded
        // here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // setup runs the lifecycle up to visible, and idling then runs queued main-thread work
        // such as replies handed over by Retrofit's executor.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint in brackets, so an empty field hinted Password
            // prints [Password]; other empty text prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : view instanceof EditText && text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order, so texts print depth-first in layout order.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
