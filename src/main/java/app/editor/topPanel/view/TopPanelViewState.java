/*
 * Relays top panel calls from the presenter to the attached TopPanelView instances. Each of the
 * three methods wraps its call in a command, passes it to the command queue, calls every attached
 * view and then reports it applied. Under the one-execution strategy, a call made while no view is
 * attached waits in the queue and is replayed once when a view attaches.
 */
package app.editor.topPanel.view;

import d.a.c.messages.base.Message;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TopPanelViewState extends MvpViewState<TopPanelView> implements TopPanelView {
   @Override
   public void setExportBtnEnabled(boolean enabled) {
      ViewCommand command = new TopPanelViewState.SetExportBtnEnabledCommand(enabled);
      // beforeApply runs before the view check, so the command is queued even when no view is
      // attached.
      this.viewCommands.beforeApply(command);
      // With no view attached, the method stops here and skips afterApply, which leaves the
      // command queued for the next view.
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((TopPanelView)iterator.next()).setExportBtnEnabled(enabled);
         }

         // Runs only after every view has the call, so the strategy can drop the command rather
         // than replay it later.
         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public void handleBackPressed() {
      ViewCommand command = new TopPanelViewState.HandleBackPressedCommand();
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((TopPanelView)iterator.next()).handleBackPressed();
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public void onMessage(Message message) {
      ViewCommand command = new TopPanelViewState.HandleMsgCommand(message);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((TopPanelView)iterator.next()).onMessage(message);
         }

         this.viewCommands.afterApply(command);
      }

   }

   /**
    * Keeps a message so it can reach a view that attaches after onMessage was called.
    */
   public class HandleMsgCommand extends ViewCommand<TopPanelView> {
      public final Message message;

      @Override
      public void apply(TopPanelView view) {
         view.onMessage(this.message);
      }

      public HandleMsgCommand(Message message) {
         super("handleMsg", OneExecutionStateStrategy.class);
         this.message = message;
      }
   }

   public class HandleBackPressedCommand extends ViewCommand<TopPanelView> {
      @Override
      public void apply(TopPanelView view) {
         view.handleBackPressed();
      }

      public HandleBackPressedCommand() {
         super("handleBackPressed", OneExecutionStateStrategy.class);
      }
   }

   public class SetExportBtnEnabledCommand extends ViewCommand<TopPanelView> {
      public final boolean enabled;

      @Override
      public void apply(TopPanelView view) {
         view.setExportBtnEnabled(this.enabled);
      }

      public SetExportBtnEnabledCommand(boolean enabled) {
         super("setExportBtnEnabled", OneExecutionStateStrategy.class);
         this.enabled = enabled;
      }
   }
}
