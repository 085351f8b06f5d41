// Stand-in for the B4A runtime (no registry serves it): the static keywords of B4A code (Sender, DipToCurrent, CallSub, WaitFor, ...).
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;
import java.util.regex.Pattern;

/** All members are static; generated code also reaches them through a null "__c" field. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;

    public static final File File = new File();
    public static final Bit Bit = new Bit();
    public static final Colors Colors = new Colors();
    public static final DateTimeKeywords DateTime = new DateTimeKeywords();
    public static final RegexKeywords Regex = new RegexKeywords();
    public static final GravityConstants Gravity = new GravityConstants();
    public static final TypefaceKeywords Typeface = new TypefaceKeywords();

    private static final Random random = new Random();

    public static class DateTimeKeywords {
        public static long getNow() {
            return System.currentTimeMillis();
        }
    }

    public static class RegexKeywords {
        public static String[] Split(String pattern, String text) {
            return Pattern.compile(pattern).split(text);
        }
    }

    public static class GravityConstants {
        public static final int FILL = android.view.Gravity.FILL;
    }

    public static class TypefaceKeywords {
        public static android.graphics.Typeface LoadFromAssets(String fileName) {
            return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
        }
    }

    /** Returned by GetDeviceLayoutValues: Scale is the display density. */
    public static class LayoutValues {
        public float Scale;
    }

    /** Returned by LastException. */
    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
        public String getMessage() {
            return getObject().getMessage();
        }
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static int DipToCurrent(int length) {
        return Math.round(length * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    /** percent of the display width, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * metrics(ba).widthPixels);
    }

    /** percent of the display height, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * metrics(ba).heightPixels);
    }

    private static DisplayMetrics metrics(BA ba) {
        return ba.context.getResources().getDisplayMetrics();
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues values = new LayoutValues();
        values.Scale = metrics(ba).density;
        return values;
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    /** A random int from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int Asc(char c) {
        return c;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    /**
     * line and color are dropped here; B4A passes them on to its IDE log.
     */
    public static void LogImpl(String line, String message, int color) {
        Log(message);
    }

    /**
     * format is ignored here, giving the plain value text; B4A's smart strings apply the format,
     * such as a number format, before inserting the value.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static ExceptionWrapper LastException(BA ba) {
        ExceptionWrapper w = new ExceptionWrapper();
        w.setObject(ba.getLastException());
        return w;
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.Initialize();
        list.getObject().addAll(Arrays.asList(array));
        return list;
    }

    /**
     * Calls sub with arg on a module (a Class with a static "processBA" field) or a class instance,
     * and returns what it returns.
     */
    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        BA target;
        try {
            target = component instanceof Class
                    ? (BA) ((Class<?>) component).getField("processBA").get(null)
                    : ((B4AClass) component).getBA();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return target.raiseEvent(null, sub, arg);
    }

    /** Suspends rs until event is raised on ba (by senderFilter, when not null). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.registerWaitFor(event, rs, senderFilter);
    }

    /**
     * Only an Intent is accepted here; B4A's StartActivity also takes an activity module or its
     * name as a string.
     */
    public static void StartActivity(BA ba, Object intent) {
        ba.context.startActivity((Intent) intent);
    }

    /** Loads an image scaled to width x height (inside that box when keepAspectRatio). */
    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
            boolean keepAspectRatio) throws Exception {
        Bitmap bitmap;
        try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject()) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (keepAspectRatio) {
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            width = Math.max(1, Math.round(bitmap.getWidth() * scale));
            height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        }
        CanvasWrapper.BitmapWrapper result = new CanvasWrapper.BitmapWrapper();
        result.setObject(Bitmap.createScaledBitmap(bitmap, width, height, true));
        return result;
    }
}
