package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Contamination report, from getReports, getReportDetail and createReport. date is the time of
 * the incident as sent by the user; createdDate is when the report was filed.
 */
public class Report {

    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private TypeSummary type;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("approved")
    private boolean approved;
    @SerializedName("recurring")
    private boolean recurring;
    @SerializedName("address")
    private String address;
    @SerializedName("description")
    private String description;
    @SerializedName("date")
    private String date;
    /**
     * Boxed, so a missing key gives null; the detail screen needs both present.
     */
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lng")
    private Double lng;
    @SerializedName("images")
    private List<ReportImage> images;

    public int getId() {
        return id;
    }

    public TypeSummary getType() {
        return type;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public boolean isApproved() {
        return approved;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public List<ReportImage> getImages() {
        return images;
    }
}
