/*
 * Rebuilds a HintRequest from a field-tagged parcel, reading one header per field and dispatching
 * on its low 16 bits until the end offset from the object header is reached. Id 1 holds a nested
 * CredentialPickerConfig decoded through its CREATOR. Ids 2 to 7 hold flags, account types and
 * token settings, and id 1000 holds the version. Unlisted ids are skipped, and absent ones keep
 * null, false or 0.
 */
package auth.credentials.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;

import lib.util.parcel.ParcelReader;

public final class HintRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.Reader.validateObjectHeader(parcel);
        String[] accountTypes = null;
        CredentialPickerConfig hintPickerConfig = null;
        String serverClientId = null;
        String idTokenNonce = null;
        int version = 0;
        boolean emailAddressIdentifierSupported = false;
        boolean phoneNumberIdentifierSupported = false;
        boolean idTokenRequested = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    // The nested config is read in place, so the position after this call is the
                    // start of the next header.
                    hintPickerConfig = ParcelReader.Reader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 2:
                    emailAddressIdentifierSupported = ParcelReader.Reader.readBoolean(parcel, header);
                    break;
                case 3:
                    phoneNumberIdentifierSupported = ParcelReader.Reader.readBoolean(parcel, header);
                    break;
                case 4:
                    // Account types use id 4 here but id 2 in the CredentialRequest reader, so
                    // each type's id table must be kept separately.
                    accountTypes = ParcelReader.Reader.createStringArray(parcel, header);
                    break;
                case 5:
                    idTokenRequested = ParcelReader.Reader.readBoolean(parcel, header);
                    break;
                case 6:
                    serverClientId = ParcelReader.Reader.createString(parcel, header);
                    break;
                case 7:
                    idTokenNonce = ParcelReader.Reader.createString(parcel, header);
                    break;
                case 1000:
                    version = ParcelReader.Reader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.Reader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.Reader.ensureAtEnd(parcel, end);
        // The version (id 1000) goes first and accountTypes (id 4) goes after both identifier
        // flags, so the argument order does not follow the ids.
        return new HintRequest(version, hintPickerConfig, emailAddressIdentifierSupported, phoneNumberIdentifierSupported, accountTypes, idTokenRequested, serverClientId, idTokenNonce);
    }

    @Override
    public final Object[] newArray(int size) {
        return new HintRequest[size];
    }
}
