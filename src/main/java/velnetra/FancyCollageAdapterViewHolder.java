/*
 * Connects a RecyclerView item holder to a managed type without binding any native methods, since
 * __md_methods is empty. Construction activates the managed counterpart with the item view.
 * Objects passed to monodroidAddReference stay reachable through refList.
 */
package velnetra;

public class FancyCollageAdapterViewHolder
	extends androidx.recyclerview.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("PhototasticAndroid.Screens.CollageCreation.Menu.ViewHolder.FancyCollageAdapterViewHolder, PhototasticAndroid", FancyCollageAdapterViewHolder.class, __md_methods);
	}


	public FancyCollageAdapterViewHolder (android.view.View view)
	{
		super (view);
		// Only an exact instance of this class activates here; subclass instances skip it. The
		// signature string names one View parameter, matching the single-element argument array.
		if (getClass () == FancyCollageAdapterViewHolder.class)
			mono.android.TypeManager.Activate ("PhototasticAndroid.Screens.CollageCreation.Menu.ViewHolder.FancyCollageAdapterViewHolder, PhototasticAndroid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
	}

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
