/*
 * Checked exception with an optional message and no cause constructor.
 */
package com.dalvibex.voyage;

public class GameException extends Exception {
    private static final long serialVersionUID = 1L;

    public GameException() {
        super();
    }

    public GameException(String detailMessage) {
        super(detailMessage);
    }
}
