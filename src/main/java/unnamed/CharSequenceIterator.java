/*
 * Walks the first end characters of a CharSequence through the java.text.CharacterIterator
 * protocol. One mutable cursor runs from 0 up to end, and the cursor at end itself means past the
 * last character and reads as DONE.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final CharSequence source;
    /**
     * Exclusive limit. It is not checked against source.length(), so a larger value makes charAt
     * throw once the cursor moves past the sequence.
     */
    public final int end;
    public int index;

    public CharSequenceIterator(CharSequence source, int end) {
        this.source = source;
        this.end = end;
        this.index = 0;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }

    }

    @Override
    public final char current() {
        if (this.index == this.end) {
            return CharacterIterator.DONE;
        }
        return this.source.charAt(this.index);

    }

    @Override
    public final char first() {
        this.index = 0;
        return this.current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.end;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final char last() {
        if (this.end == 0) {
            this.index = this.end;
            return CharacterIterator.DONE;
        } else {
            // With end 3 this puts the cursor on 2, the last readable character. With end 0 the
            // branch above leaves it at 0 and returns DONE.
            this.index = this.end - 1;
            return this.source.charAt(this.index);

        }
    }

    @Override
    public final char next() {
        // Advancing from the last character, say index 2 with end 3, clamps the cursor to 3 and
        // yields DONE. Later calls stay there.
        ++this.index;
        if (this.index >= this.end) {
            this.index = this.end;
            return CharacterIterator.DONE;

        }

        return this.source.charAt(this.index);
    }

    @Override
    public final char previous() {
        // At the start the cursor stays at 0 rather than going negative.
        if (this.index <= 0) {
            return CharacterIterator.DONE;

        }

        --this.index;
        return this.source.charAt(this.index);
    }

    @Override
    public final char setIndex(int position) {
        // Position end is allowed and reads as DONE. The '\0' return is reached only if
        // Checks.invalidArgument returns instead of throwing.
        if (position <= this.end && position >= 0) {
            this.index = position;
            return this.current();
        }

        Checks.invalidArgument("invalid position");
        return '\0';
    }


}
