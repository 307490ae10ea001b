/*
 * Checks, under Robolectric, that every ZoomLayout constructor activates its managed peer with a
 * matching list of managed parameter types. It also checks that an anonymous subclass activates no
 * peer, and that adding children and measuring behave as FrameLayout does. activatedWith first
 * asserts that the recorded peer belongs to the managed type registered for ZoomLayout, then hands
 * back that peer's parameter types for comparison.
 */
package brateza;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.List;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class ZoomLayoutTest
{
	private final Context context = RuntimeEnvironment.getApplication ();

	private static List<String> activatedWith (ZoomLayout layout)
	{
		// peerOf gives null when no activation was recorded, so peer.managedType () would then
		// throw a NullPointerException rather than fail an assertion.
		TypeManager.Peer peer = TypeManager.peerOf (layout);
		assertEquals (Runtime.registration (ZoomLayout.class).managedType (), peer.managedType ());
		return peer.parameterTypes ();
	}

	@Test
	public void eachConstructorActivatesThePeerWithItsParameterTypesInOrder ()
	{
		AttributeSet attrs = Robolectric.buildAttributeSet ().build ();
		// Each constructor is expected to add one name per parameter, in parameter order, so the
		// four-argument form ends in two i entries.
		String c = "Android.Content.Context, Mono.Android", a = "Android.Util.IAttributeSet, Mono.Android", i = "System.Int32, mscorlib";
		assertEquals (List.of (c), activatedWith (new ZoomLayout (context)));
		assertEquals (List.of (c, a), activatedWith (new ZoomLayout (context, attrs)));
		assertEquals (List.of (c, a, i), activatedWith (new ZoomLayout (context, attrs, 0)));
		assertEquals (List.of (c, a, i, i), activatedWith (new ZoomLayout (context, attrs, 0, 0)));
	}

	@Test
	public void aSubclassActivatesNoPeer ()
	{
		// The anonymous subclass is a different class from ZoomLayout, and the test expects its
		// construction to leave no recorded peer at all.
		assertNull (TypeManager.peerOf (new ZoomLayout (context) {}));
	}

	@Test
	public void addViewGoesThroughTheHandlerAndOtherOverloadsKeepFrameLayoutBehaviour ()
	{
		ZoomLayout layout = new ZoomLayout (context);
		View first = new View (context), second = new View (context), third = new View (context);
		// Appending with the one-argument overload keeps insertion order, which the index checks
		// below rely on.
		layout.addView (first);
		layout.addView (second);
		assertEquals (2, layout.getChildCount ());
		assertSame (first, layout.getChildAt (0));
		assertSame (second, layout.getChildAt (1));
		// Index 0 inserts ahead of the existing children, so third must now come first.
		layout.addView (third, 0);
		assertSame (third, layout.getChildAt (0));
	}

	@Test
	public void measuringSetsTheMeasuredSize ()
	{
		ZoomLayout layout = new ZoomLayout (context);
		// EXACTLY forces the measured size to the spec's size, even with no children.
		layout.measure (makeMeasureSpec (300, EXACTLY), makeMeasureSpec (200, EXACTLY));
		assertEquals (300, layout.getMeasuredWidth ());
		assertEquals (200, layout.getMeasuredHeight ());
		layout.addView (new View (context), new FrameLayout.LayoutParams (40, 30));
		// With AT_MOST specs, FrameLayout sizes to its largest child, here the 40 by 30 view,
		// which fits inside the 300 by 200 limits.
		layout.measure (makeMeasureSpec (300, AT_MOST), makeMeasureSpec (200, AT_MOST));
		assertEquals (40, layout.getMeasuredWidth ());
		assertEquals (30, layout.getMeasuredHeight ());
	}
}
