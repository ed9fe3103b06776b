/*
 * A single Parcelable.Creator serves many types, and kind decides which one both methods handle.
 * The two switches use the same numbering: kinds 0 to 28 each map to one type, and every other
 * kind maps to ExtendedIntArrayState. Parcel reads are positional, so each branch must read fields
 * in exactly the order and types its writer used. Some branches read fields directly, and others
 * hand the parcel to a constructor or another creator.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class MultiParcelCreator implements Parcelable.Creator {
   // Selects which parcelable type this creator builds.
   public final int kind;

   /**
    * The value is not checked, so an out-of-range kind falls into the default branch of both
    * methods.
    */
   public MultiParcelCreator(int i) {
      this.kind = i;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.kind) {
         case 0: {
            IntParcelable intParcelable = new IntParcelable();
            intParcelable.value = parcel.readInt();
            return intParcelable;
         }
         case 1: {
            int code = parcel.readInt();
            // After the result code comes an int marker; a nonzero marker means an Intent follows,
            // and zero gives a null intent.
            Intent intent = parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null;
            return new androidx.activity.result.ActivityResult(code, intent);
         }
         case 2: {
            AlarmEditor alarm = new AlarmEditor();
            alarm.id = parcel.readLong();
            // Booleans here are ints where only 1 means true; a stored 2 reads as false.
            alarm.enabled = parcel.readInt() == 1;
            alarm.hour = parcel.readInt();
            alarm.minutes = parcel.readInt();
            alarm.daysOfWeek = new DaysOfWeek(parcel.readInt());
            alarm.vibrate = parcel.readInt() == 1;
            alarm.label = parcel.readString();
            alarm.alert = (Uri)parcel.readParcelable(null);
            alarm.silent = parcel.readInt() == 1;
            return alarm;
         }
         case 3: {
            FlagSavedState flagState = new FlagSavedState(parcel);
            // The constructor consumes its own fields first, then the flag follows as a byte where
            // any nonzero value is true.
            flagState.flag = parcel.readByte() != 0;
            return flagState;
         }
         case 4:
            return new BackStackRecordState(parcel);
         case 5:
            return new ListParcel(parcel);
         case 6:
            return new DefaultLazyKey(parcel.readInt());
         case 7:
            return new TextSavedState(parcel);
         case 8: {
            ParcelableNameId nameId = new ParcelableNameId();
            nameId.name = parcel.readString();
            nameId.id = parcel.readInt();
            return nameId;
         }
         case 9: {
            FragmentManagerSavedState state = new FragmentManagerSavedState();
            // The defaults are overwritten by the reads below, which follow a fixed order: active
            // list, added list, back stack array, primary index, target tag, retained list, saved
            // states, fragment states.
            state.targetTag = null;
            state.retainedFragments = new ArrayList();
            state.savedStates = new ArrayList();
            state.activeFragments = parcel.createStringArrayList();
            state.addedFragments = parcel.createStringArrayList();
            state.backStackStates = parcel.createTypedArray(BackStackRecordState.CREATOR);
            state.primaryNavIndex = parcel.readInt();
            state.targetTag = parcel.readString();
            state.retainedFragments = parcel.createStringArrayList();
            state.savedStates = parcel.createTypedArrayList(ListParcel.CREATOR);
            state.fragmentStates = parcel.createTypedArrayList(ParcelableNameId.CREATOR);
            return state;
         }
         case 10:
            return androidx.fragment.app.FragmentStateAccess.createFromParcel(parcel);
         case 11: {
            BundleState bundleState = new BundleState();
            bundleState.bundle = Bundle.EMPTY;
            bundleState.id = parcel.readInt();
            // The bundle is read with the class loader of BaseGridView, whereas case 12 uses
            // BundleHolder's own loader.
            bundleState.bundle = parcel.readBundle(androidx.leanback.widget.BaseGridView.class.getClassLoader());
            return bundleState;
         }
         case 12: {
            BundleHolder bundleHolder = new BundleHolder();
            bundleHolder.bundle = Bundle.EMPTY;
            bundleHolder.id = parcel.readInt();
            bundleHolder.bundle = parcel.readBundle(BundleHolder.class.getClassLoader());
            return bundleHolder;
         }
         case 13: {
            Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
            // The sender is required, but the fill-in intent may be null; two int flag values
            // follow, in that order.
            Objects.requireNonNull(senderParcelable);
            IntentSender sender = (IntentSender)senderParcelable;
            Intent fillInIntent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
            int firstFlags = parcel.readInt();
            int secondFlags = parcel.readInt();
            return new androidx.activity.result.IntentSenderRequest(sender, fillInIntent, firstFlags, secondFlags);
         }
         case 14: {
            TripleInt tripleInt = new TripleInt();
            tripleInt.first = parcel.readInt();
            tripleInt.second = parcel.readInt();
            // The third field uses the same int-equals-1 boolean rule.
            tripleInt.third = parcel.readInt() == 1;
            return tripleInt;
         }
         case 15:
            return new ParcelMap(parcel);
         case 16: {
            String name = parcel.readString();
            Objects.requireNonNull(name);
            // This count sizes the LinkedHashMap, so a negative count makes the constructor throw
            // IllegalArgumentException before any pair is read.
            int size = parcel.readInt();
            Map<String, String> map = new LinkedHashMap<>(size);
            for (int i = 0; i < size; ++i) {
               String key = parcel.readString();
               Objects.requireNonNull(key);
               String value = parcel.readString();
               Objects.requireNonNull(value);
               // Insertion order follows the parcel, and a repeated key keeps the later value; a
               // count of 0 gives an empty map.
               map.put(key, value);
            }

            return new ExtrasKey(name, map);
         }
         case 17:
            return new ParcelRecord(parcel);
         case 18: {
            IntParcelRecord record = new IntParcelRecord(parcel);
            // The record's constructor reads first, and one extra int follows it.
            record.value = parcel.readInt();
            return record;
         }
         case 19:
            return ParcelImpl.CREATOR.createFromParcel(parcel);
         case 20:
            return new FloatValue(parcel.readFloat());
         case 21:
            return new ParcelableMutableIntState(parcel.readInt());
         case 22:
            return new MutableLongState(parcel.readLong());
         case 23:
            return new ViewSavedState(parcel);
         case 24:
            return new SavedIntState(parcel);
         case 25:
            return new TripleIntState(parcel);
         case 26: {
            // This leading int is used only when no MediaInfo was written near the end of the
            // record.
            int infoValue = parcel.readInt();
            String firstText = parcel.readString();
            // The first, second, third and seventh strings are required; the others may be null.
            Objects.requireNonNull(firstText);
            String secondText = parcel.readString();
            Objects.requireNonNull(secondText);
            long longValue = parcel.readLong();
            String thirdText = parcel.readString();
            Objects.requireNonNull(thirdText);
            String fourthText = parcel.readString();
            String fifthText = parcel.readString();
            String sixthText = parcel.readString();
            String seventhText = parcel.readString();
            Objects.requireNonNull(seventhText);
            String eighthText = parcel.readString();
            String ninthText = parcel.readString();
            Bundle bundle = (Bundle)parcel.readParcelable(Bundle.class.getClassLoader());
            int intValue = parcel.readInt();
            String tenthText = parcel.readString();
            // A null tenth string becomes an empty string instead of being passed on as null.
            String tenthOrEmpty = tenthText == null ? "" : tenthText;
            String eleventhText = parcel.readString();
            ArrayList tokens = new ArrayList<>();
            // The list is filled in place, and its elements are loaded with
            // SilentTokenProviderInfo's class loader.
            parcel.readList(tokens, SilentTokenProviderInfo.class.getClassLoader());
            MediaInfo info = (MediaInfo)parcel.readParcelable(MediaInfo.class.getClassLoader());
            int lastValue = parcel.readInt();
            // Falls back to an info built from the first int when none was written
            MediaInfo infoOrDefault = info == null ? new MediaInfo(infoValue) : info;
            return new MediaSessionItem(infoOrDefault, firstText, secondText, longValue, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, bundle, intValue, tenthOrEmpty, eleventhText, tokens, lastValue);
         }
         case 27: {
            Parcelable infoParcelable = parcel.readParcelable(MediaInfo.class.getClassLoader());
            // Unlike case 26, the MediaInfo is required here and comes first.
            Objects.requireNonNull(infoParcelable);
            MediaInfo info = (MediaInfo)infoParcelable;
            String firstText = parcel.readString();
            Objects.requireNonNull(firstText);
            String secondText = parcel.readString();
            Objects.requireNonNull(secondText);
            long longValue = parcel.readLong();
            int intValue = parcel.readInt();
            String thirdText = parcel.readString();
            return new SilentTokenProviderInfo(info, firstText, secondText, longValue, intValue, thirdText);
         }
         case 28: {
            IntArrayState arrayState = new IntArrayState();
            arrayState.first = parcel.readInt();
            arrayState.second = parcel.readInt();
            arrayState.flag = parcel.readInt() == 1;
            int count = parcel.readInt();
            // The array is allocated only for a positive count, and readIntArray then fills it in
            // place. With a count of 0 or less no array is read and values stays unassigned.
            if (count > 0) {
               arrayState.values = new int[count];
               parcel.readIntArray(arrayState.values);
            }

            return arrayState;
         }
         default: {
            ExtendedIntArrayState extendedState = new ExtendedIntArrayState();
            extendedState.first = parcel.readInt();
            extendedState.second = parcel.readInt();
            int valueCount = parcel.readInt();
            // Unlike case 28, this branch keeps both counts as well, so a count of 0 or less is
            // still recorded while values stays unassigned.
            extendedState.valueCount = valueCount;
            if (valueCount > 0) {
               extendedState.values = new int[valueCount];
               parcel.readIntArray(extendedState.values);
            }

            int extraCount = parcel.readInt();
            extendedState.extraCount = extraCount;
            if (extraCount > 0) {
               extendedState.extraValues = new int[extraCount];
               parcel.readIntArray(extendedState.extraValues);
            }

            // Three int-coded booleans follow the two arrays, then a list read with
            // IntArrayState's class loader.
            extendedState.enabled = parcel.readInt() == 1;
            extendedState.active = parcel.readInt() == 1;
            extendedState.visible = parcel.readInt() == 1;
            extendedState.list = parcel.readArrayList(IntArrayState.class.getClassLoader());
            return extendedState;
         }
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // Each kind allocates an array of the same type that createFromParcel builds for that kind.
      Object[] array;
      switch(this.kind) {
         case 0:
            array = new IntParcelable[size];
            break;
         case 1:
            array = new androidx.activity.result.ActivityResult[size];
            break;
         case 2:
            array = new AlarmEditor[size];
            break;
         case 3:
            array = new FlagSavedState[size];
            break;
         case 4:
            array = new BackStackRecordState[size];
            break;
         case 5:
            array = new ListParcel[size];
            break;
         case 6:
            array = new DefaultLazyKey[size];
            break;
         case 7:
            array = new TextSavedState[size];
            break;
         case 8:
            array = new ParcelableNameId[size];
            break;
         case 9:
            array = new FragmentManagerSavedState[size];
            break;
         case 10:
            // Kind 10 delegates array creation just as its createFromParcel branch delegates
            // reading.
            array = androidx.fragment.app.FragmentStateAccess.newArray(size);
            break;
         case 11:
            array = new BundleState[size];
            break;
         case 12:
            array = new BundleHolder[size];
            break;
         case 13:
            array = new androidx.activity.result.IntentSenderRequest[size];
            break;
         case 14:
            array = new TripleInt[size];
            break;
         case 15:
            array = new ParcelMap[size];
            break;
         case 16:
            array = new ExtrasKey[size];
            break;
         case 17:
            array = new ParcelRecord[size];
            break;
         case 18:
            array = new IntParcelRecord[size];
            break;
         case 19:
            array = new ParcelImpl[size];
            break;
         case 20:
            array = new FloatValue[size];
            break;
         case 21:
            array = new ParcelableMutableIntState[size];
            break;
         case 22:
            array = new MutableLongState[size];
            break;
         case 23:
            array = new ViewSavedState[size];
            break;
         case 24:
            array = new SavedIntState[size];
            break;
         case 25:
            array = new TripleIntState[size];
            break;
         case 26:
            array = new MediaSessionItem[size];
            break;
         case 27:
            array = new SilentTokenProviderInfo[size];
            break;
         case 28:
            array = new IntArrayState[size];
            break;
         default:
            // Matches the default branch of createFromParcel, so any unlisted kind yields
            // ExtendedIntArrayState arrays.
            array = new ExtendedIntArrayState[size];
      }

      return array;
   }
}
