/*
 * Checks that constructing an EasingListener activates a peer with no arguments and that its
 * easing methods return linear values. It also checks that the Android-Easing EasingManager, given
 * the class, drives strictly rising values up to the end value on Robolectric's main looper.
 */
package selvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import it.sephiroth.android.library.easing.EasingManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith (RobolectricTestRunner.class)
public class EasingListenerTest
{
	@Test
	public void constructionActivatesThePeerWithNoArguments ()
	{
		TypeManager.Peer peer = TypeManager.peerOf (new EasingListener ());
		assertEquals (Runtime.registration (EasingListener.class).managedType (), peer.managedType ());
		assertEquals (List.of (), peer.parameterTypes ());
	}

	@Test
	public void easingMethodsReturnTheHandlersResult ()
	{
		EasingListener easing = new EasingListener ();
		// time 1 of duration 4, from 2 changing by 8
		assertEquals (4.0, easing.easeIn (1, 2, 8, 4), 0);
		// The linear results follow begin + change × time / duration: 2 + 8×1/4 = 4 above, 2 +
		// 8×2/4 = 6 here, and 2 + 8×4/4 = 10 at the full duration.
		assertEquals (6.0, easing.easeInOut (2, 2, 8, 4), 0);
		assertEquals (10.0, easing.easeOut (4, 2, 8, 4), 0);
	}

	@Test
	public void easingManagerDrivesTheListenerFromStartTowardsEnd ()
	{
		List<Double> values = new ArrayList<> ();
		EasingManager manager = new EasingManager (new EasingManager.EasingCallback () {
			public void onEasingValueChanged (double value, double oldValue)
			{
				values.add (value);
			}

			public void onEasingStarted (double value)
			{
			}

			public void onEasingFinished (double value)
			{
			}
		});
		manager.start (EasingListener.class, EasingManager.EaseType.EaseOut, 0, 100, 200);
		// Advancing the main looper's clock 300 ms goes past the 200 ms duration, so every step
		// the manager posts gets to run.
		shadowOf (Looper.getMainLooper ()).idleFor (Duration.ofMillis (300));
		assertTrue (values.toString (), values.size () > 2);
		// Each value must be above the one before and no more than 100, so the values climb from 0
		// towards the end value.
		for (int i = 1; i < values.size (); i++)
			assertTrue (values.toString (), values.get (i - 1) < values.get (i) && values.get (i) <= 100);
	}
}
