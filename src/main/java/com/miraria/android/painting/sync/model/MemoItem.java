/*
 * Holds one memo record: ids, title, two date strings, the registering device, the memo text, cn,
 * u_no and an action, all as strings, plus a nested MemoAtribute result. Nothing here parses,
 * converts or checks a value, so callers must parse the numeric and date fields themselves.
 */
package com.miraria.android.painting.sync.model;

public class MemoItem {
    private String pi_idx;
    private String title;
    private String regdate;
    private String update;
    private String reg_device;
    private String memo;
    private String cn;
    /**
     * Stored as a string, while DeleteRequestModel and MoveRequestModel take u_no as an int, so
     * passing it on needs an Integer.parseInt that fails on non-numeric text.
     */
    private String u_no;
    private String action;
    /**
     * Stays null until setResult is called, so read it with a null check.
     */
    private MemoAtribute result;

    public MemoAtribute getResult() {
        return result;
    }

    public void setResult(MemoAtribute result) {
        this.result = result;
    }

    public String getPi_idx() {
        return pi_idx;
    }

    public void setPi_idx(String pi_idx) {
        this.pi_idx = pi_idx;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getReg_device() {
        return reg_device;
    }

    public void setReg_device(String reg_device) {
        this.reg_device = reg_device;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getU_no() {
        return u_no;
    }

    public void setU_no(String u_no) {
        this.u_no = u_no;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
