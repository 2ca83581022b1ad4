/*
 * Shows a fixed list of languages, each pairing a localized display name with a language code, and
 * marks the row whose code matches LocaleContextWrapper.defaultLocale with a check and the
 * selected background. Tapping a row stores the code through PreferenceStore, replaces the shared
 * static defaultLocale, then passes the position to the LanguageChangeListener. The adapter does
 * not redraw itself after a selection, so the listener's owner decides whether to refresh the list
 * or rebuild the screen for the new locale.
 */
package photo.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.imagefilter.StringPair;

import listeners.LanguageChangeListener;

import app.ui.LocaleContextWrapper;
import app.ui.PreferenceStore;

import res.ColorRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

public class LanguageAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final PreferenceStore prefs;
    private final LanguageChangeListener listener;
    private final ArrayList<StringPair> languages;

    public LanguageAdapter(Context ctx, LanguageChangeListener change) {
        context = ctx;
        prefs = new PreferenceStore(ctx);
        // Display names are read from ctx's resources once here, so they stay in the language that
        // was active when the adapter was built.
        languages = createLanguageList(ctx);
        listener = change;
    }

    /**
     * The order added here is the display order and defines the positions reported to the
     * listener; the second value of each pair is the code later handed to Locale and compared in
     * bindLanguage.
     */
    private ArrayList<StringPair> createLanguageList(Context ctx) {
        ArrayList<StringPair> list = new ArrayList<>();

        list.add(new StringPair(ctx.getResources().getString(StringRes.arabic), "ar"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.chinese), "zh"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.nepali), "ne"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.turkish), "tr"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.tamil), "ta"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.korean), "ko"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.japanese), "ja"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.persian), "fa"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.bengali), "bn"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.english), "en"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.german), "de"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.spanish), "es"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.filipino), "fil"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.french), "fr"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.gujarati), "gu"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.hindi), "hi"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.indonesian), "in"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.italian), "it"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.marathi), "mr"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.portuguese), "pt"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.russian), "ru"));
        list.add(new StringPair(ctx.getResources().getString(StringRes.thai), "th"));

        return list;
    }

    private void onLanguageSelected(int position, View v) {
        prefs.setLanguage(languages.get(position).getSecond());
        // Replaces the shared static locale that bindLanguage compares against, so any row bound
        // after this shows the new choice.
        LocaleContextWrapper.defaultLocale = new Locale(languages.get(position).getSecond());

        // Runs after the preference and the shared locale are updated, so the listener already
        // sees the new state.
        listener.onItemSelected(position);
    }


    public static class LanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView check;
        public LinearLayout container;

        public LanguageViewHolder(final View itemView) {
            super(itemView);
            title = itemView.findViewById(IdRes.languageName);
            check = itemView.findViewById(IdRes.languageCheck);
            container = itemView.findViewById(IdRes.languageContainer);
        }
    }


    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final View view = inflater.inflate(LayoutRes.languageItem, viewGroup, false);

        return new LanguageViewHolder(view);
    }

    public void bindLanguage(final LanguageViewHolder holder, int position) {
        holder.title.setText(languages.get(position).getFirst());

        // Debug log on every bind, printing the language code currently used for the match.
        Log.d("TAG_name", "onBindViewHolder: " + LocaleContextWrapper.defaultLocale.getLanguage());

        // Compares only the language part of the locale, so a locale such as en_US still checks
        // the "en" row; if the code from getLanguage() differs from every stored code, no row is
        // checked.
        if (Objects.equals(LocaleContextWrapper.defaultLocale.getLanguage(), languages.get(position).getSecond())) {
            // Both branches set the check and the background because a recycled holder keeps
            // whatever the previous row set.
            holder.check.setVisibility(View.VISIBLE);
            holder.container.setBackgroundColor(context.getResources().getColor(ColorRes.selectedBackground));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(ColorRes.unselectedBackground));
            holder.check.setVisibility(View.GONE);
        }

        // Captures the bind-time position, which indexes the same fixed list used in
        // onLanguageSelected.
        holder.itemView.setOnClickListener(v -> onLanguageSelected(position, v));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only creates LanguageViewHolder instances, so this cast matches every
        // holder this adapter binds.
        bindLanguage((LanguageViewHolder) viewHolder, i);
    }
}
