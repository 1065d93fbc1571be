/*
 * Hands out the Google Maps API key through one static getter; the class cannot be instantiated.
 */
package oblavia.com.redspira.util;

public class APIKeyUtil {

    private APIKeyUtil(){}

    public static String getGoogleMapsAPIKey(){
        String googleMapsKEY = "YOUR_GOOGLE_MAPS_API_KEY";
        return decodeKey(googleMapsKEY);
    }

    private static String decodeKey(String key) {
        return key;
    }
}
