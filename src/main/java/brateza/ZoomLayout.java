/*
 * Lets a managed Mono type act as an Android FrameLayout. Loading the class registers two native
 * methods with the runtime. Each constructor activates the managed counterpart with the same
 * arguments. addView and onMeasure pass their arguments straight to those native methods. refList
 * keeps any Java objects handed to monodroidAddReference reachable for as long as this view is.
 */
package brateza;

public class ZoomLayout
	extends android.widget.FrameLayout
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry has the form name:JNI signature:handler, one per line. For example, (II)V
		// means two ints in and void out, which matches n_onMeasure. The trailing empty string
		// only closes the concatenation.
		__md_methods = 
			"n_addView:(Landroid/view/View;)V:GetAddView_Landroid_view_View_Handler\n" +
			"n_onMeasure:(II)V:GetOnMeasure_IIHandler\n" +
			"";
		// Runs once when the class loads. It must come after the assignment above, because it
		// reads __md_methods.
		mono.android.Runtime.register ("Thumbmunkeys.Common.Platform.Controls.ZoomLayout, Thumbmunkeys.Common.Android", ZoomLayout.class, __md_methods);
	}


	public ZoomLayout (android.content.Context context)
	{
		super (context);
		// Activation runs only when the object is exactly ZoomLayout, so subclass instances skip
		// it here. The second string lists the managed parameter types in the same order as the
		// argument array.
		if (getClass () == ZoomLayout.class)
			mono.android.TypeManager.Activate ("Thumbmunkeys.Common.Platform.Controls.ZoomLayout, Thumbmunkeys.Common.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public ZoomLayout (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == ZoomLayout.class)
			mono.android.TypeManager.Activate ("Thumbmunkeys.Common.Platform.Controls.ZoomLayout, Thumbmunkeys.Common.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public ZoomLayout (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == ZoomLayout.class)
			mono.android.TypeManager.Activate ("Thumbmunkeys.Common.Platform.Controls.ZoomLayout, Thumbmunkeys.Common.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	public ZoomLayout (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super (context, attrs, defStyleAttr, defStyleRes);
		if (getClass () == ZoomLayout.class)
			mono.android.TypeManager.Activate ("Thumbmunkeys.Common.Platform.Controls.ZoomLayout, Thumbmunkeys.Common.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
	}


	public void addView (android.view.View view)
	{
		// Forwards to the native method named in __md_methods. This method makes no call to
		// super.addView itself.
		n_addView (view);
	}

	private native void n_addView (android.view.View view);


	public void onMeasure (int widthMeasureSpec, int heightMeasureSpec)
	{
		// Hands the raw measure specs on unchanged. No call to super.onMeasure or
		// setMeasuredDimension is made here.
		n_onMeasure (widthMeasureSpec, heightMeasureSpec);
	}

	private native void n_onMeasure (int widthMeasureSpec, int heightMeasureSpec);

	/**
	 * Stays null until the first monodroidAddReference call.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Creates the list lazily. ArrayList stores duplicates and null exactly as given.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Empties the list but keeps it allocated. Before any add, this does nothing.
		if (refList != null)
			refList.clear ();
	}
}
