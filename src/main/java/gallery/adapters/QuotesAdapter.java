/*
 * Lists the birthday wishes from a string array resource and acts on a tap according to how the
 * hosting activity was started. In pick mode the wish text is returned as the activity result and
 * the activity finishes; otherwise the slider activity opens at the tapped index. Each tap is
 * logged to Analytics either way.
 */
package gallery.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.BirthdayQuotesSliderActivity;

import analytics.Analytics;

public class QuotesAdapter extends RecyclerView.Adapter {

    public static class QuoteViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public QuoteViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txtName);
        }
    }

    private final Activity activity;
    /**
     * Loaded once in the constructor; its length is the item count and positions index straight
     * into it.
     */
    private final String[] wishes;

    public QuotesAdapter(Activity activity) {
        this.activity = activity;
        wishes = activity.getResources().getStringArray(R.array.birthday_wishes);
    }

    private void onQuoteClicked(final int position, View view) {
        // When opened to pick a quote, return it to the caller instead of opening the slider
        if (activity.getIntent().getBooleanExtra("is_qoutes", false)) {
            Intent intent = new Intent();
            intent.putExtra("is_qoutes", wishes[position]);
            // The wish text goes back under the same "is_qoutes" key that signalled pick mode.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            // The slider opens at the tapped wish.
            view.getContext().startActivity(new Intent(view.getContext(), BirthdayQuotesSliderActivity.class).putExtra("pos", position));
        }
        // Logged after either branch, using the tapped view's context, even after finish() has
        // been requested in pick mode.
        Analytics.getInstance(view.getContext()).logEvent("btn_BD_Quotes_item");
    }

    public void bindQuote(QuoteViewHolder holder, final int position) {
        holder.textView.setText(wishes[position]);

        // The whole row is clickable, and the lambda keeps the bind-time position.
        holder.itemView.setOnClickListener(view -> onQuoteClicked(position, view));
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bithday_item_quotes, parent, false);
        return new QuoteViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return wishes.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindQuote((QuoteViewHolder) holder, position);
    }
}
