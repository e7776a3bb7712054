/*
 * Supplies customers to CustomerBean through loadCustomer, called when the requested id changes.
 */
package de.zenvirel.rewrite;

import java.io.Serializable;

public class CustomerService implements Serializable {
    private static final long serialVersionUID = -6618439372970532612L;

    public Customer loadCustomer() {
        return null;
    }
}
