package app.text.bidi;

/**
 * Walks a text by code point and reports each one's Unicode directionality. BidiFormatter moves
 * index forward itself and steps back with dirTypeBackward.
 */
final class DirectionalityScanner {
    /**
     * Directionality of every char below 1792, looked up once.
     */
    static final byte[] DIR_TYPE_CACHE = new byte[1792];

    static {
        for (int i = 0; i < DIR_TYPE_CACHE.length; i++) {
            DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
        }
    }

    final CharSequence text;
    final int length;
    int index;
    char lastChar;

    DirectionalityScanner(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /**
     * Steps back over one code point (both halves of a surrogate pair) and gives its
     * directionality.
     */
    byte dirTypeBackward() {
        this.lastChar = this.text.charAt(this.index - 1);
        if (Character.isLowSurrogate(this.lastChar)) {
            int codePoint = Character.codePointBefore(this.text, this.index);
            this.index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        this.index--;
        return this.lastChar < 1792 ? DIR_TYPE_CACHE[this.lastChar] : Character.getDirectionality(this.lastChar);
    }
}
