package com.miraria.android.painting.sync.model;

/**
 * Reply to an upload: the note's id on the server; empty or "null" means the upload failed.
 */
public class UploadResult {
    private String pi_idx;

    public String getPi_idx() {
        return pi_idx;
    }
}
