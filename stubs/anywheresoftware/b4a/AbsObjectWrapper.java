// Stand-in for the B4A runtime (no registry serves it): base of the wrappers that hold one object.
package anywheresoftware.b4a;

/** Holds one object; B4A code reads and swaps it through getObject/setObject. */
public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts o into w and returns w. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static AbsObjectWrapper ConvertToWrapper(AbsObjectWrapper w, Object o) {
        w.setObject(o);
        return w;
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
