/*
 * Rebuilds a CredentialPickerConfig from a field-tagged parcel using an if-chain on the field id.
 * Ids 1 to 3 are booleans, id 4 is the prompt int, id 1000 is the version int, and every other id
 * is skipped. Fields that are absent keep false or 0, so an object with no fields yields version
 * 0, prompt 0 and all flags off.
 */
package auth.credentials.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

import lib.util.parcel.ParcelReader;

public final class CredentialPickerConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.Reader.validateObjectHeader(parcel);
        boolean showAddAccountButton = false;
        boolean showCancelButton = false;
        boolean forNewAccount = false;
        int version = 0;
        int prompt = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                showAddAccountButton = ParcelReader.Reader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                showCancelButton = ParcelReader.Reader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                forNewAccount = ParcelReader.Reader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                prompt = ParcelReader.Reader.readInt(parcel, header);
            } else if (fieldId != 1000) {
                ParcelReader.Reader.skipUnknownField(parcel, header);
            } else {
                version = ParcelReader.Reader.readInt(parcel, header);
            }
        }
        ParcelReader.Reader.ensureAtEnd(parcel, end);
        // The version is read last among the ids in the chain but is passed first to the
        // constructor.
        return new CredentialPickerConfig(version, showAddAccountButton, showCancelButton, forNewAccount, prompt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CredentialPickerConfig[size];
    }
}
