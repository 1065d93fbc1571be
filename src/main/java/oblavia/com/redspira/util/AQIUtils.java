/*
 * Maps air-quality readings to UI resources: face, flag and marker drawables, colour ids, title
 * and recommendation string ids, and RecommendationEnum values. Integer readings are banded either
 * by nine thresholds read from integer resources in the constructor or by fixed breakpoints at 50,
 * 100, 150, 200, 300 and 500, and pickedCalcMethod ("ICARS" by default, compared without regard to
 * case) decides which of the two the dispatching methods use. Other lookups take a hex colour
 * string, a colour resource id or a Spanish or English band description, and each has its own
 * fallback for null or unknown input. The stored Context serves every drawable and string lookup
 * after construction.
 */
package oblavia.com.redspira.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.Enum.RecommendationEnum;

import java.util.Locale;

/**
 * Lookups come in parallel families keyed by integer reading, colour resource id, hex string and
 * description; when a band is added or its resources change, every family needs the matching edit
 * so that colour, flag, title, marker and recommendation stay in step for the same reading.
 */
public class AQIUtils {

    /**
     * Kept after construction because every getDrawable, ContextCompat.getDrawable and getString
     * call below resolves through it.
     */
    private Context context;
    /**
     * Inclusive bounds of the five resource-defined bands, read once in the constructor and final
     * afterwards. Only peligrosaMin has no matching max, so the top band is open-ended. Bands are
     * tested in order, so if the resource values overlap the earlier band wins, and a value in a
     * gap between bands, or below buenaMin, falls through to each method's fallback.
     */
    private final int buenaMin;
    private final int buenaMax;
    private final int moderadaMin;
    private final int moderadaMax;
    private final int insalubreGruposSensiblesMin;
    private final int insalubreGruposSensiblesMax;
    private final int insalubreMin;
    private final int insalubreMax;
    private final int peligrosaMin;
    /**
     * Selects the banding path: a value equal to "ICARS" ignoring case uses the resource bands,
     * any other non-null string (including an empty one) uses the NowCast variants, and null makes
     * the dispatching methods return 0 or null.
     */
    private String pickedCalcMethod = "ICARS";


    /**
     * Reads all nine bounds through the Context's Resources; Resources.getInteger throws
     * NotFoundException for an id the build does not define, so that failure happens here rather
     * than on a later lookup.
     */
    public AQIUtils(Context context){
        this.context = context;
        buenaMin = context.getResources().getInteger(R.integer.buena_min);
        buenaMax = context.getResources().getInteger(R.integer.buena_max);
        moderadaMin = context.getResources().getInteger(R.integer.moderada_min);
        moderadaMax = context.getResources().getInteger(R.integer.moderada_max);
        insalubreGruposSensiblesMin = context.getResources().getInteger(R.integer.insalubre_grupos_sensibles_min);
        insalubreGruposSensiblesMax = context.getResources().getInteger(R.integer.insalubre_grupos_sensibles_max);
        insalubreMin = context.getResources().getInteger(R.integer.insalubre_min);
        insalubreMax = context.getResources().getInteger(R.integer.insalubre_max);
        peligrosaMin = context.getResources().getInteger(R.integer.peligrosa_min);
    }

    /**
     * No validation: the new value is used by the next dispatching call, and null disables those
     * methods as described on the field.
     */
    public void setPickedCalcMethod(String pickedCalcMethod) {
        this.pickedCalcMethod = pickedCalcMethod;
    }

    /**
     * First matching band wins; any value at or above peligrosaMin gets ic_terrible because that
     * band has no upper bound. Values below buenaMin or inside a gap return -1, which is not a
     * drawable id and must be checked before being passed to a resource lookup.
     */
    public int getConditionFace(int IN_CONDITION) {
        if (IN_CONDITION >= buenaMin && IN_CONDITION <= buenaMax) {
            return R.drawable.ic_very_satisfied;
        } else if (IN_CONDITION >= moderadaMin && IN_CONDITION <= moderadaMax) {
            return R.drawable.ic_satisfied;
        } else if (IN_CONDITION >= insalubreGruposSensiblesMin && IN_CONDITION <= insalubreGruposSensiblesMax) {
            return R.drawable.ic_dissatisfied;
        } else if (IN_CONDITION >= insalubreMin && IN_CONDITION <= insalubreMax) {
            return R.drawable.ic_very_dissatisfied;
        } else if (IN_CONDITION >= peligrosaMin) {
            return R.drawable.ic_terrible;
        }else{
            return -1;
        }
    }

    public int getStatus(int IN_CONDITION) {
        // Same band order as getConditionFace. Anything outside every band, including negatives,
        // maps to not_available.
        if (IN_CONDITION >= buenaMin && IN_CONDITION <= buenaMax) {
            return R.string.good;
        } else if (IN_CONDITION >= moderadaMin && IN_CONDITION <= moderadaMax) {
            return R.string.moderate;
        } else if (IN_CONDITION >= insalubreGruposSensiblesMin && IN_CONDITION <= insalubreGruposSensiblesMax) {
            return R.string.unhealthy_for_sensitive_groups;
        } else if (IN_CONDITION >= insalubreMin && IN_CONDITION <= insalubreMax) {
            return R.string.unhealthy;
        } else if (IN_CONDITION >= peligrosaMin) {
            return R.string.very_unhealthy;
        }else{
            return R.string.not_available;
        }
    }

    /**
     * Despite the name, this tests the resource bands, not the fixed NowCast breakpoints, so for a
     * given value it gives the same colour as the ICARS branch of getColor; values below buenaMin
     * or between bands get info_layout_background.
     */
    public int getColorAQINowCast(int IN_CONDITION) {
        if (IN_CONDITION >= buenaMin && IN_CONDITION <= buenaMax) {
            return R.color.buena;
        } else if (IN_CONDITION >= moderadaMin && IN_CONDITION <= moderadaMax) {
            return R.color.moderada;
        } else if (IN_CONDITION >= insalubreGruposSensiblesMin && IN_CONDITION <= insalubreGruposSensiblesMax) {
            return R.color.insalubre_grupos_sensibles;
        } else if (IN_CONDITION >= insalubreMin && IN_CONDITION <= insalubreMax) {
            return R.color.insalubre;
        } else if (IN_CONDITION >= peligrosaMin ) {
            return R.color.muy_insalubre;
        } else if (IN_CONDITION >= peligrosaMin ) {
            return R.color.extremadamente_insalubre;
        }else{
            return R.color.info_layout_background;
        }
    }

    /**
     * Dispatches on pickedCalcMethod: ICARS bands inline, anything else through
     * getColorAQINowCast. The result feeds naturally into the colour-keyed lookups such as
     * getFlagByIntColor and getMarkerBackgroundByColor.
     */
    public int getColor(int IN_CONDITION) {
        if(pickedCalcMethod != null) {

            if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                if (IN_CONDITION >= buenaMin && IN_CONDITION <= buenaMax) {
                    return R.color.buena;
                } else if (IN_CONDITION >= moderadaMin && IN_CONDITION <= moderadaMax) {
                    return R.color.moderada;
                } else if (IN_CONDITION >= insalubreGruposSensiblesMin && IN_CONDITION <= insalubreGruposSensiblesMax) {
                    return R.color.insalubre_grupos_sensibles;
                } else if (IN_CONDITION >= insalubreMin && IN_CONDITION <= insalubreMax) {
                    return R.color.insalubre;
                } else if (IN_CONDITION >= peligrosaMin ) {
                    return R.color.muy_insalubre;
                }else{
                    return R.color.info_layout_background;
                }
            }else{
                return getColorAQINowCast(IN_CONDITION);
            }

        }
        // Reached only when pickedCalcMethod is null; 0 is not a colour resource, so callers
        // cannot resolve it.
        return 0;
    }

    /**
     * Static, so it needs no instance or Context. It matches Spanish labels only, ignoring case;
     * English labels such as "good" fall to gris, unlike the flag, title and recommendation
     * description lookups, which accept both languages.
     */
    public static int getICARSColorByDescripcion(String IN_DESC ){

        if (IN_DESC == null) return R.color.gris;

        if(IN_DESC.equalsIgnoreCase("Buena")){
            return R.color.buena;
        }else if(IN_DESC.equalsIgnoreCase("Aceptable")){
            return R.color.moderada;
        }else if(IN_DESC.equalsIgnoreCase("mala")){
            return R.color.insalubre_grupos_sensibles;
        }else if(IN_DESC.equalsIgnoreCase("muy mala")){
            return R.color.insalubre;
        }else if(IN_DESC.equalsIgnoreCase("extremadamente mala")){
            return R.color.muy_insalubre;
        }else{
            return R.color.gris;
        }
    }

    /**
     * Instance twin of getICARSColorByDescripcion with the same table, so a change to one belongs
     * in the other.
     */
    public int getICARSColorByDescription(String IN_DESC ){

        if (IN_DESC == null) return R.color.gris;

        if(IN_DESC.equalsIgnoreCase("Buena")){
            return R.color.buena;
        }else if(IN_DESC.equalsIgnoreCase("Aceptable")){
            return R.color.moderada;
        }else if(IN_DESC.equalsIgnoreCase("mala")){
            return R.color.insalubre_grupos_sensibles;
        }else if(IN_DESC.equalsIgnoreCase("muy mala")){
            return R.color.insalubre;
        }else if(IN_DESC.equalsIgnoreCase("extremadamente mala")){
            return R.color.muy_insalubre;
        }else{
            return R.color.gris;
        }
    }

    /**
     * The code must match a listed string exactly apart from letter case: there is no trimming,
     * and short and long forms are listed as separate entries. For example "#FF8000" matches
     * "#ff8000" and returns insalubre_grupos_sensibles, while " #ff8000" with a leading space
     * returns gris.
     */
    public int getColorByString(String colorByConditionRectangle){

        if(colorByConditionRectangle == null) return R.color.gris;

        if (colorByConditionRectangle.equalsIgnoreCase("#00e400")
                ||colorByConditionRectangle.equalsIgnoreCase("#00e300")
                ||colorByConditionRectangle.equalsIgnoreCase("#29ce4e")){
            return R.color.buena;
        }
        else if (colorByConditionRectangle.equalsIgnoreCase("#ff0")
                ||colorByConditionRectangle.equalsIgnoreCase("#ffff00")
                ||colorByConditionRectangle.equalsIgnoreCase("#ffdc00")){
            return R.color.moderada;
        }
        else if(colorByConditionRectangle.equalsIgnoreCase("#ff7e00")
                ||colorByConditionRectangle.equalsIgnoreCase("#ff8000")
                ||colorByConditionRectangle.equalsIgnoreCase("#fc9056")){
            return R.color.insalubre_grupos_sensibles;
        }
        else if(colorByConditionRectangle.equalsIgnoreCase("#f00")
                ||colorByConditionRectangle.equalsIgnoreCase("#ff0000")
                ||colorByConditionRectangle.equalsIgnoreCase("#e1002f")){
            return R.color.insalubre;
        }
        else if(colorByConditionRectangle.equalsIgnoreCase("#99004c")
                ||colorByConditionRectangle.equalsIgnoreCase("#8F3F97")
                ||colorByConditionRectangle.equalsIgnoreCase("#9768f5")){
            return R.color.muy_insalubre;
        }
        else if(colorByConditionRectangle.equalsIgnoreCase("#7e0023")
                ||colorByConditionRectangle.equalsIgnoreCase("#ae134f")){
            // This sixth row yields extremadamente_insalubre, a colour the ICARS branch of
            // getColor never returns, since it maps every value at or above peligrosaMin to
            // muy_insalubre.
            return R.color.extremadamente_insalubre;
        }

        // Null is caught by the guard above; unknown or differently spelled codes end here with
        // gris.
        return R.color.gris;
    }

    /**
     * Its mapping is identical to getColorByString, and the two must be changed together.
     */
    public static int getConditionBackgroundColorByString(String colorByConditionRectangle){

        // Static counterpart usable without a Context; the null guard is needed because each row
        // calls equalsIgnoreCase on the argument.
        if(colorByConditionRectangle == null) return R.color.gris;

        if (colorByConditionRectangle.equalsIgnoreCase("#00e400")
                ||colorByConditionRectangle.equalsIgnoreCase("#00e300")
                ||colorByConditionRectangle.equalsIgnoreCase("#29ce4e")){
            return R.color.buena;
        }
        else if (colorByConditionRectangle.equalsIgnoreCase("#ff0")
                ||colorByConditionRectangle.equalsIgnoreCase("#ffff00")
                ||colorByConditionRectangle.equalsIgnoreCase("#ffdc00")){
            return R.color.moderada;
        }
        else if(colorByConditionRectangle.equalsIgnoreCase("#ff7e00")
                ||colorByConditionRectangle.equalsIgnoreCase("#ff8000")
                ||colorByConditionRectangle.equalsIgnoreCase("#fc9056")){
            return R.color.insalubre_grupos_sensibles;
        }
        else if(colorByConditionRectangle.equalsIgnoreCase("#f00")
                ||colorByConditionRectangle.equalsIgnoreCase("#ff0000")
                ||colorByConditionRectangle.equalsIgnoreCase("#e1002f")){
            return R.color.insalubre;
        }
        else if(colorByConditionRectangle.equalsIgnoreCase("#99004c")
                ||colorByConditionRectangle.equalsIgnoreCase("#8F3F97")
                ||colorByConditionRectangle.equalsIgnoreCase("#9768f5")){
            return R.color.muy_insalubre;
        }
        else if(colorByConditionRectangle.equalsIgnoreCase("#7e0023")
                ||colorByConditionRectangle.equalsIgnoreCase("#ae134f")){
            return R.color.extremadamente_insalubre;
        }

        return R.color.gris;
    }

    /**
     * Rewrites six exact codes to other hex strings and passes everything else through unchanged.
     * The switch compares with case, unlike the equalsIgnoreCase tables elsewhere, so "#FF0" is
     * returned as given while "#ff0" becomes "#F9EB10".
     */
    private String getColor(String colorByConditionRectangle) {
        // A switch on a null String throws NullPointerException, so null is returned before
        // reaching it.
        if (colorByConditionRectangle == null) return colorByConditionRectangle;
        switch (colorByConditionRectangle) {
            case ("#ff7e00"):
                return "#FF7C2D";
            case ("#ff0"):
                return "#F9EB10";
            case ("#f00"):
                return "#FF0017";
            case ("#99004c"):
                return "#924092";
            case ("#7e0023"):
                return "#810023";
            case ("#00e400"):
                return "#00E348";

            default:
                return colorByConditionRectangle;
        }
    }

    /**
     * Ignores its argument and always returns the platform black colour id, whatever the band.
     */
    public int getTextColor(int IN_CONDITION) {
        return android.R.color.black;
    }

    /**
     * Ignores its argument and always returns false.
     */
    public boolean isMarkerWithWhiteText(int IN_CONDITION) {
        return false;
    }

    /**
     * Returns the drawable for six known flag ids, each mapped to itself; any other int, including
     * the 0 that getConditionFlag returns for a null method, gets the ic_dissatisfied drawable, so
     * every input yields a drawable.
     */
    public Drawable getConditionFlagDrawByID(int resourceDraw){
        switch (resourceDraw){
            case R.drawable.ic_flag_good:
                return context.getResources().getDrawable(R.drawable.ic_flag_good);
            case R.drawable.ic_flag_hazardous:
                return context.getResources().getDrawable(R.drawable.ic_flag_hazardous);
            case R.drawable.ic_flag_moderate:
                return context.getResources().getDrawable(R.drawable.ic_flag_moderate);
            case R.drawable.ic_flag_unhealty:
                return context.getResources().getDrawable(R.drawable.ic_flag_unhealty);
            case R.drawable.ic_flag_unhealty_sensitive_groups:
                return context.getResources().getDrawable(R.drawable.ic_flag_unhealty_sensitive_groups);
            case R.drawable.ic_flag_very_unhealty:
                return context.getResources().getDrawable(R.drawable.ic_flag_very_unhealty);
            default:
                return context.getResources().getDrawable(R.drawable.ic_dissatisfied);

        }
    }

    /**
     * The ICARS branch has five flags and no hazardous flag, so every value at or above
     * peligrosaMin gets ic_flag_very_unhealty. Out-of-band values get ic_very_dissatisfied, a face
     * icon rather than a flag, and a null method returns 0.
     */
    public int getConditionFlag(int IN_CONDITION) {
        if(pickedCalcMethod != null) {
            if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                if (IN_CONDITION >= buenaMin && IN_CONDITION <= buenaMax) {
                    return R.drawable.ic_flag_good;
                } else if (IN_CONDITION >= moderadaMin && IN_CONDITION <= moderadaMax) {
                    return R.drawable.ic_flag_moderate;
                } else if (IN_CONDITION >= insalubreGruposSensiblesMin && IN_CONDITION <= insalubreGruposSensiblesMax) {
                    return R.drawable.ic_flag_unhealty_sensitive_groups;
                } else if (IN_CONDITION >= insalubreMin && IN_CONDITION <= insalubreMax) {
                    return R.drawable.ic_flag_unhealty;
                } else if (IN_CONDITION >= peligrosaMin) {
                    return R.drawable.ic_flag_very_unhealty;
                } else {
                    return R.drawable.ic_very_dissatisfied;
                }
            }else{
                return getConditionFlagAQINowCast(IN_CONDITION);
            }
        }
        return 0;
    }

    /**
     * The argument is a colour resource id such as getColor returns, not a reading. Five band
     * colours map to flags; anything else, including extremadamente_insalubre,
     * info_layout_background and gris, gets ic_dissatisfied.
     */
    public int getFlagByIntColor(int IN_CONDITION) {

        switch (IN_CONDITION) {
            case (R.color.moderada):
                return R.drawable.ic_flag_moderate;
            case (R.color.buena):
                return R.drawable.ic_flag_good;
            case (R.color.muy_insalubre):
                return R.drawable.ic_flag_very_unhealty;
            case (R.color.insalubre_grupos_sensibles):
                return R.drawable.ic_flag_unhealty_sensitive_groups;
            case (R.color.insalubre):
                return R.drawable.ic_flag_unhealty;

            default:
                return R.drawable.ic_dissatisfied;
        }
    }

    /**
     * Only the lower bound comes from resources; every other breakpoint is fixed, and the ranges
     * 51 through 500 are contiguous. For example 175 falls in 151..200 and gets ic_flag_unhealty,
     * 500 gets ic_flag_hazardous, and 501 or anything below buenaMin gets ic_very_dissatisfied.
     */
    public int getConditionFlagAQINowCast(int IN_CONDITION) {

        if (IN_CONDITION >= buenaMin && IN_CONDITION <= 50) {
            return R.drawable.ic_flag_good;
        } else if (IN_CONDITION >= 51 && IN_CONDITION <= 100) {
            return R.drawable.ic_flag_moderate;
        } else if (IN_CONDITION >= 101 && IN_CONDITION <= 150) {
            return R.drawable.ic_flag_unhealty_sensitive_groups;
        } else if (IN_CONDITION >= 151 && IN_CONDITION <= 200) {
            return R.drawable.ic_flag_unhealty;
        } else if (IN_CONDITION >= 201 && IN_CONDITION <= 300) {
            return R.drawable.ic_flag_very_unhealty;
        } else if (IN_CONDITION >= 301 && IN_CONDITION <= 500) {
            return R.drawable.ic_flag_hazardous;
        } else {
            return R.drawable.ic_very_dissatisfied;
        }
    }

    /**
     * Resolves the id from getConditionFlag or getConditionFlagAQINowCast through
     * ContextCompat.getDrawable. Those methods never return 0 while the method is non-null, so a
     * null method is handled here by returning null rather than resolving an invalid id.
     */
    public Drawable getConditionFlagDraw(int IN_CONDITION) {
        if(pickedCalcMethod != null) {
            if (pickedCalcMethod.equalsIgnoreCase("ICARS"))
                return ContextCompat.getDrawable(context, getConditionFlag(IN_CONDITION));
            else
                return ContextCompat.getDrawable(context, getConditionFlagAQINowCast(IN_CONDITION));
        }
        return null;
    }

    /**
     * Uses the same hex table as getColorByString, but the sixth row gives the hazardous flag;
     * null and unknown codes get ic_dissatisfied.
     */
    public Drawable getConditionFlagDrawByColor(String colorByConditionRectangle){

        if(colorByConditionRectangle == null) return context.getResources().getDrawable( R.drawable.ic_dissatisfied);

        if (colorByConditionRectangle.equalsIgnoreCase("#00e400")
                ||colorByConditionRectangle.equalsIgnoreCase("#00e300")
                ||colorByConditionRectangle.equalsIgnoreCase("#29ce4e")){
            return context.getResources().getDrawable( R.drawable.ic_flag_good);
        }
        else if (colorByConditionRectangle.equalsIgnoreCase("#ff0")
                ||colorByConditionRectangle.equalsIgnoreCase("#ffff00")
                ||colorByConditionRectangle.equalsIgnoreCase("#ffdc00")){
            return context.getResources().getDrawable( R.drawable.ic_flag_moderate);
        }
        else if(colorByConditionRectangle.equalsIgnoreCase("#ff7e00")
                ||colorByConditionRectangle.equalsIgnoreCase("#ff8000")
                ||colorByConditionRectangle.equalsIgnoreCase("#fc9056")){
            return context.getResources().getDrawable( R.drawable.ic_flag_unhealty_sensitive_groups);
        }
        else if(colorByConditionRectangle.equalsIgnoreCase("#f00")
                ||colorByConditionRectangle.equalsIgnoreCase("#ff0000")
                ||colorByConditionRectangle.equalsIgnoreCase("#e1002f")){
            return context.getResources().getDrawable( R.drawable.ic_flag_unhealty);
        }
        else if(colorByConditionRectangle.equalsIgnoreCase("#99004c")
                ||colorByConditionRectangle.equalsIgnoreCase("#8F3F97")
                ||colorByConditionRectangle.equalsIgnoreCase("#9768f5")){
            return context.getResources().getDrawable( R.drawable.ic_flag_very_unhealty);
        }
        else if(colorByConditionRectangle.equalsIgnoreCase("#7e0023")
                ||colorByConditionRectangle.equalsIgnoreCase("#ae134f")){
            return context.getResources().getDrawable( R.drawable.ic_flag_hazardous);
        }

        return context.getResources().getDrawable( R.drawable.ic_dissatisfied);
    }

    /**
     * Accepts Spanish or English labels, ignoring case. Because equalsIgnoreCase compares whole
     * strings, "muy mala" does not match the earlier "mala" row and reaches its own. As with
     * getConditionFlag, there is no hazardous flag here, and null or unknown labels get
     * ic_very_dissatisfied.
     */
    public int getICARSFlagByDescripcion(String description) {

        if(description == null) return R.drawable.ic_very_dissatisfied;

        if (description.equalsIgnoreCase("buena")
                || description.equalsIgnoreCase("good")) {
            return R.drawable.ic_flag_good;
        } else if (description.equalsIgnoreCase("aceptable")
                || description.equalsIgnoreCase("acceptable")) {
            return R.drawable.ic_flag_moderate;
        } else if (description.equalsIgnoreCase("mala")
                || description.equalsIgnoreCase("bad")) {
            return R.drawable.ic_flag_unhealty_sensitive_groups;
        }else if (description.equalsIgnoreCase("muy mala")
                || description.equalsIgnoreCase("very bad")) {
            return R.drawable.ic_flag_unhealty;
        } else if (description.equalsIgnoreCase("extremadamente mala")
                || description.equalsIgnoreCase("extremely bad")) {
            return R.drawable.ic_flag_very_unhealty;
        }
        return R.drawable.ic_very_dissatisfied;
    }

    /**
     * Same dispatch pattern as getColor: ICARS bands inline, otherwise
     * getConditionTitleAQINowCast, and 0 for a null method. An out-of-band ICARS value gets
     * not_available.
     */
    public int getConditionTitle(int IN_CONDITION) {
        if(pickedCalcMethod != null) {
            if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {

                if (IN_CONDITION >= buenaMin && IN_CONDITION <= buenaMax) {
                    return R.string.good_air_ICARS;
                } else if (IN_CONDITION >= moderadaMin && IN_CONDITION <= moderadaMax) {
                    return R.string.regular_air_ICARS;
                } else if (IN_CONDITION >= insalubreGruposSensiblesMin && IN_CONDITION <= insalubreGruposSensiblesMax) {
                    return R.string.bad_air_ICARS;
                } else if (IN_CONDITION >= insalubreMin && IN_CONDITION <= insalubreMax) {
                    return R.string.super_bad_air_ICARS;
                } else if (IN_CONDITION >= peligrosaMin) {
                    return R.string.baddest_air_ICARS;
                } else {
                    return R.string.not_available;
                }
            } else {
                return getConditionTitleAQINowCast(IN_CONDITION);
            }
        }
        return 0;
    }

    /**
     * Takes a colour resource id and returns a recommendation string id, following the same band
     * order as the ICARS branch of getRecommendation but keyed by colour instead of reading;
     * unknown colours give no_data.
     */
    public int getICARSDescripcionByColor(int color){
        switch (color){
            case (R.color.buena):
                return R.string.recomendacion_buena;
            case (R.color.moderada):
                return R.string.recomendacion_moderada;
            case (R.color.insalubre_grupos_sensibles):
                return R.string.recomendacion_insalubre_grupos_sensibles;
            case (R.color.insalubre):
                return R.string.recomendacion_insalubre;
            case (R.color.muy_insalubre):
                return R.string.recomendacion_muy_insalubre;

            default:
                return R.string.no_data;
        }
    }

    /**
     * Unlike the NowCast flag and marker methods, which start at buenaMin, this treats 0 and
     * negatives as no reading. For example 0 gives not_available, 42 good_air, 250 very_bad_air
     * and 600 not_available.
     */
    public int getConditionTitleAQINowCast(int IN_CONDITION) {

        if(IN_CONDITION <= 0 ){
            return R.string.not_available;
        }
        if(IN_CONDITION <= 50 ){
            return R.string.good_air;
        } else if (IN_CONDITION >= 51 && IN_CONDITION <= 100) {
            return R.string.moderate_air;
        } else if (IN_CONDITION >= 101 && IN_CONDITION <= 150) {
            return R.string.unhealty_for_sensitive_groups_air;
        } else if (IN_CONDITION >= 151 && IN_CONDITION <= 200) {
            return R.string.bad_air;
        } else if (IN_CONDITION >= 201 && IN_CONDITION <= 300) {
            return R.string.very_bad_air;
        } else if (IN_CONDITION >= 301 && IN_CONDITION <= 500) {
            return R.string.worst_air;
        } else {
            return R.string.not_available;
        }
    }

    /**
     * Accepts Spanish or English labels, ignoring case, and returns the same ICARS title ids as
     * getConditionTitle, so a description and its numeric reading show one title.
     */
    public int getConditionTitleByDescription(String description) {

        if(description == null) return R.string.not_available;

        if (description.equalsIgnoreCase("Buena") || description.equalsIgnoreCase("good")) {
            return R.string.good_air_ICARS;
        } else if (description.equalsIgnoreCase("Aceptable") || description.equalsIgnoreCase("acceptable")) {
            return R.string.regular_air_ICARS;
        } else if (description.equalsIgnoreCase("mala") || description.equalsIgnoreCase("bad")) {
            return R.string.bad_air_ICARS;
        }else if (description.equalsIgnoreCase("muy mala")
                || description.equalsIgnoreCase("very bad")) {
            return R.string.super_bad_air_ICARS;
        } else if (description.equalsIgnoreCase("extremadamente mala")
                || description.equalsIgnoreCase("extremely bad")) {
            return R.string.baddest_air_ICARS;
        } else {
            return R.string.not_available;
        }
    }

    /**
     * Colour-keyed counterpart of getConditionTitle's ICARS branch; colours outside the five
     * bands, such as extremadamente_insalubre, give no_data rather than not_available.
     */
    public int getConditionTitleByColor(int color) {
        switch (color){
            case (R.color.buena):
                return R.string.good_air_ICARS;
            case (R.color.moderada):
                return R.string.regular_air_ICARS;
            case (R.color.insalubre_grupos_sensibles):
                return R.string.bad_air_ICARS;
            case (R.color.insalubre):
                return R.string.super_bad_air_ICARS;
            case (R.color.muy_insalubre):
                return R.string.baddest_air_ICARS;
            default:
                return R.string.no_data;
        }
    }

    /**
     * Same hex table as getColorByString; the sixth row returns R.string.hazardous, a title the
     * integer ICARS title lookup never produces, and null or unknown codes give no_data.
     */
    public int getConditionTitleByStringColor(String color) {

        if(color == null) return R.string.no_data;

        if (color.equalsIgnoreCase("#00e400")
                ||color.equalsIgnoreCase("#00e300")
                ||color.equalsIgnoreCase("#29ce4e")){
            return R.string.good_air_ICARS;
        }
        else if (color.equalsIgnoreCase("#ff0")
                ||color.equalsIgnoreCase("#ffff00")
                ||color.equalsIgnoreCase("#ffdc00")){
            return R.string.regular_air_ICARS;
        }
        else if(color.equalsIgnoreCase("#ff7e00")
                ||color.equalsIgnoreCase("#ff8000")
                ||color.equalsIgnoreCase("#fc9056")){
            return R.string.bad_air_ICARS;
        }
        else if(color.equalsIgnoreCase("#f00")
                ||color.equalsIgnoreCase("#ff0000")
                ||color.equalsIgnoreCase("#e1002f")){
            return R.string.super_bad_air_ICARS;
        }
        else if(color.equalsIgnoreCase("#99004c")
                ||color.equalsIgnoreCase("#8F3F97")
                ||color.equalsIgnoreCase("#9768f5")){
            return R.string.baddest_air_ICARS;
        }
        else if(color.equalsIgnoreCase("#7e0023")
                ||color.equalsIgnoreCase("#ae134f")){
            return R.string.hazardous;
        }
        return R.string.no_data;
    }

    /**
     * The argument must be non-null, since toLowerCase is called on it directly;
     * getRecommendationEnumByDescripcion checks for null before calling. The no-argument
     * toLowerCase uses the default locale. Unknown descriptions, including ones already in
     * English, are returned unchanged in their original case, and the mixed capitalisation of the
     * outputs does not matter to the caller, which compares with equalsIgnoreCase.
     */
    public String translateTitleDescription(String description) {

        switch (description.toLowerCase()) {

            case ("buena"):
                return "good";
            case ("aceptable"):
                return "Acceptable";
            case ("mala"):
                return "Bad";
            case ("muy mala"):
                return "very bad";
            case ("extremadamente mala"):
                return "Extremely bad";


        }
        return description;
    }

    /**
     * Returns the pill background for a map marker. The ICARS branch has no hazardous pill, so
     * values at or above peligrosaMin get the very-unhealthy pill, out-of-band values get
     * map_marker_sd_pill, and a null method gives null.
     */
    public Drawable getMarkerBackground(int IN_CONDITION) {
         if(pickedCalcMethod != null) {

            if(pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                if (IN_CONDITION >= buenaMin && IN_CONDITION <= buenaMax) {
                    return context.getResources().getDrawable( R.drawable.map_marker_good_pill);
                } else if (IN_CONDITION >= moderadaMin && IN_CONDITION <= moderadaMax) {
                    return context.getResources().getDrawable( R.drawable.map_marker_moderate_pill);
                } else if (IN_CONDITION >= insalubreGruposSensiblesMin && IN_CONDITION <= insalubreGruposSensiblesMax) {
                    return context.getResources().getDrawable( R.drawable.map_marker_unhealty_for_sensitive_groups_pill);
                } else if (IN_CONDITION >= insalubreMin && IN_CONDITION <= insalubreMax) {
                    return context.getResources().getDrawable( R.drawable.map_marker_unhealty_pill);
                } else if (IN_CONDITION >= peligrosaMin) {
                    return context.getResources().getDrawable( R.drawable.map_marker_very_unhealty_pill);
                }else{
                    return context.getResources().getDrawable( R.drawable.map_marker_sd_pill);
                }

            }else{
                return getMarkerBackgroundAQINowCast(IN_CONDITION);
            }
        }
        return null;
    }

    /**
     * Colour-keyed counterpart of getMarkerBackground's ICARS branch; any other colour id falls to
     * map_marker_sd_pill rather than null, so this never returns null.
     */
    public Drawable getMarkerBackgroundByColor(int color){
        switch (color) {

            case R.color.buena:
                return context.getResources().getDrawable( R.drawable.map_marker_good_pill);
            case R.color.moderada:
                return context.getResources().getDrawable( R.drawable.map_marker_moderate_pill);
            case R.color.insalubre_grupos_sensibles:
                return context.getResources().getDrawable( R.drawable.map_marker_unhealty_for_sensitive_groups_pill);
            case R.color.insalubre:
                return context.getResources().getDrawable( R.drawable.map_marker_unhealty_pill);
            case R.color.muy_insalubre:
                return context.getResources().getDrawable( R.drawable.map_marker_very_unhealty_pill);

            default:
                return context.getResources().getDrawable( R.drawable.map_marker_sd_pill);
        }
    }

    /**
     * Same hex table as getColorByString; the sixth row gets map_marker_hazardous_pill, which only
     * this method and getMarkerBackgroundAQINowCast return, and null or unknown codes get
     * map_marker_sd_pill.
     */
    public Drawable getMarkerBackgroundByStringColor(String color){
        if(color == null) return context.getResources().getDrawable( R.drawable.map_marker_sd_pill);

        if (color.equalsIgnoreCase("#00e400")
                ||color.equalsIgnoreCase("#00e300")
                ||color.equalsIgnoreCase("#29ce4e")){
            return context.getResources().getDrawable( R.drawable.map_marker_good_pill);
        }
        else if (color.equalsIgnoreCase("#ff0")
                ||color.equalsIgnoreCase("#ffff00")
                ||color.equalsIgnoreCase("#ffdc00")){
            return context.getResources().getDrawable( R.drawable.map_marker_moderate_pill);
        }
        else if(color.equalsIgnoreCase("#ff7e00")
                ||color.equalsIgnoreCase("#ff8000")
                ||color.equalsIgnoreCase("#fc9056")){
            return context.getResources().getDrawable( R.drawable.map_marker_unhealty_for_sensitive_groups_pill);
        }
        else if(color.equalsIgnoreCase("#f00")
                ||color.equalsIgnoreCase("#ff0000")
                ||color.equalsIgnoreCase("#e1002f")) {
            return context.getResources().getDrawable( R.drawable.map_marker_unhealty_pill);
        }
        else if(color.equalsIgnoreCase("#99004c")
                ||color.equalsIgnoreCase("#8F3F97")
                ||color.equalsIgnoreCase("#9768f5")){
            return context.getResources().getDrawable( R.drawable.map_marker_very_unhealty_pill);
        }
        else if(color.equalsIgnoreCase("#7e0023")
                ||color.equalsIgnoreCase("#ae134f")){
            return context.getResources().getDrawable( R.drawable.map_marker_hazardous_pill);
        }

        return context.getResources().getDrawable( R.drawable.map_marker_sd_pill);
    }

    /**
     * Repeats the null check on pickedCalcMethod even though it does not otherwise read it, so a
     * direct call with a null method returns null rather than a pill. The breakpoints match
     * getConditionFlagAQINowCast: for example 120 gets the sensitive-groups pill, and 501 gets
     * map_marker_sd_pill.
     */
    public Drawable getMarkerBackgroundAQINowCast(int IN_CONDITION) {

        if (pickedCalcMethod != null) {
            if (IN_CONDITION >= buenaMin && IN_CONDITION <= 50) {
                return context.getResources().getDrawable(R.drawable.map_marker_good_pill);
            } else if (IN_CONDITION >= 51 && IN_CONDITION <= 100) {
                return context.getResources().getDrawable( R.drawable.map_marker_moderate_pill);
            } else if (IN_CONDITION >= 101 && IN_CONDITION <= 150) {
                return context.getResources().getDrawable( R.drawable.map_marker_unhealty_for_sensitive_groups_pill);
            } else if (IN_CONDITION >= 151 && IN_CONDITION <= 200) {
                return context.getResources().getDrawable( R.drawable.map_marker_unhealty_pill);
            } else if (IN_CONDITION >= 201 && IN_CONDITION <= 300) {
                return context.getResources().getDrawable( R.drawable.map_marker_very_unhealty_pill);
            } else if (IN_CONDITION >= 301 && IN_CONDITION <= 500) {
                return context.getResources().getDrawable( R.drawable.map_marker_hazardous_pill);
            }else{
                return context.getResources().getDrawable( R.drawable.map_marker_sd_pill);
            }
        } 
        return null;
    }

    /**
     * Returns null in two cases, a null method or an ICARS value outside every band, so callers
     * must handle null; non-ICARS methods go to getRecommendationEnumAQINowCast, which returns the
     * separate *_AQI constants.
     */
    public RecommendationEnum getRecommendationEnum(int CONDITION){

        if(pickedCalcMethod != null) {

            if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                if (CONDITION >= buenaMin && CONDITION <= buenaMax) {
                    return RecommendationEnum.GOOD;
                } else if (CONDITION >= moderadaMin && CONDITION <= moderadaMax) {
                    return RecommendationEnum.MODERATE;
                } else if (CONDITION >= insalubreGruposSensiblesMin && CONDITION <= insalubreGruposSensiblesMax) {
                    return RecommendationEnum.GROUP_UNHEALTHY;
                } else if (CONDITION >= insalubreMin && CONDITION <= insalubreMax) {
                    return RecommendationEnum.UNHEALTHY;
                } else if (CONDITION >= peligrosaMin) {
                    return RecommendationEnum.VERY_UNHEALTHY;
                } else {
                    return null;
                }

            } else {
                return getRecommendationEnumAQINowCast(CONDITION);
            }
        }
        return null;
    }

    /**
     * Uses the fixed breakpoints with buenaMin as the floor and returns the *_AQI enum constants,
     * never the ICARS ones. For example 320 gives EXTREMELY_BAD_AQI, and values above 500 or below
     * buenaMin give null.
     */
    public RecommendationEnum getRecommendationEnumAQINowCast(int CONDITION){

        if (CONDITION >= buenaMin && CONDITION <= 50) {
            return RecommendationEnum.GOOD_AQI;
        } else if (CONDITION >= 51 && CONDITION <= 100) {
            return RecommendationEnum.MODERATE_AQI;
        } else if (CONDITION >= 101 && CONDITION <= 150) {
            return RecommendationEnum.SENSITIVE_GROUPS_AQI;
        } else if (CONDITION >= 151 && CONDITION <= 200) {
            return RecommendationEnum.BAD_AQI;
        } else if (CONDITION >= 201 && CONDITION <= 300) {
            return RecommendationEnum.VERY_BAD_AQI;
        } else if (CONDITION >= 301 && CONDITION <= 500) {
            return RecommendationEnum.EXTREMELY_BAD_AQI;
        }else{
            return null;
        }
    }

    /**
     * Same hex table as getColorByString. The sixth row returns R.string.hazardous, a title string
     * rather than a recomendacion_* one, and null or unknown codes give no_data.
     */
    public int getRecommendationByStringColor(String color){

        if(color == null) return R.string.no_data;

        if (color.equalsIgnoreCase("#00e400")
                ||color.equalsIgnoreCase("#00e300")
                ||color.equalsIgnoreCase("#29ce4e")){
            return R.string.recomendacion_buena;
        }
        else if (color.equalsIgnoreCase("#ff0")
                ||color.equalsIgnoreCase("#ffff00")
                ||color.equalsIgnoreCase("#ffdc00")){
            return R.string.recomendacion_moderada;
        }
        else if(color.equalsIgnoreCase("#ff7e00")
                ||color.equalsIgnoreCase("#ff8000")
                ||color.equalsIgnoreCase("#fc9056")){
            return R.string.recomendacion_insalubre_grupos_sensibles;
        }
        else if(color.equalsIgnoreCase("#f00")
                ||color.equalsIgnoreCase("#ff0000")
                ||color.equalsIgnoreCase("#e1002f")){
            return R.string.recomendacion_insalubre;
        }
        else if(color.equalsIgnoreCase("#99004c")
                ||color.equalsIgnoreCase("#8F3F97")
                ||color.equalsIgnoreCase("#9768f5")){
            return R.string.recomendacion_muy_insalubre;
        }
        else if(color.equalsIgnoreCase("#7e0023")
                ||color.equalsIgnoreCase("#ae134f")){
            return R.string.hazardous;
        }

        return R.string.no_data;
    }

    /**
     * Same dispatch pattern as getColor; out-of-band ICARS values get no_data, and a null method
     * returns 0, which is not a string id.
     */
    public int getRecommendation(int CONDITION) {

        if(pickedCalcMethod != null) {

            if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                if (CONDITION >= buenaMin && CONDITION <= buenaMax) {
                    return R.string.recomendacion_buena;
                } else if (CONDITION >= moderadaMin && CONDITION <= moderadaMax) {
                    return R.string.recomendacion_moderada;
                } else if (CONDITION >= insalubreGruposSensiblesMin && CONDITION <= insalubreGruposSensiblesMax) {
                    return R.string.recomendacion_insalubre_grupos_sensibles;
                } else if (CONDITION >= insalubreMin && CONDITION <= insalubreMax) {
                    return R.string.recomendacion_insalubre;
                } else if (CONDITION >= peligrosaMin) {
                    return R.string.recomendacion_muy_insalubre;
                } else {
                    return R.string.no_data;
                }

            } else {
                return getRecommendationAQINowCast(CONDITION);
            }
        }
        return 0;
    }

    /**
     * Accepts Spanish or English labels, ignoring case, and yields the same recommendation ids as
     * the ICARS branch of getRecommendation, so a labelled reading and a numeric one show the same
     * advice.
     */
    public int getICARSRecommendationByDescripcion(String description){

        if(description == null) return R.string.no_data;

        if (description.equalsIgnoreCase("buena")
                || description.equalsIgnoreCase("good")) {
            return R.string.recomendacion_buena;
        } else if (description.equalsIgnoreCase("aceptable")
                || description.equalsIgnoreCase("acceptable")) {
            return R.string.recomendacion_moderada;
        } else if (description.equalsIgnoreCase("mala")
                || description.equalsIgnoreCase("bad")) {
            return R.string.recomendacion_insalubre_grupos_sensibles;
        }else if (description.equalsIgnoreCase("muy mala")
                || description.equalsIgnoreCase("very bad")) {
            return R.string.recomendacion_insalubre;
        } else if (description.equalsIgnoreCase("extremadamente mala")
                || description.equalsIgnoreCase("extremely bad")) {
            return R.string.recomendacion_muy_insalubre;
        }else{
            return R.string.no_data;
        }
    }

    /**
     * Despite the name, this tests the resource bands rather than the fixed NowCast breakpoints,
     * so for every value it returns the same id as the ICARS branch of getRecommendation.
     */
    public int getRecommendationAQINowCast(int CONDITION) {

        if (CONDITION >= buenaMin && CONDITION <= buenaMax) {
            return R.string.recomendacion_buena;
        } else if (CONDITION >= moderadaMin && CONDITION <= moderadaMax) {
            return R.string.recomendacion_moderada;
        } else if (CONDITION >= insalubreGruposSensiblesMin && CONDITION <= insalubreGruposSensiblesMax) {
            return R.string.recomendacion_insalubre_grupos_sensibles;
        } else if (CONDITION >= insalubreMin && CONDITION <= insalubreMax) {
            return R.string.recomendacion_insalubre;
        } else if (CONDITION >= peligrosaMin) {
            return R.string.recomendacion_muy_insalubre;
        } else {
            return R.string.no_data;
        }
    }

    /**
     * Null returns null before translateTitleDescription is reached, which keeps its non-null
     * precondition.
     */
    public RecommendationEnum getRecommendationEnumByDescripcion(String description) {



        if(description == null) return null;

        // Locale.toString gives forms such as "en_US", which contains "en_", so Spanish labels are
        // translated first; a bare "en" locale prints as "en" and skips translation. The literal
        // rows below accept both languages anyway, so matching does not depend on this step. For
        // example "Muy Mala" under en_US is lowercased to "muy mala", translated to "very bad",
        // and returns UNHEALTHY.
        if(Locale.getDefault().toString().contains("en_")){
            description = translateTitleDescription(description);
        }

        // Each row first compares against the localised resource string, then against the literal
        // Spanish and English labels, all ignoring case. A description that matches none of them
        // returns null at the end.
        if (description.equalsIgnoreCase(context.getResources().getString(R.string.good))
                || description.equalsIgnoreCase("buena")
                || description.equalsIgnoreCase("good")) {
            return RecommendationEnum.GOOD;
        } else if (description.equalsIgnoreCase(context.getResources().getString(R.string.aceptable))
                || description.equalsIgnoreCase("aceptable")
                || description.equalsIgnoreCase("acceptable")) {
            return RecommendationEnum.MODERATE;
        } else if (description.equalsIgnoreCase(context.getResources().getString(R.string.bad_air_ICARS))
                || description.equalsIgnoreCase("mala")
                || description.equalsIgnoreCase("bad")) {
            return RecommendationEnum.GROUP_UNHEALTHY;
        }else if (description.equalsIgnoreCase(context.getResources().getString(R.string.just_bad_ICARS))
                || description.equalsIgnoreCase("muy mala")
                || description.equalsIgnoreCase("very bad")) {
            return RecommendationEnum.UNHEALTHY;
        } else if (description.equalsIgnoreCase(context.getResources().getString(R.string.very_bad_air_ICARS))
                || description.equalsIgnoreCase("extremadamente mala")
                || description.equalsIgnoreCase("extremely bad")) {
            return RecommendationEnum.VERY_UNHEALTHY;
        }
        return null;
    }
}
