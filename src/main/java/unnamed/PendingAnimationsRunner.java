/*
 * Runnable that starts one queued batch of item animations for a TranslateItemAnimator. Mode 0
 * treats the batch as ArticleBounds and starts move animations. Any other mode treats it as view
 * holders and fades them in. Each holder is added to the owner's matching running list before its
 * animation starts, and its listener gets the holder, the view and the animator. The batch is then
 * cleared and dropped from the owner's pending lists, so it cannot run again.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class PendingAnimationsRunner 
implements      Runnable
{
	public final int mode;
	public final ArrayList pending;
	public final TranslateItemAnimator owner;
	
	public PendingAnimationsRunner(final TranslateItemAnimator owner, final ArrayList pending, final int mode) 
	{
		this.mode = mode;
		this.owner = owner;
		this.pending = pending;
	}
	
	@Override
	public final void run() 
	{
		final ArrayList list = this.pending;
		final TranslateItemAnimator animatorOwner = this.owner; 
		
		 switch (this.mode) 
			{
				case 0: {
					int i1 = 0;
					// The size is read once; the list is not changed until the loop ends.
					final int i2 = list.size();
					
					while(true) 
					{	
						if ((i1 >= i2)) 
						{
							break;
						}
						
						final ArticleBounds d = (ArticleBounds)list.get(i1);
						++i1;
						final ItemViewHolder holder = d.source;
						final View view = holder.itemView;
						// The deltas are passed on to the listener; left 10 and right 40 give
						// deltaX 30.
						final int deltaX = d.right - d.left;
						final int deltaY = d.bottom - d.top;
						
						// Move back from the pre-layout offset to the final position.
						if (deltaX != 0) 
						{
							view.animate().translationX(0.0F);
						}
						if (deltaY != 0) 
						{
							view.animate().translationY(0.0F);
						}
						
						final ViewPropertyAnimator animator = view.animate();
						// The holder is recorded as moving before start, so the owner sees it as
						// running from the first frame.
						animatorOwner.moveAnimations.add(holder);
						animator.setDuration(animatorOwner.moveDuration)
								.setListener(new MoveAnimationListener(animatorOwner, holder, deltaX, view, deltaY, animator))
								.start();
					}

					// Emptying the batch and removing it from movesLists stops the owner from
					// starting these moves a second time.
					list.clear();
					animatorOwner.movesLists.remove(list);
					
					return;
				}
				
				// Every mode other than 0 is handled as additions.
				default: {
					
					int i3 = 0;
					final int i4 = list.size();
					while (true) 
					{
						if ((i3 >= i4)) 
						{
							break;
						}

						final ItemViewHolder holder = (ItemViewHolder)list.get(i3);
						++i3;
						
						final View view = holder.itemView;
						final ViewPropertyAnimator animator = view.animate();
						animatorOwner.addAnimations.add(holder);
						// Each view fades to full opacity over the owner's addDuration.
						animator.alpha(1.0F)
								.setDuration(animatorOwner.addDuration)
								.setListener(new AddAnimationListener(animatorOwner, holder, view, animator))
								.start();
					}

					list.clear();
					// The emptied batch leaves additionsLists, just as the move batch leaves
					// movesLists.
					animatorOwner.additionsLists.remove(list);

					return;
				}
				
			}

	}
}
