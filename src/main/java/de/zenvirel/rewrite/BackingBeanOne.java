/*
 * Backs the start page: Rewrite's Join maps the URL /home onto /jsf/startpage.xhtml, the
 * session-scoped bean sets its header text once after creation, and navigateToPageTwo returns an
 * outcome that makes the browser redirect to the second page.
 */
package de.zenvirel.rewrite;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

import org.ocpsoft.rewrite.annotation.Join;

@Named
@SessionScoped
@Join(path = "/home", to = "/jsf/startpage.xhtml")
public class BackingBeanOne implements Serializable
{
    private static final long serialVersionUID = 7556786932656559381L;

    private String headerString;
        
    public String getHeaderString() {
        return headerString;
    }
    
    public void setHeaderString(String headerString) {
        this.headerString = headerString;
    }
    
    
    
    
    @PostConstruct
    public void init()
    {
        headerString = "Welcome to startpage";
    }
    
    
    public String navigateToPageTwo() {
        return "pageTwo.xhtml?faces-redirect=true";
    }
    
    
}
