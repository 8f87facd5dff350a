/*
 * Rebuilds an IdToken from a field-tagged parcel that holds two strings: id 1 is the account type
 * and id 2 is the token. Any other id is skipped, and a missing field leaves its argument null.
 */
package auth.credentials.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;

import lib.util.parcel.ParcelReader;

public final class IdTokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.Reader.validateObjectHeader(parcel);
        String accountType = null;
        String idToken = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                accountType = ParcelReader.Reader.createString(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.Reader.skipUnknownField(parcel, header);
            } else {
                idToken = ParcelReader.Reader.createString(parcel, header);
            }
        }
        ParcelReader.Reader.ensureAtEnd(parcel, end);
        return new IdToken(accountType, idToken);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IdToken[size];
    }
}
