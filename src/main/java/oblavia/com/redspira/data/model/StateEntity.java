/*
 * Holds a state's id and name, which Gson reads under the "id" and "name" keys, and passes them
 * between Android components as a Parcelable. The cities list is set separately and is not written
 * to the parcel, so an instance rebuilt from a parcel has null cities.
 */
package oblavia.com.redspira.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateEntity implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    private List<CityEntity> cities;

    public void setCities(List<CityEntity> cities) {
        this.cities = cities;
    }

    public List<CityEntity> getCities() {
        return cities;
    }

    /**
     * Reads id and then name, the same order writeToParcel writes them.
     */
    protected StateEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StateEntity> CREATOR = new Creator<StateEntity>() {
        @Override
        public StateEntity createFromParcel(Parcel in) {
            return new StateEntity(in);
        }

        @Override
        public StateEntity[] newArray(int size) {
            return new StateEntity[size];
        }
    };
}
