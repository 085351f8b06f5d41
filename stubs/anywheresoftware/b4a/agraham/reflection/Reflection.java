// Stand-in for the B4A runtime (no registry serves it): the Reflection library's RunMethod4.
package anywheresoftware.b4a.agraham.reflection;

import java.util.Map;

public class Reflection {
    private static final Map<String, Class<?>> PRIMITIVES = Map.of(
            "java.lang.boolean", boolean.class, "java.lang.byte", byte.class, "java.lang.char", char.class,
            "java.lang.short", short.class, "java.lang.int", int.class, "java.lang.long", long.class,
            "java.lang.float", float.class, "java.lang.double", double.class);

    public Object Target;

    /**
     * Calls the public method name on Target; types name each parameter's class, where
     * "java.lang.float", "java.lang.int" and so on mean the primitive types.
     */
    public Object RunMethod4(String name, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> primitive = PRIMITIVES.get(types[i]);
            classes[i] = primitive != null ? primitive : Class.forName(types[i]);
        }
        return Target.getClass().getMethod(name, classes).invoke(Target, args);
    }
}
