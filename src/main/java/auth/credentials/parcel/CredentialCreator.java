/*
 * Rebuilds a Credential from a field-tagged parcel. The end offset from validateObjectHeader
 * bounds a loop that reads one header int per field, switches on the field id, and lets the
 * matching ParcelReader call consume that field's value. Fields may arrive in any order. An id
 * that never appears leaves its local at null, and a repeated id overwrites the earlier value.
 * After the loop, ensureAtEnd receives the same end offset, and the collected locals are passed to
 * the Credential constructor.
 */
package auth.credentials.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;

import lib.util.parcel.ParcelReader;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.Reader.validateObjectHeader(parcel);
        String id = null;
        String name = null;
        Uri profilePictureUri = null;
        ArrayList idTokens = null;
        String password = null;
        String accountType = null;
        String givenName = null;
        String familyName = null;
        while (parcel.dataPosition() < end) {
            // The whole header, not just the masked id, is passed to every reader call below, so
            // the bits above the id stay available to ParcelReader.
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    id = ParcelReader.Reader.createString(parcel, header);
                    break;
                case 2:
                    name = ParcelReader.Reader.createString(parcel, header);
                    break;
                case 3:
                    // The nested Uri is decoded in place through Uri.CREATOR, so the parcel
                    // position moves past it before the next header is read.
                    profilePictureUri = ParcelReader.Reader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    // Each element of the list is built by IdToken.CREATOR, which makes this loop
                    // recursive for every token in the list.
                    idTokens = ParcelReader.Reader.createTypedList(parcel, header, IdToken.CREATOR);
                    break;
                case 5:
                    password = ParcelReader.Reader.createString(parcel, header);
                    break;
                case 6:
                    accountType = ParcelReader.Reader.createString(parcel, header);
                    break;
                case 9:
                    givenName = ParcelReader.Reader.createString(parcel, header);
                    break;
                case 10:
                    familyName = ParcelReader.Reader.createString(parcel, header);
                    break;
                // Ids 7 and 8 have no case here, so they land in this branch like any other
                // unlisted id. The loop relies on skipUnknownField moving dataPosition past the
                // field; otherwise the loop would never reach end.
                default:
                    ParcelReader.Reader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.Reader.ensureAtEnd(parcel, end);
        return new Credential(id, name, profilePictureUri, idTokens, password, accountType, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Credential[size];
    }
}
