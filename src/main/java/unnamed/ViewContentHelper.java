/*
 * Static helpers around View's receive-content API. receiveContent unwraps the platform
 * ContentInfo and lets the view take what it wants. It returns null when nothing is left, and the
 * original payload when the view hands back the same object. Otherwise it wraps the remainder in a
 * new payload.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentHelper
{	
	public static String[] getMimeTypes(final View v)
	{
		return v.getReceiveContentMimeTypes();
	}

	public static ContentPayload receiveContent(final View v, final ContentPayload payload) 
	{
		// Throws NullPointerException when the payload holds no platform ContentInfo.
		final ContentInfo platContentInfo = Objects.requireNonNull(payload.compat.getContentInfo());
		
		final ContentInfo copy = v.performReceiveContent(platContentInfo);
		
		// null means the view consumed all of the content.
		if (copy == null) 
		{
			return null;
		} 
	
		// The identity check keeps the caller's wrapper when the view returned the content
		// unchanged.
		return copy == platContentInfo ? payload : new ContentPayload(new ActionWrapper(copy));
	}
}
