/*
 * Holds a path and the two ints w_momo and h_momo, with plain getters and setters and no checks.
 * MemoItem carries one of these as its result.
 */
package com.miraria.android.painting.sync.model;

public class MemoAtribute {
    private String path;
    private int w_momo;
    private int h_momo;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getW_momo() {
        return w_momo;
    }

    public void setW_momo(int w_momo) {
        this.w_momo = w_momo;
    }

    public int getH_momo() {
        return h_momo;
    }

    public void setH_momo(int h_momo) {
        this.h_momo = h_momo;
    }
}
