/*
 * Observes a content item's like-state events and repaints the owning holder's like button and
 * count. Each event is routed by its status ordinal. The result case pairs the event's Boolean
 * with the stored like count, and skips the update when that Boolean is null.
 */
package app.ui.content.holder;

import app.binding.Event;

import androidx.lifecycle.Observer;

public final class ContentStateObserver<T> implements Observer {
   public final ContentViewHolder holder;

   @Override
   public void onChanged(Object o) {
      Event state = (Event)o;
      // 0 carries the result, 1 restores the stored like state, 2 shows the pending one
      switch(state.status.ordinal()) {
      case 0:
         Boolean t = (Boolean)state.data;
         if(t != null) {
            boolean it = t.booleanValue();
             holder.updateLikes(holder, it, holder.getContent(holder).getLikes());
         }
         break;
      case 1:
         holder.updateLikes(holder, holder.getContent(holder).getLiked(), holder.getContent(holder).getLikes());
         break;
      case 2:
         ContentViewHolder.updateLikes(holder, holder.getContent(holder).getPending(), holder.getContent(holder).getOptimisticLikes());
         break;
      }

   }

   public ContentStateObserver(ContentViewHolder holder) {
      this.holder = holder;
   }
}
