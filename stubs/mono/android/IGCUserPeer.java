/*
 * Stand-in for the Mono for Android runtime's IGCUserPeer (not served anywhere): the two methods
 * by which the runtime's GC keeps objects reachable from a Java peer, and lets them go.
 */
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);

	void monodroidClearReferences ();
}
