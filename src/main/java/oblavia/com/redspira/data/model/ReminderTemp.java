/*
 * Holds one reminder that Gson reads and writes under the @SerializedName keys, and passes it
 * between Android components as a Parcelable. Days are kept as a comma-separated string of day
 * numbers. setDays(List<Integer>) and getDaysList build that string, and getDaysBoolean turns it
 * back into seven flags. tempHour goes through the parcel but not through the copy constructor.
 */
package oblavia.com.redspira.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReminderTemp implements Parcelable {

    @SerializedName("id_recordatorio")
    private int id;
    @SerializedName("usuario")
    private User user;
    @SerializedName("area")
    private Area area;
    @SerializedName("descripcion")
    private String description;
    @SerializedName("hora")
    private String hour;
    @SerializedName("dias")
    private String days;
    @SerializedName("activo")
    private boolean activated;

    private String tempHour;

    public ReminderTemp() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read. User and Area are read with
     * their own class loaders, so both must be Parcelable.
     */
    protected ReminderTemp(Parcel in) {
        id = in.readInt();
        user = in.readParcelable(User.class.getClassLoader());
        area = in.readParcelable(Area.class.getClassLoader());
        description = in.readString();
        hour = in.readString();
        days = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, as the write side encodes
        // it.
        activated = in.readByte() != 0;
        tempHour = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(area, flags);
        dest.writeString(description);
        dest.writeString(hour);
        dest.writeString(days);
        dest.writeByte((byte) (activated ? 1 : 0));
        dest.writeString(tempHour);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a parcel, so it must stay
     * public static final and named CREATOR.
     */
    public static final Creator<ReminderTemp> CREATOR = new Creator<ReminderTemp>() {
        @Override
        public ReminderTemp createFromParcel(Parcel in) {
            return new ReminderTemp(in);
        }

        @Override
        public ReminderTemp[] newArray(int size) {
            return new ReminderTemp[size];
        }
    };


    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public boolean isActivated() {
        return activated;
    }

    /**
     * Makes a shallow copy: user and area are the same objects as in temp, so changing them
     * through the copy also changes the original. tempHour is not copied and starts null. A null
     * temp throws.
     */
    public ReminderTemp(ReminderTemp temp) {
        this.id = temp.id;
        this.user = temp.user;
        this.area = temp.area;
        this.description = temp.description;
        this.hour = temp.hour;
        this.days = temp.days;
        this.activated = temp.activated;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getTempHour() {
        return tempHour;
    }

    public void setTempHour(String tempHour) {
        this.tempHour = tempHour;
    }

    // Day numbers start at 1 = Sunday; anything outside 1..6 is Saturday
    public void setDays(List<Integer> daysInt) {
        // Builds the day numbers that getDaysBoolean reads, e.g. [2, 4, 9] gives "2,4,7". A null
        // element throws when it is unboxed for the switch.
        StringBuilder temp = new StringBuilder();
        for (Integer day : daysInt) {
            switch (day) {
                case 1:
                    temp.append("1,");
                    break;
                case 2:
                    temp.append("2,");
                    break;
                case 3:
                    temp.append("3,");
                    break;
                case 4:
                    temp.append("4,");
                    break;
                case 5:
                    temp.append("5,");
                    break;
                case 6:
                    temp.append("6,");
                    break;
                default:
                    temp.append("7,");
            }
        }
        // Drops the trailing comma. An empty list gives no days, "".
        days = temp.length() == 0 ? "" : temp.substring(0, temp.length() - 1);
    }

    /**
     * Returns the 1-based positions of the true entries, e.g. [false, true, true] gives "2,3". If
     * no entry is true it gives "", and a null element throws on unboxing.
     */
    public static String getDaysList(List<Boolean> selected) {
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < selected.size(); i++) {
            boolean added = selected.get(i);
            if (added) {
                // i + 1 turns index 0 into day 1, so a seven-flag list from getDaysBoolean goes
                // back to the same numbers. For example, flags set at index 0 and index 6 give
                // "1,7".
                days.append(i + 1);
                days.append(",");
            }
        }
        // The trailing comma is cut the same way as in setDays.
        return days.length() == 0 ? "" : days.substring(0, days.length() - 1);
    }

    /**
     * Reads days as the numbers "1" to "7" into a fixed list of seven flags at index 0 to 6. Other
     * tokens are ignored. Tokens are not trimmed, so "1, 2" marks only the first day.
     */
    public List<Boolean> getDaysBoolean() {
        List<Boolean> results = new ArrayList<>();
        // The list always has seven entries, with index i standing for day i + 1, whatever days
        // holds.
        for (int i = 0; i < 7; i++) {
            results.add(false);
        }

        // A null days throws here, so days must be set before this call. split keeps inner empty
        // tokens and drops trailing ones. For example, "1,,3" gives "1", "" and "3", and the empty
        // token matches no branch.
        String[] dayList = this.days.split(",");
        for (String day : dayList) {
            if (day.equalsIgnoreCase("1")) {
                results.set(0, true);
            } else if (day.equalsIgnoreCase("2")) {
                results.set(1, true);
            } else if (day.equalsIgnoreCase("3")) {
                results.set(2, true);
            } else if (day.equalsIgnoreCase("4")) {
                results.set(3, true);
            } else if (day.equalsIgnoreCase("5")) {
                results.set(4, true);
            } else if (day.equalsIgnoreCase("6")) {
                results.set(5, true);
            } else if (day.equalsIgnoreCase("7")) {
                results.set(6, true);
            }
        }


        return results;
    }
}
