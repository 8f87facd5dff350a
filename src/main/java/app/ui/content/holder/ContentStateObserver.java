package app.ui.content.holder;

import app.binding.Event;

import u.p.p;

/**
 * Updates the like button from likeState events. Only the pending state shows optimisticLikes; the
 * others show the stored likes.
 */
public final class ContentStateObserver<T> implements p {
   public final ContentViewHolder holder;

   @Override
   public void a(Object o) {
      Event state = (Event)o;
      // 0 carries the result, 1 restores the stored like state, 2 shows the pending one
      switch(state.status.ordinal()) {
      case 0:
         Boolean t = (Boolean)state.data;
         // A result without data leaves the button unchanged.
         if(t != null) {
            boolean it = t.booleanValue();
             holder.updateLikes(holder, it, holder.getContent(holder).likes);
         }
         break;
      case 1:
         holder.updateLikes(holder, holder.getContent(holder).liked, holder.getContent(holder).likes);
         break;
      case 2:
         ContentViewHolder.updateLikes(holder, holder.getContent(holder).pending, holder.getContent(holder).optimisticLikes);
         break;
      }

   }

   public ContentStateObserver(ContentViewHolder holder) {
      this.holder = holder;
   }
}
