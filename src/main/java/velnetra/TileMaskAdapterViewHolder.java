/*
 * Associates a RecyclerView item holder with a managed type that exposes no native methods,
 * because __md_methods is empty. The constructor activates the managed counterpart for the item
 * view. Objects handed to monodroidAddReference remain reachable through refList.
 */
package velnetra;

public class TileMaskAdapterViewHolder
	extends androidx.recyclerview.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("PhototasticAndroid.Screens.CollageCreation.Menu.ViewHolder.TileMaskAdapterViewHolder, PhototasticAndroid", TileMaskAdapterViewHolder.class, __md_methods);
	}


	public TileMaskAdapterViewHolder (android.view.View view)
	{
		// ViewHolder throws IllegalArgumentException for a null view, so activation only runs with
		// a real view.
		super (view);
		if (getClass () == TileMaskAdapterViewHolder.class)
			mono.android.TypeManager.Activate ("PhototasticAndroid.Screens.CollageCreation.Menu.ViewHolder.TileMaskAdapterViewHolder, PhototasticAndroid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
