package oblavia.com.redspira.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Account as the backend sends it: inside the token reply, the register reply and the events,
 * favourites and reminders that name a user.
 */
public class User implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("email")
    private String email;
    @SerializedName("username")
    private String username;
    @SerializedName("image")
    private String image;
    @SerializedName("name")
    private String name;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("fullName")
    private String fullName;
    /**
     * The saved preferences, each null when not chosen. They are not parceled, so they are null
     * after a parcel round trip.
     */
    @SerializedName("airQualityIndex")
    private AirQualityIndexModel airQualityIndexModel;
    @SerializedName("language")
    private LanguageModel language;
    @SerializedName("country")
    private CountryModel country;
    @SerializedName("municipality")
    private CityEntity municipality;

    /**
     * Reads in the same order writeToParcel writes: id, then the six strings.
     */
    protected User(Parcel in) {
        id = in.readInt();
        email = in.readString();
        username = in.readString();
        image = in.readString();
        name = in.readString();
        lastName = in.readString();
        fullName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(email);
        dest.writeString(username);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(lastName);
        dest.writeString(fullName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public AirQualityIndexModel getAirQualityIndexModel() {
        return airQualityIndexModel;
    }

    public LanguageModel getLanguage() {
        return language;
    }

    public CountryModel getCountry() {
        return country;
    }

    public CityEntity getMunicipality() {
        return municipality;
    }
}
