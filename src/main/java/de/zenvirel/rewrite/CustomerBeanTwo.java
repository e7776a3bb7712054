/*
 * Registers an empty session-scoped CDI bean under the EL name customerBeanTwo, holding no state.
 */
package de.zenvirel.rewrite;

import java.io.Serializable;

import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

@Named("customerBeanTwo")
@SessionScoped
public class CustomerBeanTwo implements Serializable {
    private static final long serialVersionUID = 4118484738038989711L;

    
}
