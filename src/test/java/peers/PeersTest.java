/*
 * Runs the same checks over the eight view holders, ZoomLayout and EasingListener. Loading each
 * class must register its managed type and exactly its __md_methods list with Runtime. Each
 * holder's one-View constructor must keep the view and activate a peer with one View parameter.
 * monodroidAddReference must keep an object reachable until monodroidClearReferences drops it.
 * all() joins the holder list with the other two classes, and create() builds each one with the
 * constructor it has.
 */
package peers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import brateza.ZoomLayout;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import selvetro.EasingListener;
import velnetra.*;

/** What all ten peer classes share: registration, view holders' activation and GC references. */
@RunWith (RobolectricTestRunner.class)
public class PeersTest
{
	private static final List<Class<?>> HOLDERS = List.of (ChooseAspectViewAdapterViewHolder.class, ChooseTemplateViewAdapterViewHolder.class,
		FancyCollageAdapterViewHolder.class, FontSelectionAdapterViewHolder.class, SelectedImagesAdapterViewHolder.class,
		SubscriptionItemAdapterViewHolder.class, TileEffectsAdapterViewHolder.class, TileMaskAdapterViewHolder.class);

	private final Context context = RuntimeEnvironment.getApplication ();

	private static List<Class<?>> all ()
	{
		// The list is copied into an ArrayList because List.of is immutable, and add on it would
		// throw.
		List<Class<?>> all = new ArrayList<> (HOLDERS);
		all.add (ZoomLayout.class);
		all.add (EasingListener.class);
		return all;
	}

	private IGCUserPeer create (Class<?> type) throws ReflectiveOperationException
	{
		if (type == ZoomLayout.class)
			return new ZoomLayout (context);
		if (type == EasingListener.class)
			return new EasingListener ();
		// Every other type is a holder, built through its public constructor that takes a View;
		// the cast works only if that class implements IGCUserPeer.
		return (IGCUserPeer) type.getConstructor (View.class).newInstance (new View (context));
	}

	@Test
	public void loadingAClassRegistersItsManagedTypeAndMethodList () throws Exception
	{
		for (Class<?> type : all ()) {
			// Initializing the class by name runs its static initializer, which the test expects
			// to perform the registration checked next.
			Class.forName (type.getName (), true, type.getClassLoader ());
			Runtime.Registration registration = Runtime.registration (type);
			// The part before the first comma is the managed type name, and it must end in the
			// Java simple name, for example ".ZoomLayout".
			assertTrue (registration.managedType (), registration.managedType ().split (",") [0].endsWith ("." + type.getSimpleName ()));
			// __md_methods is read as a static field, hence get (null), and the registered string
			// must equal it.
			assertEquals (type.getField ("__md_methods").get (null), registration.methods ());
		}
		// split drops trailing empty parts, so two entries means ZoomLayout registers two method
		// lines.
		assertEquals (2, Runtime.registration (ZoomLayout.class).methods ().split ("\n").length);
		// An empty list still registers the class, because register skips its one empty line and
		// binds nothing.
		assertEquals ("", Runtime.registration (TileMaskAdapterViewHolder.class).methods ());
	}

	@Test
	public void eachViewHolderHoldsItsViewAndActivatesItsOwnPeer () throws Exception
	{
		for (Class<?> type : HOLDERS) {
			View view = new View (context);
			RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) type.getConstructor (View.class).newInstance (view);
			assertSame (view, holder.itemView);
			TypeManager.Peer peer = TypeManager.peerOf (holder);
			assertEquals (Runtime.registration (type).managedType (), peer.managedType ());
			assertEquals (List.of ("Android.Views.View, Mono.Android"), peer.parameterTypes ());
		}
	}

	@Test
	public void addedReferencesStayReachableUntilCleared () throws Exception
	{
		for (Class<?> type : all ()) {
			IGCUserPeer peer = create (type);
			peer.monodroidClearReferences (); // nothing added yet: does nothing
			Object kept = new Object ();
			WeakReference<Object> ref = new WeakReference<> (kept);
			peer.monodroidAddReference (kept);
			// The same object is added twice but cleared once, so clearing must drop every entry,
			// not just one.
			peer.monodroidAddReference (kept);
			// Dropping the local reference leaves the peer's reference as the only strong one.
			kept = null;
			assertFalse (type.getName (), collected (ref));
			peer.monodroidClearReferences ();
			assertTrue (type.getName (), collected (ref));
		}
	}

	private static boolean collected (WeakReference<?> ref) throws InterruptedException
	{
		// System.gc is only a request, so this tries up to five gc-and-sleep rounds, about 100 ms
		// of sleep at most, and stops once the referent is gone.
		for (int i = 0; i < 5 && ref.get () != null; i++) {
			System.gc ();
			Thread.sleep (20);
		}
		return ref.get () == null;
	}
}
