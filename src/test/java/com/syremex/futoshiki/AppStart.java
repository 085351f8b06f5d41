/*
 * Starts the app once and prints every shown view with its screen position, size and text. On
 * amd64 or x86_64 machines it also draws the screen into a PNG. start runs under plain JUnit and
 * hands the two nested classes to JUnitCore, so each gets its own Robolectric environment. Their
 * failures are printed, never thrown, so start itself does not fail.
 */
package com.syremex.futoshiki;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts `main` under Robolectric with the game-server stand-in, lets
 * the start animations run and prints what the screen shows; where the native graphics runtime
 * loads (x86_64), also saves target/screen.png. Surefire's default includes do not match its name.
 */
public class AppStart {
    @Test
    public void start() {
        JUnitCore.runClasses(Screen.class).getFailures().forEach(f -> System.out.println(f.getTrace()));
        if (System.getProperty("os.arch").matches("amd64|x86_64")) {
            JUnitCore.runClasses(Shot.class).getFailures().forEach(f -> System.out.println(f.getTrace()));
        } else {
            System.out.println("No screenshot: the native graphics runtime has no library for this machine.");
        }
    }

    /** Starts the app; on a first start the privacy page slides in, and it is closed as a user would. */
    static Game startAndShowMenu() throws Exception {
        Game app = new Game();
        // A left edge of 0 means the privacy page is open over the menu.
        if (app.game._privacypanel.getLeft() == 0) {
            System.out.println("First start: the privacy page slid in; pressing its Close.");
            Game.click(Game.text(app.game._privacypanel, "Close"));
        }
        return app;
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() throws Exception {
            Game app = startAndShowMenu();
            // The decor view is the window's root, so every view of the activity is printed.
            print(app.controller.get().getWindow().getDecorView(), 0, 0, "");
            app.stop();
        }

        static void print(View v, int x, int y, String indent) {
            // A hidden view is skipped together with its whole subtree.
            if (!v.isShown()) {
                return;
            }
            // Offsets add up down the tree: a child at left 10 inside a parent at 20 prints at x
            // 30.
            x += v.getLeft();
            y += v.getTop();
            // Newlines in text are escaped so each view stays on one printed line.
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText().toString().replace("\n", "\\n") + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + " at " + x + "," + y + " " + v.getWidth() + "x" + v.getHeight() + text);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    print(((ViewGroup) v).getChildAt(i), x, y, indent + "  ");
                }
            }
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Shot {
        @Test
        public void save() throws Exception {
            Game app = startAndShowMenu();
            View root = app.controller.get().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so the quality 100 has no effect. The path is relative to the
                // working directory.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");
            app.stop();
        }
    }
}
