/*
 * Runs the app's launcher activity under Robolectric after granting the Bluetooth and location
 * permissions and turning both on. It then follows every activity the screens start by themselves,
 * prints the last window's view tree and saves a PNG of it. Each activity is set up and the main
 * looper is advanced two seconds before the next started intent is read.
 */
package com.talvefen.indelb.freezer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: "starts the app" the way the launcher would, under Robolectric.
 * Run with: mvn -q test -Dtest=LaunchApp   (prints the view tree, writes target/screenshots/<Activity>.png)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What a person does in the phone's settings: allow Bluetooth and location for the app,
        // switch Bluetooth and location on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN);
        // Turning on the adapter and the GPS provider before launch means the first screen already
        // sees them enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Without a launcher entry the run only prints a message and returns, so it does not fail.
        if (launch == null) {
            System.out.println("No launcher activity is declared for " + app.getPackageName());
            return;
        }
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views get a size.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup();
        // Robolectric's main looper is paused, and idleFor moves its clock two seconds, so posts
        // delayed within that span, such as a splash delay, run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Follow the screens the app opens by itself (the splash opens the device list).
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null;
                next = shadowOf(app).getNextStartedActivity()) {
            cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(cls, next).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + cls.getName() + " in " + app.getPackageName()
                + " (" + app.getClass().getName() + "), window " + root.getWidth() + "x" + root.getHeight());
        dump(root, "");

        // The screenshot.dir system property can replace the default folder.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();

        // Draw the decor view into a bitmap. GraphicsMode NATIVE gives real pixels (text, shapes).
        // (UiAutomation.takeScreenshot() is shadowed too, but Robolectric 4.18.1's shadow calls
        //  List.getFirst(), a Java 21 method: NoSuchMethodError on Java 17.)
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        save(bitmap, new File(dir, cls.getSimpleName() + ".png"));
    }

    private static void save(Bitmap bitmap, File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; try-with-resources closes the
            // file even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + ": " + file.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // Views without an id print no #name; a TextView with id title prints as TextView #title
        // "Hello".
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are printed depth first, indented two more spaces per level.
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
