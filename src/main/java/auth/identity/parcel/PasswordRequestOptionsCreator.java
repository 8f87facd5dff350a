/*
 * Rebuilds PasswordRequestOptions from a field-tagged parcel that carries one boolean at id 1.
 * Every other id is skipped, and if id 1 is absent the flag stays false.
 */
package auth.identity.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

import lib.util.parcel.ParcelReader;

public final class PasswordRequestOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.Reader.validateObjectHeader(parcel);
        boolean supported = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            if ((65535 & header) != 1) {
                ParcelReader.Reader.skipUnknownField(parcel, header);
            } else {
                supported = ParcelReader.Reader.readBoolean(parcel, header);
            }
        }
        ParcelReader.Reader.ensureAtEnd(parcel, end);
        return new BeginSignInRequest.PasswordRequestOptions(supported);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginSignInRequest.PasswordRequestOptions[size];
    }
}
