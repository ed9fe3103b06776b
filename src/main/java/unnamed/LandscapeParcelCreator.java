/*
 * Rebuilds a PhotoData from a Parcel by reading its fields in a fixed order, so this order must
 * match whatever wrote the parcel. Booleans arrive as ints, where 1 means true and any other value
 * false. A LandscapeInfo is built only when a serialized manifest string is present, and an
 * optional Bundle may carry a nested source PhotoData under the key sourceLandscape.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;

public final class LandscapeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str;
        PhotoData photoData = new PhotoData();
        photoData.isDirty = parcel.readInt() == 1;
        photoData.allowSky = parcel.readInt() == 1;
        photoData.allowMask = parcel.readInt() == 1;
        photoData.allowParallax = parcel.readInt() == 1;
        photoData.sampleSize = parcel.readInt();
        photoData.width = parcel.readInt();
        photoData.height = parcel.readInt();
        photoData.forceSky = parcel.readInt() == 1;
        String readString = parcel.readString();
        photoData.landscapeId = readString;
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        if (readString3 != null) {
            if (readString2 != null) {
                str = "file://" + readString2;
            } else {
                str = photoData.landscapeId;
                if (str == null) {
                    str = "#temp";
                }
            }
            LandscapeInfo landscapeInfo = new LandscapeInfo(str);
            LandscapeManifest landscapeManifest = new LandscapeManifest();
            landscapeManifest.deserialize(readString3);
            landscapeInfo.setManifest(landscapeManifest);
            // The local path is stored on the info only when no landscape id was read.
            if (readString == null) {
                landscapeInfo.setLocalPath(readString2);
            }
            photoData.landscapeInfo = landscapeInfo;
        }
        photoData.sourcePhotoUri = (Uri) parcel.readParcelable(PhotoData.class.getClassLoader());
        photoData.isSaved = parcel.readInt() == 1;
        photoData.isImported = parcel.readInt() == 1;
        Bundle readBundle = parcel.readBundle(PhotoData.class.getClassLoader());
        if (readBundle != null && readBundle.containsKey("sourceLandscape")) {
            photoData.sourceLandscape = (PhotoData) readBundle.getParcelable("sourceLandscape");
        }
        // Called only after every field, including the nested source, has been read.
        photoData.c();
        return photoData;
    }

    @Override
    public final Object[] newArray(int size) {
        return new PhotoData[size];
    }
}
