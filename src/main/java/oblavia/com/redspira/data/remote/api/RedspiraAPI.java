/*
 * Declares the Retrofit endpoints of the app's server as RxJava Observables. They cover sign-in
 * and registration; lists of countries, languages, states, towns and indexes; preferences,
 * favorites, reminders and reports; and map areas and stations inside a bounding box, monitor data
 * and HomeWrapper data. No request runs until the returned Observable is subscribed. Most replies
 * come wrapped in GenericListResponse or GenericObjectResponse, while a few return a bare model or
 * a Retrofit Response. The annotations decide whether each argument becomes a form field, query
 * parameter, path segment, header or multipart part.
 */
package oblavia.com.redspira.data.remote.api;

import oblavia.com.redspira.data.model.AirQualityIndexModel;
import oblavia.com.redspira.data.model.Article;
import oblavia.com.redspira.data.model.Area;
import oblavia.com.redspira.data.model.CityEntity;
import oblavia.com.redspira.data.model.CountryModel;
import oblavia.com.redspira.data.model.Event;
import oblavia.com.redspira.data.model.FavoritePlace;
import oblavia.com.redspira.data.model.GenericListResponse;
import oblavia.com.redspira.data.model.GenericObjectResponse;
import oblavia.com.redspira.data.model.HomeWrapper;
import oblavia.com.redspira.data.model.LanguageModel;
import oblavia.com.redspira.data.model.MarkerTemp;
import oblavia.com.redspira.data.model.Monitor;
import oblavia.com.redspira.data.model.MonitorData;
import oblavia.com.redspira.data.model.ReminderTemp;
import oblavia.com.redspira.data.model.Report;
import oblavia.com.redspira.data.model.StateEntity;
import oblavia.com.redspira.data.model.Token;
import oblavia.com.redspira.data.model.TypeSummary;
import oblavia.com.redspira.data.model.User;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RedspiraAPI {

    @FormUrlEncoded
    @POST("getToken")
    Observable<GenericObjectResponse<Token>> login(@Field("email") String email, @Field("password") String password, @Field("device_type") String deviceType);

    /**
     * Response<User> returns the raw HTTP response. With the RxJava adapter, a non-2xx status
     * therefore arrives through onNext with its status code and error body readable, rather than
     * as an error. Network failures still go to onError.
     */
    @FormUrlEncoded
    @PUT("register")
    Observable<Response<User>> signUp(@Field("email") String email,
                                      @Field("password") String password,
                                      @Field("password_confirmation") String passwordRepeated,
                                      @Field("device_type") String deviceType,
                                      @Field("name") String name,
                                      @Field("lastName") String lastName);

    /**
     * Uses the same Response wrapping as signUp, so callers must check the status themselves.
     */
    @FormUrlEncoded
    @POST("resetPassword")
    Observable<Response<User>> sendPasswordEmail(@Field("email") String email);

    /**
     * The Authorization header is set per call to exactly the string passed in, so the caller
     * supplies any scheme prefix. The reply is a bare User with no wrapper.
     */
    @FormUrlEncoded
    @PUT("updateDeviceIdentifier")
    Observable<User> sendDeviceId(@Header("Authorization") String token, @Field("deviceId") String id, @Field("deviceType") String deviceType);

    /**
     * The list calls take no arguments, and each reply wraps a list.
     */
    @GET("getCountrys")
    Observable<GenericListResponse<CountryModel>> getCountries();

    @GET("getLanguages")
    Observable<GenericListResponse<LanguageModel>> getLanguages();

    @GET("getStates")
    Observable<GenericListResponse<StateEntity>> getStates();

    /**
     * No body is sent: all four values go in the query string of a POST. countryId is a primitive
     * int, so it is always sent, while a null String argument is left out of the URL.
     */
    @POST("savePreferences")
    Observable<GenericListResponse<User>> savePreferences(@Query("airQualityIndexId") String indexId,
                                                          @Query("languageId") String language,
                                                          @Query("countryId") int countryId,
                                                          @Query("municipalityId") String municipalityId);

    /**
     * Sends the same four query parameters as savePreferences, but with PUT and to a different
     * path.
     */
    @PUT("updateUserInformation")
    Observable<GenericListResponse<User>> updatePreferences(@Query("airQualityIndexId") String indexId,
                                                            @Query("languageId") String language,
                                                            @Query("countryId") int countryId,
                                                            @Query("municipalityId") String municipalityId);

    @GET("getTowns")
    Observable<GenericListResponse<CityEntity>> getTowns(@Query("stateId") String stateId);

    @GET("getReports")
    Observable<GenericListResponse<Report>> getAllReports();

    @GET("getReportTypes")
    Observable<GenericListResponse<TypeSummary>> getAllTypes();

    @GET("getArticles")
    Observable<GenericListResponse<Article>> getArticles();

    @GET("getFavorites")
    Observable<GenericListResponse<FavoritePlace>> getUserFavorites(@Query("id_user") String idUser);

    @GET("getNotifications")
    Observable<GenericListResponse<ReminderTemp>> getUserReminders(@Query("id_user") String idUser);

    /**
     * identifier and category are primitive ints, so they are always present in the URL.
     */
    @POST("saveFavorite")
    Observable<GenericObjectResponse<FavoritePlace>> createFavorite(@Query("identifier") int identifier,
                                                                    @Query("id_user") String idUser,
                                                                    @Query("descripcion") String descripcion,
                                                                    @Query("category") int category);

    @PUT("favoritos")
    Observable<GenericObjectResponse<FavoritePlace>> editFavorite(@Query("id_area") String idArea, @Query("id_user") String idUser);

    /**
     * DELETE with the id in the query string rather than the path, typed as an int.
     */
    @DELETE("deleteFavorite")
    Observable<GenericObjectResponse<FavoritePlace>> deleteFavorite(@Query("id") int idArea);

    /**
     * days takes a comma-separated day string such as one built by ReminderTemp.setDays or
     * getDaysList, for example "2,4". active is a boolean and goes out as "true" or "false".
     */
    @POST("createNotification")
    Observable<GenericObjectResponse<ReminderTemp>> createReminder(@Query("identifier") String identifier,
                                                                   @Query("userId") String id,
                                                                   @Query("hour") String hour,
                                                                   @Query("days") String days,
                                                                   @Query("active") boolean active);

    /**
     * The reminder id fills the {recordatorio_id} path segment. The new state goes in the query as
     * "true" or "false".
     */
    @PUT("recordatorios/estado/{recordatorio_id}")
    Observable<GenericObjectResponse<ReminderTemp>> changeReminderStatus(@Path("recordatorio_id") int idRecordatorio,
                                                                         @Query("estado") boolean state);

    /**
     * The reminder id is a String here, while changeReminderStatus and editReminder take an int.
     */
    @DELETE("deleteNotification")
    Observable<GenericObjectResponse<ReminderTemp>> deleteReminder(@Query("id_recordatorio") String idRecordatorio);

    /**
     * Unlike createReminder, active is an int here, so the caller picks the number that is sent
     * for the state.
     */
    @PUT("editNotification")
    Observable<GenericObjectResponse<ReminderTemp>> editReminder(@Query("id") int idReminder,
                                                                 @Query("hour") String hour,
                                                                 @Query("days") String days,
                                                                 @Query("active") int state);

    @Multipart
    @POST("createReport")
    Observable<GenericObjectResponse<Report>> createReport(@Part("report_type") RequestBody idReportType,
                                                           @Part("report_hour") RequestBody reportHour,
                                                           @Part("report_address") RequestBody reportAddress,
                                                           @Part("report_lat") RequestBody latitude,
                                                           @Part("report_long") RequestBody longitude,
                                                           @Part("report_recurrence") RequestBody reportRecurrence,
                                                           @Part("report_description") RequestBody reportDescription,
                                                           @Part List<MultipartBody.Part> images // funciona mandado varios MultipartBody .Part
    );

    /**
     * The box corners x1, y1, x2 and y2 are passed as strings, so the caller controls their
     * formatting. The user id goes under the usuario key here, while the detail calls use userId.
     */
    @GET("getAreaGeo")
    Observable<GenericListResponse<Area>> getVisibleAreas(@Query("x1") String x1,
                                                          @Query("y1") String y1,
                                                          @Query("x2") String x2,
                                                          @Query("y2") String y2,
                                                          @Query("usuario") String userId);

    /**
     * Takes the same bounding box as getVisibleAreas plus parameter, date, time, timezone, method
     * and interval filters. A null argument is left out of the query string.
     */
    @GET("getGeomDetail")
    Observable<GenericListResponse<Area>> getVisibleAreasDetail(@Query("x1") String x1,
                                                          @Query("y1") String y1,
                                                          @Query("x2") String x2,
                                                          @Query("y2") String y2,
                                                          @Query("parameterid") String parameterId,
                                                          @Query("date") String date,
                                                          @Query("time") String time,
                                                          @Query("timezone") String timezone,
                                                          @Query("userId") String userId,
                                                          @Query("method") String method,
                                                          @Query("interval") String interval);

    /**
     * Selects a single area by idarea with the same filters as getVisibleAreasDetail, but without
     * a bounding box.
     */
    @GET("getGeomDetailArea")
    Observable<GenericListResponse<Area>> getAreaDetail(@Query("idarea") String idarea,
                                                                @Query("date") String date,
                                                                @Query("parameterid") String parameterid,
                                                                @Query("time") String time,
                                                                @Query("timezone") String timezone,
                                                                @Query("userId") String userId,
                                                                @Query("method") String method,
                                                                @Query("interval") String interval);


    /**
     * date is marked encoded, so Retrofit puts it into the URL unchanged, and the caller must pass
     * it already percent-encoded. For example, a space must arrive as %20. Retrofit encodes every
     * other value itself.
     */
    @GET("getMapData")
    Observable<GenericListResponse<MarkerTemp>> getStationsByBbox(@Query("x1") String x1,
                                                                  @Query("y1") String y1,
                                                                  @Query("x2") String x2,
                                                                  @Query("y2") String y2,
                                                                  @Query("parameterid") String parameterId,
                                                                  @Query(value = "date", encoded = true) String date,
                                                                  @Query("time") String time,
                                                                  @Query("timezone") String timezone,
                                                                  @Query("userId") String userId,
                                                                  @Query("method") String method,
                                                                  @Query("interval") String interval);

    @GET("getReportDetail")
    Observable<GenericObjectResponse<Report>> getReport(@Query("reportId") String id);

    @GET("getSponsor")
    Observable<GenericObjectResponse<Monitor>> getPatrocinio(@Query("idmonitor") String idmonitor);

    @GET("getAirQualityIndexes")
    Observable<GenericListResponse<AirQualityIndexModel>> getAirQualityIndexes();

    /**
     * The id is placed into the {ticket_id} path segment. The comment text and user id go in the
     * query string, so they are part of the URL rather than a body. The reply is a bare Event.
     */
    @PUT("tickets/{ticket_id}/comment")
    Observable<Event> commentTicket(@Path("ticket_id") String ticketId, @Query("content") String comment, @Query("user_id") String userId);

    /**
     * Takes no arguments and returns a wrapped Token.
     */
    @GET("refresh")
    Observable<GenericObjectResponse<Token>> refreshToken();

    /**
     * username and password are marked encoded, so Retrofit does not escape them and the caller
     * must percent-encode reserved characters. For example, a "+" left as is decodes as a space on
     * the server. The reply is a bare Token, not wrapped.
     */
    @FormUrlEncoded
    @POST("token")
    Observable<Token> getToken(@Field("grant_type") String grantType, @Field(value = "username", encoded = true) String email, @Field(value = "password", encoded = true) String password);

    /**
     * Takes the monitor id plus date, time, timezone, user and method filters, and has no interval
     * parameter.
     */
    @GET("getMonitorData")
    Observable<GenericListResponse<MonitorData>> getMonitorData(@Query("idmonitor") String idmonitor,
                                                                @Query("date") String date,
                                                                @Query("time") String time,
                                                                @Query("timezone") String timezone,
                                                                @Query("userId") String userId,
                                                                @Query("method") String method);

    /**
     * getTodayDrill and getDrill call the same path with different parameter sets. This one sends
     * the method under aqi_method and has no interval or user id, and all of its values are
     * Strings.
     */
    @GET("getDrill")
    Observable<GenericObjectResponse<HomeWrapper>> getTodayDrill(@Query("parameterid") String parameterId,
                                                                  @Query("date") String date,
                                                                  @Query("time") String time,
                                                                  @Query("x") String x,
                                                                  @Query("y") String y,
                                                                  @Query("timezone") String timezone, @Query("aqi_method") String aqi_method);
    /**
     * time, timezone and userId are primitive ints, so they are always sent. x and y are boxed
     * Doubles and are left out when null. Values are formatted with toString, so 19.43 is sent as
     * "19.43".
     */
    @GET("getDrill")
    Observable<GenericObjectResponse<HomeWrapper>> getDrill(@Query("parameterid") String parameterId, @Query("date") String date,
                                                                  @Query("time") int time,
                                                                  @Query("timezone") int timezone,
                                                                  @Query("interval") String interval,
                                                                  @Query("method") String method,
                                                                  @Query("x") Double x,
                                                                  @Query("y") Double y,
                                                                  @Query("userId") int userId);

    /**
     * Uses the same "token" path as the form getToken, but grant_type goes in the query string.
     * The reply is read as a GenericObjectResponse<Token> rather than a bare Token.
     */
    @POST("token")
    Observable<GenericObjectResponse<Token>> getToken(@Query("grant_type") String grantType);


}
