/*
 * Shows articles in a RecyclerView as rows of up to three slots, where slot n of row i takes item
 * i of the n-th article list. The first list sets the row count. The second and third lists may be
 * shorter, and slots past their end are hidden. Tapping a slot's image passes that slot's article
 * to the CallBack set by the owner, and the view holder fills each slot's texts and colour from an
 * Article.
 */
package oblavia.com.redspira.ui.home.news.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.Article;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder>{

    private Context context;
    /**
     * Column lists: row i shows article1.get(i), article2.get(i) and article3.get(i) in slots 1, 2
     * and 3.
     */
    private List<Article> article1;
    private List<Article> article2;
    private List<Article> article3;
    /**
     * Receives image taps; it must be set through setCallBack before any slot image is tapped,
     * since every listener calls it directly.
     */
    private CallBack callBack;

    NewsAdapter(List<Article> article1, List<Article> article2, List<Article> article3, Context context){
        this.article1 = article1;
        this.article2 = article2;
        this.article3 = article3;
        this.context = context;
    }

    public interface CallBack{
       void onClickListener(Article article);
    }

    void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    @Override
    public NewsAdapter.NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.news_item, parent, false);
        return new NewsAdapter.NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewsAdapter.NewsViewHolder holder, final int index) {
        // Slot 1 is filled on every row because the row count equals article1's size, so index is
        // always in range for it.
        holder.assignateData(article1.get(index), 1);

        // Example: with list sizes 5, 4 and 4, rows 0 to 3 show three slots, and row 4 removes
        // slots 2 and 3 as GONE.
        if (article2.size() > index) {
            holder.article_image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than taken from index, so
                    // it follows the row if items move after binding.
                    callBack.onClickListener(article2.get(holder.getAdapterPosition()));
                }
            });
            holder.assignateData(article2.get(index), 2);
            // A recycled row may have hidden this slot for a shorter row.
            holder.article_image2.setVisibility(View.VISIBLE);
            holder.article_date2.setVisibility(View.VISIBLE);
            holder.article_preview2.setVisibility(View.VISIBLE);
            holder.article_title2.setVisibility(View.VISIBLE);

            // Slot 3 is checked only inside slot 2's branch, so a third list that is longer than
            // the second is not shown past the second's end.
            if (article3.size() > index) {
                holder.article_image3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onClickListener(article3.get(holder.getAdapterPosition()));
                    }
                });
                holder.assignateData(article3.get(index), 3);
                holder.article_image3.setVisibility(View.VISIBLE);
                holder.article_date3.setVisibility(View.VISIBLE);
                holder.article_preview3.setVisibility(View.VISIBLE);
                holder.article_title3.setVisibility(View.VISIBLE);
            }
            else{
                // INVISIBLE keeps the space that slot 3 takes in the layout, while GONE in the
                // branch below removes that space.
                holder.article_image3.setVisibility(View.INVISIBLE);
                holder.article_date3.setVisibility(View.INVISIBLE);
                holder.article_preview3.setVisibility(View.INVISIBLE);
                holder.article_title3.setVisibility(View.INVISIBLE);
            }
        }
        else{
            // With no slot 2 there is no slot 3 either, because slot 3 is nested under slot 2;
            // both are taken out of the row's layout.
            holder.article_image2.setVisibility(View.GONE);
            holder.article_date2.setVisibility(View.GONE);
            holder.article_preview2.setVisibility(View.GONE);
            holder.article_title2.setVisibility(View.GONE);
            holder.article_image3.setVisibility(View.GONE);
            holder.article_date3.setVisibility(View.GONE);
            holder.article_preview3.setVisibility(View.GONE);
            holder.article_title3.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, which replaces those left by the recycled row's
        // last binding.
        holder.article_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickListener(article1.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount(){
        // Rows follow the first list only, so items in the other lists beyond its size are never
        // shown.
        return article1.size();
    }

    /**
     * Holds the twelve views of one row, four per slot, looked up once per holder so that
     * rebinding does not search the view tree again.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {

        private ImageView article_image1;
        private ImageView article_image2;
        private ImageView article_image3;
        private TextView article_title1;
        private TextView article_title2;
        private TextView article_title3;
        private TextView article_preview1;
        private TextView article_preview2;
        private TextView article_preview3;
        private TextView article_date1;
        private TextView article_date2;
        private TextView article_date3;

        // Usar findViewById para linkear las distintas views
        public NewsViewHolder(View itemView) {
            super(itemView);
            article_image1 = itemView.findViewById(R.id.article_image1);
            article_image2 = itemView.findViewById(R.id.article_image2);
            article_image3 = itemView.findViewById(R.id.article_image3);
            article_title1 = itemView.findViewById(R.id.article_title1);
            article_title2 = itemView.findViewById(R.id.article_title2);
            article_title3 = itemView.findViewById(R.id.article_title3);
            article_preview1 = itemView.findViewById(R.id.article_preview1);
            article_preview2 = itemView.findViewById(R.id.article_preview2);
            article_preview3 = itemView.findViewById(R.id.article_preview3);
            article_date1 = itemView.findViewById(R.id.article_date1);
            article_date2 = itemView.findViewById(R.id.article_date2);
            article_date3 = itemView.findViewById(R.id.article_date3);
        }

        /**
         * articleNumber 1, 2 or 3 picks the slot and its background colour. A null article, or any
         * other number, leaves the views unchanged, so a recycled row keeps its previous texts.
         */
        void assignateData(Article article, int articleNumber) {
            if (article != null) {
                switch (articleNumber) {
                    case 1:
                        article_image1.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
                        article_title1.setText(article.getTitle());
                        article_date1.setText(getDate(article.getLastEdit()));
                        article_preview1.setText(article.getContent());
                        break;
                    case 2:
                        article_image2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                        article_title2.setText(article.getTitle());
                        article_date2.setText(getDate(article.getLastEdit()));
                        article_preview2.setText(article.getContent());
                        break;
                    case 3:
                        article_image3.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                        article_title3.setText(article.getTitle());
                        article_date3.setText(getDate(article.getLastEdit()));
                        article_preview3.setText(article.getContent());
                        break;
                }
            }
        }

        /**
         * Turns a string that begins with eight digits into day-month-year order, e.g. "12345678"
         * becomes "78-56-1234". Characters after the eighth are dropped. A string shorter than
         * eight characters throws StringIndexOutOfBoundsException, and null throws
         * NullPointerException.
         */
        String getDate(String lastEdit){
            String year = lastEdit.substring(0,4);
            String month = lastEdit.substring(4,6);
            String day = lastEdit.substring(6,8);

            return day + "-" + month + "-" + year;
        }
    }

}
