package support;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

/**
 * The part of AppCompat's alert dialog controller that its button click handler
 * (SharedClickListener case 7) uses: the three buttons, the message each one sends, and the
 * handler that dismisses the dialog on message 1.
 */
public final class DialogController {
    public final DialogInterface dialog;
    public final Handler handler;
    public Button positiveButton, negativeButton, neutralButton;
    public Message positiveMessage, negativeMessage, neutralMessage;

    public DialogController(DialogInterface dialog) {
        this.dialog = dialog;
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 1) {
                ((DialogInterface) message.obj).dismiss();
            }
            return true;
        });
    }
}
