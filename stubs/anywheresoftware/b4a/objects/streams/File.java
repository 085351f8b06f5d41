// Stand-in for the B4A runtime (no registry serves it): File keywords over the app's assets and files dir.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Reads in the dir getDirAssets() go to the app's assets; other dirs are real folders. */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static boolean Exists(String dir, String fileName) {
        // Assets are looked up as a real path here, so they read as missing; B4A's File.Exists
        // finds them.
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(ASSETS.equals(dir)
                ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName)));
        return w;
    }

    /** The whole file as UTF-8 text. */
    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName).getObject()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A key=value (properties) text file as a Map of strings. */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = OpenInput(dir, fileName).getObject()) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Map map = new Map();
        map.Initialize();
        map.getObject().putAll(properties);
        return map;
    }
}
