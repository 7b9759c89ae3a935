package app.text.bidi;

/**
 * Decides the direction of text by its first strong character or directional embedding.
 */
public final class FirstStrongRule {
    public static final FirstStrongRule INSTANCE = new FirstStrongRule();

    private FirstStrongRule() {
    }

    /**
     * Returns true for right to left, false for left to right, and null when none of the first
     * count characters is strong.
     */
    public Boolean firstStrongIsRtl(CharSequence text, int count) {
        for (int i = 0; i < count; i++) {
            switch (Character.getDirectionality(text.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    return false;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    return true;
                default:
                    break;
            }
        }
        return null;
    }
}
