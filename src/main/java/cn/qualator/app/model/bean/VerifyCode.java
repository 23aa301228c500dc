/*
 * Holds one public verify_code string that toString renders through Gson.
 */
package cn.qualator.app.model.bean;

import com.google.gson.Gson;

public class VerifyCode {
    public String verify_code;
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
