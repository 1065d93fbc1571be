package oblavia.com.redspira.data.Enum;

/**
 * Category of a favorite place, in the order the spinners show it. The server takes the position
 * plus one.
 */
public enum FavoritePlaceCategory {
    HOME,
    SCHOOL,
    OFFICE,
    PARK,
    OTHER
}
