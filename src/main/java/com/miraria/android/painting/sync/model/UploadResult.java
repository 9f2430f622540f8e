package com.miraria.android.painting.sync.model;

/**
 * Reply of the upload call: the server's id of the note.
 */
public class UploadResult {
    private String pi_idx;

    public String getPi_idx() {
        return pi_idx;
    }
}
