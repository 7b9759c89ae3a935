package base;

import androidx.fragment.app.Fragment;

/**
 * The base of the calculator screens; it adds nothing to Fragment.
 */
public class BaseFragment extends Fragment {
}
