/*
 * Holds the authentication reply that Gson parses from the token endpoints. It carries the access
 * and refresh tokens with their type, the account's image URL and names, two role flags and a
 * nested User. The fields have getters only, so their values come solely from deserialization.
 */
package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("image")
    private String urlImage;
    @SerializedName("name")
    private String name;
    @SerializedName("username")
    private String username;
    /**
     * Gson sets these from the "isStaff" and "isUser" keys. A missing key leaves the flag false.
     */
    @SerializedName("isStaff")
    private boolean isStaff;
    @SerializedName("isUser")
    private boolean isUser;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("user")
    private User user;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public boolean isStaff() {
        return isStaff;
    }

    public boolean isUser() {
        return isUser;
    }

    public String getFullName() {
        return fullName;
    }

    public User getUser() {
        return user;
    }
}
