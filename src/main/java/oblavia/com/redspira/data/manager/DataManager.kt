/*
 * Builds the app's network requests and hands each one back as an rx Observable for the caller to
 * subscribe to. Sign-up, login and most token calls go through ServiceGeneratorToken, weather goes
 * through ServiceGeneratorOpenWeather, and every other call goes through ServiceGenerator. Each
 * method creates a fresh service and fills in values that the caller does not pass, such as the
 * user id, token, calculation method or air-quality index, by reading them from
 * SharedPreferencesConnector at call time. Query dates, hours and time zones come from DateUtils
 * when the request is built, not when it is subscribed.
 */
package oblavia.com.redspira.data.manager

import android.content.Context

import oblavia.com.redspira.R
import oblavia.com.redspira.data.model.AirQualityIndexModel
import oblavia.com.redspira.data.model.Area
import oblavia.com.redspira.data.model.Article
import oblavia.com.redspira.data.model.CityEntity
import oblavia.com.redspira.data.model.CountryModel
import oblavia.com.redspira.data.model.Event
import oblavia.com.redspira.data.model.FavoritePlace
import oblavia.com.redspira.data.model.GenericListResponse
import oblavia.com.redspira.data.model.GenericObjectResponse
import oblavia.com.redspira.data.model.HomeWrapper
import oblavia.com.redspira.data.model.LanguageModel
import oblavia.com.redspira.data.model.MarkerTemp
import oblavia.com.redspira.data.model.Monitor
import oblavia.com.redspira.data.model.MonitorData
import oblavia.com.redspira.data.model.ReminderTemp
import oblavia.com.redspira.data.model.Report
import oblavia.com.redspira.data.model.StateEntity
import oblavia.com.redspira.data.model.Token
import oblavia.com.redspira.data.model.TypeSummary
import oblavia.com.redspira.data.model.User
import oblavia.com.redspira.data.model.Weather
import oblavia.com.redspira.data.remote.api.OpenWeatherAPI
import oblavia.com.redspira.data.remote.api.RedspiraAPI
import oblavia.com.redspira.data.remote.client.ServiceGenerator
import oblavia.com.redspira.data.remote.client.ServiceGeneratorOpenWeather
import oblavia.com.redspira.data.remote.client.ServiceGeneratorToken
import oblavia.com.redspira.util.DateUtils
import oblavia.com.redspira.util.SharedPreferencesConnector

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

import rx.Observable

/**
 * The same context is used to open the preferences connector and to build the services from
 * ServiceGenerator and ServiceGeneratorToken, so its lifetime is tied to this object.
 */
class DataManager(private val context: Context) {

    /**
     * Preference values are read inside each method rather than cached here, so a request built
     * after a login or a settings change uses the newly stored values.
     */
    private val connector = SharedPreferencesConnector.getInstance(context)

    fun signUp(
        user: String?,
        password: String?,
        deviceId: String?,
        img: MultipartBody.Part?,
        facebookId: String?,
        name: String?,
        apellidos: String?,
        gender: String?,
        phone: String?,
        birthdate: String?,
        stateId: String?,
        curp: String?
    ): Observable<Response<User>> {
        // The one password value fills both password arguments of the request, and the platform is
        // always sent as "Android" alongside the first and last names.
        return ServiceGeneratorToken
            .createService(RedspiraAPI::class.java, context)
            .signUp(user, password, password, "Android", name, apellidos)

    }

    // Metodo de login
    fun login(email: String?, password: String?): Observable<GenericObjectResponse<Token>> {
        // This call goes through the token service generator rather than ServiceGenerator and
        // sends the fixed platform text "Android".
        return ServiceGeneratorToken
            .createService(RedspiraAPI::class.java, context)
            .login(email, password, "Android")
    }

    fun getToken(username: String?, password: String?): Observable<Token> {

        // The literal "password" is sent as the grant type, together with the caller's username
        // and password.
        return ServiceGeneratorToken
            .createService(RedspiraAPI::class.java, context)
            .getToken("password", username, password)
    }

    fun refreshToken(): Observable<GenericObjectResponse<Token>> {

        // Unlike the other token calls, this one is built with ServiceGenerator and passes no
        // arguments, so the request carries nothing from this class.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .refreshToken()
    }

    fun getToken(): Observable<GenericObjectResponse<Token>> {
        // This overload sends only the "client_credentials" grant type, with no user name or
        // password.
        return ServiceGeneratorToken
            .createService(RedspiraAPI::class.java, context)
            .getToken("client_credentials")
    }

    fun sendDeviceId(deviceId: String?): Observable<User> {
        // Both branches build the same request. The stored token gets the "Bearer " prefix by
        // string concatenation, so if no token is stored the header text becomes "Bearer null".
        return if (connector.readString(R.string.user_name) != null) {
            ServiceGenerator
                .createService(RedspiraAPI::class.java, context)
                .sendDeviceId(BEARER + connector.readString(R.string.token), deviceId, "android")
        } else {
            ServiceGenerator
                .createService(RedspiraAPI::class.java, context)
                .sendDeviceId(BEARER + connector.readString(R.string.token), deviceId, "android")
        }
    }

    fun sendPasswordEmail(email: String?): Observable<Response<User>> {

        // No stored user data is attached, and only the email address identifies the account.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .sendPasswordEmail(email)
    }

    fun getVisibleAreasDetail(
        lng1: String?,
        lat1: String?,
        lng2: String?,
        lat2: String?,
        contaminant: String?
    ): Observable<GenericListResponse<Area>> {

        // When the credential flag is false the request sends "-1" in place of the stored user id,
        // so a user who is not signed in still gets a result.
        val userId = if (connector.readBoolean(R.string.credential)) {
            connector.readString(R.string.user_id)
        } else {
            "-1"
        }

        // If no calculation method has been picked, the request falls back to the ICARS
        // measurement type.
        val measurementType = connector.readString(R.string.picked_calc_method) ?: ICARS_MEASUREMENT_TYPE
        // The corner coordinates pass through as given, and the current date, hour and time zone
        // from DateUtils are added along with the fixed client tag "movil".
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .getVisibleAreasDetail(
                lng1,
                lat1,
                lng2,
                lat2,
                contaminant,
                DateUtils.getDateFormat(),
                DateUtils.getHourText(),
                DateUtils.getTimeZoneFormat(),
                userId,
                measurementType,
                "movil"
            )
    }

    fun getVisibleAreas(
        lng1: String?,
        lat1: String?,
        lng2: String?,
        lat2: String?
    ): Observable<GenericListResponse<Area>> {

        val userId = connector.readString(R.string.user_id)
        // Unlike the detailed variant, this one sends the stored user id with no credential check,
        // so the id may be null when nobody has signed in.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .getVisibleAreas(lng1, lat1, lng2, lat2, userId)
    }

    // obtener el clima de la region del usuario
    fun getWeatherByCoordinates(lat: String?, lon: String?): Observable<Weather> {
        // The API key is read from a string resource for each call, and this service is built
        // without the context.
        return ServiceGeneratorOpenWeather.createService(OpenWeatherAPI::class.java)
            .getWeatherByCoordinates(lat, lon, context.getString(R.string.open_weather_api_key))
    }

    // obtener lista de favoritos
    fun userFavorites(): Observable<GenericListResponse<FavoritePlace>> {

        // The stored user id selects whose favorites are returned.
        val userId = connector.readString(R.string.user_id)
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .getUserFavorites(userId)
    }

    // crear nuevo favorito
    fun createFavoritePlace(
        areaId: Int,
        description: String?,
        categoria: Int
    ): Observable<GenericObjectResponse<FavoritePlace>> {

        val userId = connector.readString(R.string.user_id)
        // The stored user id is sent after the area id, so the favorite is created for whoever is
        // currently saved in preferences.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .createFavorite(areaId, userId, description, categoria)
    }

    // eliminar un favorito de la lista del usuario
    fun deleteFavorite(areaId: Int): Observable<GenericObjectResponse<FavoritePlace>> {

        // Only the area id is sent, with no user id.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .deleteFavorite(areaId)
    }

    // obtener lista de recordatorios
    fun getReminderList(): Observable<GenericListResponse<ReminderTemp>> {

        // Reminders are fetched for the user id currently stored in preferences.
        val userId = connector.readString(R.string.user_id)
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .getUserReminders(userId)
    }

    // obtnener el patrocinio
    fun getPatrocinio(idMonitor: String?): Observable<GenericObjectResponse<Monitor>> {
        // The monitor id is passed through unchanged.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .getPatrocinio(idMonitor)
    }

    // crear un nuevo recordatorio
    fun createReminder(
        areaId: String?,
        hour: String?,
        days: String?,
        activated: Boolean
    ): Observable<GenericObjectResponse<ReminderTemp>> {

        // The activated flag is sent as a Boolean here, while editReminder converts it to a
        // number.
        val userId = connector.readString(R.string.user_id)
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .createReminder(areaId, userId, hour, days, activated)
    }

    // editar un recordato existente
    fun editReminder(
        reminderId: Int,
        hour: String?,
        days: String?,
        activated: Boolean,
        areaId: String?
    ): Observable<GenericObjectResponse<ReminderTemp>> {

        // The flag is turned into an integer for the request, so true becomes 1 and false becomes
        // 0.
        val status = if (activated) {
            1
        } else {
            0
        }
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .editReminder(reminderId, hour, days, status)
    }

    // eliminar un recordatorio
    fun deleteReminder(reminderId: String?): Observable<GenericObjectResponse<ReminderTemp>> {

        // The reminder id stays as text here, while editReminder and changeReminderState take an
        // Int.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .deleteReminder(reminderId)
    }

    fun changeReminderState(
        reminderId: Int,
        status: Boolean
    ): Observable<GenericObjectResponse<ReminderTemp>> {
        // The status is forwarded as a Boolean without the 0/1 conversion that editReminder does.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .changeReminderStatus(reminderId, status)
    }

    fun getStationsByBbox(
        swX: String?,
        swY: String?,
        neX: String?,
        neY: String?,
        parameterId: String?
    ): Observable<GenericListResponse<MarkerTemp>> {

        // This uses the same anonymous rule as getVisibleAreasDetail: without the credential flag
        // the user id sent is "-1".
        val userId = if (connector.readBoolean(R.string.credential)) {
            connector.readString(R.string.user_id)
        } else {
            "-1"
        }

        // If no calculation method has been picked, this falls back to ICARS.
        val measurementType = connector.readString(R.string.picked_calc_method) ?: ICARS_MEASUREMENT_TYPE
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .getStationsByBbox(
                swX,
                swY,
                neX,
                neY,
                parameterId,
                DateUtils.getDateFormat(),
                DateUtils.getHourText(),
                DateUtils.getTimeZoneFormat(),
                userId,
                measurementType,
                "movil"
            )
    }

    // obtener los reportes
    fun getReports(): Observable<GenericListResponse<Report>> {

        // allReports is a property-style getter on the API interface, so every access builds a new
        // request.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .allReports
    }

    fun createReport(
        type: String,
        hour: String,
        address: String,
        lat: String,
        lon: String,
        recurrence: String,
        description: String,
        image: ArrayList<MultipartBody.Part>
    ): Observable<GenericObjectResponse<Report>> {

        val userId = connector.readString(R.string.user_id)
        // Each text field is converted with OkHttp's toRequestBody(), which encodes it as UTF-8
        // with no content type. The image parts are passed through as they are, so an empty list
        // sends no files.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .createReport(
                type.toRequestBody(),
                hour.toRequestBody(),
                address.toRequestBody(),
                lat.toRequestBody(),
                lon.toRequestBody(),
                recurrence.toRequestBody(),
                description.toRequestBody(),
                image
            )
    }

    fun getArticles(): Observable<GenericListResponse<Article>> {

        // The articles getter takes no parameters, so the request carries no user or location data
        // from this class.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .articles
    }

    fun getAllTypes(): Observable<GenericListResponse<TypeSummary>> {

        // This returns every type summary, with no filtering in this class.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .allTypes
    }

    // comentar un reporte
    fun commentReport(comment: String?, ticketId: String?): Observable<Event> {

        // The ticket id goes first and the comment second, the reverse of this method's
        // parameters, and the stored user id is added last.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .commentTicket(
                ticketId,
                comment,
                connector.readString(R.string.user_id)
            )
    }

    // obtener reporte
    fun getReport(ticketNumber: String?): Observable<GenericObjectResponse<Report>> {

        // The ticket number is passed through unchanged.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .getReport(ticketNumber)
    }

    // obtener el dril drill (hoy)
    fun getTodayDrill(
        parameterId: String?,
        lat: String?,
        lon: String?
    ): Observable<GenericObjectResponse<HomeWrapper>> {

        // Unlike getDrill, this read is not wrapped in a try, so any exception from readJSON
        // reaches the caller before a request exists. A null variableName falls back to ICARS.
        var airIndexModel: AirQualityIndexModel = connector.readJSON(AirQualityIndexModel::class.java, R.string.user_airIndex)

        val measureType = airIndexModel.variableName ?: ICARS_MEASUREMENT_TYPE
        // Longitude goes before latitude here too, and both stay as text, unlike getDrill, which
        // parses them to numbers.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .getTodayDrill(
                parameterId,
                DateUtils.getDateFormat(),
                DateUtils.getHourText(),
                lon,
                lat,
                DateUtils.getTimeZoneFormat(),
                measureType
            )
    }

    // obtener la informacion del drill
    fun getDrill(
        parameterId: String?,
        lat: String?,
        lon: String?
    ): Observable<GenericObjectResponse<HomeWrapper>> {

        // Any exception while reading or parsing the stored air-quality index is swallowed and
        // treated as no index, which leads to the ICARS default below.
        val airIndex: AirQualityIndexModel? = try {
            connector.readJSON(AirQualityIndexModel::class.java, R.string.user_airIndex)
        } catch (e: Exception) {
            null
        }

        // The measurement type comes from the stored index's variable name when an index was read,
        // and is ICARS otherwise.
        val measureType: String = if (airIndex != null) {
            airIndex.variableName
        } else {
            ICARS_MEASUREMENT_TYPE
        }

        // The drill is always requested at the hourly level.
        val drillType: String = "hour"

        val language = connector.readString(R.string.language)
        // The stored user id is parsed with toInt, so "42" becomes 42 and an absent id becomes -1,
        // but text that is not a number throws NumberFormatException. The hour and time-zone texts
        // are also parsed with toInt for this request, so they must be whole numbers.
        var userId: Int = if (connector.readString(R.string.user_id) != null) {
            connector.readString(R.string.user_id).toInt()
        } else {
            -1
        }

        // Longitude goes before latitude in this request, the reverse of this method's parameters.
        // Before any position fix both are null and are left out of the request; other text that
        // is not a number throws NumberFormatException, before any request is made.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .getDrill(
                parameterId, DateUtils.getDateFormat(), DateUtils.getHourText().toInt(),
                DateUtils.getTimeZoneFormat().toInt(), drillType, measureType,
                lon?.toDouble(), lat?.toDouble(), userId
            )


    }

    fun getAreaDetail(areaId: String?, parameterId: String?): Observable<GenericListResponse<Area>> {

        // The picked calculation method is sent as stored, with no ICARS fallback, and the user id
        // is sent without the credential check that other area queries apply.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .getAreaDetail(areaId,
                DateUtils.getDateFormat(), parameterId, DateUtils.getHourText(),
                DateUtils.getTimeZoneFormat(), connector.readString(R.string.user_id),
                connector.readString(R.string.picked_calc_method), "movil"
            )
    }

    fun getMonitorData(monitorId: String?): Observable<GenericListResponse<MonitorData>> {

        // Here too, a user without the credential flag is sent as "-1".
        val userId = if (connector.readBoolean(R.string.credential)) {
            connector.readString(R.string.user_id)
        } else {
            "-1"
        }

        // If no calculation method has been picked, this falls back to ICARS, as the map queries
        // do.
        val measurementType = connector.readString(R.string.picked_calc_method) ?: ICARS_MEASUREMENT_TYPE

        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .getMonitorData(
                monitorId,
                DateUtils.getDateFormat(),
                DateUtils.getHourText(),
                DateUtils.getTimeZoneFormat(),
                userId,
                measurementType
            )
    }

    fun getStates(): Observable<GenericListResponse<StateEntity>> {

        // The states getter takes no arguments.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .states
    }

    fun getCities(stateId: String?): Observable<GenericListResponse<CityEntity>> {

        // The !! operator throws NullPointerException at call time when stateId is null, before
        // any Observable is returned.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .getTowns(stateId!!)
    }

    fun getAirQualityIndexes(): Observable<GenericListResponse<AirQualityIndexModel>> {

        // These indexes are the kind of record that getTodayDrill and getDrill later read back
        // from preferences as user_airIndex.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .airQualityIndexes
    }

    fun getLanguages(): Observable<GenericListResponse<LanguageModel>> {

        // No filter or user data is sent.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .languages
    }

    fun getCountries(): Observable<GenericListResponse<CountryModel>> {

        // No filter or user data is sent.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .countries
    }

    fun savePreferences(
        airIndexId: String,
        langId: String,
        countryId: Int,
        munId: String
    ): Observable<GenericListResponse<User>> {

        // The four choices are forwarded as given, with no stored user id or token added by this
        // class.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .savePreferences(airIndexId, langId, countryId, munId)
    }

    fun updatePreferences(
        airIndexId: String,
        langId: String,
        countryId: Int,
        munId: String
    ): Observable<GenericListResponse<User>> {

        // This takes the same arguments as savePreferences but calls a separate update endpoint.
        return ServiceGenerator
            .createService(RedspiraAPI::class.java, context)
            .updatePreferences(airIndexId, langId, countryId, munId)
    }

    companion object {

        /**
         * The trailing space is needed so the token follows the scheme name as "Bearer <token>".
         */
        private const val BEARER = "Bearer "
        /**
         * This is the fallback measurement type for requests when no calculation method or
         * air-quality variable has been stored.
         */
        private const val ICARS_MEASUREMENT_TYPE = "ICARS"
        private const val NOWCAST_MEASUREMENT_TYPE = "NOWCAST"
        private const val TEXT = "text/plain"
    }
}
