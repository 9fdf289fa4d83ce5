/*
 * Final subclass of a class from Gson's internal bind package; it declares nothing of its own.
 */
package unnamed;

public final class CustomTypeAdapter extends com.google.gson.internal.bind.a {
}
