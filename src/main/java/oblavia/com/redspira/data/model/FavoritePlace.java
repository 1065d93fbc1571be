/*
 * Links a user's saved place to an Area, with a description, an integer category, an AQI value and
 * a list of ReminderTemp items. Gson fills it using the keys "usuario", "descripcion" and
 * "categoria". It is parceled with the Area, User and reminder list nested inside. The Parcel
 * constructor reads in the same order writeToParcel writes.
 */
package oblavia.com.redspira.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavoritePlace implements Parcelable {

    /**
     * Has no SerializedName, so Gson reads it from a key named "id". The same applies to area, aqi
     * and reminderTemps.
     */
    private int id;
    private Area area;
    @SerializedName("usuario")
    private User user;
    @SerializedName("descripcion")
    private String description;
    @SerializedName("categoria")
    private int category;
    private double aqi;
    private List<ReminderTemp> reminderTemps;

    /**
     * user is not copied and stays null. area and reminderTemps are the same objects as in the
     * source, not copies.
     */
    public FavoritePlace(FavoritePlace favoritePlace) {
        this.id = favoritePlace.id;
        this.area = favoritePlace.area;
        this.description = favoritePlace.description;
        this.category = favoritePlace.category;
        this.aqi = favoritePlace.aqi;
        this.reminderTemps = favoritePlace.reminderTemps;
    }

    /**
     * Builds a new place with id 0, aqi 0.0, and user and reminderTemps null.
     */
    public FavoritePlace(Area area, String description, int category) {
        this.area = area;
        this.description = description;
        this.category = category;
    }

    protected FavoritePlace(Parcel in) {
        id = in.readInt();
        area = in.readParcelable(Area.class.getClassLoader());
        user = in.readParcelable(User.class.getClassLoader());
        description = in.readString();
        category = in.readInt();
        aqi = in.readDouble();
        // Uses ReminderTemp.CREATOR to rebuild the list. A null list written by writeTypedList
        // comes back as null rather than empty.
        reminderTemps = in.createTypedArrayList(ReminderTemp.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(area, flags);
        dest.writeParcelable(user, flags);
        dest.writeString(description);
        dest.writeInt(category);
        dest.writeDouble(aqi);
        dest.writeTypedList(reminderTemps);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FavoritePlace> CREATOR = new Creator<FavoritePlace>() {
        @Override
        public FavoritePlace createFromParcel(Parcel in) {
            return new FavoritePlace(in);
        }

        @Override
        public FavoritePlace[] newArray(int size) {
            return new FavoritePlace[size];
        }
    };

    public int getId() {
        return id;
    }

    public Area getArea() {
        return area;
    }

    public User getUser() {
        return user;
    }

    public String getDescription() {
        return description;
    }

    public int getCategory() {
        return category;
    }

    public double getAqi() {
        return aqi;
    }

    public List<ReminderTemp> getReminderTemps() {
        return reminderTemps;
    }

    /**
     * Stores the given list itself, so later changes to it by the caller show through
     * getReminderTemps.
     */
    public void setReminderTemps(List<ReminderTemp> reminderTemps) {
        this.reminderTemps = reminderTemps;
    }
}
