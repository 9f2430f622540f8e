/*
 * Holds a single pa_idx string, with a getter and a setter.
 */
package com.miraria.android.painting.sync.model;

public class MoveDoneResult {
    private String pa_idx;

    public String getPa_idx() {
        return pa_idx;
    }

    public void setPa_idx(String pa_idx) {
        this.pa_idx = pa_idx;
    }
}
