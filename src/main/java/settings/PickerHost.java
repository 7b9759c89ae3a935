package settings;

import com.melrelor.finance.loan.emicalculator.MainActivity;

import java.io.Serializable;

/**
 * The currency picker's listener: the main screen whose preferences a pick writes. It travels in
 * the picker's arguments; the activity itself is not serialised with them.
 */
public final class PickerHost implements Serializable {
    public final transient MainActivity activity;

    public PickerHost(MainActivity activity) {
        this.activity = activity;
    }
}
