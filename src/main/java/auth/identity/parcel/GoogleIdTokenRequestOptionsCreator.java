/*
 * Rebuilds GoogleIdTokenRequestOptions from a field-tagged parcel. One header int is read per
 * field, and its low 16 bits select the case: a supported flag, server client id, nonce, account
 * filter flag, linked service id, and a string list of scopes. Each case reads its value with
 * ParcelReader and returns to the loop test until dataPosition reaches the end offset. Absent
 * fields keep null or false.
 */
package auth.identity.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

import lib.util.parcel.ParcelReader;

import java.util.ArrayList;

public final class GoogleIdTokenRequestOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.Reader.validateObjectHeader(parcel);
        String serverClientId = null;
        String nonce = null;
        String linkedServiceId = null;
        ArrayList<String> idTokenDepositionScopes = null;
        boolean supported = false;
        boolean filterByAuthorizedAccounts = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    supported = ParcelReader.Reader.readBoolean(parcel, header);
                    // Using continue inside the switch jumps straight to the loop test. Since
                    // nothing follows the switch, this behaves the same as break.
                    continue;
                case 2:
                    serverClientId = ParcelReader.Reader.createString(parcel, header);
                    continue;
                case 3:
                    nonce = ParcelReader.Reader.createString(parcel, header);
                    continue;
                case 4:
                    filterByAuthorizedAccounts = ParcelReader.Reader.readBoolean(parcel, header);
                    continue;
                case 5:
                    linkedServiceId = ParcelReader.Reader.createString(parcel, header);
                    continue;
                case 6:
                    // The scopes come back as an ArrayList<String>. If id 6 is missing, the list
                    // stays null, not empty.
                    idTokenDepositionScopes = ParcelReader.Reader.createStringList(parcel, header);
                    continue;
                default:
                    ParcelReader.Reader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelReader.Reader.ensureAtEnd(parcel, end);
        // The arguments follow the id order 1 to 6, so a new id should be added in the matching
        // constructor position.
        return new BeginSignInRequest.GoogleIdTokenRequestOptions(supported, serverClientId, nonce, filterByAuthorizedAccounts, linkedServiceId, idTokenDepositionScopes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginSignInRequest.GoogleIdTokenRequestOptions[size];
    }
}
