/*
 * Stand-in for the Java side of the Mono for Android runtime (not served anywhere). register
 * records which managed type stands behind which Java peer class, and has the native stand-in
 * (native/monodroid.c) bind each n_ method that the method list names. Each bound call comes
 * back through dispatch and is answered as a plain managed peer answers it: a method from a base
 * class runs the Java base class's own implementation on the same object; a method from an
 * interface has no base and hands on to the Android-Easing library's Linear easing.
 */
package mono.android;

import it.sephiroth.android.library.easing.Linear;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime
{
	public record Registration (String managedType, String methods) {}

	private static final Map<Class<?>, Registration> registrations = new ConcurrentHashMap<> ();
	// The native part's slot of each bound method, and its handler: (peer, arguments...) -> result.
	private static final Map<Integer, MethodHandle> handlers = new ConcurrentHashMap<> ();

	static {
		System.loadLibrary ("monodroid");
	}

	private Runtime ()
	{
	}

	/**
	 * Each line of methods reads n_name:JNI signature:connector, with a fourth field naming the
	 * interface's invoker when the method comes from an interface.
	 */
	public static synchronized void register (String managedType, Class<?> javaClass, String methods)
	{
		// Unlike the real Mono for Android Runtime, whose register is a native method, this
		// register is plain synchronized Java and also keeps the Registration that registration ()
		// returns.
		registrations.put (javaClass, new Registration (managedType, methods));
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] fields = line.split (":");
			MethodHandle handler = handler (javaClass, fields);
			handlers.put (bind (javaClass, fields[0], fields[1]), handler);
		}
	}

	public static Registration registration (Class<?> javaClass)
	{
		return registrations.get (javaClass);
	}

	private static MethodHandle handler (Class<?> javaClass, String[] fields)
	{
		String name = fields[0].substring ("n_".length ());
		MethodType type = MethodType.fromMethodDescriptorString (fields[1], javaClass.getClassLoader ());
		try {
			if (fields.length > 3)
				return MethodHandles.dropArguments (MethodHandles.publicLookup ().findVirtual (Linear.class, name, type).bindTo (new Linear ()), 0, Object.class);
			return MethodHandles.privateLookupIn (javaClass, MethodHandles.lookup ()).findSpecial (javaClass.getSuperclass (), name, type, javaClass);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException ("No handler for " + javaClass.getName () + "." + fields[0] + fields[1], e);
		}
	}

	/** Binds javaClass's native method to a free slot of the native part and returns the slot. */
	private static native int bind (Class<?> javaClass, String name, String signature);

	/** Called by the native part for each call of a bound method, with the peer as first argument. */
	private static Object dispatch (int slot, Object[] arguments) throws Throwable
	{
		return handlers.get (slot).invokeWithArguments (arguments);
	}
}
