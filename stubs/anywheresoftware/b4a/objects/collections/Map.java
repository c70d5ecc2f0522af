/* Stand-in for B4A's Map (anywheresoftware.b4a.objects.collections.Map): keeps the order of its keys. */
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends LinkedHashMap<Object, Object> {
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
	public Object Remove(Object key) {
		return getObject().remove(key);
	}
	public boolean ContainsKey(Object key) {
		return getObject().containsKey(key);
	}
}
