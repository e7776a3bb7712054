/*
 * Drives the running application over HTTP and checks page text, bound field values and redirect
 * targets. get fetches a page and requires status 200. submit reads the JSF view state from a
 * fresh GET, posts a button press with an optional field value, and returns the Location header of
 * the 302 reply. field pulls an input's value out of page HTML by regex. Installing a new
 * CookieManager before each test gives each test its own session cookie, so the view state that
 * submit posts belongs to the same session as the GET it came from.
 */
package de.zenvirel.rewrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs against the war that Jetty serves during mvn verify. Each test has its own session.
 */
public class PagesIT {
    private static final String BASE = "http://localhost:8080";

    @Before
    public void newSession() {
        // The default handler is JVM-wide and is used by every HttpURLConnection, so replacing it
        // discards cookies left by the previous test.
        CookieHandler.setDefault(new CookieManager());
    }

    @Test
    public void startpageButtonRedirectsToPageTwo() throws IOException {
        assertTrue(get("/home").contains("Welcome to startpage"));
        assertEquals(BASE + "/secondPage", submit("/home", "toPageTwo", null, null));
    }

    @Test
    public void pageTwoBindsMyParam() throws IOException {
        String page = get("/secondPage?myParam=abc");
        assertTrue(page.contains("This is page Two"));
        assertEquals("abc", field(page, "myParam"));
    }

    @Test
    public void pageTwoStartpageButtonsRedirectHome() throws IOException {
        assertEquals(BASE + "/home", submit("/secondPage?myParam=abc", "toStartpage", "myParam", "abc"));
        assertEquals(BASE + "/home", submit("/secondPage?myParam=abc", "rewriteToStartpage", "myParam", "abc"));
    }

    @Test
    public void pageTwoParamButtonCarriesTypedValue() throws IOException {
        // The typed value is URL-encoded in the redirect, with the space becoming + and the &
        // becoming %26, so it cannot split into a second query parameter.
        assertEquals(BASE + "/secondPage?myParam=x+y%26z",
                submit("/secondPage?myParam=abc", "rewriteToParam", "myParam", "x y&z"));
    }

    @Test
    public void pageTwoWithoutParamShowsEmptyField() throws IOException {
        assertTrue(get("/secondPage").contains("name=\"form:myParam\" value=\"\""));
    }

    @Test
    public void customerIdIsBoundAndOpenRedirects() throws IOException {
        assertEquals("5", field(get("/customer?customerId=5"), "customerId"));
        assertEquals(BASE + "/customer?customerId=7", submit("/customer?customerId=5", "open", "customerId", "7"));
        assertEquals("7", field(get("/customer?customerId=7"), "customerId"));
    }

    @Test
    public void customerWithoutIdShowsEmptyField() throws IOException {
        assertEquals("", field(get("/customer"), "customerId"));
    }

    private static String get(String path) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(BASE + path).openConnection();
        assertEquals(200, con.getResponseCode());
        try (InputStream in = con.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes the whole stream one token. An empty body would make next()
            // throw instead of returning "".
            return s.useDelimiter("\\A").next();
        }
    }

    /** Loads the page, presses the button with the field set to value, and returns the redirect target. */
    private static String submit(String path, String button, String field, String value) throws IOException {
        // The view state token must come from the same session, because the server rejects a post
        // that lacks it.
        Matcher viewState = Pattern.compile("name=\"javax.faces.ViewState\"[^>]* value=\"([^\"]*)\"").matcher(get(path));
        assertTrue(viewState.find());
        // form%3A is the encoded "form:" prefix of client ids. Sending the button's name with any
        // value, here x, marks that button as pressed.
        String body = "form=form&form%3A" + button + "=x&javax.faces.ViewState=" + encode(viewState.group(1))
                + (field == null ? "" : "&form%3A" + field + "=" + encode(value));
        HttpURLConnection con = (HttpURLConnection) new URL(BASE + path).openConnection();
        // Redirects are not followed, so the 302 status and its Location header stay visible to
        // the test.
        con.setInstanceFollowRedirects(false);
        con.setDoOutput(true);
        try (OutputStream out = con.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, con.getResponseCode());
        return con.getHeaderField("Location");
    }

    /** The value the page shows in the form's input field, empty when it shows none. */
    private static String field(String page, String name) {
        // The alternation ends at either a value attribute or the tag close, so group 1 is null
        // when the input has no value.
        Matcher m = Pattern.compile("<input id=\"form:" + name + "\" [^>]*?(?:value=\"([^\"]*)\"|/>)").matcher(page);
        assertTrue(m.find());
        return m.group(1) == null ? "" : m.group(1);
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
