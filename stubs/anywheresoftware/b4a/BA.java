// Stand-in for the B4A runtime (no registry serves it): event dispatch to "_sub" methods and value conversions.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/** One per activity and one per class instance; raises events on its target's "_name" methods. */
public class BA {
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public HashMap<String, Method> htSubs;
    public final Object eventsTarget;
    public final String className;
    public final Context context;
    /** The BA made with a Context; every child BA shares it (last exception, activity BA). */
    final BA root;
    private Exception lastException;
    private final ArrayList<Waiter> waiters = new ArrayList<>();

    private static final class Waiter {
        final String event;
        final ResumableSub rs;
        final Object senderFilter;

        Waiter(String event, ResumableSub rs, Object senderFilter) {
            this.event = event;
            this.rs = rs;
            this.senderFilter = senderFilter;
        }
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.root = parent.root;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public BA(Context context, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = context;
        this.root = this;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
    }

    /** Maps each public "_name" method of c, by its lower-cased name, for raiseEvent. */
    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers())) {
                htSubs.put(m.getName().toLowerCase(Locale.ROOT), m);
            }
        }
    }

    /** Registers rs to be resumed by the next matching event raised on this BA (see Common.WaitFor). */
    public void registerWaitFor(String event, ResumableSub rs, Object senderFilter) {
        synchronized (waiters) {
            waiters.add(new Waiter(event.toLowerCase(Locale.ROOT), rs, senderFilter));
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        event = event.toLowerCase(Locale.ROOT);
        Waiter found = null;
        synchronized (waiters) {
            for (Waiter w : waiters) {
                if (w.event.equals(event) && (w.senderFilter == null || w.senderFilter == sender)) {
                    found = w;
                    break;
                }
            }
            if (found != null) {
                waiters.remove(found);
            }
        }
        try {
            if (found != null) {
                found.rs.resume(this, params);
                return null;
            }
            Method m = htSubs == null ? null : htSubs.get("_" + event);
            if (m == null) {
                return null;
            }
            senderHolder.set(sender);
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (Exception e) {
            throw asRuntime(e);
        }
    }

    private static RuntimeException asRuntime(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /**
     * allowDuringPause and throwErrorIfMissingSub are ignored here, so a missing sub always gives
     * null, while B4A's raiseEvent2 throws for a missing sub when throwErrorIfMissingSub is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event,
            boolean throwErrorIfMissingSub, Object... params) {
        return raiseEvent(sender, event, params);
    }

    /** Raises the event later on the main looper; safe to call from any thread. */
    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    /**
     * Always false here; B4A answers true when the app runs in its rapid debug shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void setLastException(Exception e) {
        root.lastException = e;
    }

    public Exception getLastException() {
        return root.lastException;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub that was suspended by Common.WaitFor; resume continues its state machine. */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    // ---- conversions used by generated code ----

    public static String ObjectToString(Object o) {
        return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence) {
            return (CharSequence) o;
        }
        return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(float value) {
        return value == Math.rint(value) && Math.abs(value) < 1e15 ? Long.toString((long) value) : Float.toString(value);
    }

    public static String NumberToString(double value) {
        return value == Math.rint(value) && Math.abs(value) < 1e15 ? Long.toString((long) value) : Double.toString(value);
    }

    /** Index of the first value equal to test (numbers by value), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            boolean same = test instanceof Number && v instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) v).doubleValue()
                    : test != null && test.equals(v);
            if (same) {
                return i;
            }
        }
        return -1;
    }

    /** "[field=value, ...]" of the public fields of a user type. */
    public static String TypeToString(Object o, boolean isB4XType) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            if (sb.length() > 1) {
                sb.append(", ");
            }
            try {
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
