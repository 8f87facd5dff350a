/*
 * Rebuilds a CredentialRequest from a field-tagged parcel. One header int is read per field, its
 * low 16 bits select a case, and each case reads one value with ParcelReader until dataPosition
 * reaches the end offset taken from the object header. Two nested CredentialPickerConfig values
 * are decoded recursively through CredentialPickerConfig.CREATOR, which reads each nested object's
 * own header and fields in place. Fields that are absent keep null, false or 0.
 */
package auth.credentials.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;

import lib.util.parcel.ParcelReader;

public final class CredentialRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.Reader.validateObjectHeader(parcel);
        int version = 0;
        boolean passwordLoginSupported = false;
        String[] accountTypes = null;
        CredentialPickerConfig credentialPickerConfig = null;
        CredentialPickerConfig credentialHintPickerConfig = null;
        String serverClientId = null;
        String idTokenNonce = null;
        boolean idTokenRequested = false;
        boolean requireUserMediation = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    passwordLoginSupported = ParcelReader.Reader.readBoolean(parcel, header);
                    break;
                case 2:
                    // The account types arrive as a single string array field, so a missing id 2
                    // leaves the array null rather than empty.
                    accountTypes = ParcelReader.Reader.createStringArray(parcel, header);
                    break;
                case 3:
                    // Ids 3 and 4 carry the same type. Only the id decides whether the value
                    // becomes the picker config or the hint picker config, so swapping the case
                    // labels would swap the two configs silently.
                    credentialPickerConfig = ParcelReader.Reader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 4:
                    credentialHintPickerConfig = ParcelReader.Reader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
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
                case 8:
                    requireUserMediation = ParcelReader.Reader.readBoolean(parcel, header);
                    break;
                // The version sits at id 1000, apart from the data ids 1 to 8, and is passed first
                // to the constructor.
                case 1000:
                    version = ParcelReader.Reader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.Reader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.Reader.ensureAtEnd(parcel, end);
        // The constructor's argument order differs from the id order. idTokenRequested (id 5)
        // comes after both picker configs and before serverClientId (id 6), so any change here
        // must follow the constructor's signature, not the ids.
        return new CredentialRequest(version, passwordLoginSupported, accountTypes, credentialPickerConfig, credentialHintPickerConfig, idTokenRequested, serverClientId, idTokenNonce, requireUserMediation);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CredentialRequest[size];
    }
}
