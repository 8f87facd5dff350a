/*
 * Rebuilds a BeginSignInRequest from a field-tagged parcel. Id 1 and id 2 are nested option
 * objects, each decoded by its own CREATOR, which reads a full nested header and field set in
 * place. Id 3 is the session id string and id 4 the auto-select boolean. Unlisted ids are skipped,
 * and absent ones give null or false to the constructor.
 */
package auth.identity.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

import lib.util.parcel.ParcelReader;

public final class BeginSignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.Reader.validateObjectHeader(parcel);
        BeginSignInRequest.PasswordRequestOptions passwordRequestOptions = null;
        BeginSignInRequest.GoogleIdTokenRequestOptions googleIdTokenRequestOptions = null;
        String sessionId = null;
        boolean autoSelectEnabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                // A missing id 1 leaves the password options null, so that null is passed on to
                // the constructor.
                passwordRequestOptions = ParcelReader.Reader.createParcelable(parcel, header, BeginSignInRequest.PasswordRequestOptions.CREATOR);
            } else if (fieldId == 2) {
                googleIdTokenRequestOptions = ParcelReader.Reader.createParcelable(parcel, header, BeginSignInRequest.GoogleIdTokenRequestOptions.CREATOR);
            } else if (fieldId == 3) {
                sessionId = ParcelReader.Reader.createString(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.Reader.skipUnknownField(parcel, header);
            } else {
                autoSelectEnabled = ParcelReader.Reader.readBoolean(parcel, header);
            }
        }
        ParcelReader.Reader.ensureAtEnd(parcel, end);
        // The arguments follow the id order 1 to 4.
        return new BeginSignInRequest(passwordRequestOptions, googleIdTokenRequestOptions, sessionId, autoSelectEnabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginSignInRequest[size];
    }
}
