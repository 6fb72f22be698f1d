// Own comparator of the recovered code (not part of Gson): media folders by name.
package com.google.gson.internal;

import java.util.Comparator;

import entity.ExpendNodeEntry;

public final class i_2 implements Comparator<ExpendNodeEntry> {
    public i_2(int kind) {
    }

    @Override
    public int compare(ExpendNodeEntry a, ExpendNodeEntry b) {
        return a.name.compareToIgnoreCase(b.name);
    }
}
