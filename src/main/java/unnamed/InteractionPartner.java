/*
 * Coordinates scripts on several arena actors that share one EditorSession. The session's owner
 * holds the activity name, and its flags map links each actor to an ArenaWrapper whose sceneRef is
 * that actor's script. onBeforeStart must run before the getters are used, because it creates or
 * joins the session and sets partner. onStartRequest then gives this actor the activity, and
 * finishActivity gives it to another actor and winds down that actor's script before onFinish
 * runs. onPrepare clears the activity and, after a cancellation, cancels the other partners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class InteractionPartner extends ScriptArenaActor {
   /**
    * This actor's wrapper in the session, set in onBeforeStart; getPartner fails while it is null.
    */
   public ArenaWrapper partner;
   public int mode;
   public String activityName;
   /**
    * Shared with the other partners; the requirement checks keep a session, once set, from being
    * replaced.
    */
   public EditorSession partnerState;

   public InteractionPartner(String activityName, EditorSession partnerState) {
      super("Interaction.Partner");
      // A null name leaves the field unset. getActivityName reads the session's owner, not this
      // field.
      if (activityName != null) {
         this.activityName = activityName;
      }

      if (partnerState != null) {
         if (this.partnerState != null) {
            Checks.requireFailed("Failed requirement.");
            throw null;
         }

         // The session takes this partner's name as its owner, so every partner sharing it reports
         // the same activity.
         String name = this.activityName;
         if (name != null) {
            partnerState.owner = name;
         }

         this.partnerState = partnerState;
      }

   }

   /**
    * The actor must have neither an activity nor a going activity; otherwise an illegal-state
    * error names its current activity. On success the actor gets this partner's activity and its
    * wrapper is marked dirty, so an InteractionPartner on that actor sharing this session skips
    * setting the activity again in onStartRequest.
    */
   public static void finishActivity(InteractionPartner partner, ArenaActor actor, NoArgAction onFinish) {
      ArenaWrapper wrapper = partner.getPartnerState().getOrCreateWrapper(actor);
      if (!actor.hasGoingOrActivity()) {
         actor.setActivity(partner.getActivityName());
         wrapper.dirty = true;
         // In a closed session the actor's script is cancelled outright and onFinish runs at once,
         // with no finishing state.
         if (partner.getPartnerState().closed) {
            Script script = actor.getScript();
            if (script != null) {
               script.cancel();
            }

            onFinish.invoke();
            return;
         }

         Script script = actor.getScript();
         // Otherwise the actor's script must already have a finish pending; if it does not, the
         // requirement check fails.
         if (script != null && !script.finishPending) {
            Checks.requireFailed("ScriptRequestFinish, script is expected to be finishing already");
            return;
         }

         // The state is set before the dispatcher can run, so isFinishingOrGoing reports true for
         // this actor in the meantime.
         wrapper.setState("finishing");
         ActionDispatcher5 dispatcher = new ActionDispatcher5(wrapper, 16, partner, onFinish);
         Script currentScript = actor.getScript();
         // With no script the dispatcher runs at once with TRUE; otherwise it runs as the
         // continuation once the current script finishes.
         if (currentScript == null) {
            dispatcher.invoke(Boolean.TRUE);
            return;
         }

         currentScript.requestFinishWith(new ActionContinuation(dispatcher, 5));
         return;
      }

      Failures.illegalState(StringJoins.join2("actor has an activity=", wrapper.arena.getActivity()));
   }

   /**
    * finishActivity with a callback that takes a Script (BadmintonScene's ScriptSetupAction): the
    * actor gets this partner's activity and its current script is ended, then onFinish runs with
    * this partner script (ScriptSetupAction only checks that it is a Script).
    */
   public static void assignAction(InteractionPartner partner, ArenaActor actor, Callback2 onFinish) {
      finishActivity(partner, actor, () -> onFinish.invoke(partner));
   }

   @Override
   public void onStartRequest() {
      super.onStartRequest();
      // A dirty wrapper means finishActivity already set the activity, so nothing more is done
      // here.
      if (!this.getPartner().dirty) {
         // A leftover activity is reported as a non-fatal exception and reset, rather than
         // aborting the start.
         if (((ArenaActor)this.getActor()).hasGoingOrActivity()) {
            String message = StringJoins.join5("activity already set=", ((ArenaActor)this.getActor()).getActivity(),
                    ", goingActivity=", ((ArenaActor)this.getActor()).getGoingActivity(), ", activity reset forcefully");
            CrashlyticsReporter.logException(new IllegalStateException(message));
            ((ArenaActor)this.getActor()).resetActivity();
         }

         // After the reset this normally holds; if an activity still remains, an illegal-state
         // error follows.
         if (!((ArenaActor)this.getActor()).hasGoingOrActivity()) {
            ((ArenaActor)this.getActor()).setActivity(this.getActivityName());
            return;
         }

         Failures.illegalState(StringJoins.join4("activity already set=", ((ArenaActor)this.getActor()).getActivity(), ", goingActivity=",
                 ((ArenaActor)this.getActor()).getGoingActivity()));
      }
   }

   /**
    * Fails with an illegal-state error until a constructor argument or onBeforeStart has supplied
    * a session.
    */
   public final EditorSession getPartnerState() {
      EditorSession state = this.partnerState;
      if (state != null) {
         return state;
      }

      Errors.illegalState("Required value was null.");
      return null;
   }

   /**
    * The name comes from the session, so a partner that joined another's session uses that
    * session's name. An unset owner is reported as uninitialized "activity".
    */
   public final String getActivityName() {
      String name = (String)this.getPartnerState().owner;
      if (name == null) {
         Checks.throwUninitialized("activity");
         throw null;
      }

      return name;
   }

   public final ArenaWrapper getPartner() {
      ArenaWrapper wrapper = this.partner;
      if (wrapper == null) {
         Checks.throwUninitialized("partner");
         throw null;
      }

      return wrapper;
   }

   /**
    * Looks up the actor's wrapper in this session, creating it if needed, and checks its state
    * name.
    */
   public final boolean isFinishingOrGoing(ArenaActor actor) {
      ArenaWrapper wrapper = this.getPartnerState().getOrCreateWrapper(actor);
      return wrapper.stateName.equals("finishing") || wrapper.stateName.equals("going");
   }

   @Override
   public final void onPrepare() {
      // Clears the actor's activity only while it is still the one this session set.
      if (Checks.areEqual(((ArenaActor)this.getActor()).getActivity(), this.getActivityName())) {
         ((ArenaActor)this.getActor()).resetActivity();
      }

      // Gathers the wrappers of every other actor into a separate list first, then walks that
      // list.
      Iterable wrappers = ((LinkedHashMap)this.getPartnerState().flags).values();
      ArrayList others = new ArrayList<>();
      for (Object item : wrappers) {
         if (!Checks.areEqual((ArenaWrapper)item, this.getPartner())) {
            others.add(item);
         }
      }

      int size = others.size();
      int i = 0;
      while (i < size) {
         Object item = others.get(i);
         i++;
         InteractionPartner other = ((ArenaWrapper)item).sceneRef;
         // A wrapper without a script reference raises an illegal-state error and ends the loop.
         if (other == null) {
            Errors.illegalState("Required value was null.");
            break;
         }

         // Only after this script was cancelled: each other partner is cancelled unless its
         // session's holder array contains this actor or it is already cancelled.
         if (this.cancelled && !ArrayUtil.contains((ArenaActor[])other.getPartnerState().holder, this.getActor()) && !other.cancelled) {
            other.cancel();
         }
      }
   }

   @Override
   public final void onBeforeStart() {
      super.onBeforeStart();
      // Without a given session, this script creates one, names it and registers its own wrapper
      // under its actor. With a given session it looks up or creates its wrapper there.
      if (this.partnerState == null) {
         EditorSession state = new EditorSession(4, false);
         if (this.partnerState != null) {
            Checks.requireFailed("Failed requirement.");
            return;
         }

         String name = this.activityName;
         if (name != null) {
            state.owner = name;
         }

         this.partnerState = state;
         this.partner = new ArenaWrapper((ArenaActor)this.getActor());
         ((LinkedHashMap)this.getPartnerState().flags).put((ArenaActor)this.getActor(), this.getPartner());
      } else {
         this.partner = this.getPartnerState().getOrCreateWrapper((ArenaActor)this.getActor());
      }

      // The back-reference lets another partner's onPrepare reach and cancel this script.
      this.getPartner().sceneRef = this;
      // Once closed, the session stays closed; while it is open, flag 1 on this script decides
      // whether it closes.
      if (!this.getPartnerState().closed) {
         this.getPartnerState().closed = this.hasFlag(1);
      }
   }
}
