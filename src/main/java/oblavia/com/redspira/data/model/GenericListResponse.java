package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Backend reply that carries a list under "data". Callers reverse and read the list in place.
 */
public class GenericListResponse<T> {

    @SerializedName("data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
