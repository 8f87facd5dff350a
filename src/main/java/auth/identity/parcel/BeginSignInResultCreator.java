/*
 * Rebuilds a BeginSignInResult whose only field, id 1, is a PendingIntent decoded with
 * PendingIntent.CREATOR. Every other id is skipped, so a parcel without id 1 yields a result that
 * holds null.
 */
package auth.identity.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInResult;

import lib.util.parcel.ParcelReader;

public final class BeginSignInResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.Reader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            if ((65535 & header) != 1) {
                ParcelReader.Reader.skipUnknownField(parcel, header);
            } else {
                pendingIntent = ParcelReader.Reader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        // The same end offset that bounded the loop is handed to ensureAtEnd.
        ParcelReader.Reader.ensureAtEnd(parcel, end);
        return new BeginSignInResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginSignInResult[size];
    }
}
