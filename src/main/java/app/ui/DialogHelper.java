/*
 * Builds four full-screen translucent dialogs (action, text input, prompt and radio option) from
 * layouts, wires their buttons to private handlers, and returns them unshown for the caller to
 * show. The button handlers dismiss the dialog and forward to a listener interface; a null
 * listener is tolerated. The radio dialog reads the selected mode from PreferenceStore to
 * preselect a button and writes it back on save. The action dialog also loads a native ad when the
 * user settings ask for one.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import app.ads.AdManager;
import birthday.util.IdRes;
import birthday.util.LayoutRes;

public abstract class DialogHelper {

    /**
     * A technique of 1 selects the alternate layout; any other value keeps the default. The
     * activity's application context must be BirthMyApplication, or the cast further down throws
     * ClassCastException.
     */
    public static Dialog createActionDialog( final Activity activity, final int technique, final DialogListener listener){
        final PreferenceStore preferenceStore=new PreferenceStore(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        int customView = LayoutRes.actionDialog;

        switch (technique){
            case 1:
                customView= LayoutRes.actionDialogAlt;
                break;
        }

        View dialogLayout = inflater.inflate(customView, null);


        final  Dialog   dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);

        Window window = dialog.getWindow();
        // The window does not take key input focus, so key events stay with the window behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogLayout);

        BirthMyApplication app= (BirthMyApplication) activity.getApplicationContext();
        if (app.getUserSettings().isNativeOnDialog()){
            // The ad is placed in the layout's adContainer. The two trailing arguments are passed
            // as null.
            AdManager.getInstance(activity).loadAd(activity, (FrameLayout) dialogLayout.findViewById(IdRes.adContainer), null, null);
        }

        // The close button only dismisses the dialog; the listener is not told.
        dialogLayout.findViewById(IdRes.closeButton).setOnClickListener(v -> onDismissClicked(dialog, v));

            final Button upButton = dialogLayout.findViewById(IdRes.primaryButton);

            final Button neButton = dialogLayout.findViewById(IdRes.secondaryButton);

        upButton.setOnClickListener(v -> onPrimaryClicked(dialog, listener, v));
        neButton.setOnClickListener(v -> onSecondaryClicked(dialog, listener, v));

        dialog.setContentView(dialogLayout);

        return dialog;
    }

    /**
     * Submit always dismisses the dialog. The listener receives the text only when it is not
     * empty. Text is not trimmed, so a lone space is still delivered.
     */
    public static Dialog createTextInputDialog( final Context context, final TextInputListener listener){
        final PreferenceStore preferenceStore=new PreferenceStore(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(LayoutRes.textInputDialog, null);

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();

        wlp.gravity = Gravity.CENTER;
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog from being darkened.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.setContentView(dialogLayout);

          final  View  submitBtn = dialogLayout.findViewById(IdRes.submitButton);

            final  EditText editText = dialogLayout.findViewById(IdRes.textInput);


            submitBtn.setOnClickListener(v -> onSubmitClicked(listener, editText, dialog, v));

        return dialog;
    }

    /**
     * A tap on the root layout dismisses the dialog without a callback. Child buttons with their
     * own listeners take their clicks first. Later calls onPrimary and Skip calls onSecondary.
     */
    public static Dialog createPromptDialog(final Context context, final boolean technique, final DialogListener listener){
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(LayoutRes.promptDialog, null);

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.setContentView(dialogLayout);

        dialogLayout.setOnClickListener(v -> onOutsideClicked(dialog, v));

        final View cancButton = dialogLayout.findViewById(IdRes.skipButton);

        // Skip is hidden when no ad is available or technique is false. Its listener is still
        // attached, but a GONE view cannot be clicked.
        if (!AdManager.isAdAvailable(context) || !technique){
            cancButton.setVisibility(View.GONE);
        }
            cancButton.setOnClickListener(v -> onSkipClicked(dialog, listener, v));

            final View laterBtn = dialogLayout.findViewById(IdRes.laterButton);

            laterBtn.setOnClickListener(v -> onLaterClicked(listener, dialog, v));

        return dialog;
    }

    /**
     * The radio group starts on the stored mode (0, 1 or 2); any other stored value leaves it
     * unchecked. Changing the selection stores nothing until Save is pressed.
     */
    public static Dialog createRadioDialog( final Context context, final RadioSelectionListener listener){
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogLayout = inflater.inflate(LayoutRes.optionDialog, null);

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.setContentView(dialogLayout);

       View saveBtn = dialogLayout.findViewById(IdRes.saveButton);

            RadioGroup radioGroup = dialogLayout.findViewById(IdRes.optionGroup);

            final PreferenceStore preferenceStore=new PreferenceStore(context);
            if (preferenceStore.getSelectedMode() ==0){
                radioGroup.check(IdRes.optionZero);
            }
            else if (preferenceStore.getSelectedMode() ==1){
                radioGroup.check(IdRes.optionOne);
            }
            else if (preferenceStore.getSelectedMode() ==2){
                radioGroup.check(IdRes.optionTwo);
            }
            // The handler is empty, so switching options has no effect until the dialog is saved.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioChanged(group, checkedId));

            saveBtn.setOnClickListener(v -> onRadioSaved(dialog, listener, radioGroup, preferenceStore, v));

        return dialog;
    }


    /**
     * Dismisses first, then notifies, so the listener runs with the dialog already closing. The
     * secondary and skip handlers follow the same order.
     */
    private static void onPrimaryClicked(Dialog dialog, DialogListener listener, View v){
        dialog.dismiss();
        if (listener!=null){
            listener.onPrimary();
        }
    }

    private static void onSecondaryClicked(Dialog dialog, DialogListener listener, View v){
        dialog.dismiss();
        if (listener!=null){
            listener.onSecondary();
        }
    }


    private static void onSubmitClicked(TextInputListener listener, EditText editText, Dialog dialog, View view){
        if (listener!=null){
            if (!editText.getText().toString().equals("")){
                listener.onTextSubmitted(editText.getText().toString());
            }
        }
        dialog.dismiss();
    }


    private static void onSkipClicked(Dialog dialog, DialogListener listener, View view){
        dialog.dismiss();
        if (listener!=null){
            listener.onSecondary();
        }
    }

    /**
     * Unlike the skip handler, this notifies the listener before it dismisses the dialog.
     */
    private static void onLaterClicked(DialogListener listener, Dialog dialog, View v){
        if (listener!=null){
            listener.onPrimary();
        }
        dialog.dismiss();
    }


    private static void onRadioChanged(RadioGroup radioGroup, int id){

    }

    /**
     * With a null listener the choice is discarded and nothing is stored. If the checked id is
     * none of the three options, nothing is stored but onSelectionConfirmed still fires.
     */
    private static void onRadioSaved(Dialog dialog, final RadioSelectionListener listener, RadioGroup radioGroup, PreferenceStore preferenceStore, View view){
        dialog.dismiss();
        if (listener!=null){
            if (radioGroup.getCheckedRadioButtonId() == IdRes.optionZero) {
                preferenceStore.setSelectedMode(0);
            } else if (radioGroup.getCheckedRadioButtonId() == IdRes.optionOne) {
                preferenceStore.setSelectedMode(1);
            }else if (radioGroup.getCheckedRadioButtonId() == IdRes.optionTwo) {
                preferenceStore.setSelectedMode(2);
            }
            listener.onSelectionConfirmed();
        }
    }

    private static void onDismissClicked(Dialog dialog, View view){
        dialog.dismiss();
    }

    private static void onOutsideClicked(Dialog dialog, View  view){
        dialog.dismiss();
    }

    /**
     * onPrimary comes from the action dialog's primary button and the prompt's later button.
     * onSecondary comes from the secondary button and the prompt's skip button.
     */
    public interface DialogListener{
        void onPrimary();
        void onSecondary();
    }

    public interface TextInputListener{
        void onTextSubmitted(String s);
    }

    public interface RadioSelectionListener{
        void onSelectionConfirmed();
    }

}
