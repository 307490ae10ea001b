/*
 * Implements the easing interface by forwarding each of its three curve methods to native code
 * registered when the class loads. The no-argument constructor activates the matching managed
 * type. The reference list keeps added Java objects reachable alongside the instance.
 */
package selvetro;

public class EasingListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		it.sephiroth.android.library.easing.Easing
{
	public static final String __md_methods;
	static {
		// (DDDD)D means four doubles in and one double out. The field after the handler names the
		// invoker type that supplies that handler.
		__md_methods = 
			"n_easeIn:(DDDD)D:GetEaseIn_DDDDHandler:Sephiroth.EasingLib.IEasingInvoker, AndroidEasing\n" +
			"n_easeInOut:(DDDD)D:GetEaseInOut_DDDDHandler:Sephiroth.EasingLib.IEasingInvoker, AndroidEasing\n" +
			"n_easeOut:(DDDD)D:GetEaseOut_DDDDHandler:Sephiroth.EasingLib.IEasingInvoker, AndroidEasing\n" +
			"";
		mono.android.Runtime.register ("Sephiroth.EasingLib.EasingListener, AndroidEasing", EasingListener.class, __md_methods);
	}


	public EasingListener ()
	{
		super ();
		// Skipped for subclasses. The empty signature string matches the empty argument array.
		if (getClass () == EasingListener.class)
			mono.android.TypeManager.Activate ("Sephiroth.EasingLib.EasingListener, AndroidEasing", "", this, new java.lang.Object[] {  });
	}


	public double easeIn (double time, double start, double change, double duration)
	{
		// time, start, change and duration pass through unchanged, and the result is whatever the
		// native side returns. easeInOut and easeOut below follow the same pattern.
		return n_easeIn (time, start, change, duration);
	}

	private native double n_easeIn (double time, double start, double change, double duration);


	public double easeInOut (double time, double start, double change, double duration)
	{
		return n_easeInOut (time, start, change, duration);
	}

	private native double n_easeInOut (double time, double start, double change, double duration);


	public double easeOut (double time, double start, double change, double duration)
	{
		return n_easeOut (time, start, change, duration);
	}

	private native double n_easeOut (double time, double start, double change, double duration);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
