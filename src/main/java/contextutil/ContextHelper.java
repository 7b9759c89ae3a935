package contextutil;

import androidx.core.content.ContextCompat;

/**
 * The start screens' name for ContextCompat; it adds nothing.
 */
public class ContextHelper extends ContextCompat {
}
