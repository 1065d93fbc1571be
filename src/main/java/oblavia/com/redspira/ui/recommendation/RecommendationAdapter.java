package oblavia.com.redspira.ui.recommendation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.Enum.RecommendationEnum;

import java.util.List;

/**
 * Adaptador para el Recycler que muestra las recomendaciones relativas a los niveles de ICARS.
 */
public class RecommendationAdapter extends RecyclerView.Adapter<RecommendationAdapter.RecommendationViewHolder> {
    /**
     * Lista de las recomendaciones a mostrar.
     */
    private List<RecommendationEnum> recommendationEnums;
    /**
     * Contexto en el que se trabaja.
     */
    private Context context;
    /**
     * Tipo de índice utilizado
     */
    private String tipo = "índice Aire y Salud (ICARS)";

    /**
     * Crea un nuevo RecommendationAdapter
     *
     * @param recommendationEnums lista con los niveles de riesgo
     * @param context             contexto
     */
    public RecommendationAdapter(List<RecommendationEnum> recommendationEnums, Context context) {
        this.recommendationEnums = recommendationEnums;
        this.context = context;
    }

    /**
     * Crea un nuevo RecommendationAdapter
     *
     * @param recommendationEnums lista con los niveles de riesgo
     * @param context             contexto
     * @param tipo                índice utilizado
     */
    public RecommendationAdapter(List<RecommendationEnum> recommendationEnums, Context context, String tipo) {
        this.recommendationEnums = recommendationEnums;
        this.context = context;
        this.tipo = tipo;
    }

    /**
     * The parent is passed so its layout params apply to the item, but it is not attached, because
     * RecyclerView attaches item views itself.
     */
    @NonNull
    @Override
    public RecommendationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        //infla la vista
        View itemView = LayoutInflater.from(context).inflate(R.layout.recommendation_item, viewGroup, false);

        return new RecommendationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendationViewHolder recommendationViewHolder, int position) {
        //asigna los datos
        recommendationViewHolder.assignateData(recommendationEnums.get(position));

        // The listener is replaced on every bind, so a recycled holder toggles the item it shows
        // now. The index is the position at bind time, so it stays correct only while the list is
        // not reordered without a new bind.
        recommendationViewHolder.itemView.setOnClickListener(view -> recommendationViewHolder.changeLayout(recommendationEnums.get(position)));
    }

    @Override
    public int getItemCount() {
        // The list must not be null. The fragment always passes the result of getRecommendations,
        // which is annotated NonNull.
        return recommendationEnums.size();
    }

    /**
     * ViewHolder para el ítem recommendation_item
     */
    class RecommendationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Título de la recomendación.
         */
        @BindView(R.id.recommendationTitle)
        protected AppCompatTextView title;
        /**
         * Banderas de la recomendación.
         */
        @BindView(R.id.recommendationFlag)
        protected AppCompatImageView flag;
        /**
         * Mensaje de la recomendación.
         */
        @BindView(R.id.recommendationMessage)
        protected AppCompatTextView message;

        /**
         * Crea un nuevo RecommendationViewHolder.
         *
         * @param itemView vista del ítem
         */
        RecommendationViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs after super so that itemView is set. title, flag and message stay null
            // until this returns.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Asigna los datos dependiendo de si la vista está expandida o no.
         *
         * @param recommendation recomendación de un nivel de ICARS
         */
        void assignateData(RecommendationEnum recommendation) {
            // Both branches are needed because holders are recycled. Without the GONE branch, a
            // message left visible by an expanded item would show on a collapsed one. GONE also
            // frees the space the message takes.
            if (recommendation.isExpanded()) {
                message.setVisibility(View.VISIBLE);
            } else {
                message.setVisibility(View.GONE);
            }

            showRecommendation(recommendation);
        }

        /**
         * Muestra una recomendación.
         *
         * @param recommendation la recomendación a mostrar.
         */
        private void showRecommendation(RecommendationEnum recommendation) {
            //asigna los datos
            message.setText(HtmlCompat.fromHtml(context.getString(recommendation.getMessage()), HtmlCompat.FROM_HTML_MODE_COMPACT));

            //divide la cadena "Índice de riesgo alto (4)" en dos líneas
            String title = context.getString(recommendation.getLabel());
            // The title is split at the first '('. For example, "Índice de riesgo alto (4)"
            // becomes "Índice de riesgo alto " and "(4)" on two lines. A title without '(' stays
            // on one line.
            if (title.contains("(")) {
                this.title.setText(String.format("%s\n%s", title.substring(0, title.indexOf('(')), title.substring(title.indexOf('('))));
            } else {
                this.title.setText(title);
            }

            flag.setImageDrawable(ContextCompat.getDrawable(context, recommendation.getFlag()));
        }

        /**
         *Segun su estado actual cambia el layout para mostrar u ocultar el mensaje de la recomendación.
         *
         * @param recommendation recomendación de un nivel de ICARS.
         */
        void changeLayout(RecommendationEnum recommendation) {
            // The expanded flag lives on the list element, not on the holder, so it survives
            // recycling. Only this holder is redrawn and the adapter is not notified, so there is
            // no change animation.
            recommendation.setExpanded(!recommendation.isExpanded());

            assignateData(recommendation);
        }
    }
}
