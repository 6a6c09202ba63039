package org.sg.support;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: a language tag that can't be parsed.
 */

public class InvalidLanguageTagException extends RuntimeException {
    public InvalidLanguageTagException(String message) {
        super(message);
    }
}
