/*
 * Stand-in for the Mono for Android runtime's TypeManager (not served anywhere): builds the
 * managed peer of a Java object, as a plain record of its managed type and its constructor's
 * parameter types.
 */
package mono.android;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class TypeManager
{
	public record Peer (String managedType, List<String> parameterTypes) {}

	private static final Map<Object, Peer> peers = Collections.synchronizedMap (new WeakHashMap<> ());

	private TypeManager ()
	{
	}

	/**
	 * The signature lists the constructor's parameter types, colon separated, in argument order;
	 * "" means none. A signature that does not match the arguments names no constructor.
	 */
	public static void Activate (String managedType, String signature, Object instance, Object[] args)
	{
		List<String> types = signature.isEmpty () ? List.of () : Arrays.asList (signature.split (":"));
		if (types.size () != args.length)
			throw new IllegalArgumentException ("No constructor of " + managedType + " takes (" + signature + ") for " + args.length + " arguments");
		// The real TypeManager.Activate passes activation on to native code; this stub only
		// records the peer, keyed weakly by the instance.
		peers.put (instance, new Peer (managedType, types));
	}

	public static Peer peerOf (Object instance)
	{
		return peers.get (instance);
	}
}
