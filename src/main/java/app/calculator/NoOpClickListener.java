/*
 * Click listener that ignores every click; attaching it still makes the view clickable.
 */
package app.calculator;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
