package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Backend reply that carries one object under "data".
 */
public class GenericObjectResponse<T> {

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
