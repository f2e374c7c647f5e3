/*
 * Builds a small dialog in two steps: the Builder setters only record the title, content view,
 * button texts and listeners, and create inflates view_sm_dialog and copies those values into it.
 * Every setter returns the Builder, so calls chain. Nothing is read before create, so setters
 * called afterwards do not change a dialog already made. The dialog class adds nothing to Dialog
 * but its constructor.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltatro.efile.R;

/**
 * Small dialog made by its Builder: a title, the caller's content view and up to two buttons. A
 * button click goes to its listener and does not close the dialog; the listener dismisses it when
 * it is done (e.g. only after a correct password).
 */
public class MySmDialog extends Dialog {

    public MySmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Every field stays null until its setter runs; a null button text is what hides that button
     * in create.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private View contentView;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The resource is resolved at once with the Builder's context, so the stored title is
         * plain text from here on.
         */
        public Builder setTitle(int titleResId) {
            this.title = context.getString(titleResId);
            return this;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * Calling again replaces both text and listener; a null listener still shows the button,
         * which then does nothing on click.
         */
        public Builder setPositiveButton(int textResId, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getString(textResId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textResId, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getString(textResId);
            this.negativeListener = listener;
            return this;
        }

        /**
         * A button that was never set is hidden.
         */
        public MySmDialog create() {
            final MySmDialog dialog = new MySmDialog(context, R.style.dialogNoBg);
            View layout = LayoutInflater.from(context).inflate(R.layout.view_sm_dialog, null);
            TextView titleView = (TextView) layout.findViewById(R.id.sm_title);
            // A title never set is null, which leaves the title view empty.
            titleView.setText(title);
            if (contentView != null) {
                FrameLayout content = (FrameLayout) layout.findViewById(R.id.sm_content);
                // The content fills the frame's width, while its height follows the view's own
                // content.
                content.addView(contentView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The which value passed along lets one listener shared by both buttons tell them
            // apart.
            setButton(dialog, (Button) layout.findViewById(R.id.sm_positive), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, (Button) layout.findViewById(R.id.sm_negative), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void setButton(final MySmDialog dialog, Button button, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // Only the text decides whether the button shows, so a listener without text is never
            // reachable.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener gets the dialog rather than the Button, so it can call
                        // dismiss on it when it chooses.
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
