/*
 * Rebuilds an AdOverlayInfoParcel from a parcel laid out as an object header followed by tagged
 * fields. createFromParcel reads the header to learn where the object ends. It then loops, reading
 * each field's header int and dispatching on its id to the matching ParcelReader call; ids it does
 * not know are skipped. After the loop it checks the end position and passes all collected values
 * to the constructor in id order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.zzap;
import com.google.android.gms.internal.zzaje;

public final class AdOverlayInfoCreator implements Parcelable.Creator {
    @Override
    public final AdOverlayInfoParcel[] newArray(int i) {
        // The returned array has the requested length, and every slot holds null.
        return new AdOverlayInfoParcel[i];
    }

    @Override
    public final AdOverlayInfoParcel createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops, and the loop below reads
        // fields until it reaches it.
        int end = ParcelReader.readHeader(parcel);
        // Any field absent from the parcel keeps its default of null, false or 0 when the object
        // is constructed.
        zzc intentInfo = null;
        IBinder binder3 = null;
        IBinder binder4 = null;
        IBinder binder5 = null;
        IBinder binder6 = null;
        String string7 = null;
        boolean flag8 = false;
        String string9 = null;
        IBinder binder10 = null;
        int int11 = 0;
        int int12 = 0;
        String string13 = null;
        zzaje internalInfo = null;
        String string16 = null;
        zzap config = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 2:
                    intentInfo = ParcelReader.readParcelable(parcel, header, zzc.CREATOR);
                    break;
                case 3:
                    binder3 = ParcelReader.readBinder(parcel, header);
                    break;
                case 4:
                    binder4 = ParcelReader.readBinder(parcel, header);
                    break;
                case 5:
                    binder5 = ParcelReader.readBinder(parcel, header);
                    break;
                case 6:
                    binder6 = ParcelReader.readBinder(parcel, header);
                    break;
                case 7:
                    string7 = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    flag8 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    string9 = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    binder10 = ParcelReader.readBinder(parcel, header);
                    break;
                case 11:
                    int11 = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    int12 = ParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    string13 = ParcelReader.readString(parcel, header);
                    break;
                case 14:
                    internalInfo = ParcelReader.readParcelable(parcel, header, zzaje.CREATOR);
                    break;
                case 16:
                    string16 = ParcelReader.readString(parcel, header);
                    break;
                case 17:
                    config = ParcelReader.readParcelable(parcel, header, zzap.CREATOR);
                    break;
                // Id 15 and any other unlisted id land here. Skipping the field's payload keeps
                // the next readInt aligned on a field header.
                default:
                    ParcelReader.skip(parcel, header);
                    break;
            }
        }
        // The reads are checked against end, so a field that ran past the object's boundary is
        // detected here.
        ParcelReader.ensureAtEnd(parcel, end);
        return new AdOverlayInfoParcel(intentInfo, binder3, binder4, binder5, binder6, string7, flag8, string9, binder10, int11, int12, string13, internalInfo, string16, config);
    }
}
