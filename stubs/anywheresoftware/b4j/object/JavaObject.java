// Stand-in for the B4A runtime (no registry serves it): JavaObject, calling Java members by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Wraps an object, or a Class after InitializeStatic (then RunMethod calls static methods). */
public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the activity (the context of ba). */
    public void InitializeContext(BA ba) {
        setObject(ba.context);
    }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            if (fits(c, args)) {
                setObject(c.newInstance(args));
                return;
            }
        }
        throw new NoSuchMethodException(className + " constructor with " + args.length + " arguments");
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
    }

    /** Calls the public method name whose parameters fit args (null means none). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Object target = getObject();
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && fits(m, args)) {
                return m.invoke(target instanceof Class ? null : target, args);
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name + " with " + args.length + " arguments");
    }

    private static boolean fits(Executable e, Object[] args) {
        Class<?>[] params = e.getParameterTypes();
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            if (args[i] == null ? params[i].isPrimitive() : !boxed(params[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> c) {
        return MethodType.methodType(c).wrap().returnType();
    }

    /**
     * An implementation of interfaceName whose every call posts "eventname_event" (method name, args)
     * to ba on the main looper, and returns defaultReturn.
     */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultReturn)
            throws ClassNotFoundException {
        Class<?> iface = Class.forName(interfaceName);
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, (proxy, method, args) -> {
            Object[] eventArgs = args == null ? new Object[0] : args;
            BA.handler.post(() -> ba.raiseEvent(null, eventName + "_event", method.getName(), eventArgs));
            return defaultReturn;
        });
    }
}
