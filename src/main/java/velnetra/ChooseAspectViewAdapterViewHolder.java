/*
 * Binds a RecyclerView item holder to a managed type that registers no native methods. Because
 * __md_methods is empty, registration only links the class. The constructor activates the managed
 * counterpart for the given view, and the reference list keeps added objects reachable with the
 * holder.
 */
package velnetra;

public class ChooseAspectViewAdapterViewHolder
	extends androidx.recyclerview.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("PhototasticAndroid.Screens.CollageCreation.Menu.ViewHolder.ChooseAspectViewAdapterViewHolder, PhototasticAndroid", ChooseAspectViewAdapterViewHolder.class, __md_methods);
	}


	public ChooseAspectViewAdapterViewHolder (android.view.View view)
	{
		// The androidx ViewHolder constructor throws IllegalArgumentException for a null view, so
		// Activate is never reached with null.
		super (view);
		if (getClass () == ChooseAspectViewAdapterViewHolder.class)
			mono.android.TypeManager.Activate ("PhototasticAndroid.Screens.CollageCreation.Menu.ViewHolder.ChooseAspectViewAdapterViewHolder, PhototasticAndroid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
