/* Stand-in for B4A's JavaObject (anywheresoftware.b4j.object.JavaObject): reflection calls and event proxies. */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
	private static final Class<?>[] primitives = {int.class, float.class, double.class, long.class, boolean.class, short.class, byte.class, char.class};
	private static final Class<?>[] boxes = {Integer.class, Float.class, Double.class, Long.class, Boolean.class, Short.class, Byte.class, Character.class};

	public JavaObject InitializeContext(BA ba) {
		setObject(BA.activityOf(ba) != null ? BA.activityOf(ba) : ba.context);
		return this;
	}
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}
	private Class<?> type() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}
	private Object target() {
		return getObject() instanceof Class ? null : getObject();
	}
	public Object GetField(String field) throws Exception {
		return type().getField(field).get(target());
	}
	public Object RunMethod(String method, Object[] params) throws Exception {
		Object[] args = params == null ? new Object[0] : params;
		for (Method m : type().getMethods()) {
			if (m.getName().equals(method) && fits(m.getParameterTypes(), args)) {
				try {
					return m.invoke(target(), args);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
		throw new NoSuchMethodException(type().getName() + "." + method);
	}
	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			for (int p = 0; p < primitives.length; p++)
				if (t == primitives[p])
					t = boxes[p];
			if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
				return false;
		}
		return true;
	}
	public JavaObject RunMethodJO(String method, Object[] params) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(method, params));
		return jo;
	}
	private static Class<?> interfaceClass(String name) throws ClassNotFoundException {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			int dot = name.lastIndexOf('.');
			return Class.forName(name.substring(0, dot) + "$" + name.substring(dot + 1));
		}
	}
	/** A proxy of the interface whose calls raise <event>_event(methodName, args) and return its result. */
	public Object CreateEvent(final BA ba, String interfaceName, String eventName, final Object defaultReturnValue) throws Exception {
		return proxy(ba, interfaceName, eventName.toLowerCase(BA.cul) + "_event", defaultReturnValue, false);
	}
	/** As CreateEvent, the event raised later on the main thread; the call returns the default value. */
	public Object CreateEventFromUI(final BA ba, String interfaceName, String eventName, final Object defaultReturnValue) throws Exception {
		return proxy(ba, interfaceName, eventName.toLowerCase(BA.cul) + "_event", defaultReturnValue, true);
	}
	private static Object proxy(final BA ba, String interfaceName, final String event, final Object defaultReturnValue, final boolean fromUI) throws Exception {
		Class<?> c = interfaceClass(interfaceName);
		return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getDeclaringClass() == Object.class)
					return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : event;
				Object[] a = args == null ? new Object[0] : args;
				if (fromUI) {
					ba.raiseEventFromUI(proxy, event, method.getName(), a);
					return defaultReturnValue;
				}
				Object r = ba.raiseEvent(proxy, event, method.getName(), a);
				return r == null ? defaultReturnValue : r;
			}
		});
	}
}
