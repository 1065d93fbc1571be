/*
 * Models one activity entry read by Gson, with a type string that takes the values in the
 * constants below. It can be carried in a Parcel. The Parcel constructor mirrors writeToParcel
 * field for field, with both User objects parceled through User's class loader.
 */
package oblavia.com.redspira.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Event implements Parcelable {

    /**
     * These are the known values for type.
     */
    public static final String ASSIGN = "ASSIGN";
    public static final String COMMENT = "COMMENT";
    public static final String RE_OPEN = "RE_OPEN";
    public static final String UN_ASSIGN = "UN_ASSIGN";

    @SerializedName("id")
    private int id;
    /**
     * Has no SerializedName, so Gson fills it from a key named "staff".
     */
    private User staff;
    @SerializedName("usuario")
    private User user;
    @SerializedName("mensaje")
    private String content;
    @SerializedName("fecha_actividad")
    private String date;
    @SerializedName("type")
    private String type;
    @SerializedName("file")
    private String file;
    @SerializedName("image_url")
    private String imageUrl;

    public Event() {
    }

    /**
     * Builds an entry locally with id 0 and with staff, type, file and imageUrl left null.
     */
    public Event(User user, String content, String date) {
        this.user = user;
        this.content = content;
        this.date = date;
    }

    /**
     * The order here is id, staff, user, then content, date, type, file and imageUrl. Changing it
     * on one side only would misread every field after the change.
     */
    protected Event(Parcel in) {
        id = in.readInt();
        staff = in.readParcelable(User.class.getClassLoader());
        user = in.readParcelable(User.class.getClassLoader());
        content = in.readString();
        date = in.readString();
        type = in.readString();
        file = in.readString();
        imageUrl = in.readString();
    }

    public int getId() {
        return id;
    }

    public User getStaff() {
        return staff;
    }

    public User getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    /**
     * Lets a caller set a type on an entry built by the three-argument constructor, which leaves
     * type null.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getFile() {
        return file;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(staff, flags);
        dest.writeParcelable(user, flags);
        dest.writeString(content);
        dest.writeString(date);
        dest.writeString(type);
        dest.writeString(file);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

}
