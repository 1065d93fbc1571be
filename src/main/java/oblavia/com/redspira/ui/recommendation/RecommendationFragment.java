package oblavia.com.redspira.ui.recommendation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.Enum.RecommendationEnum;
import oblavia.com.redspira.data.interfaces.CalculationMethodListener;
import oblavia.com.redspira.util.SharedPreferencesConnector;

import java.util.List;

/**
 * Muestra recomendaciones acerca de la calidad del aire en la localizacion actual.
 */
public class RecommendationFragment extends Fragment implements CalculationMethodListener {
    /**
     * Identificador del índice de riesgo de un nivel de ICARS.
     */
    public static final String RECOMMENDATION_ID = "recommendationId";
    public static final String AQIRECOMMENDATION_ID = "AQIrecommendationId";
    /**
     * Adapta las recomendaciones al fragmento.
     */
    private RecommendationAdapter adapter;
    /**
     * Texto que muestra el nombre del tipo de índice.
     */
    @BindView(R.id.recommendationTitleView)
    protected AppCompatTextView title;
    /**
     * Texto que muestra una descripción del tipo de índice.
     */
    @BindView(R.id.calc_method_description)
    protected AppCompatTextView descripcion;
    /**
     * Recycler que contiene todas las recomendaciones.
     */
    @BindView(R.id.recommendationRecycler)
    protected RecyclerView recyclerView;
    /**
     * Conector el SharedPreferences.
     */
    private SharedPreferencesConnector connector;
    /**
     * Lista con todas las recomendaciones.
     */
    private List<RecommendationEnum> recommendationEnums;
    /**
     * Id de la recomendación enviada en los argumentos del bundle o -1 en caso de no recibirlo.
     */
    private int recommendationId = -1;
    /**
     * Método de cálculo seleccionado por el usuario
     */
    private String pickedCalcMethod;
    /**
     * Tipo de índice utilizado
     */
    private String tipo = "índice Aire y Salud (ICARS)";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The connector is fetched before anything else. If it is null, getRecommendations falls
        // back to ICARS.
        connector = SharedPreferencesConnector.getInstance(getContext());
        //infla la vista y la enlaza con butterknife
        View view = inflater.inflate(R.layout.fragment_recommendation, container, false);
        // Binding must happen here because onViewCreated, onResume and getRecommendations all use
        // the bound views.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //configura el recycler
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onResume() {
        // The list is reloaded on every resume, so a calculation method changed elsewhere is
        // picked up. A new adapter is set each time.
        super.onResume();
        //carga las recomendaciones
        loadRecomendations();
    }

    /**
     * Carga las recomendaciones. Si el usuario ingresó desde una notificación
     * se expande la recomendación relacionada con el ICARS actual del usuario.
     */
    private void loadRecomendations() {
        //si hay recomendaciones las colapsa para que no queden visibles si vuelve de tabs laterales
        if (recommendationEnums != null && !recommendationEnums.isEmpty()) {
            // The old elements are collapsed before a new list is fetched, so none of them stays
            // expanded.
            for (RecommendationEnum recommendation : recommendationEnums) {
                recommendation.setExpanded(false);
            }
        }

        //si vienen argumentos y en ellos se envía recommendationId le quita los estilos a todas las recomendaciones
        //y deja expandida solo la que se recibió por parámetro
        if (getArguments() != null && (recommendationId = getArguments().getInt(RECOMMENDATION_ID, -1)) != -1) {
            // recommendationId is assigned inside the condition, and -1 means the argument is
            // absent. The arguments are not cleared here, so the same item is expanded again on
            // every resume.
            recommendationEnums = getRecommendations();

            adapter = new RecommendationAdapter(recommendationEnums, getContext(), tipo);
            recyclerView.setAdapter(adapter);

            if (pickedCalcMethod == null) //en caso de que de alguna manera llegue null por defecto el método es ICARS
            {
                pickedCalcMethod = "ICARS";
            }
            //expande la recomendación y la muestra
            //recommendationId va de 6 a 11 para AQI y de 1 a 5 para ICARS por lo que dependiendo de la preferencia seleccionada se modifican los parámetros
            if (recommendationId >= 6 && recommendationId <= 11 && !pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                // AQI ids 6 to 11 map to positions 0 to 5, and ICARS ids 1 to 5 map to positions 0
                // to 4; for example, id 8 with AQI is position 2. The flag is read when the holder
                // binds, which happens after setAdapter.
                recommendationEnums.get(recommendationId - 6).setExpanded(true);
                recyclerView.scrollToPosition(recommendationId - 6);
            } else if (recommendationId >= 1 && recommendationId <= 5 && pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                recommendationEnums.get(recommendationId - 1).setExpanded(true);
                recyclerView.scrollToPosition(recommendationId - 1);
            } else {
                // An id that does not match the picked method, such as an ICARS id while AQI is
                // picked, gives a fully collapsed list.
                displayGeneralRecommendations();
            }

        } else {
            displayGeneralRecommendations();
        }
    }

    /**
     * Muestra las recomendaciones generales.
     */
    private void displayGeneralRecommendations() {
        recommendationEnums = getRecommendations();

        adapter = new RecommendationAdapter(recommendationEnums, getContext(), tipo);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Obtiene las recomendaciones segun el método de cálculo seleccionado.
     * Si el usuario seleccionó AQI extendido muestra las recomendaciones para AQI
     * si es ICARS muestra las recomendaciones ICARS. Si es la primera vez que ingresa la app
     * esta opción se inicializa a ICARS.
     *
     * @return recomendaciones de ICARS o AQI
     */
    public @NonNull
    List<RecommendationEnum> getRecommendations() {
        // This method writes to title and descripcion, so it must run only after the view is
        // bound. It also sets pickedCalcMethod as a side effect.
        if (connector == null) //si no se ha inicializado el conector asume que la la preferencia es ICARS (por defecto)
        {
            pickedCalcMethod = "ICARS";
        } else //obtiene la preferencia del usuario
        {
            pickedCalcMethod = connector.readString(R.string.picked_calc_method);
        }
        if (pickedCalcMethod != null) {
            // Any stored value other than "ICARS", compared case-insensitively, selects the AQI
            // list.
            if (pickedCalcMethod.equalsIgnoreCase("ICARS")) {
                title.setText(R.string.recommendation_titleICARS);
                descripcion.setText(R.string.calculation_method_description_ICARS);
                return RecommendationEnum.getRecommendations();
            } else {
                title.setText(R.string.recommendation_titleAQIExtended);
                descripcion.setText(R.string.calculation_method_description_AQINowCast);
                return RecommendationEnum.getAQIRecommendations();
            }
        } else { //Esto solo deberia suceder la primera vez que el usuario entra a la aplicacion
            // The ICARS default is stored only when a connector exists. Without one, it is only
            // used for this call.
            if (connector != null) {
                pickedCalcMethod = "ICARS"; //si no se ha inicializado la opcion


                connector.writeString(R.string.picked_calc_method, "ICARS");
            }
            title.setText(R.string.recommendation_titleICARS);
            descripcion.setText(R.string.calculation_method_description_ICARS);
            return RecommendationEnum.getRecommendations();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //colapsa las recomendaciones para que no queden expandidas si se navega a tabs laterales
        if (recommendationEnums != null && !recommendationEnums.isEmpty()) {
            // Collapsing here as well as on resume means no item is left expanded when navigating
            // to other tabs.
            for (RecommendationEnum recommendation : recommendationEnums) {
                recommendation.setExpanded(false);
            }
        }
    }

    @Override
    public void onCalculationMethodChange() {
        // This reloads and redraws the list, so it must be called only while the fragment's view
        // exists.
        loadRecomendations();
    }
}
