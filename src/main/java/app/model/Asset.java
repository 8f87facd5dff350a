/*
 * Holds a name and a uri string together, as given, with no checks.
 */
package app.model;

public class Asset {
    public String name;
    public String uri;
    public Asset(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }
}
