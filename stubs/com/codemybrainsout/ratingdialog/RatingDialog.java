// Stand-in for smart-app-rate (com.codemybrainsout.rating:ratingdialog; the release with this API
// needs the old support library, which no registry here serves): a small working replacement.
// A rating at or above the threshold goes to the threshold listener; a lower one opens the
// feedback form, whose text goes to the form listener. The dialog shows on every session-th call.
package com.codemybrainsout.ratingdialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

public class RatingDialog extends AppCompatDialog {
    private final Builder builder;

    private RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("How was your experience with us?");
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        EditText feedback = new EditText(context);
        feedback.setHint("Suggest us what went wrong and we'll work on it!");
        Button submit = new Button(context);
        submit.setText("Submit");
        Button later = new Button(context);
        later.setText("Maybe later");
        feedback.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
        root.addView(title);
        root.addView(ratingBar, new LinearLayout.LayoutParams(-2, -2));
        root.addView(feedback);
        root.addView(submit);
        root.addView(later);
        setContentView(root);

        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating >= builder.threshold) {
                if (builder.thresholdClearedListener != null)
                    builder.thresholdClearedListener.onThresholdCleared(this, rating, true);
                else dismiss();
            } else {
                feedback.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
            }
        });
        submit.setOnClickListener(v -> {
            // Empty feedback is passed on and the dialog closes here; in the library, when the
            // trimmed text is empty, the field shakes and the form stays open without calling the
            // listener.
            if (builder.formListener != null) builder.formListener.onFormSubmitted(feedback.getText().toString().trim());
            dismiss();
        });
        later.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        SharedPreferences prefs = getContext().getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
        int count = prefs.getInt("session_count", 0) + 1;
        if (count >= builder.session) {
            prefs.edit().putInt("session_count", 0).apply();
            super.show();
        } else {
            prefs.edit().putInt("session_count", count).apply();
        }
    }

    public static class Builder {
        private final Context context;
        private float threshold = 1;
        private int session = 1;
        private RatingThresholdClearedListener thresholdClearedListener;
        private RatingDialogFormListener formListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder session(int session) {
            this.session = session;
            return this;
        }

        public Builder onThresholdCleared(RatingThresholdClearedListener listener) {
            thresholdClearedListener = listener;
            return this;
        }

        public Builder onRatingBarFormSumbit(RatingDialogFormListener listener) {
            formListener = listener;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(context, this);
        }

        public interface RatingThresholdClearedListener {
            void onThresholdCleared(RatingDialog ratingDialog, float rating, boolean thresholdCleared);
        }

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }
    }
}
