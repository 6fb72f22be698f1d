/*
 * Keeps a final reference to one Gson, set at construction and never replaced.
 */
package ad.mediation.adapter;

import com.google.gson.Gson;

/** The Gson a tree type adapter serializes with, for the adapter's Gson-context role (Gson keeps that field package-private). */
public final class TreeTypeAdapter {
    public final Gson gson;

    public TreeTypeAdapter(Gson gson) {
        this.gson = gson;
    }
}
