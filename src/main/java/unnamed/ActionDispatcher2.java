/*
 * Function-reference object whose invoke method routes one argument to a bound receiver, choosing
 * the receiver type, the argument cast and the call by caseIndex. The constructor hands the
 * reference data to ClassFunctionReference, which supplies the receiver field, and keeps only the
 * extra index. Every branch returns UnitValue.INSTANCE, so a caller gets no result, only the side
 * effect on the receiver.
 */
package unnamed;

import yo.tv.TvFragment;

public final class ActionDispatcher2 extends ClassFunctionReference implements ScopeInitializer {
    /**
     * Selects the branch in invoke; 0 to 28 each have a case, and any other value, negative or
     * larger, runs the default branch, which acts the same as 28.
     */
    public final int caseIndex;

    /**
     * Passes six arguments on to the superclass, reordered so i2 comes second; the last argument
     * becomes caseIndex.
     */
    public ActionDispatcher2(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.caseIndex = i3;
    }

    /**
     * Both the argument and the receiver are cast to the type their case expects, so a wrong type
     * fails with ClassCastException rather than reaching the handler.
     */
    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue;
        int i = this.caseIndex;
        // Shared result for every branch; the local unitValue is only set to it before each
        // return.
        UnitValue unitValue2 = UnitValue.INSTANCE;
        switch (i) {
            // Cases 0 to 2 check only that obj is an EventWrapper, which a null passes, then
            // register the highlight listener on the TvFragment receiver; the event itself is not
            // passed on.
            case 0:
                unitValue = unitValue2;
                EventWrapper eventWrapper = (EventWrapper) obj;
                ((TvFragment) this.receiver).registerHighlightListener();
                return unitValue;
            case 1:
                unitValue = unitValue2;
                EventWrapper eventWrapper2 = (EventWrapper) obj;
                ((TvFragment) this.receiver).registerHighlightListener();
                return unitValue;
            case 2:
                unitValue = unitValue2;
                EventWrapper eventWrapper3 = (EventWrapper) obj;
                ((TvFragment) this.receiver).registerHighlightListener();
                return unitValue;
            // Cases 3 to 7 call getClass on the timer so a null fails at once with
            // NullPointerException, then reset focus visibility on the FocusState receiver.
            case 3:
                ((RsTimer) obj).getClass();
                ((FocusState) this.receiver).resetFocusVisible();
                unitValue = unitValue2;
                return unitValue;
            case 4:
                ((RsTimer) obj).getClass();
                ((FocusState) this.receiver).resetFocusVisible();
                unitValue = unitValue2;
                return unitValue;
            case 5:
                ((RsTimer) obj).getClass();
                ((FocusState) this.receiver).resetFocusVisible();
                unitValue = unitValue2;
                return unitValue;
            case 6:
                ((RsTimer) obj).getClass();
                ((FocusState) this.receiver).resetFocusVisible();
                unitValue = unitValue2;
                return unitValue;
            case 7:
                ((RsTimer) obj).getClass();
                ((FocusState) this.receiver).resetFocusVisible();
                unitValue = unitValue2;
                return unitValue;
            // Cases 8 and 9 forward the Event unchanged to the DuckActor receiver.
            case 8:
                ((DuckActor) this.receiver).onContextUpdate((Event) obj);
                unitValue = unitValue2;
                return unitValue;
            case 9:
                ((DuckActor) this.receiver).onContextUpdate((Event) obj);
                unitValue = unitValue2;
                return unitValue;
            // Cases 10 and 13 pass the Event to the VillageArena's landscape context handler.
            case 10:
                ((VillageArena) this.receiver).onLandscapeContextChange((Event) obj);
                unitValue = unitValue2;
                return unitValue;
            // Cases 11, 12, 18, 19 and 20 null-check the touch event through getClass before
            // handing it to the arena's container motion handler.
            case 11:
                TouchEvent touchEvent = (TouchEvent) obj;
                touchEvent.getClass();
                ((VillageArena) this.receiver).onContainerMotion(touchEvent);
                unitValue = unitValue2;
                return unitValue;
            case 12:
                TouchEvent touchEvent2 = (TouchEvent) obj;
                touchEvent2.getClass();
                ((VillageArena) this.receiver).onContainerMotion(touchEvent2);
                unitValue = unitValue2;
                return unitValue;
            case 13:
                ((VillageArena) this.receiver).onLandscapeContextChange((Event) obj);
                unitValue = unitValue2;
                return unitValue;
            // Cases 14 and 16 unbox the flag, so a null Boolean throws NullPointerException, then
            // post a StateUpdateAction2 carrying the flag, the arena and 8 to the stage's thread
            // controller instead of acting at once.
            case 14:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                VillageArena villageArena3 = (VillageArena) this.receiver;
                villageArena3.getStage2().getThreadController().post(new StateUpdateAction2(booleanValue, villageArena3, 8));
                unitValue = unitValue2;
                return unitValue;
            // Cases 15 and 17 null-check the flag but ignore its value, and post a LazyInit for
            // the arena with argument 1.
            case 15:
                ((Boolean) obj).getClass();
                VillageArena villageArena4 = (VillageArena) this.receiver;
                villageArena4.getStage2().getThreadController().post(new LazyInit(villageArena4, 1));
                unitValue = unitValue2;
                return unitValue;
            case 16:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                VillageArena villageArena5 = (VillageArena) this.receiver;
                villageArena5.getStage2().getThreadController().post(new StateUpdateAction2(booleanValue2, villageArena5, 8));
                unitValue = unitValue2;
                return unitValue;
            case 17:
                ((Boolean) obj).getClass();
                VillageArena villageArena6 = (VillageArena) this.receiver;
                villageArena6.getStage2().getThreadController().post(new LazyInit(villageArena6, 1));
                unitValue = unitValue2;
                return unitValue;
            case 18:
                TouchEvent touchEvent3 = (TouchEvent) obj;
                touchEvent3.getClass();
                ((VillageArena) this.receiver).onContainerMotion(touchEvent3);
                unitValue = unitValue2;
                return unitValue;
            case 19:
                TouchEvent touchEvent4 = (TouchEvent) obj;
                touchEvent4.getClass();
                ((VillageArena) this.receiver).onContainerMotion(touchEvent4);
                unitValue = unitValue2;
                return unitValue;
            case 20:
                TouchEvent touchEvent5 = (TouchEvent) obj;
                touchEvent5.getClass();
                ((VillageArena) this.receiver).onContainerMotion(touchEvent5);
                unitValue = unitValue2;
                return unitValue;
            // Cases 21 and 22 forward the wrapper unchanged to the LandscapeController.
            case 21:
                ((LandscapeController) this.receiver).onEvent((EventWrapper) obj);
                unitValue = unitValue2;
                return unitValue;
            case 22:
                ((LandscapeController) this.receiver).onEvent((EventWrapper) obj);
                unitValue = unitValue2;
                return unitValue;
            // Cases 23 and 24 require a ChangeEvent but call updateSeason without it.
            case 23:
                ChangeEvent changeEvent = (ChangeEvent) obj;
                ((HouseActor) this.receiver).updateSeason();
                unitValue = unitValue2;
                return unitValue;
            case 24:
                ChangeEvent changeEvent2 = (ChangeEvent) obj;
                ((HouseActor) this.receiver).updateSeason();
                unitValue = unitValue2;
                return unitValue;
            case 25:
                Script script = (Script) obj;
                script.getClass();
                WalkingHorsePart walkingHorsePart = (WalkingHorsePart) this.receiver;
                walkingHorsePart.getClass();
                // Only a successful script changes state: the walk state and press count are
                // cleared, then the reset script runs and the exit timer restarts; a failed script
                // leaves the part as it was.
                if (script.isSuccess()) {
                    walkingHorsePart.walkState = null;
                    walkingHorsePart.pressCount = 0;
                    walkingHorsePart.runResetScript();
                    walkingHorsePart.resetExitTimer();
                }
                unitValue = unitValue2;
                return unitValue;
            case 26:
                Script script2 = (Script) obj;
                script2.getClass();
                WalkingHorsePart walkingHorsePart2 = (WalkingHorsePart) this.receiver;
                int i2 = WalkingHorsePart.DEFAULT_FLAGS;
                walkingHorsePart2.getClass();
                // Case 26 runs the reset script on success without clearing any fields.
                if (script2.isSuccess()) {
                    walkingHorsePart2.runResetScript();
                }
                unitValue = unitValue2;
                return unitValue;
            case 27:
                Script script3 = (Script) obj;
                script3.getClass();
                WalkingHorsePart walkingHorsePart3 = (WalkingHorsePart) this.receiver;
                walkingHorsePart3.getClass();
                // Case 27 drops the turn script reference before running the reset script, so the
                // part no longer holds the finished script.
                if (script3.isSuccess()) {
                    walkingHorsePart3.turnScript = null;
                    walkingHorsePart3.runResetScript();
                }
                unitValue = unitValue2;
                return unitValue;
            case 28:
                ThemeColors themeColors = (ThemeColors) obj;
                LandscapeWallpaperLayer wallpaperColorsHost = (LandscapeWallpaperLayer) this.receiver;
                wallpaperColorsHost.getClass();
                int i3 = NumberFormats.ZERO;
                // The colors are not applied here; a WallpaperColorsListener holding the layer and
                // the colors is posted to EngineLocator.main().
                EngineLocator.main().post(new WallpaperColorsListener(wallpaperColorsHost, themeColors, 0));
                unitValue = unitValue2;
                return unitValue;
            // Reached for index 29 and any unmatched index; it posts the same listener as case 28.
            default:
                ThemeColors themeColors2 = (ThemeColors) obj;
                LandscapeWallpaperLayer wallpaperColorsHost2 = (LandscapeWallpaperLayer) this.receiver;
                wallpaperColorsHost2.getClass();
                EngineLocator.main().post(new WallpaperColorsListener(wallpaperColorsHost2, themeColors2, 0));
                unitValue = unitValue2;
                return unitValue;
        }
    }
}
