/*
 * Ties a RecyclerView item holder to a managed type. The empty __md_methods means no native
 * methods are bound, only the class itself. The constructor activates the managed counterpart for
 * its view. refList keeps added objects reachable as long as the holder is.
 */
package velnetra;

public class ChooseTemplateViewAdapterViewHolder
	extends androidx.recyclerview.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("PhototasticAndroid.Screens.CollageCreation.Menu.ViewHolder.ChooseTemplateViewAdapterViewHolder, PhototasticAndroid", ChooseTemplateViewAdapterViewHolder.class, __md_methods);
	}


	public ChooseTemplateViewAdapterViewHolder (android.view.View view)
	{
		// A null view makes the ViewHolder constructor throw IllegalArgumentException before
		// activation.
		super (view);
		if (getClass () == ChooseTemplateViewAdapterViewHolder.class)
			mono.android.TypeManager.Activate ("PhototasticAndroid.Screens.CollageCreation.Menu.ViewHolder.ChooseTemplateViewAdapterViewHolder, PhototasticAndroid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
