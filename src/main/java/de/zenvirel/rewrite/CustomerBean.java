/*
 * Shows one customer at /customer and keeps the loaded customer in the session, so repeated
 * requests for the same id skip reloading. Rewrite binds the customerId query parameter; the
 * deferred request action and openCustomer both call refreshCustomer, and openCustomer then
 * redirects with the id in the query.
 */
package de.zenvirel.rewrite;

import java.io.Serializable;

import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

import org.ocpsoft.rewrite.annotation.Join;
import org.ocpsoft.rewrite.annotation.Parameter;
import org.ocpsoft.rewrite.annotation.RequestAction;
import org.ocpsoft.rewrite.faces.annotation.Deferred;

@Named("customerBean")
@SessionScoped
@Join(path = "/customer", to = "/customer.xhtml")
public class CustomerBean implements Serializable {
    private static final long serialVersionUID = -1522682558529300364L;

    private final CustomerService customerService = new CustomerService();
    
    @Parameter("customerId")
    private String customerId;
    
    private Customer customer;
    
    
    
    public String openCustomer() {

        refreshCustomer();

        return "/customer.xhtml?customerId=" + customerId + "&faces-redirect=true";
    }
    
    @RequestAction
    @Deferred
    public void init() {
        refreshCustomer();
    }
    
    
    public String getCustomerId() {
        return customerId;
    }
    
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    
    // Reloads the customer when none is loaded yet or the requested id differs from the loaded one.
    private void refreshCustomer() {
        // The id is compared as text built from customer.getId(), so with customerId "42" and a
        // loaded customer whose id prints as 42 nothing reloads; a null customerId never triggers
        // a load.
        if (customerId != null
                && (customer == null || (customer != null && !customerId.equals("" + customer.getId())))) {
            customer = customerService.loadCustomer();
        }
    }

}
