// Stand-in for the B4A runtime (no registry serves it): the Map collection (an ordered hash map).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    /** The map itself; serializable, so RandomAccessFile can store it. */
    public static class MyMap extends LinkedHashMap<Object, Object> {
        private static final long serialVersionUID = 1L;
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public Object Remove(Object key) {
        return getObject().remove(key);
    }

    public void Clear() {
        getObject().clear();
    }

    /** A snapshot of the keys, so the map may change while they are walked. */
    public List Keys() {
        return snapshot(getObject().keySet());
    }

    /** A snapshot of the values. */
    public List Values() {
        return snapshot(getObject().values());
    }

    private static List snapshot(java.util.Collection<Object> items) {
        List list = new List();
        list.setObject(new ArrayList<>(items));
        return list;
    }
}
