/*
 * Describes eleven air-quality levels split into two scales, ids 1–5 and ids 6–11, each carrying
 * its id, a label string, a flag drawable, a message string, a risk string and a mutable expanded
 * flag. valueOf(int) turns a stored id back into its constant, and the two list builders return
 * each scale in ascending id order. Because enum constants are single shared instances,
 * setExpanded on a constant changes it for every holder of that constant.
 */
package oblavia.com.redspira.data.Enum;

import oblavia.com.redspira.R;

import java.util.ArrayList;
import java.util.List;

public enum RecommendationEnum {

    /**
     * Ids 6–11 form the six-level scale, and this is the only scale with a sixth, extreme level.
     */
    GOOD_AQI(6, R.string.good_air, R.drawable.ic_flag_good, R.string.good_recommendation_AQI, false, R.string.low_risk),
    MODERATE_AQI(7, R.string.moderate_air, R.drawable.ic_flag_moderate, R.string.moderate_recommendation_AQI, false,  R.string.moderate_risk),
    SENSITIVE_GROUPS_AQI(8, R.string.unhealty_for_sensitive_groups_air, R.drawable.ic_flag_unhealty_sensitive_groups, R.string.sensitive_groups_recommendation_AQI,false, R.string.high_risk),
    BAD_AQI(9, R.string.just_bad, R.drawable.ic_flag_unhealty, R.string.bad_recommendation_AQI,false,  R.string.high_risk),
    VERY_BAD_AQI(10, R.string.very_bad_air, R.drawable.ic_flag_very_unhealty, R.string.very_bad_recommendation_AQI,false,  R.string.highest_risk),
    EXTREMELY_BAD_AQI(11, R.string.baddest_air, R.drawable.ic_flag_hazardous, R.string.extremely_bad_recommendation_AQI,false,  R.string.highest_risk),

    /**
     * Ids 1–5 form the five-level scale. Its risk strings do not line up level by level with the
     * other scale: UNHEALTHY (4) uses higher_risk, while BAD_AQI (9) uses high_risk.
     */
    GOOD(1, R.string.good_air_ICARS, R.drawable.ic_flag_good, R.string.good_recommendation_ICARS, false,  R.string.low_risk),
    MODERATE(2, R.string.moderate_air_ICARS, R.drawable.ic_flag_moderate, R.string.recomendacion_2_moderada,  false, R.string.moderate_risk),
    GROUP_UNHEALTHY(3, R.string.unhealty_for_sensitive_groups_air_ICARS, R.drawable.ic_flag_unhealty_sensitive_groups, R.string.recomendacion_2_insalubre_grupos, false,  R.string.high_risk),
    UNHEALTHY(4, R.string.just_bad_ICARS, R.drawable.ic_flag_unhealty, R.string.recomendacion_2_insalubre, false,  R.string.higher_risk),
    VERY_UNHEALTHY(5, R.string.very_bad_air_ICARS, R.drawable.ic_flag_very_unhealty, R.string.recomendacion_2_muy_insalubre, false,  R.string.highest_risk);

    /**
     * Must stay unique and match the cases in valueOf(int), or a stored id will resolve to the
     * wrong level or to null.
     */
    private int id;
    /**
     * A string resource for the level label.
     */
    private int label;
    private int flag;
    private int message;
    /**
     * Every constant starts as false, and the value then lasts for the life of the process.
     */
    private boolean expanded;
    private int risk;

    RecommendationEnum(int id, int label, int flag, int message, boolean expanded, int risk) {
        this.id = id;
        this.label = label;
        this.flag = flag;
        this.message = message;
        this.expanded = expanded;
        this.risk = risk;
    }

    /**
     * Overloads the String-based valueOf that Java generates for every enum. For example,
     * valueOf(8) returns SENSITIVE_GROUPS_AQI, while 0, 12 or any other unmatched id falls through
     * to null, so callers must check the result.
     */
    public static RecommendationEnum valueOf(int id) {
        switch (id) {

            case 1:
                return RecommendationEnum.GOOD;
            case 2:
                return RecommendationEnum.MODERATE;
            case 3:
                return RecommendationEnum.GROUP_UNHEALTHY;
            case 4:
                return RecommendationEnum.UNHEALTHY;
            case 5:
                return RecommendationEnum.VERY_UNHEALTHY;
            case 6:
                return RecommendationEnum.GOOD_AQI;
            case 7:
                return RecommendationEnum.MODERATE_AQI;
            case 8:
                return RecommendationEnum.SENSITIVE_GROUPS_AQI;
            case 9:
                return RecommendationEnum.BAD_AQI;
            case 10:
                return RecommendationEnum.VERY_BAD_AQI;
            case 11:
                return RecommendationEnum.EXTREMELY_BAD_AQI;

        }
        return null;
    }

    /**
     * Builds a new list on each call, so a caller can reorder or trim it without affecting other
     * callers, but the elements are still the shared constants.
     */
    public static List<RecommendationEnum> getRecommendations(){
        List<RecommendationEnum> list = new ArrayList<>();
        list.add(GOOD);
        list.add(MODERATE);
        list.add(GROUP_UNHEALTHY);
        list.add(UNHEALTHY);
        list.add(VERY_UNHEALTHY);
        return list;
    }

    public static List<RecommendationEnum> getAQIRecommendations(){
        List<RecommendationEnum> list = new ArrayList<>();
        list.add(GOOD_AQI);
        list.add(MODERATE_AQI);
        list.add(SENSITIVE_GROUPS_AQI);
        list.add(BAD_AQI);
        list.add(VERY_BAD_AQI);
        list.add(EXTREMELY_BAD_AQI);
        return list;
    }

    public int getId() {
        return id;
    }

    public int getLabel() {
        return label;
    }

    public int getFlag() {
        return flag;
    }

    public int getMessage() {
        return message;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Mutates shared enum state rather than per-item state, so two views holding the same constant
     * see the same value.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getRisk() {
        return risk;
    }
}
