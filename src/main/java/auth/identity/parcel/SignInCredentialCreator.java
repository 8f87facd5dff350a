/*
 * Rebuilds a SignInCredential from a field-tagged parcel. One header int is read per field, its
 * low 16 bits pick one of seven cases, and each case reads a string or a nested Uri with
 * ParcelReader until dataPosition reaches the end offset from the object header. Unlisted ids are
 * skipped. Absent fields, or a parcel with no fields, give null for every argument.
 */
package auth.identity.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInCredential;

import lib.util.parcel.ParcelReader;

public final class SignInCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.Reader.validateObjectHeader(parcel);
        String id = null;
        String displayName = null;
        String givenName = null;
        String familyName = null;
        Uri profilePictureUri = null;
        String password = null;
        String googleIdToken = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    id = ParcelReader.Reader.createString(parcel, header);
                    // continue returns to the loop test, which is the same as break here because
                    // nothing follows the switch.
                    continue;
                case 2:
                    displayName = ParcelReader.Reader.createString(parcel, header);
                    continue;
                case 3:
                    givenName = ParcelReader.Reader.createString(parcel, header);
                    continue;
                case 4:
                    familyName = ParcelReader.Reader.createString(parcel, header);
                    continue;
                case 5:
                    // Only id 5 is a nested object. It is decoded in place by Uri.CREATOR, while
                    // every other case reads a string.
                    profilePictureUri = ParcelReader.Reader.createParcelable(parcel, header, Uri.CREATOR);
                    continue;
                case 6:
                    password = ParcelReader.Reader.createString(parcel, header);
                    continue;
                case 7:
                    googleIdToken = ParcelReader.Reader.createString(parcel, header);
                    continue;
                default:
                    ParcelReader.Reader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelReader.Reader.ensureAtEnd(parcel, end);
        // The arguments follow the id order 1 to 7, which differs from the Credential reader,
        // where the picture is id 3 and the names are ids 9 and 10.
        return new SignInCredential(id, displayName, givenName, familyName, profilePictureUri, password, googleIdToken);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInCredential[size];
    }
}
