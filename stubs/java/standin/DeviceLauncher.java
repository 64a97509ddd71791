/*
 * STAND-IN for the device and its launcher: starts the API stand-in, then opens the app under
 * Robolectric the way a launcher does (the manifest's MAIN/LAUNCHER activity), prints the home
 * screen's menu and writes a picture of the screen. It is the README's start, not a test.
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.server.ApiClient;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceLauncher {
    public static void main(String[] args) {
        // Robolectric runs launch() in its own class loader, so the path travels as a property.
        System.setProperty("launcher.picture", args.length > 0 ? args[0] : "home-screen.png");
        Result result = new JUnitCore().run(Request.method(DeviceLauncher.class, "launch"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        ApiServer api = ApiServer.start(0);
        ApiClient.BASE_URL = api.baseUrl();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        // Only the first activity that answers the MAIN/LAUNCHER intent is opened, whereas a
        // device's launcher shows one entry for each such activity.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo;
        launcher.setClassName(packageName, info.name);
        Activity home = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launcher)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Opened " + info.name + " with the API stand-in at " + api.baseUrl());
        RecyclerView menu = home.findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            System.out.println("  menu: " + ((TextView) menu.getChildAt(i).findViewById(R.id.menu_name)).getText());
        }
        // A device keeps drawing the window on its screen; here the decor view is drawn once into
        // a bitmap, and that bitmap is saved as a PNG.
        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String picture = System.getProperty("launcher.picture");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + picture);
        api.stop();
    }
}
