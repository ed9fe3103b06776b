/*
 * A composite task that requests a new commenter token from the comments server. doInit builds a
 * load task for the server's new-token URL with the server's base headers. It then attaches a
 * finish listener that is given both this task and the load task, starts the load, and adds it as
 * a successive child.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.commento.CommentsServer;

public final class CommenterTokenTask extends CompositeTask {
   public final String providerId;
   public final String idToken;
   public CommenterInfo commenter;
   public String commenterToken;

   public CommenterTokenTask(String providerId, String idToken) {
      this.providerId = providerId;
      this.idToken = idToken;
   }

   @Override
   public final void doInit() {
      MpLoggerKt.p("SignInWithIdTokenTask", "downloadCommenterToken: ...");
      CommentsServer server = CommentsServer.INSTANCE;
      var task = new ServerLoadTask(server.getNewTokenUrl());
      task.setHeaders(server.buildBaseHeaders());
      
      Signal onFinishSignal = task.onFinishSignal;
      CallbackDispatcher2 listener = new CallbackDispatcher2(14, this, task);
      onFinishSignal.addListener(listener);
      task.start();
      this.add(task, false, "successive");
   }
}
