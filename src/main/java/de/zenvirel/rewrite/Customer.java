/*
 * Serializable holder of a customer id, readable through its getter.
 */
package de.zenvirel.rewrite;

import java.io.Serializable;

public class Customer implements Serializable {
    private static final long serialVersionUID = 2851563468027410925L;

    private Long id;

    public Long getId() {
        return id;
    }
}
