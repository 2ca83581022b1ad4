package t9;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import app.textsticker.CakeTemplateTextView;

/**
 * Text entry for stickers. It opens with the text of its target, if any. On done, a template text
 * target goes to the update listener; otherwise the entered listener gets the text sticker being
 * edited, or null when the text is for a new sticker.
 */
public class TextEditDialog extends Dialog {

    public interface OnTextEnteredListener {
        void onTextEntered(View sticker, String text);
    }

    private final EditText input;
    private TextSticker textSticker;
    private CakeTemplateTextView templateSticker;
    private OnTextEnteredListener enteredListener;
    private OnTextEnteredListener updatedListener;

    public TextEditDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text_edit);
        input = findViewById(R.id.edtStickerText);
        findViewById(R.id.btnTextCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btnTextDone).setOnClickListener(v -> onDone());
    }

    public void setTextSticker(TextSticker sticker) {
        textSticker = sticker;
    }

    public void setTemplateSticker(CakeTemplateTextView sticker) {
        templateSticker = sticker;
    }

    public void setOnTextEnteredListener(OnTextEnteredListener listener) {
        enteredListener = listener;
    }

    public void setOnTextUpdatedListener(OnTextEnteredListener listener) {
        updatedListener = listener;
    }

    @Override
    public void show() {
        // A template target wins over a text sticker; with neither set the field opens empty.
        String text = templateSticker != null ? templateSticker.getmStr() : textSticker != null ? textSticker.getText() : "";
        input.setText(text);
        // Puts the cursor after the last character so typing continues the existing text.
        input.setSelection(input.getText().length());
        super.show();
    }

    private void onDone() {
        // The text is read before dismissing, and the listeners run only after the dialog is gone.
        String text = input.getText().toString();
        dismiss();
        // When a template target is set, the text sticker is ignored, and the text is dropped if
        // no update listener is set.
        if (templateSticker != null) {
            if (updatedListener != null) updatedListener.onTextEntered(templateSticker, text);
        } else if (enteredListener != null) {
            // textSticker is null here when the text is meant for a new sticker.
            enteredListener.onTextEntered(textSticker, text);
        }
    }
}
