/*
 * Holds, through getters and setters with no logic, a file's type and name, two size values and a
 * pa_idx number. Nothing here parses or checks the values.
 */
package com.miraria.android.painting.sync.model;

public class FileInfor {
    private String files_type;
    private String files_name;
    /**
     * Both size fields are kept as strings, so callers must parse them before doing any arithmetic
     * or comparing them as numbers.
     */
    private String file_size;
    private String pi_file_size;
    private int pa_idx;

    public String getFiles_type() {
        return files_type;
    }

    public void setFiles_type(String files_type) {
        this.files_type = files_type;
    }

    public String getFiles_name() {
        return files_name;
    }

    public void setFiles_name(String files_name) {
        this.files_name = files_name;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getPi_file_size() {
        return pi_file_size;
    }

    public void setPi_file_size(String pi_file_size) {
        this.pi_file_size = pi_file_size;
    }

    public int getPa_idx() {
        return pa_idx;
    }

    public void setPa_idx(int pa_idx) {
        this.pa_idx = pa_idx;
    }
}
