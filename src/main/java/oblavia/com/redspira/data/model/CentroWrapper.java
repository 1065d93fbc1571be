/*
 * Holds a center point as longitude ("cx") and latitude ("cy") strings, filled by Gson. It
 * round-trips through a Parcel by writing and then reading longitud before latitud, so that order
 * must match on both sides.
 */
package oblavia.com.redspira.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CentroWrapper implements Parcelable {

    @SerializedName("cx")
    private String longitud;
    @SerializedName("cy")
    private String latitud;

    protected CentroWrapper(Parcel in) {
        longitud = in.readString();
        latitud = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(longitud);
        dest.writeString(latitud);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CentroWrapper> CREATOR = new Creator<CentroWrapper>() {
        @Override
        public CentroWrapper createFromParcel(Parcel in) {
            return new CentroWrapper(in);
        }

        @Override
        public CentroWrapper[] newArray(int size) {
            return new CentroWrapper[size];
        }
    };

    public String getLongitud() {
        return longitud;
    }

    public String getLatitud() {
        return latitud;
    }

}
