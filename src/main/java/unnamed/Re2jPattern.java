/*
 * Adapts an RE2/J pattern to PatternBase so that all matching goes through RE2/J. compile turns
 * syntax errors, stack overflows and out-of-memory errors raised during compilation into a jsoup
 * ValidationException.
 */
package unnamed;

import java.util.regex.Pattern;

import org.jsoup.helper.ValidationException;

public final class Re2jPattern extends PatternBase {
    /**
     * Handed to the superclass constructor only; matching in this class always uses re2jPattern.
     */
    public static final Pattern EMPTY_PATTERN = Pattern.compile("");
    public final com.google.re2j.Pattern re2jPattern;

    public Re2jPattern(com.google.re2j.Pattern pattern) {
        super(EMPTY_PATTERN);
        this.re2jPattern = pattern;
    }

    public static Re2jPattern compile(String regex) {
        try {
            return new Re2jPattern(com.google.re2j.Pattern.compile(regex));
        } catch (RuntimeException e) {
            throw new ValidationException("Pattern syntax error: " + e.getMessage());
        } catch (StackOverflowError | OutOfMemoryError e) {
            throw new ValidationException("Pattern complexity error");
        }
    }

    @Override // unnamed.PatternBase
    public final TextMatcher matcher(String input) {
        // Each call wraps a new RE2/J matcher for the given input.
        return new Re2jMatcher(this.re2jPattern.matcher(input));
    }

    @Override
    public final String toString() {
        return this.re2jPattern.toString();
    }
}
