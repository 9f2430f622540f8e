package com.miraria.android.painting.sync.model;

/**
 * Reply to a LoginRequest: result "ok" with the user's number and company number, or "fail".
 */
public class LoginResponse {
	private String result;
	private int u_no;
	private int cn;

	public String getResult() {
		return result;
	}

	public int getU_no() {
		return u_no;
	}

	public int getCn() {
		return cn;
	}
}
