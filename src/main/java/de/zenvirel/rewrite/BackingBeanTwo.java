/*
 * Backs the second page, reached at /secondPage through a Rewrite Join, and offers both plain JSF
 * redirect outcomes and Rewrite Navigate objects that lead back to the start page or to this page.
 * The myParam query parameter is bound deferred, so it is injected during the JSF lifecycle, after
 * which the deferred request action prints it.
 */
package de.zenvirel.rewrite;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

import org.ocpsoft.rewrite.annotation.Join;
import org.ocpsoft.rewrite.annotation.Parameter;
import org.ocpsoft.rewrite.annotation.RequestAction;
import org.ocpsoft.rewrite.el.ELBeanName;
import org.ocpsoft.rewrite.faces.annotation.Deferred;
import org.ocpsoft.rewrite.faces.navigate.Navigate;

@Named
@SessionScoped
@ELBeanName("backingBeanTwo")
@Join(path = "/secondPage", to = "/jsf/pageTwo.xhtml")
public class BackingBeanTwo implements Serializable
{
    private static final long serialVersionUID = 3297111118871392810L;

    private String headerString;
    
    public String getHeaderString() {
        return headerString;
    }
    
    public void setHeaderString(String headerString) {
        this.headerString = headerString;
    }
    
    public String navigateToStartpage() {
        return "startpage.xhtml?faces-redirect=true";
    }
    

    public Navigate rewriteNavigateToStartpage() {
        return Navigate.to(BackingBeanOne.class);
    }

    /**
     * Builds a link to this page's own /secondPage mapping that carries the current myParam as a
     * query value.
     */
    public Navigate rewriteNavigateToParam() {
        return Navigate.to(BackingBeanTwo.class).with("myParam", myParam);
    }
    
    @Parameter
    @Deferred
    private String myParam;

    
    @RequestAction
    @Deferred
    public void ladeVersicherung() {
        System.out.println("hallo: " + getMyParam());
    }

    @PostConstruct
    public void init()
    {
        headerString = "This is page Two";
        myParam="";
    }

    public String getMyParam() {
        return myParam;
    }

    public void setMyParam(String myParam) {
        this.myParam = myParam;
    }
    
    
  
}
